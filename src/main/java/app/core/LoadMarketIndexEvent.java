package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the current value of one market index: the index list url, the index title and the
 * platform code.
 */
@Getter
@AllArgsConstructor
public class LoadMarketIndexEvent {
    private String url;
    private String title;
    private String platform;
}
