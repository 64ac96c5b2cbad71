package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadBattlesFeaturedItem {

    private SquadBattlesPlayer player;
}
