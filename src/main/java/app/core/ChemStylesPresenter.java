package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chem styles block of a player's page: which style is picked for the player (kept by the
 * player's key for the life of the app), and the style lists the block shows for it.
 */
public class ChemStylesPresenter {

    private static final Map<Integer, String> selectedStyles = new HashMap<>();

    private SearchResultGroups view;
    private Integer playerKey;
    /**
     * The acceleration records of the player, when known; the block then shows the styles split
     * by acceleration type.
     */
    private List<AccelerateRecord> accelerateRecords;

    public void setView(SearchResultGroups view) {
        this.view = view;
        reload();
    }

    public void setAccelerateRecords(List<AccelerateRecord> records) {
        this.accelerateRecords = records != null ? AccelerateHelper.sanitizeNames(records) : null;
        reload();
    }

    /**
     * The style with this name, ignoring case; null for no name or an unknown one.
     */
    public ChemStyle findStyle(String name) {
        if (name == null) {
            return null;
        }
        for (ChemStyle style : allStyles()) {
            if (style.getName() != null && style.getName().equalsIgnoreCase(name)) {
                return style;
            }
        }
        return ViewUtils3.findChemStyle(name);
    }

    public void selectStyle(String style, int key) {
        playerKey = key;
        if (style == null) {
            selectedStyles.remove(key);
        } else {
            selectedStyles.put(key, style);
        }
        reload();
    }

    public void resetStyle(int key) {
        playerKey = key;
        selectedStyles.remove(key);
        reload();
    }

    public String getSelectedStyle(int key) {
        return selectedStyles.get(key);
    }

    /**
     * Redraws the block's style lists for the current chemistry and picked style.
     */
    public void reload() {
        if (view == null) {
            return;
        }
        String year = view.getYear();
        ChemStyle selected = playerKey != null ? findStyle(selectedStyles.get(playerKey)) : null;
        int version = ViewUtils3.getYearNumber(year);
        Integer chemistry = view.getCount();
        if (version >= 23 && accelerateRecords != null && chemistry != null && chemistry > 0) {
            if (version == 23) {
                view.bindThreeStyleGroups(AccelerateHelper.splitAccelerateLists(accelerateRecords, chemistry, selected));
            } else {
                view.bindAllStyleGroups(AccelerateHelper.splitAccelerateListsDetailed(accelerateRecords, chemistry, selected));
            }
        } else if (ViewUtils3.hasChemistryPoints(year)) {
            view.setFooters(buildOptions(selected));
        } else {
            view.setPlainItems(buildOptions(selected));
        }
        view.refresh();
    }

    private List<Countable> buildOptions(ChemStyle selected) {
        List<Countable> items = new ArrayList<>();
        for (ChemStyle style : allStyles()) {
            items.add(new ChemStyleTypeItem(style.getName(), style.getType(), selected != null && selected.getName() != null && selected.getName().equals(style.getName())));
        }
        return items;
    }

    private List<ChemStyle> allStyles() {
        List<ChemStyle> styles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        return styles != null ? styles : new ArrayList<>();
    }
}
