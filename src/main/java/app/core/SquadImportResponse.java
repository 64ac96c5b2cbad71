/*
 * Gson model of a squad import reply, holding a name and a list of checkable options; only the
 * options have a getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SquadImportResponse {


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("options")
    @Expose
    private List<NamedCheckedItem> options;

    public List<NamedCheckedItem> getOptions() {
        return options;
    }
}
