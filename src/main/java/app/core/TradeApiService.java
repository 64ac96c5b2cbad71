package app.core;

import java.util.Map;

/**
 * A pile of the club (TradePileRequest asks the "tradepile") with its filters and sort.
 */
public interface TradeApiService {

    ApiCall2<ApiListResponse> getPile(String sessionId, String pile, Map<String, String> filters, String sortBy, String sortOrder);
}
