/*
 * Gives the card renderers one shared front to the resource loader: card layouts by year,
 * typefaces, club, league and nation names, and two chemistry-style lists. The style lists are
 * turned into ChemStyleModel objects on first request and kept for later calls. Every other lookup
 * goes straight to ResourceLoader2.
 */
package x;

import android.content.Context;
import android.graphics.Typeface;
import app.core.ChemStyle;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import com.renvevan.model.ChemStyleModel;
import core.YearAppearance;
import java.util.ArrayList;
import java.util.List;

/**
 * What the card renderers in Utils read from the app's bundled resources: the card layout of each
 * year, fonts, club, league and nation names and the chemistry styles.
 */
public class CardResources {

    /**
     * Created by the first getInstance call. The loader it holds comes from that call's context,
     * and the contexts of later calls are not used.
     */
    private static CardResources instance;
    private final ResourceLoader2 loader;
    private List<ChemStyleModel> chemStyles;
    private List<ChemStyleModel> positionChemStyles;

    private CardResources(Context context) {
        loader = ResourceLoader2.getInstance(context);
    }

    public static synchronized CardResources getInstance(Context context) {
        if (instance == null) {
            instance = new CardResources(context);
        }
        return instance;
    }

    /**
     * getYearAppearance, getAppearance, findByYear and getBackgroundAppearance all ask the loader
     * for the same full-card layout of the given year.
     */
    public YearAppearance getYearAppearance(String year) {
        return loader.getGenerationFullCard(year);
    }

    public YearAppearance getAppearance(String year) {
        return loader.getGenerationFullCard(year);
    }

    public YearAppearance findByYear(String year) {
        return loader.getGenerationFullCard(year);
    }

    public YearAppearance getBackgroundAppearance(String year) {
        return loader.getGenerationFullCard(year);
    }

    /**
     * Unlike the full-card getters above, this asks for the small-card layout.
     */
    public YearAppearance getSmallAppearance(String year) {
        return loader.getGenerationSmallCard(year);
    }

    /** The layout of the current year, for cards whose year has none. */
    public YearAppearance getDefaultYearAppearance() {
        return loader.getGenerationFullCard(RenvevanUrls.getCurrentYear());
    }

    public YearAppearance getDefaultAppearance() {
        return getDefaultYearAppearance();
    }

    public Typeface getTypeface(int fontId) {
        return loader.getTypeface(fontId);
    }

    public String getClubName(String leagueId, String clubId) {
        // ResourceLoader2 names its club-name lookup getClubImageUrl.
        return loader.getClubImageUrl(leagueId, clubId);
    }

    public String getNationName(String nationId) {
        return loader.getNationNameById(nationId);
    }

    public String getLeagueName(String leagueId) {
        return loader.getLeagueNameById(leagueId);
    }

    /** The outfield chemistry styles. */
    public List<ChemStyleModel> getChemStyles() {
        // Built on the first call and reused after that. If the loader gives null, nothing is
        // cached and the next call asks again.
        if (chemStyles == null) {
            chemStyles = toModels(loader.getChemStyleData());
        }
        return chemStyles;
    }

    /** The goalkeeper chemistry styles. */
    public List<ChemStyleModel> getPositionChemStyles() {
        if (positionChemStyles == null) {
            positionChemStyles = toModels(loader.getChemStyles());
        }
        return positionChemStyles;
    }

    /**
     * Copies the name, icon, preferred positions and six boosts from each ChemStyle. Null entries
     * are dropped, and a null list gives null rather than an empty list. The id is the style's
     * name, so two styles with one name share an id.
     */
    private static List<ChemStyleModel> toModels(List<ChemStyle> styles) {
        if (styles == null) {
            return null;
        }
        List<ChemStyleModel> models = new ArrayList<>();
        for (ChemStyle style : styles) {
            if (style == null) {
                continue;
            }
            ChemStyleModel model = new ChemStyleModel();
            model.setName(style.getName());
            model.setId(style.getName());
            model.setImageId(style.getIcon());
            model.setPreferredPositions(style.getPositions());
            model.setPacBoost(style.getPacBoost());
            model.setShoBoost(style.getShoBoost());
            model.setPasBoost(style.getPasBoost());
            model.setDriBoost(style.getDriBoost());
            model.setDefBoost(style.getDefBoost());
            model.setPhyBoost(style.getPhyBoost());
            models.add(model);
        }
        return models;
    }
}
