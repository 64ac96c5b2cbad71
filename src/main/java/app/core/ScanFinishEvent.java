package app.core;

/**
 * The screen that took the camera is gone: the scanner resumes.
 */
public class ScanFinishEvent {
}
