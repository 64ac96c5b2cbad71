package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A name search of the avatar picker in one year's database.
 */
@Getter
@AllArgsConstructor
public class PlayerSearchAvatarEvent {
    private String text;
    private String year;
}
