/*
 * An objective's title and image, plus whatever styling BackgroundStyle contributes.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcObjective extends BackgroundStyle {

    private String title;
    private String imageUrl;
}
