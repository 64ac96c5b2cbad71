package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Load one Team of the Week squad from url.
 */
@AllArgsConstructor
@Getter
public class SingleTotwEvent {

    private String url;
    private String squad;
}
