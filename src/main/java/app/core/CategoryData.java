package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * An achievement category of a profile: its name and title, its achievements, and how many of
 * them are achieved. The profile screens also use it to hold one row of achievements (items).
 */
@Getter
public class CategoryData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("achievements")
    @Expose
    private List<Achievement> achievements;

    @SerializedName("achievedCount")
    @Expose
    private Integer achievedCount;

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    @Setter
    private List<Achievement> items;

    public Integer getCount() {
        return achievedCount;
    }

    public Integer getTotal() {
        return totalCount;
    }

    public Integer getProgress() {
        return achievedCount;
    }
}
