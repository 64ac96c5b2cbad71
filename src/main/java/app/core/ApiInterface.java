package app.core;

/**
 * The player search by name and position of PlayerSearchRequest2.
 */
public interface ApiInterface {

    ApiCall2<ApiResponse2> searchPlayers(String nameFilter, String positionFilter);
}
