package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PackReward implements SbcReward {

    private String description;
    private String quantity;
    private String untradeable;

    private String design;
    private String name;

    public PackReward(String name, String design, String description, String quantity, String untradeable) {
        this.name = name;
        this.design = design;
        this.description = description;
        this.quantity = quantity;
        this.untradeable = untradeable;
    }
}
