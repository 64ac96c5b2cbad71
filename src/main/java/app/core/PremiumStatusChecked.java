/*
 * Result of a premium check: a flag and a status code; the code-only constructor leaves value0
 * false.
 */
package app.core;

import lombok.Getter;

@Getter
public class PremiumStatusChecked {

    private boolean value0;
    private int statusCode;


    public PremiumStatusChecked(boolean value0, int statusCode) {
        this.value0 = value0;
        this.statusCode = statusCode;
    }

    public PremiumStatusChecked(int statusCode) {
        this.statusCode = statusCode;
    }
}
