package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Where to upload a scanned image, and the token that starts its identification.
 */
@Getter
@Setter
public class SignedUrlResponse {

    @SerializedName("uploadUrl")
    @Expose
    private String uploadUrl;

    @SerializedName("token")
    @Expose
    private String token;
}
