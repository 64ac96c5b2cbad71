package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectableCategoryItem {

    private SbcCategory category;
    private boolean selected;
}
