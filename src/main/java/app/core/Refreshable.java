/*
 * Setters a card view takes, one per part of the card: names, ratings, stats, chemistry, images,
 * workrate, loyalty and appearance. update is a separate call from the setters.
 */
package app.core;

import android.graphics.Bitmap;

import com.renvevan.mvp.cardview.CardViewData;

public interface Refreshable {

    void update();

    void setBottomName(String bottomName);
    void setChemIconName(String chemIconName);
    void setChemStats(Stats chemStats);
    void setChemStyle(ChemStyle chemStyle);
    void setClubImage(Bitmap bitmap);
    void setClubName(String clubName);
    void setContracts(String contracts);
    void setIsLoyalty(boolean isLoyalty);
    void setLeagueImage(Bitmap bitmap);
    void setLeagueName(String leagueName);
    void setName(String name);
    void setNationImage(Bitmap bitmap);
    void setNationName(String nationName);
    void setPhotoUrl(String photoUrl);
    void setPosition(String position);
    void setRating(String rating);
    void setReactsOnClicks(boolean reactsOnClicks);
    /**
     * setRpp takes a nullable Integer, while setRppDiff takes a plain int.
     */
    void setRpp(Integer rpp);
    void setRppDiff(int rppDiff);
    void setSkills(String skills);
    void setStats(Stats stats);
    void setType(String type);
    void setWeakFoot(String weakFoot);
    void setWorkrate(String workrate);
    void setAppearance(CardViewData appearance);
    /**
     * Default does nothing, so implementers may ignore the refreshing state.
     */
    default void setRefreshing(boolean isRefreshing) {
    }
    /**
     * Default does nothing, so implementers may ignore the image-ready flag.
     */
    default void setImageReady(boolean imageReady) {
    }
}
