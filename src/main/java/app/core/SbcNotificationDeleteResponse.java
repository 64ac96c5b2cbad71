package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Answer to deleting an SBC alert; message explains a refusal.
 */
@Getter
public class SbcNotificationDeleteResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String message;
}
