package app;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcSquad {

    private String priceString;
    private String imageType;
    private int playerId;
    private String imageUrl;
    private String likes;
    private String name;
    private boolean aiGenerated;
    private String createdAt;
    private boolean cheapest;
}
