package common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuListItem {

    private String menuItem;
    private boolean active;
    private boolean highlighted;
}
