package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A stat the user can set in the stats calculator: its name, the player's value and the value
 * the user chose.
 */
@Getter
@Setter
public class StatCalculatorItem {
    private String name;
    private Integer value;
    private Integer editedValue;

    public StatCalculatorItem(String name, Integer value) {
        this.name = name;
        this.value = value;
    }
}
