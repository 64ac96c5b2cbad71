package app.core;

public class NotificationClickListener {

}
