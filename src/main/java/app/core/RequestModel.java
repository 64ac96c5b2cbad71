package app.core;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The division rivals ranking endpoint, read page by page.
 */
public interface RequestModel {

    @GET
    Call<ApiResult> getRanking(@Url String url, @Query("division") int division, @Query("page") int page,
                                   @Query("time") String timeFilter, @Query("platform") String platform);
}
