/*
 * Draws one chemistry panel entry from a ChemistryPanelItem's ColorCounts. Its id decides whether
 * a nation, club or league badge loads and which of image_3 and image_6 are hidden. updateDiamonds
 * then colors the remaining visible slots and sets the overall level on ChemistryDiamondsView.
 * Visibility is set before updateDiamonds runs because the slot count depends on which slots are
 * visible.
 */
package com.renvevan.mvp.builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;

import app.core.BaseViewHolder;
import app.core.ChemistryCalculator;
import app.core.ChemistryPanelItem;
import app.core.ColorCounts;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;

public class ChemistryPanelViewHolder extends BaseViewHolder<ChemistryPanelItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_cln) ImageView imageCln;
    @Bind(R.id.image_3) ImageView image3;
    @Bind(R.id.image_6) ImageView image6;
    @Bind(R.id.view_chemistry_diamonds) ChemistryDiamondsView chemistryDiamondsView;

    /**
     * Drawable resource ids, resolved through the data controller each time a slot is drawn.
     */
    private int activeDrawable = R.drawable.ic_chem_active;
    private int notActiveDrawable = R.drawable.ic_chem_not_active;
    private int offPositionDrawable = R.drawable.ic_chem_off_position;

    public ChemistryPanelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(ChemistryPanelItem object,
                                             int position,
                                             ItemClickListener listener) {
        ColorCounts colorCounts = object.getColorCounts();
        // With no counts, the row stays exactly as its previous binding drew it.
        if (colorCounts == null) {
            return;
        }
        int id = colorCounts.getId();
        switch (id) {
            case 127:
                FbApplication.getDataController().loadNationImage(imageCln, colorCounts.getEntityId(), RenvevanUrls.getVersion());
                image3.setVisibility(View.INVISIBLE);
                image6.setVisibility(View.VISIBLE);
                break;
            case 376:
                FbApplication.getDataController().loadClubImage(imageCln, colorCounts.getEntityId(), null, RenvevanUrls.getVersion());
                image3.setVisibility(View.INVISIBLE);
                image6.setVisibility(View.INVISIBLE);
                break;
            case 253:
                FbApplication.getDataController().loadLeagueImage(imageCln, colorCounts.getEntityId(), RenvevanUrls.getVersion());
                image3.setVisibility(View.VISIBLE);
                image6.setVisibility(View.INVISIBLE);
                break;
            // Any other id loads no badge and leaves image_3 and image_6 as they were, so their
            // earlier visibility carries into the diamond count.
            default:
                break;
        }
        updateDiamonds(colorCounts.getId(), colorCounts.getBlue(), colorCounts.getYellow());
    }

    /**
     * Checks the highest threshold first, so the first match wins: with thresholds {2, 5, 8}, for
     * example, a chemistry of 6 gives 2 and a chemistry of 1 gives 0. An id other than the three
     * known ones always gives 0.
     */
    private int getChemistryLevel(int colorId, int chemistry) {
        int[] thresholds;
        switch (colorId) {
            case 376:
                thresholds = ChemistryCalculator.CLUB_THRESHOLDS;
                break;
            case 253:
                thresholds = ChemistryCalculator.LEAGUE_THRESHOLDS;
                break;
            case 127:
                thresholds = ChemistryCalculator.NATION_THRESHOLDS;
                break;
            default:
                return 0;
        }
        if (chemistry >= thresholds[2]) {
            return 3;
        }
        if (chemistry >= thresholds[1]) {
            return 2;
        }
        if (chemistry >= thresholds[0]) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts only visible slots, in order from image_1 to image_9. It marks the first chemistry
     * slots active, the next totalPlayers slots off-position and the rest not active. With id 376,
     * image_3 and image_6 are hidden, so seven slots count. Chemistry 2 with totalPlayers 3 then
     * makes images 1 and 2 active, images 4, 5 and 7 off-position, and images 8 and 9 not active.
     */
    private void updateDiamonds(int colorId, int chemistry, int totalPlayers) {
        int[] diamondIds = new int[]{
                R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5,
                R.id.image_6, R.id.image_7, R.id.image_8, R.id.image_9
        };
        int counter = 0;
        for (int i = 0; i < 9; i++) {
            AppCompatImageView imageView = (AppCompatImageView) layoutMain.findViewById(diamondIds[i]);
            if (imageView.getVisibility() == View.INVISIBLE) {
                continue;
            }
            counter++;
            if (counter <= chemistry) {
                imageView.setImageDrawable(FbApplication.getDataController().getDrawable(activeDrawable));
            } else if (counter <= chemistry + totalPlayers) {
                imageView.setImageDrawable(FbApplication.getDataController().getDrawable(offPositionDrawable));
            } else {
                imageView.setImageDrawable(FbApplication.getDataController().getDrawable(notActiveDrawable));
            }
        }
        chemistryDiamondsView.setChemistry(getChemistryLevel(colorId, chemistry));
    }
}
