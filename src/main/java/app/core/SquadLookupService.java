package app.core;

public class SquadLookupService {


    public void loadSquad(String p0, String p1, String p2) {
    }

    public void getSquad(String p0, String p1, String p2) {
    }
}
