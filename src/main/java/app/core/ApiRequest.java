package app.core;

import retrofit2.Call;

import java.util.Map;

import lombok.Generated;

public class ApiRequest extends ApiCall<SearchPlayersResponse, RenvevanApi> {

    private final String cacheKey;
    private final Map<String, String> params;
    private String endpoint;
    private int limit;

    @Generated
    public ApiRequest(String endpoint, String cacheKey, Map<String, String> params, int limit) {
        this.endpoint = endpoint;
        this.cacheKey = cacheKey;
        this.params = params;
        this.limit = limit;
    }

    @Override
    public Call<SearchPlayersResponse> execute(RenvevanApi api) {
        return api.searchPlayers(RenvevanUrls.buildUrl(endpoint), cacheKey, params, limit);
    }
}
