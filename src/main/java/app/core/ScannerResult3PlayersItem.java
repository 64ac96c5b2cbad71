/*
 * List row holding three players, whose getCount returns the three-player scanner result layout
 * resource. Prices show unless the four-argument constructor turns them off, and screenType starts
 * at 0 until setScreenType changes it.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class ScannerResult3PlayersItem implements Countable {

    private PlayerInformationData player1;
    private PlayerInformationData player2;
    private PlayerInformationData player3;
    private boolean isShowPrice = true;
    private int screenType = 0;


    public ScannerResult3PlayersItem(PlayerInformationData player1, PlayerInformationData player2, PlayerInformationData player3) {
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
    }

    public ScannerResult3PlayersItem(PlayerInformationData player1, PlayerInformationData player2, PlayerInformationData player3, boolean isShowPrice) {
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        this.isShowPrice = isShowPrice;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_result_3_players;
    }

    /**
     * Lombok's equals and hashCode include screenType, so changing it while the item sits in a
     * hashed collection changes its hash.
     */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    @Override
    public String toString() {
        // Builds the text through the Lombok getters; for the boolean field isShowPrice the getter
        // is named isShowPrice().
        return "GenericListItemScannerResult3Players(player1=" + getPlayer1() + ", player2=" + getPlayer2()
                + ", player3=" + getPlayer3() + ", isShowPrice=" + isShowPrice() + ", screenType=" + getScreenType() + ")";
    }
}
