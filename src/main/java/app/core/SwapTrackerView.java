package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The swap tracker screen with a tab per tracker. The presenter's calls that the screen names
 * otherwise go to the screen's own methods.
 */
public interface SwapTrackerView {

    void onTrackersLoaded(List<TrackerItem> trackers);

    void applyTheme();

    void updateHeaderHeight();

    void showHeader();

    FragmentManager getChildFragmentManager();

    default void showProfile(List<TrackerItem> trackers) {
        onTrackersLoaded(trackers);
    }

    default void updateAnalyticsState() {
        applyTheme();
    }

    default void updateScreen() {
        updateHeaderHeight();
    }

    default void refresh() {
        showHeader();
    }
}
