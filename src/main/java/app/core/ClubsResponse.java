package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The clubs of the SBC filters: whether the request succeeded, and the clubs found, by league.
 */
@Getter
public class ClubsResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private List<FilterLeague> data;
}
