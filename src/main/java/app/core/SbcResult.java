package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The votes on the SBC sets, one entry per set.
 */
@Getter
@Setter
public class SbcResult {

    @SerializedName("data")
    @Expose
    private List<SbcResultItem> items;
}
