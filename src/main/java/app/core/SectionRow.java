package app.core;

import com.renvevan.R;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of up to two evolution cards on a community hub, with an optional section title above it
 * and "view all" link.
 */
@Getter
@Setter
public class SectionRow implements Countable {

    private String title;
    private boolean viewAllVisible;
    private List<EvolutionCardInfo> evolutions;
    private CommunityHubPagerAdapter.CommunityHubTabActions listener;
    private Object tag;

    public SectionRow(String title, boolean viewAllVisible, List<EvolutionCardInfo> evolutions, CommunityHubPagerAdapter.CommunityHubTabActions listener, Object tag) {
        this.title = title;
        this.viewAllVisible = viewAllVisible;
        this.evolutions = evolutions;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_evolutions;
    }
}
