package app.core;

import com.renvevan.FbApplication;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for one page of the import trading list. The filters and the search text go to the server
 * as one JSON object; the year is the current game year and the platform the user's.
 */
@Getter
@AllArgsConstructor
public class TradingImportQuery {
    private final String token;
    private Map<String, String> filters;
    private int page;
    private String search;
    private String sort;
    private String order;

    public String getYear() {
        return RenvevanUrls.getVersion();
    }

    public String getPlatform() {
        return FbApplication.getDataController().getPlatform();
    }

    public String getFilter() {
        Map<String, String> all = new HashMap<>(filters);
        if (search != null && search.length() > 0) {
            all.put("search", search);
        }
        return new JsonMapper().toJson(all);
    }
}
