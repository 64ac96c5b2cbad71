package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A piece of an insight's text with its style ("emphasized", "positive", "negative" or
 * "normal").
 */
@Getter
public class TextPart {
    @SerializedName("text")
    private String text;
    @SerializedName("style")
    private String style;
}
