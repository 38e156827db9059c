/*
 * Holds one scheme entry from the GetScheme reply: an integer id and a name.
 */
package jalriro.dda.com.ddafeedbackplot.json_models.scheme;

import com.google.gson.annotations.Expose;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

public class Cargo implements IPoJo {

    @Expose
    private Integer SCHEMEID;
    @Expose
    private String SCHEMENAME;

    /**
     * @return The SCHEMEID
     */
    public Integer getSCHEMEID() {
        // Returns null when the reply has no SCHEMEID.
        return SCHEMEID;
    }

    /**
     * @param SCHEMEID The SCHEMEID
     */
    public void setSCHEMEID(Integer SCHEMEID) {
        this.SCHEMEID = SCHEMEID;
    }

    /**
     * @return The SCHEMENAME
     */
    public String getSCHEMENAME() {
        return SCHEMENAME;
    }

    /**
     * @param SCHEMENAME The SCHEMENAME
     */
    public void setSCHEMENAME(String SCHEMENAME) {
        this.SCHEMENAME = SCHEMENAME;
    }

}
