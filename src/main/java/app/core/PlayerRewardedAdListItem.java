package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerRewardedAdListItem {

    private String presenter;
    private boolean adAvailable;
}
