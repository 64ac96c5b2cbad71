package app.core;

public class PlayerPriceNotification {

}
