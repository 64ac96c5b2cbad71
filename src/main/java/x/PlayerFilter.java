/*
 * Holds one filter choice in one of two field sets, and the constructor picks which set is filled.
 * Fields the chosen constructor skips stay null or false, and filterValue is only ever set through
 * its setter.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerFilter {

    private Object defImageId;
    private Object value1;
    private String valueText;
    private int type;
    private String valueText4;
    private Object value0;
    private String displayName;
    private String s;
    private boolean value5;
    private boolean value6;

    private String filterValue;

    public PlayerFilter(Object defImageId, Object value1, String valueText, int type, String valueText4) {
        this.defImageId = defImageId;
        this.value1 = value1;
        this.valueText = valueText;
        this.type = type;
        this.valueText4 = valueText4;
    }

    /**
     * Fills value0, displayName, s and the two flags, leaving defImageId, valueText and valueText4
     * null.
     */
    public PlayerFilter(Object value0, Object value1, String displayName, int type, String s, boolean value5, boolean value6) {
        this.value0 = value0;
        this.value1 = value1;
        this.displayName = displayName;
        this.type = type;
        this.s = s;
        this.value5 = value5;
        this.value6 = value6;
    }

    /**
     * Fills the same fields as the Object form; because String is more specific, a String first
     * argument selects this overload.
     */
    public PlayerFilter(String defImageId, Object value1, String valueText, int type, String valueText4) {
        this.defImageId = defImageId;
        this.value1 = value1;
        this.valueText = valueText;
        this.type = type;
        this.valueText4 = valueText4;
    }
}
