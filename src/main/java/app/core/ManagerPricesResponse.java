package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The cheapest manager of each rarity, per nation.
 */
@Getter
public class ManagerPricesResponse {

    @SerializedName("data")
    @Expose
    private List<NationPriceData> data;
}
