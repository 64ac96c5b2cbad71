package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerReward {

    private int player;
    private String loanBadge;
}
