/*
 * Wraps one formation so a draft chooser pager can inflate the layout getCount returns and bind
 * the formation's name and picture there.
 */
package x;

import android.graphics.Bitmap;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One formation a draft offers: its name and its picture.
 */
@Getter
@AllArgsConstructor
public class DraftFormationItem implements ChemistryItem {

    private Formation formation;

    @Override
    public int getCount() {
        return R.layout.item_draft_chooser_formation;
    }

    @Getter
    @AllArgsConstructor
    public static class Formation {
        private String name;
        private Bitmap bitmap;
    }
}
