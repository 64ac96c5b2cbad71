/*
 * List item wrapping squad details; getCount returns the community details squad layout resource
 * instead of a count.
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
public class GenericListItemCommunityDetailsSquad implements Countable {

    private SquadDetails squadItem;

    @Override
    public int getCount() {
        return R.layout.item_community_details_squad;
    }
}
