package app.core;

import lombok.Getter;

/**
 * The evolution builder answer, under "data".
 */
@Getter
public class EvoBuilderPathResponse {

    @JsonName("data")
    @ApiField
    private EvoBuilderPath data;
}
