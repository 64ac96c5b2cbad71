/*
 * Adds a title and one card's data to the inherited background style.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadObjective extends BackgroundStyle {

    private String title;
    private CardData2 playerData;
}
