package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer to an SBC analysis request: "limit_reached", "not_enough_credits" or a success
 * status.
 */
@Getter
public class ImportAnalysisResponse {
    @SerializedName("status")
    private String status;
}
