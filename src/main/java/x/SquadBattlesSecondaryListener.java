package x;

public class SquadBattlesSecondaryListener {


    public void onPlayerClicked(String p0, String p1) {
    }
}
