/*
 * Three strings (name, amount and type), read and set through Lombok-made accessors.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcSetReward {

    private String name;
    private String amount;
    private String type;
}
