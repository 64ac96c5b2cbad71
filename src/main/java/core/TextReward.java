package core;

import lombok.Getter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An SBC reward described by a text only.
 */
@Getter
public class TextReward implements app.core.SbcReward {

    @SerializedName("text")
    @Expose
    private String text;
}
