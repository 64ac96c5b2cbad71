package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted sticky to open an SBC from elsewhere once the SBC list has loaded: code 772 opens the set
 * whose id is data, 409 a set and challenge given as "setId,challengeId", 93 retries the list.
 */
@Getter
@AllArgsConstructor
public class SbcOpenRequest {

    private int code;
    private String data;
}
