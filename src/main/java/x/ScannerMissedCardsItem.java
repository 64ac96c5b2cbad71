package x;

import lombok.Getter;

@Getter
public class ScannerMissedCardsItem {

    private PlayerCardWrapper playerBelow1;
    private PlayerCardWrapper playerBelow2;
    private PlayerCardWrapper playerBelow3;
    private boolean value3;


    public ScannerMissedCardsItem(PlayerCardWrapper playerBelow1, PlayerCardWrapper playerBelow2, PlayerCardWrapper playerBelow3, boolean value3) {
        this.playerBelow1 = playerBelow1;
        this.playerBelow2 = playerBelow2;
        this.playerBelow3 = playerBelow3;
        this.value3 = value3;
    }
}
