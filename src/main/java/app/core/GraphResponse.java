package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * A price history answer: its entries, newest first.
 */
@Getter
public class GraphResponse {

    @SerializedName("entries")
    @Expose
    private List<PriceHistoryEntry> entries;
}
