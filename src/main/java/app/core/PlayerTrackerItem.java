package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerTrackerItem {

    private int playerId;
    private String card;
}
