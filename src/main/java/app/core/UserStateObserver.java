package app.core;

public class UserStateObserver {

}
