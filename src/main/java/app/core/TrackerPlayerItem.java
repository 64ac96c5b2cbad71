package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerPlayerItem {

    private AchievementToken token;
    private String claimService;
    private boolean claimed;
    private PlayerDto2 playerDto;
    private boolean highlighted;
}
