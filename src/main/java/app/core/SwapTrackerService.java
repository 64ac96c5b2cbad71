package app.core;

public class SwapTrackerService {


    public void fetchProfile(String p0) {
    }

    public void fetchTrackerDetail(String p0, String p1) {
    }
}
