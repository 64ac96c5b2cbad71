/*
 * List item for a chem style type, holding a name, a type and an enabled flag. getCount returns
 * the item's layout resource id rather than a count. selected starts false.
 */
package app.core;

import com.renvevan.R;

public class ChemStyleTypeItem implements Countable {

    private final String name;
    private final String type;
    private final boolean flag;

    private boolean selected = false;

    public ChemStyleTypeItem(String name, String type, boolean flag) {
        this.name = name;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return R.layout.item_chem_style_type;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return flag;
    }
}
