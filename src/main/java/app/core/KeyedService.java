package app.core;

import retrofit2.Call;

/**
 * The fetch by one key of KeyedObservableProvider.
 */
public interface KeyedService {

    Call<ApiResponse6> fetchByKey(String key);
}
