package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok adds getters only, so callers cannot set data.
 */
@Getter
@ToString
@EqualsAndHashCode
public class SbcVoteResponse {
    @ApiField
    @jpb("data")
    private String data;
}
