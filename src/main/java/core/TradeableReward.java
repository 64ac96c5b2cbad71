package core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TradeableReward implements app.core.SbcReward {

    private boolean tradeable;
}
