/*
 * Plain holder, with Lombok getters and setters, of one player alert record: card details, images,
 * three lowest-price values, the update time, and the alert's price, term and status.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotificationPlayerInfo {

    private String recordId;
    private String playerId;
    private String playerClub;
    private String playerLeague;
    private String playerNation;
    private String rareType;
    private String playerRating;
    private String playerPosition;
    private String playerCommonName;
    private String specialImage;
    private String lowestPrice;
    private String lowestPrice2;
    private String lowestPrice3;
    private String updatedOn;
    private String normalPlayerImage;
    private String specialPlayerImage;
    private String cardImage;
    /**
     * A boxed Integer, like status, so it stays null rather than 0 until set.
     */
    private Integer playerResource;
    private String aid;
    private Integer status;
    private String price;
    private String term;
}
