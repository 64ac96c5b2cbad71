package shared;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScannedCard {

    private String player;
    private String name;
    private String price;
    private String description;
    private String id;
    private String cardImage;
    private int index;
}
