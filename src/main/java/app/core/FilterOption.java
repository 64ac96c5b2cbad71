package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One checkable option of a filter row (a club, league, nation or other value): its id, which is
 * also the key the filters compare, and the name shown.
 */
@Getter
public class FilterOption {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @Setter
    private boolean checked;

    public FilterOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getKey() {
        return id;
    }

    /**
     * The name the row shows.
     */
    public String getLabel() {
        return name;
    }

    /**
     * The id the row's badge is loaded by (club, league or nation id); the league and nation rows
     * also reckon the manager's chemistry from it.
     */
    public String getImage() {
        return id;
    }
}
