package app.core;

import lombok.Getter;

/**
 * The state of a club import: its status ("IMPORTING" while it runs), after how many seconds to
 * ask again, its message and details, how many players come next and when it started.
 */
@Getter
public class DataContent {

    @JsonName("status")
    @ApiField
    private String status;

    @JsonName("refreshDelay")
    @ApiField
    private Integer refreshDelay;

    @JsonName("message")
    @ApiField
    private String message;

    @JsonName("nextCount")
    @ApiField
    private String nextCount;

    /** Epoch seconds. */
    @JsonName("startTime")
    @ApiField
    private Long startTime;

    @JsonName("details")
    @ApiField
    private String details;
}
