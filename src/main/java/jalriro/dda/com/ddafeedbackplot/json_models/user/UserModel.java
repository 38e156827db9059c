/*
 * Gson reads the user response's cargo array into a list of this package's Cargo rows; a missing
 * key leaves getCargo returning null.
 */
package jalriro.dda.com.ddafeedbackplot.json_models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

import java.util.List;

public class UserModel implements IPoJo {

    @SerializedName("cargo")
    @Expose
    private List<Cargo> cargo;

    /**
     * @return The cargo
     */
    public List<Cargo> getCargo() {
        return cargo;
    }
}
