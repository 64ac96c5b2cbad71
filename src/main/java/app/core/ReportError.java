package app.core;

/**
 * Why the comments service refused a report; the service sends the constant's name.
 */
public enum ReportError {
    ALREADY_REPORTED,
    UNKNOWN;

    /** The reason named; a name it does not know is UNKNOWN. */
    public static ReportError fromName(String name) {
        return ALREADY_REPORTED.name().equals(name) ? ALREADY_REPORTED : UNKNOWN;
    }
}
