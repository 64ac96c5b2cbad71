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
    /**
     * The rewards of an objective one by one; a player reward carries its card.
     */
    @JsonName("entries")
    @ApiField
    private List<PlayerReward> entries;
}
