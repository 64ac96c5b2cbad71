package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A trade request succeeded; carries the server's answer.
 */
@Getter
@AllArgsConstructor
public class ApiResultEvent {
    private ApiResult result;
}
