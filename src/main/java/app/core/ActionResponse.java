package app.core;

import lombok.Getter;

/**
 * The answer of an evolution hub action (evolve, replace, add or remove): whether it worked and,
 * when it did not, the error text to show.
 */
@Getter
public class ActionResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("error")
        @ApiField
        private String error;
    }
}
