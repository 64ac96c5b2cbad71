package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a swap deal's mark.
 */
@Getter
@Setter
public class ObjectiveUpdateResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
}
