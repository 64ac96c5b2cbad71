package core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How opaque the player card above the tracker tab should be: dimmed without tracker data, full
 * otherwise.
 */
@Getter
@AllArgsConstructor
public class CardAlphaEvent {
    private float alpha;
}
