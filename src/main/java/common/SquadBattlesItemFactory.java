package common;

public class SquadBattlesItemFactory {


    public void onPlayerClicked(String p0, String p1) {
    }
}
