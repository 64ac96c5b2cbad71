/*
 * Gson model of a player's live sales, a list of SaleEntry points for the graph.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's live sales graph.
 */
@Getter
@Setter
public class SalesHistoryResponse {

    /**
     * Null when the answer has no entries field.
     */
    @SerializedName("entries")
    @Expose
    private List<SaleEntry> entries;
}
