package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The reward of a season objective or of one of its objectives: its type (the reward icon) and
 * the text shown beside it.
 */
@Getter
@Setter
public class ObjectiveReward {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("text")
    @Expose
    private String text;
}
