package x;

import lombok.Getter;
import lombok.Setter;
import app.core.MarketIndex;

@Getter
@Setter
public class MarketIndexListItem {

    private MarketIndex marketIndex;
}
