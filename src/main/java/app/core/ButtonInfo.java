package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The button of a store product: its label and the action (link) it opens.
 */
@Getter
public class ButtonInfo {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("action")
    @Expose
    private String action;
}
