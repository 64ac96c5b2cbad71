/*
 * Gson maps the report answer's success flag and error text onto these fields; Lombok supplies the
 * getters and setters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to reporting a comment.
 */
@Getter
@Setter
public class ReportResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("error")
    @Expose
    private String error;
}
