package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadPriceAlert {

    private String squad;
    private boolean alertSet;
    private String direction;
    private String price;
}
