package app.core;

/**
 * The fetch by one key of KeyedObservableProvider.
 */
public interface KeyedService {

    ApiCall2<ApiResponse6> fetchByKey(String key);
}
