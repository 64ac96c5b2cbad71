package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerData2 {

    private String upgradeKey;
    private String latestCard;
}
