/*
 * Gson model of a link-account reply with three exposed fields; only linked has a getter, and a
 * key missing from the JSON leaves its field null.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LinkAccountResponse {

    @SerializedName("linked")
    @Expose
    private Boolean linked;

    @SerializedName("existingUsername")
    @Expose
    private String existingUsername;

    @SerializedName("alreadyLinked")
    @Expose
    private Boolean alreadyLinked;

    public Boolean getLinked() {
        return linked;
    }
}
