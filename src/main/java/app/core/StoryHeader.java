/*
 * Gson-mapped header of a story group: a name, a date as text, a preview style and a story count.
 * getNumberOfStories turns a missing count into 0, while the other getters return null when the
 * JSON lacks their key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoryHeader {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("preview")
    @Expose
    private BackgroundStyle preview;

    @SerializedName("numberOfStories")
    @Expose
    private Integer numberOfStories;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfStories() {
        return numberOfStories == null ? 0 : numberOfStories;
    }

    public BackgroundStyle getPreview() {
        return preview;
    }
}
