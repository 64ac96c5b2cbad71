/*
 * Two player roles held side by side, left and right.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RolePair {

    private PlayerRole left;
    private PlayerRole right;
}
