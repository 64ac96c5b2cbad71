package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserRankingsItem {

    private UserRanks userRanks;
    private boolean selected;
}
