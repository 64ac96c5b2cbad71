package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Whether the side menu shows the entry with this key ("HOME", "IMPORT_FAQ", ...).
 */
@AllArgsConstructor
@Getter
public class MenuItemVisibility {

    private String name;
    private boolean visible;
}
