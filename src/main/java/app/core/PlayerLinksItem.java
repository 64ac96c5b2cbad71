package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of two linked player cards of one year; either card may be missing.
 */
@Getter
@Setter
public class PlayerLinksItem {

    private String year;
    private SearchPlayer firstPlayer;
    private SearchPlayer secondPlayer;
}
