package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * The cards a streamlined SBC challenge can be solved with: each with its rating, price and the
 * item score one copy adds.
 */
@Getter
public class StreamlinedCandidatesResponse {

    @SerializedName("cards")
    @Expose
    private List<CardInfo> cards;
}
