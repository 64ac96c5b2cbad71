/*
 * Holds two fixed int constants named for a location permission message and title. The private
 * constructor stops the class from being instantiated.
 */
package app.core;

public final class LocationPermissionStrings {
    private LocationPermissionStrings() {
    }

    public static final int location_permission_missing_message = 2131953653;
    public static final int location_permission_missing_title = 2131953654;
}
