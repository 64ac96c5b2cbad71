package app.core;

public class SbcApi {


    public void getSbcSets(String p0, String p1) {
    }

    public void getSbcVotes(String p0) {
    }

    public void getSetsByIds(String p0, String p1, String p2) {
    }

    public void getSets(String p0, String p1, String p2) {
    }
}
