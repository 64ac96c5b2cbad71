package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One player of a compare set saved to the account: the card id, or the evolution path id for an
 * evolved or custom card, with the chemistry, rating and chem style it is compared with.
 */
@Getter
@AllArgsConstructor
public class CompareApiItem {

    @SerializedName("id")
    @Expose
    private final String id;

    @SerializedName("evoPathId")
    @Expose
    private final String evoPathId;

    @SerializedName("chemistry")
    @Expose
    private final int chemistry;

    @SerializedName("rating")
    @Expose
    private final int rating;

    @SerializedName("chemStyle")
    @Expose
    private final String chemStyle;
}
