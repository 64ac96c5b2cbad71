package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to accepting the EA terms; error is set when it failed.
 */
@Getter
@Setter
public class ConsentResponse {

    @SerializedName("error")
    @Expose
    private String error;
}
