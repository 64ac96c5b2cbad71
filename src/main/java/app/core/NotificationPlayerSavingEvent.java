package app.core;

/**
 * Sticky while a player price alert is being saved; removed once the save has answered.
 */
public class NotificationPlayerSavingEvent {
}
