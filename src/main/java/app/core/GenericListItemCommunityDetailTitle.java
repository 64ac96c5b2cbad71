/*
 * Lombok-generated data row for a community detail title, holding titles, a colour, a description
 * with an optional bold part, alignment and view-all flags, and a tab action listener. getCount
 * returns a fixed layout resource id.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter.CommunityHubTabActions;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GenericListItemCommunityDetailTitle implements Countable {
    private String title;
    private String additionalTitle;
    int titleColor;
    private String description;
    private String descriptionBoldPart;
    private boolean isAlignDescriptionToStart;
    private boolean isShowViewAll;
    private CommunityHubTabActions onActionListener;


    @Override
    public int getCount() {
        return R.layout.item_community_details_home_squads_title;
    }
}
