/*
 * Contract for a host of child fragments that exposes its TotwSquad model, accepts Countable items
 * and can refresh.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public interface ChildFragmentHost {

    TotwSquad getModel();

    void setItems(List<Countable> items);

    FragmentManager getChildFragmentManager();

    void refresh();
}
