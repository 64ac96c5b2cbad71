package x;

/**
 * Posted when the best-chemistry restriction dialog closes while its login or premium request is
 * still open.
 */
public class RestrictionDismissedEvent {
}
