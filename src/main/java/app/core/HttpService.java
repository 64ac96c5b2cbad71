package app.core;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Plain GET of a full URL (the published asset links of the app's site).
 */
public interface HttpService {

    @GET
    Observable<List<AssetLink>> fetch(@Url String url);
}
