package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.List;

import lombok.Getter;

/**
 * One info row of a compare card: a title and a value with an icon on the left or right, or the
 * player's roles (type 79), or playstyles padded to count slots (types 880 and 398). The other
 * types style the value (303 work rate, 232 and 286 plain text).
 */
@Getter
public class CompareInfoModel {

    protected String title;
    protected String value;
    protected int type;
    protected int count;
    protected List<PositionRole> roles;
    protected List<PlayStyleModel> playStyles;
    protected Bitmap bitmap;
    protected String imageUrl;
    protected Drawable drawable;
    protected Drawable rightDrawable;
}
