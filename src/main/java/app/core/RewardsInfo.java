package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardsInfo {

    private List<Object> items;
    private String description;
    private String enabled;
    private String texts;
    private List<Object> descriptions;
    private boolean bundle;
    private String player;
    private String title;
}
