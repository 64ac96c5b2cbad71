/*
 * Gson-mapped response with data, error text, an error code and a success flag. Every field is a
 * reference type, so any key missing from the JSON leaves its field null.
 */
package app.core;

import com.google.gson.annotations.Expose;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class NewsArticleViewResponse {
    @SerializedName("data")
    @Expose
    private String data;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("errorcode")
    @ToString.Include(name = "errorcode")
    private Integer errorCode;
    @SerializedName("success")
    @Expose
    private Boolean success;
}
