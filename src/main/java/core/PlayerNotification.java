package core;

import app.core.PlayerInformationData;

import lombok.Getter;
import lombok.Setter;

/**
 * A price alert on a player: notify when the price is "Less" or "Higher" than price. Status 1 is
 * an active alert, any other value a triggered one; a null id marks an alert not saved yet.
 */
@Getter
@Setter
public class PlayerNotification {

    private PlayerInformationData player;
    private String condition;
    private String price;
    private int status;
    private boolean active;
    private String id;
    private boolean selected;

    public PlayerNotification(PlayerInformationData player, String condition, String price, int status, boolean active, String id) {
        this.player = player;
        this.condition = condition;
        this.price = price;
        this.status = status;
        this.active = active;
        this.id = id;
    }

    public String getType() {
        return condition;
    }

    public String getTerm() {
        return condition;
    }

    public void setTerm(String term) {
        this.condition = term;
    }
}
