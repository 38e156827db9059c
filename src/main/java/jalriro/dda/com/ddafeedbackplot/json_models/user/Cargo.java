package jalriro.dda.com.ddafeedbackplot.json_models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jalriro.dda.com.ddafeedbackplot.json.IPoJo;

public class Cargo implements IPoJo {

    @SerializedName("APPLICATIONNO")
    @Expose
    private Integer APPLICATIONNO;
    @SerializedName("USERNAME")
    @Expose
    private String USERNAME;
    @SerializedName("EMAILID")
    @Expose
    private String EMAILID;
    @SerializedName("MOBILENO")
    @Expose
    private String MOBILENO;
    @SerializedName("ADDRESS")
    @Expose
    private String ADDRESS;
    @SerializedName("PINCODE")
    @Expose
    private Integer PINCODE;
    @SerializedName("ALLOTEDFLATADDRESS")
    @Expose
    private String ALLOTEDFLATADDRESS;
    @SerializedName("ZONE")
    @Expose
    private String ZONE;
    @SerializedName("PASSWORD")
    @Expose
    private String PASSWORD;

    /**
     * @return The APPLICATIONNO
     */
    public Integer getAPPLICATIONNO() {
        return APPLICATIONNO;
    }

    /**
     * @param APPLICATIONNO The APPLICATIONNO
     */
    public void setAPPLICATIONNO(Integer APPLICATIONNO) {
        this.APPLICATIONNO = APPLICATIONNO;
    }

    /**
     * @return The USERNAME
     */
    public String getUSERNAME() {
        return USERNAME;
    }

    /**
     * @param USERNAME The USERNAME
     */
    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    /**
     * @return The EMAILID
     */
    public String getEMAILID() {
        return EMAILID;
    }

    /**
     * @param EMAILID The EMAILID
     */
    public void setEMAILID(String EMAILID) {
        this.EMAILID = EMAILID;
    }

    /**
     * @return The MOBILENO
     */
    public String getMOBILENO() {
        return MOBILENO;
    }

    /**
     * @param MOBILENO The MOBILENO
     */
    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    /**
     * @return The ADDRESS
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    /**
     * @param ADDRESS The ADDRESS
     */
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    /**
     * @return The PINCODE
     */
    public Integer getPINCODE() {
        return PINCODE;
    }

    /**
     * @param PINCODE The PINCODE
     */
    public void setPINCODE(Integer PINCODE) {
        this.PINCODE = PINCODE;
    }

    /**
     * @return The ALLOTEDFLATADDRESS
     */
    public String getALLOTEDFLATADDRESS() {
        return ALLOTEDFLATADDRESS;
    }

    /**
     * @param ALLOTEDFLATADDRESS The ALLOTEDFLATADDRESS
     */
    public void setALLOTEDFLATADDRESS(String ALLOTEDFLATADDRESS) {
        this.ALLOTEDFLATADDRESS = ALLOTEDFLATADDRESS;
    }

    /**
     * @return The ZONE
     */
    public String getZONE() {
        return ZONE;
    }

    /**
     * @param ZONE The ZONE
     */
    public void setZONE(String ZONE) {
        this.ZONE = ZONE;
    }

    /**
     * @return The PASSWORD
     */
    public String getPASSWORD() {
        return PASSWORD;
    }

    /**
     * @param PASSWORD The PASSWORD
     */
    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

}
