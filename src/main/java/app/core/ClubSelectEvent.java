package app.core;

/**
 * Opens the club picker.
 */
public class ClubSelectEvent {
}
