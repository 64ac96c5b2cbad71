package app.core;

public class PushSubscriptionObserver {

}
