package app.core;

/**
 * Another screen takes the camera over the scanner: the scanner releases it.
 */
public class ScanStartEvent {
}
