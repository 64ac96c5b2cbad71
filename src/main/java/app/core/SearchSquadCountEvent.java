package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A name search of the player picker limited to one rating.
 */
@Getter
@AllArgsConstructor
public class SearchSquadCountEvent {
    private String text;
    private int rating;
}
