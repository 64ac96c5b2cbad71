package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The objective a swap player comes from: its title, and its objectives as JSON text (an
 * ObjectiveGroup).
 */
@Getter
public class ObjectiveRequirement {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("json")
    @Expose
    private String json;
}
