package app.core;

public class RppPositionList {


    public void addAll(RppPositionList p0) {
    }
}
