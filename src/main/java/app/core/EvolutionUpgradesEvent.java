package app.core;

import java.util.List;

import lombok.Getter;

/**
 * Asks for the dialog listing an evolution's upgrades, with its title, pathway, price, points,
 * unlock time and expiry when known (null leaves the dialog's own).
 */
@Getter
public class EvolutionUpgradesEvent {
    private List<EvolutionReward> upgrades;
    private String title;
    private String pathway;
    private String price;
    private String points;
    private String unlockWithin;
    private String expires;

    public EvolutionUpgradesEvent(List<EvolutionReward> upgrades) {
        this(upgrades, null, null, null, null, null);
    }

    public EvolutionUpgradesEvent(List<EvolutionReward> upgrades, String title, String price, String points, String unlockWithin, String expires) {
        this.upgrades = upgrades;
        this.title = title;
        this.price = price;
        this.points = points;
        this.unlockWithin = unlockWithin;
        this.expires = expires;
    }
}
