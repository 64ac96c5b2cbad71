package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A highlight of a club player's spotlight: title, styled description, the figure it is about and
 * the kind of icon it shows (tip, chemistry, evolution, positive, negative).
 */
@Getter
public class Highlight {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private List<TextPart> description;
    @SerializedName("stat_name")
    private String statName;
    @SerializedName("stat_value")
    private StatValue statValue;
    @SerializedName("type")
    private String iconKey;
}
