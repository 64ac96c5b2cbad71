package x;

import android.graphics.Bitmap;

import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardAppearance;

/**
 * A card view a renderer fills: its images, photo, chemistry style and appearance, its type label,
 * rating, position, name and face stats, and the extra texts a full card shows.
 */
public interface PitchCard {

    void setIsLoyalty(boolean isLoyalty);

    void setPhotoUrl(String photoUrl);

    void setEmpty(boolean isEmpty);

    void setNationImage(Bitmap image);

    void setClubImage(Bitmap image);

    void setLeagueImage(Bitmap image);

    void setChemStyle(ChemStyleModel chemStyle);

    void setAppearance(CardAppearance appearance);

    void clear();

    void setType(String type);

    void setRating(String rating);

    void setPosition(String position);

    void setName(String name);

    void setStats(CardStats stats);

    void setWorkrate(String workrate);

    void setBottomName(String bottomName);

    void setContracts(String contracts);
}
