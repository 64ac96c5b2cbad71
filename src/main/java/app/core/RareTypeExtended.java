/*
 * Holds a numeric id and four names, common, gold, silver and bronze. Lombok builds the
 * constructor, which takes the arguments in field order, along with the getters, equals, hashCode
 * and toString, and setters for the four names. setGold, setSilver and setBronze write the same
 * fields as those setters, and setOther writes commonName.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class RareTypeExtended {

    private int id;
    @Setter
    private String commonName;
    @Setter
    private String goldName;
    @Setter
    private String silverName;
    @Setter
    private String bronzeName;

    /** The level the group stands for, the leading number of its rare type ids. */
    public int getLevel() {
        return id;
    }

    public void setBronze(String name) {
        bronzeName = name;
    }

    public void setSilver(String name) {
        silverName = name;
    }

    public void setGold(String name) {
        goldName = name;
    }

    public void setOther(String name) {
        commonName = name;
    }

}
