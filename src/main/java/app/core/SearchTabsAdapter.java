package app.core;

import lombok.Getter;
import lombok.Setter;
import androidx.fragment.app.FragmentManager;

@Getter
@Setter
public class SearchTabsAdapter {

    private FragmentManager value0;

    private String TAB_FAVORITES;
    private String TAB_SEARCH;
    private String defaultTab;

    public SearchTabsAdapter(FragmentManager value0) {
        this.value0 = value0;
    }
}
