package common;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the three-player RPP comparison: its title and a value per player; a null value
 * hides that player's column.
 */
@Getter
@Setter
public class RppData {

    private String title;
    private Integer value1;
    private Integer value2;
    private Integer value3;
}
