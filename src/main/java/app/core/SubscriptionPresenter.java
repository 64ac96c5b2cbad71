package app.core;

public class SubscriptionPresenter {
}
