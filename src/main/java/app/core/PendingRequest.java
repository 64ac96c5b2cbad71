package app.core;

public class PendingRequest {


    public boolean cancel() {
        return false;
    }
}
