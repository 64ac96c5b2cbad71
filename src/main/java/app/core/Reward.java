package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Reward {

    private RewardImage image;
    private String title;
    private String name;
    private Boolean tradeable;
    private String type;
    private String rarity;
    private String value;
    private String quantity;
    private String untradable;
}
