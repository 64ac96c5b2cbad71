package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One upgrade of an evolution level or path step as the server sends it: its type, value and
 * description.
 */
@Getter
public class EvolutionRewardSource {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("label")
    @Expose
    private String description;
}
