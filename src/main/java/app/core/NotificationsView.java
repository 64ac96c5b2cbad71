package app.core;

public interface NotificationsView {

}
