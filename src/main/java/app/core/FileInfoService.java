package app.core;

/**
 * The query by one filter key and value of FilterQueryLoader.
 */
public interface FileInfoService {

    ApiCall2<FilterQueryResult> queryByFilter(String filterKey, String filterValue);
}
