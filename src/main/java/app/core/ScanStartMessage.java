/*
 * Holds two strings, value0 and startToken, set once in the constructor and read through Lombok
 * getters.
 */
package app.core;

import lombok.Getter;

@Getter
public class ScanStartMessage {

    private String value0;
    private String startToken;


    public ScanStartMessage(String value0, String startToken) {
        this.value0 = value0;
        this.startToken = startToken;
    }
}
