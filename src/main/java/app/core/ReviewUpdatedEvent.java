/*
 * Marker event class with no fields; only its type carries meaning.
 */
package app.core;

public class ReviewUpdatedEvent {
}
