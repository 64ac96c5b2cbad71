package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the rewarded video dialog; listener is the kind of reward the video gives.
 */
@Getter
@AllArgsConstructor
public class RewardVideoEvent {
    private int listener;
}
