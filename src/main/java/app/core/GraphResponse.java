package app.core;

import java.util.List;
import lombok.Getter;

/**
 * A price history answer: its entries, newest first.
 */
@Getter
public class GraphResponse {

    @JsonName("entries")
    @ApiField
    private List<PriceHistoryEntry> entries;
}
