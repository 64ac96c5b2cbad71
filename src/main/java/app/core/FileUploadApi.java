/*
 * Declares Retrofit calls for file transfer: a POST of a request body to a full URL with an
 * explicit Content-Type header, and a GET sending an Authorization token and a filename query
 * whose reply is parsed as a signed-URL response. Both return Observables.
 */
package app.core;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FileUploadApi {

    @POST
    Observable<ResponseBody> uploadFile(@Url String url,
                                              @Header("Content-Type") String contentType,
                                              @Body RequestBody multipart);

    @GET
    Observable<SignedUrlResponse> downloadFile(@Url String downloadFile,
                                                 @Header("Authorization") String token,
                                                 @Query("filename") String filename);
}
