package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A gallery item of the home feed about an evolution: its title, image and the card it
 * evolves.
 */
@Getter
public class EvolutionObjective extends BackgroundStyle {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("playerData")
    @Expose
    private CardData2 playerData;
}
