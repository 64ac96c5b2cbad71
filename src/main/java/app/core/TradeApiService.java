package app.core;

import retrofit2.Call;

import java.util.Map;

/**
 * A pile of the club (TradePileRequest asks the "tradepile") with its filters and sort.
 */
public interface TradeApiService {

    Call<ApiListResponse> getPile(String sessionId, String pile, Map<String, String> filters, String sortBy, String sortOrder);
}
