package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The leagues of the SBC filters: whether the request succeeded, and the leagues found.
 */
@Getter
public class LeagueResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private List<FilterLeague> data;
}
