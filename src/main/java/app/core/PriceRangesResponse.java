/*
 * Gson fills items from the "items" array; it stays null when that array is absent.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of price ranges.
 */
@Getter
@Setter
public class PriceRangesResponse {

    @SerializedName("items")
    private List<PriceRange> items;
}
