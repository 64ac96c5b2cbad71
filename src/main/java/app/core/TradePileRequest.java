/*
 * Tradepile request that passes the session id, filters and sort options to the trade API's pile
 * call, along with the fixed pile name "tradepile".
 */
package app.core;

import retrofit2.Call;

import java.util.Map;

import lombok.AllArgsConstructor;

/**
 * Request for tradepile.
 */
@AllArgsConstructor
public class TradePileRequest extends ApiCall<ApiListResponse, TradeApiService> {

    private final String sessionId;
    private Map<String, String> filters;
    private String sortBy;
    private String sortOrder;

    @Override
    public Call<ApiListResponse> execute(TradeApiService api) {
        return api.getPile(sessionId, "tradepile", filters, sortBy, sortOrder);
    }
}
