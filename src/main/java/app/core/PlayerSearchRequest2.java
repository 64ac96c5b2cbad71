/*
 * An API call that passes the name and position filters unchanged to ApiInterface.searchPlayers
 * and returns its Retrofit Call.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class PlayerSearchRequest2 extends ApiCall<ApiResponse2, ApiInterface> {
    private final String nameFilter;
    private final String positionFilter;

    @Override
    public Call<ApiResponse2> execute(ApiInterface apiInterface) {
        return apiInterface.searchPlayers(nameFilter, positionFilter);
    }
}
