/*
 * Supplies fixed size and scale values for drawing a card, plus three typefaces chosen from the
 * inherited cardStyle at construction. The constructor binds views with ButterKnife, loads the
 * typefaces, then stores the league flag. That flag changes only the league and nation margins.
 * getInstance caches one instance per flag value, so later calls with the same flag get the first
 * instance whatever view they pass.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ManagerFullPitchCardSizesNew extends CardSizes {
    /**
     * Set only for the two cardStyle values handled below; null for any other style.
     */
    Typeface typeface_medium;
    Typeface typeface_bold;
    Typeface typeface_normal;

    private boolean hasLeague;

    private static ManagerFullPitchCardSizesNew primaryInstance;
    private static ManagerFullPitchCardSizesNew secondaryInstance;

    public ManagerFullPitchCardSizesNew(View view, boolean hasLeague) {
        ButterKnife.bind(this, view);
        loadTypefaces();
        this.hasLeague = hasLeague;
    }

    private void loadTypefaces() {
        // cardStyle is inherited and read during construction; an unmatched value leaves all three
        // typefaces null.
        switch (cardStyle) {
            case 876:
                typeface_medium = FbApplication.getDataController().getFont(R.font.champions);
                typeface_bold = FbApplication.getDataController().getFont(R.font.champions_regular);
                typeface_normal = FbApplication.getDataController().getFont(R.font.champions_light);
                break;
            case 339:
                typeface_medium = FbApplication.getDataController().getFont(R.font.cruyff_sans_medium);
                typeface_bold = FbApplication.getDataController().getFont(R.font.cruyff_sans_bold);
                typeface_normal = FbApplication.getDataController().getFont(R.font.cruyff_sans_regular);
                break;
        }
    }

    /**
     * The boolean is stored as hasLeague. The view is bound only on the first call for each flag
     * value.
     */
    public static ManagerFullPitchCardSizesNew getInstance(View view, boolean hasNationName) {
        if(hasNationName) {
            if (primaryInstance == null) {
                primaryInstance = new ManagerFullPitchCardSizesNew(view, hasNationName);
            }
            return primaryInstance;
        } else {
            if (secondaryInstance == null) {
                secondaryInstance = new ManagerFullPitchCardSizesNew(view, hasNationName);
            }
            return secondaryInstance;
        }
    }

    @Override
    public int getFlagSize() {
        return 14;
    }

    @Override
    public int getPlayerNameSize() {
        return 9;
    }

    @Override
    public int getPositionTextSize() {
        return 8;
    }

    @Override
    public int getRatingTextSize() {
        return 24;
    }

    @Override
    public int getPlayerImageSize() {
        return 60;
    }

    @Override
    public float getNameScale() {
        return 0.76f;
    }

    @Override
    public Typeface getMediumTypeface() {
        return typeface_medium;
    }

    @Override
    public Typeface getBoldTypeface() {
        return typeface_bold;
    }

    @Override
    public float getPositionScale() {
        return 0.63f;
    }

    @Override
    public float getRatingScale() {
        return 0.73f;
    }

    @Override
    public float getPlayerImageScale() {
        return 0.78f;
    }

    @Override
    public int getBadgeSize() {
        return 14;
    }

    @Override
    public int getChemistryIconSize() {
        return 15;
    }

    @Override
    public int getLeagueMargin() {
        // With a league the league margin is 62 and the nation margin 38; without one, both are
        // 50.
        return isHasLeague() ? 62 : 50;
    }

    @Override
    public int getCardWidth() {
        return 60;
    }

    @Override
    public int getNationMargin() {
        return isHasLeague() ? 38 : 50;
    }



}
