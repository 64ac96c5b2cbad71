/*
 * StatValue subtype that adds one MetaRating, with Lombok accessors.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;
import core.MetaRating;

@Getter
@Setter
public class RenvevanPlayerRating extends StatValue {

    private MetaRating renvevanRating;
}
