/*
 * Holds the state of one question row: its id, text, yes or no choice, reason, header and an
 * editable flag. It has no Gson annotations and does not implement IPoJo.
 */
package jalriro.dda.com.ddafeedbackplot.json_models;

public class PerameterReply {
    private String id;

    /**
     * Unlike most getters here, getQuestion and getId return null unchanged when unset.
     */
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    private String question;
    private Boolean isYes;
    private Boolean isNo;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Maps an unset value to false, so callers can unbox it without a null check. A row with
     * neither choice set reports false for both.
     */
    public Boolean getYes() {
        return isYes == null ? false : isYes;
    }

    public void setYes(Boolean yes) {
        isYes = yes;
    }

    public Boolean getNo() {
        return isNo == null ? false : isNo;
    }

    public void setNo(Boolean no) {
        isNo = no;
    }

    /**
     * Returns an empty string when no reason was set, which keeps text rendering free of null.
     */
    public String getReasion() {
        return reasion == null ? "" : reasion;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    private String reasion;



    public String getHeaderId() {
        return headerId == null ? "" : headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    private String headerId;

    private Boolean editableText;

    /**
     * Defaults to false until setEditableText is called with a value.
     */
    public Boolean getEditableText() {
        return editableText == null ? false : editableText;
    }

    public void setEditableText(Boolean editableText) {
        this.editableText = editableText;
    }
}
