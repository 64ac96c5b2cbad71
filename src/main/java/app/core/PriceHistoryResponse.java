package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's daily sales graph: [time in ms, price] pairs.
 */
@Getter
@Setter
public class PriceHistoryResponse {

    @SerializedName("history")
    @Expose
    private List<List<Long>> history;
}
