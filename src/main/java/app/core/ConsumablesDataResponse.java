/*
 * Plain Gson response model for one consumable row, holding three string fields read from JSON;
 * getCount returns a layout resource id.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Response with data for consumables
 */
@Getter
@EqualsAndHashCode
@ToString
public class ConsumablesDataResponse implements Countable {
    @SerializedName("SubType")
    @Expose
    private String subType;
    @SerializedName("LCPrice")
    @Expose
    private String LCPrice;
    @SerializedName("updatedon")
    @Expose
    private String updatedOn;

    /**
     * The count reported here is the row layout resource id, not a number of entries.
     */
    @Override
    public int getCount() {
        return R.layout.item_consumable_row;
    }
}
