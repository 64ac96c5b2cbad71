package app.core;

public interface StatsView {

    String getViewModelOwner();
    String getLifecycleOwner();
}
