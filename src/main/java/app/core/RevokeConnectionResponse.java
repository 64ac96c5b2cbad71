package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to disconnecting the EA account.
 */
@Getter
@Setter
public class RevokeConnectionResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
}
