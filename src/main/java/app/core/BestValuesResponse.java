package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of SBC challenges ordered by the value of their rewards against their price.
 */
@Getter
public class BestValuesResponse {

    @SerializedName("items")
    private List<SbcChallengeData> items;
}
