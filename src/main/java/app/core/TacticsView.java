package app.core;

public interface TacticsView {

    void showTactics(String p0, String p1);
}
