package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's daily price history for the compare screen.
 */
@Getter
@Setter
public class PriceResponse {

    @SerializedName("prices")
    @Expose
    private List<PriceHistoryEntry> prices;
}
