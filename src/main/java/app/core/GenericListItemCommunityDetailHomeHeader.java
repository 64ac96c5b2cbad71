/*
 * A header row holding community header data and its presenter. getCount returns the layout id,
 * and Lombok generates getters, constructor, equals, hashCode and toString.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class GenericListItemCommunityDetailHomeHeader implements Countable {
    private CommunityDetailHeaderData data;
    private CommunityDetailsHomePresenter presenter;

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_header;
    }
}
