/*
 * List row wrapping a community hub item and its presenter; Lombok generates the constructor,
 * getters, equals, hashCode and toString from both fields, and getCount returns the row's layout
 * resource id.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemCommunityHubList implements Countable {

    private CommunityHubItem communityHubListItem;
    private CommunityHubPresenter presenter;

    public CommunityHubItem getCommunityHubItem() {
        return communityHubListItem;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_hub_list;
    }
}
