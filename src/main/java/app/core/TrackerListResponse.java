package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The ids of the swap players the user marked completed (under "types").
 */
@Getter
public class TrackerListResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("types")
    private List<String> types;

    public Boolean isSuccess() {
        return success;
    }
}
