package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The votes on one SBC set: up (first count) and down (second count).
 */
@Getter
@Setter
public class SbcResultItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("up")
    @Expose
    private int firstCount;

    @SerializedName("down")
    @Expose
    private int secondCount;
}
