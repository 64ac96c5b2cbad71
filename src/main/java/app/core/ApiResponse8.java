package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ApiResponse8 {
    @SerializedName("success")
    @ApiField
    @Getter
    private Boolean success;
    /**
     * error has no getter, so callers read only success and data.
     */
    @SerializedName("error")
    @ApiField
    private String error;
    @SerializedName("data")
    @ApiField
    @Getter
    private LinkedRecord data;
}
