package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The account settings answer: value is whether personalized advertising is allowed.
 */
@Getter
@Setter
public class AccountSettingsResponse {

    @SerializedName("value")
    @Expose
    private Boolean value;
}
