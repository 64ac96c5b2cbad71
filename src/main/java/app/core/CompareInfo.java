package app.core;

import android.graphics.drawable.Drawable;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.List;

/**
 * The ways a compare card builds its info rows.
 */
public class CompareInfo extends CompareInfoModel {

    /**
     * A value with an icon, on the left of the value or, for ratings like skills, on its right.
     */
    public CompareInfo(String title, String value, Drawable icon, boolean iconLeft) {
        this.title = title;
        this.value = value;
        if (iconLeft) {
            this.drawable = icon;
        } else {
            this.rightDrawable = icon;
        }
    }

    public CompareInfo(String title, String value, int type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public CompareInfo(String title, List<PositionRole> roles, int type) {
        this.title = title;
        this.roles = roles;
        this.type = type;
    }

    public CompareInfo(String title, List<PlayStyleModel> playStyles, int count, int type) {
        this.title = title;
        this.playStyles = playStyles;
        this.count = count;
        this.type = type;
    }
}
