/*
 * Holds the club image, nation image, position and main image shown for a tagged player; each is
 * null until set.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TagPlayerInfo {

    private String clubImage;
    private String nationImage;
    private String position;
    private String mainImage;
}
