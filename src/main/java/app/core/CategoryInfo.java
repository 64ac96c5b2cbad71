package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * An evolution category of the evolution builder's filter: its id, name and how many
 * evolutions it holds (value).
 */
@Getter
public class CategoryInfo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("count")
    @Expose
    private String value;

    @SerializedName("name")
    @Expose
    private String name;

    public CategoryInfo(String id, String value, String name) {
        this.id = id;
        this.value = value;
        this.name = name;
    }
}
