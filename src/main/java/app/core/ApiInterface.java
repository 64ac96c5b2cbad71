package app.core;

import retrofit2.Call;

/**
 * The player search by name and position of PlayerSearchRequest2.
 */
public interface ApiInterface {

    Call<ApiResponse2> searchPlayers(String nameFilter, String positionFilter);
}
