package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerTrackerTitleItem {

    private String title;
    private String extra;
}
