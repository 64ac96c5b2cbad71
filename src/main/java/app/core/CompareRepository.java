package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's endpoints for compare sets saved on the account; every call takes the full URL
 * the caller builds with RenvevanUrls.
 */
public interface CompareRepository {

    @FormUrlEncoded
    @POST
    Observable<SaveResponse> saveSet(@Url String url, @Header("Authorization") String token, @Field("name") String name, @Field("json") String json);

    @GET
    Observable<SetResponse> getSet(@Url String url, @Header("Authorization") String token, @Query("url") String setUrl);

    @GET
    Observable<CompareSetsResponse> getMySets(@Url String url, @Header("Authorization") String token);

    @FormUrlEncoded
    @POST
    Observable<SaveResponse> deleteSet(@Url String url, @Header("Authorization") String token, @Field("id") String id);
}
