package app.core;

import lombok.Getter;

/**
 * A gallery item of the home feed about an evolution: its title, image and the card it
 * evolves.
 */
@Getter
public class EvolutionObjective extends BackgroundStyle {

    @jpb("title")
    @r24
    private String title;

    @jpb("imageUrl")
    @r24
    private String imageUrl;

    @jpb("playerData")
    @r24
    private CardData2 playerData;
}
