package x;

import lombok.Getter;
import lombok.Setter;

/**
 * A badge shown next to a user's name: an icon, or for moderators (type "Mod") a text label.
 */
@Getter
@Setter
public class Badge {

    private String iconUrl;
    private String type;
    private String name;
}
