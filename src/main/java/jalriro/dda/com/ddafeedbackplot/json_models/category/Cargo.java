/*
 * Holds one category row read by Gson. CATEGORYID and CATEGORYNAME fill the fields of the same
 * name, and a key missing from the JSON leaves its getter returning null.
 */
package jalriro.dda.com.ddafeedbackplot.json_models.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

public class Cargo implements IPoJo {

    @SerializedName("CATEGORYID")
    @Expose
    private Integer CATEGORYID;
    @SerializedName("CATEGORYNAME")
    @Expose
    private String CATEGORYNAME;

    /**
     * @return The CATEGORYID
     */
    public Integer getCATEGORYID() {
        return CATEGORYID;
    }

    /**
     * @return The CATEGORYNAME
     */
    public String getCATEGORYNAME() {
        return CATEGORYNAME;
    }
}
