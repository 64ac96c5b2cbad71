/*
 * Renders one side-menu row with an optional leading icon, a name, an optional second icon, an
 * optional arrow and a badge. Both constructors inflate the row and bind its views before any
 * setter can run. setData sizes and spaces the parts. setDataWithColor and setBadge then add a
 * text color and badge content on top.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.ViewUtils3;

public class SideMenuItem extends RelativeLayout {
    @Bind(R.id.image_icon)
    AppCompatImageView imageIcon;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_arrow)
    AppCompatImageView imageArrow;
    @Bind(R.id.image_second_icon)
    AppCompatImageView imageSecondIcon;
    @Bind(R.id.badge)
    MenuBadgeView badge;

    public SideMenuItem(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SideMenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.side_menu_item_view, this, true);
        ButterKnife.bind(this, this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * A missing leading icon or arrow is collapsed to width 0, while the second icon uses GONE.
     * Each branch sets the icon and arrow width and the name and badge margins, so a reused row
     * does not keep old sizes. For example, with an icon and no arrow, the icon is 14dp wide, the
     * name sits 8dp from it, the arrow has width 0, and the badge has a 0 margin.
     */
    public void setData(Drawable icon, String name, boolean hasArrow, Drawable secondIcon) {
        if (icon != null) {
            ViewUtils3.setWidth(imageIcon, ViewUtils3.dpToPx(14.0F));
            imageIcon.setImageDrawable(icon);
            ViewUtils3.setMargins(textName, ViewUtils3.dpToPx(8.0F), null, null, null);
        } else {
            ViewUtils3.setMargins(textName, 0, null, null, null);
            ViewUtils3.setWidth(imageIcon, 0);
        }
        if (secondIcon != null) {
            imageSecondIcon.setVisibility(VISIBLE);
            imageSecondIcon.setImageDrawable(secondIcon);
        } else {
            imageSecondIcon.setVisibility(GONE);
        }
        textName.setText(name);
        if (hasArrow) {
            ViewUtils3.setWidth(imageArrow, ViewUtils3.dpToPx(14.0F));
            if (secondIcon != null)
                ViewUtils3.setMargins(imageSecondIcon, null, null, ViewUtils3.dpToPx(8.0F), null);
            ViewUtils3.setMargins(badge, null, null, ViewUtils3.dpToPx(8.0F), null);
        } else {
            ViewUtils3.setWidth(imageArrow, 0);
            ViewUtils3.setMargins(badge, null, null, 0, null);
        }
    }

    public void setDataWithColor(Drawable icon, String name, boolean hasArrow, Drawable secondIcon, int color) {
        setData(icon, name, hasArrow, secondIcon);
        // The color is set after setData. setData never touches the text color, so a later plain
        // setData call keeps this color.
        textName.setTextColor(color);
    }

    /**
     * The parameter shadows the badge field, hence this.badge. The badge content is handed to the
     * bound MenuBadgeView.
     */
    public void setBadge(@Nullable SideMenuBadge badge) {
        this.badge.setBadge(badge);
    }
}
