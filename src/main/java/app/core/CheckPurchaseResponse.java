package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The account a purchase token is linked to, if any.
 */
@Getter
@Setter
public class CheckPurchaseResponse {

    @SerializedName("username")
    @Expose
    private String username;
}
