package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to changing account settings; error is set when it failed.
 */
@Getter
@Setter
public class UpdateSettingsResponse {

    @SerializedName("error")
    @Expose
    private String error;
}
