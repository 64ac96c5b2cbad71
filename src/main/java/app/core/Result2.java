/*
 * Holds a list of player items and a data string.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Result2 {

    private List<PlayerItem> items;
    private String data;
}
