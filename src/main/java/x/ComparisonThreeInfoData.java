package x;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One info row of the three-player comparison: each column's text with its icon (club, nation or
 * league art), an image drawn after every text, the row type (303 work rates, 232 plain) and a
 * text colour (-1 for the theme's).
 */
@Getter
@AllArgsConstructor
public class ComparisonThreeInfoData {

    private String title;
    private String value1;
    private String value2;
    private String value3;
    private Bitmap icon1;
    private Bitmap icon2;
    private Bitmap icon3;
    private Drawable drawable;
    private int type;
    private int color;
}
