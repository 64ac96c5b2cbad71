package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadSaveInfo {

    private int currentIndex;
    private int selectedTab;
    private int value2;

    private String chemistry;
    private String rating;
    private String price;

    public SquadSaveInfo(int currentIndex, int selectedTab, int value2) {
        this.currentIndex = currentIndex;
        this.selectedTab = selectedTab;
        this.value2 = value2;
    }
}
