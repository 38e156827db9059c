/*
 * Holds one row of the GetSubParameter reply: a parameter and one of its sub-parameters, each with
 * an id and a name, plus a FLAG string.
 */
package jalriro.dda.com.ddafeedbackplot.json_models.permeters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

public class Cargo implements IPoJo {

    /**
     * Integer ids stay null when the key is missing or null in the reply. Callers must check them
     * before unboxing.
     */
    @SerializedName("PARAMETERID")
    @Expose
    private Integer PARAMETERID;
    @SerializedName("PARAMETERNAME")
    @Expose
    private String PARAMETERNAME;
    /**
     * A parameter can appear in several rows, one per sub-parameter, with the same PARAMETERID and
     * a different SUBPARAMETERID.
     */
    @SerializedName("SUBPARAMETERID")
    @Expose
    private Integer SUBPARAMETERID;
    @SerializedName("SUBPARAMETERNAME")
    @Expose
    private String SUBPARAMETERNAME;
    /**
     * FLAG is kept as the raw string the server sends. No parsing or default is applied.
     */
    @SerializedName("FLAG")
    @Expose
    private String FLAG;

    /**
     * @return The PARAMETERID
     */
    public Integer getPARAMETERID() {
        return PARAMETERID;
    }

    /**
     * @param PARAMETERID The PARAMETERID
     */
    public void setPARAMETERID(Integer PARAMETERID) {
        this.PARAMETERID = PARAMETERID;
    }

    /**
     * @return The PARAMETERNAME
     */
    public String getPARAMETERNAME() {
        return PARAMETERNAME;
    }

    /**
     * @param PARAMETERNAME The PARAMETERNAME
     */
    public void setPARAMETERNAME(String PARAMETERNAME) {
        this.PARAMETERNAME = PARAMETERNAME;
    }

    /**
     * @return The SUBPARAMETERID
     */
    public Integer getSUBPARAMETERID() {
        return SUBPARAMETERID;
    }

    /**
     * @param SUBPARAMETERID The SUBPARAMETERID
     */
    public void setSUBPARAMETERID(Integer SUBPARAMETERID) {
        this.SUBPARAMETERID = SUBPARAMETERID;
    }

    /**
     * @return The SUBPARAMETERNAME
     */
    public String getSUBPARAMETERNAME() {
        return SUBPARAMETERNAME;
    }

    /**
     * @param SUBPARAMETERNAME The SUBPARAMETERNAME
     */
    public void setSUBPARAMETERNAME(String SUBPARAMETERNAME) {
        this.SUBPARAMETERNAME = SUBPARAMETERNAME;
    }

    /**
     * @return The FLAG
     */
    public String getFLAG() {
        // May return null when the reply omits FLAG.
        return FLAG;
    }

    /**
     * @param FLAG The FLAG
     */
    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }
}
