package app.core;

public class SubscriptionResponse {
}
