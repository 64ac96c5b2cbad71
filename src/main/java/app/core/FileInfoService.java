package app.core;

import retrofit2.Call;

/**
 * The query by one filter key and value of FilterQueryLoader.
 */
public interface FileInfoService {

    Call<FilterQueryResult> queryByFilter(String filterKey, String filterValue);
}
