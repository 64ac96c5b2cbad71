/*
 * A list row that uses the horizontal space layout and carries an accent colour style value,
 * exposed by a Lombok getter.
 */
package x;

import app.core.ListItem;
import com.renvevan.R;
import lombok.Getter;

@Getter
public class SpacerItem implements ListItem {

    private int accentColorStyle;


    public SpacerItem(int accentColorStyle) {
        this.accentColorStyle = accentColorStyle;
    }

    @Override
    public int getCount() {
        return R.layout.item_horizontal_space;
    }
}
