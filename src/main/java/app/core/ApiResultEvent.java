package app.core;

import lombok.Getter;

/**
 * The division rivals request succeeded (TradeEventHandler); carries the server's answer and is
 * the DivisionRivalsResultEvent the ranking screen's presenter (SquadFilterPresenter) reads.
 */
@Getter
public class ApiResultEvent extends DivisionRivalsResultEvent {
    private ApiResult result;

    public ApiResultEvent(ApiResult result) {
        super(DivisionRivalsResultEvent.Response.of(result));
        this.result = result;
    }
}
