package app.core;

public class NotificationSubscriptionApi {


    public void registerUserSubscription(String p0, String p1, boolean p2, boolean p3, boolean p4, String p5) {
    }

    public void registerSubscription(String p0, boolean p1, boolean p2, boolean p3, String p4) {
    }
}
