/*
 * Builds a fixed list of body types and shows them in the attached chooser view. Each id's name is
 * looked up through the app's data controller. filter narrows the shown rows by case-insensitive
 * name match. Selecting a BodyType records a tracking event and posts a BodyTypeFilter. onAttach
 * loads the list right after the base attach step.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

public class BodyTypeFilterPresenter extends FilterChooserSource {
    private ArrayList<BodyType> bodyTypes = null;

    @Override
    public Object filter(String query) {
        if (chooserView == null)
            return null;
        if (query != null && query.length() != 0) {
            // Both sides are lowercased before matching, so a query of "SL" matches a name such as
            // "Slim".
            List<BodyType> filtered = matchingBodyTypes(query);
            chooserView.showItems(toItems(filtered));
        } else {
            // An empty or null query shows the full list again; before any load nothing is shown.
            if (bodyTypes != null) {
                chooserView.showItems(toItems(bodyTypes));
            }
        }
        // Returns null in every case; results reach the user only through chooserView.
        return null;
    }

    private ArrayList<BodyType> matchingBodyTypes(String query) {
        ArrayList<BodyType> result = new ArrayList<>();
        if (bodyTypes != null) {
            for (BodyType data : bodyTypes) {
                if (data.getName() != null && data.getName().toLowerCase().contains(query.toLowerCase())) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    private List<BodyTypeFilterItem> toItems(List<BodyType> list) {
        List<BodyTypeFilterItem> result = new ArrayList<>();
        if (list != null) {
            for (BodyType data : list) {
                // Every row starts unselected.
                result.add(new BodyTypeFilterItem(data, false));
            }
        }
        return result;
    }

    /**
     * Body type rows are matched by name.
     */
    @Override
    protected String selectionValue(FilterParam filter) {
        // The cast throws ClassCastException for any FilterParam that is not a BodyTypeFilter.
        return ((BodyTypeFilter) filter).getName();
    }

    @Override
    public void onAttach(FilterChooserView view) {
        super.onAttach(view);
        loadBodyTypes();
    }

    public void onItemSelected(Object o) {
        // Selections of any other type are ignored.
        if (!(o instanceof BodyType)) return;
        BodyType bodyType = (BodyType) o;
        AppServices.register(new TrackUserActionEvent("Filter", "Body Type selected"));
        PremiumUtils.post(new BodyTypeFilter(bodyType.getId(), bodyType.getName(), bodyType.getLabel()));
    }


    public void loadBodyTypes() {
        // Each call replaces the previous list instead of appending to it.
        bodyTypes = new ArrayList<>();
        // Ids whose name lookup returns null are left out, so the shown list can have fewer than
        // these 22 entries.
        String[] ids = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "19", "20", "21", "23", "24", "25"};
        for (String id : ids) {
            String name = FbApplication.getDataController().getBodyTypeName(id);
            if (name != null) {
                bodyTypes.add(new BodyType(id, name, name));
            }
        }
        chooserView.showItems(toItems(bodyTypes));
    }


}
