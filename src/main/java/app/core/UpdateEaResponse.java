package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to an account change such as deleting the account.
 */
@Getter
@Setter
public class UpdateEaResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
}
