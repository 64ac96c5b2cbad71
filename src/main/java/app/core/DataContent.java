package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The state of a club import: its status ("IMPORTING" while it runs), after how many seconds to
 * ask again, its message and details, how many players come next and when it started.
 */
@Getter
public class DataContent {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("refreshDelay")
    @Expose
    private Integer refreshDelay;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("nextCount")
    @Expose
    private String nextCount;

    /** Epoch seconds. */
    @SerializedName("startTime")
    @Expose
    private Long startTime;

    @SerializedName("details")
    @Expose
    private String details;
}
