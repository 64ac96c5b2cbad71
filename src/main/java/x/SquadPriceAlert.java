package x;

import com.renvevan.model.MySquad;

import lombok.Getter;
import lombok.Setter;

/**
 * A price alert on a saved squad: notify when its value is "lower" or "higher" than price.
 * State 1 is a waiting alert, any other value one that has been triggered.
 */
@Getter
@Setter
public class SquadPriceAlert {

    private MySquad squad;
    private boolean alertSet;
    private String direction;
    private String price;
    private int state = 1;

    public SquadPriceAlert(MySquad squad) {
        this.squad = squad;
    }
}
