package app.core;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The market notifications loaded for the home screen.
 */
@Getter
@AllArgsConstructor
public class HomeEventsEvent {
    private List<MarketNotification> notifications;
}
