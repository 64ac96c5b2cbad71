/*
 * Builds a Retrofit call to FileInfoService.queryByFilter with one key and one value; Lombok's
 * constructor takes them in that order.
 */
package app.core;

import retrofit2.Call;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class FilterQueryLoader extends ApiCall<FilterQueryResult, FileInfoService> {

    private final String filterKey;
    private final String filterValue;

    @Override
    public Call<FilterQueryResult> execute(FileInfoService fileInfoService) {
        return fileInfoService.queryByFilter(filterKey, filterValue);
    }
}
