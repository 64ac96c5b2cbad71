/*
 * Bottom bar list entry holding a menu item, touch, drag and click listeners, theme and active
 * flags and a view type; getCount returns the bottom bar layout id.
 */
package app.core;

import android.view.View;

import com.renvevan.R;
import com.renvevan.common.ui.BottomBarItemView;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemBottomBarItem implements Countable {
    private MenuItem2 leftMenuItem;
    boolean isActive;
    private View.OnTouchListener onTouchListener;
    private DragListener2 onDragListener;
    private BottomBarItemView.ItemClickListener onClickListener;
    boolean isDarkTheme;

    int viewType;
    @Setter
    boolean isVisibleInBottomBar;

    @Override
    public int getCount() {
        return R.layout.item_bottom_bar;
    }
}
