package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to changing an account setting.
 */
@Getter
@Setter
public class UpdateAccountSettingsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
}
