/*
 * Holds the integer cargo replied by the save-user and save-parameter endpoints.
 */
package jalriro.dda.com.ddafeedbackplot.json_models;

import com.google.gson.annotations.Expose;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

public class UserInfoSave implements IPoJo {
    @Expose
    private Integer cargo;

    /**
     * @return The cargo
     */
    public Integer getCargo() {
        return cargo;
    }

    /**
     * @param cargo The cargo
     */
    public void setCargo(Integer cargo) {
        this.cargo = cargo;
    }
}
