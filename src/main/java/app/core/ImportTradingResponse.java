package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One page of the import trading list: the players worth trading.
 */
@Getter
public class ImportTradingResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("packs")
    private List<ImportPlayer> packs;
}
