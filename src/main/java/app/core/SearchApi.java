package app.core;

import retrofit2.Call;

/**
 * The calls of SearchRequest2 (search by query and filter) and of ApiRepository's requests
 * (details at a URI, a submitted record).
 */
public interface SearchApi {

    Call<SearchResponse> search(String query, String filter);

    Call<SearchPlayersResponse> fetchDetails(String uri, String tag);

    Call<SubmitRecordResponse> submitRecord(String titleId, String category, String heading, String parameter1, String parameter2, String parameter3, String record1Label, String value2Label, String value1, String value2);
}
