package app.core;

public class ViewAnimationListener {


    public void onViewDisappeared(Object p0) {
    }

    public void onViewSelected(Object p0) {
    }
}
