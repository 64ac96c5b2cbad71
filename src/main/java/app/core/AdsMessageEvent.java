package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Sticky event with the ads message to show, until a settings response turns it off.
 */
@Getter
@AllArgsConstructor
public class AdsMessageEvent {

    private String text;
    private String link;
}
