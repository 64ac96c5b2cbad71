package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper types let absent JSON keys stay null instead of getting primitive defaults.
 */
@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class NewsArticleViewResponse {
    @SerializedName("data")
    @ApiField
    private String data;
    @ApiField
    @SerializedName("error")
    private String error;
    /**
     * The JSON key "errorcode" differs from the field name, so toString shows it under that key.
     */
    @ApiField
    @SerializedName("errorcode")
    @ToString.Include(name = "errorcode")
    private Integer errorCode;
    @SerializedName("success")
    @ApiField
    private Boolean success;
}
