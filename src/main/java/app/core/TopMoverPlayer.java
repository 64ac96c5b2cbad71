package app.core;

public class TopMoverPlayer {


    public void forPlatform(String p0) {
    }
}
