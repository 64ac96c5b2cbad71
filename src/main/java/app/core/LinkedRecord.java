/*
 * Gson model whose fields map to the JSON keys named in @SerializedName; only linkedTo has a
 * getter, and it returns null when the parsed data supplied no list.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkedRecord {

    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("linkedTo")
    @Expose
    private List<PlayerInformationData> linkedTo = null;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("linkType")
    @Expose
    private String linkType;
    @SerializedName("page")
    @Expose
    private String page;

    public List<PlayerInformationData> getLinkedTo() {
        return linkedTo;
    }
}
