package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One AcceleRATE chemistry option of a player: the acceleration type it gives (e.g.
 * "Controlled_Explosive"), the chem style that gives it (cardId, the style's name) and the
 * position index it applies to.
 */
@Getter
public class AccelerateRecord {

    @Setter
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("chemstyle")
    @Expose
    private String cardId;

    @SerializedName("position")
    @Expose
    private int position;
}
