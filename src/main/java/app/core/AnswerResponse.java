package app.core;

import lombok.Getter;

/**
 * The answer to a higher-or-lower guess, under "data".
 */
@Getter
public class AnswerResponse {

    @JsonName("data")
    @ApiField
    private AnswerData data;
}
