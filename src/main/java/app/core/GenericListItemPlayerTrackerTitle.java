/*
 * List row model holding a title and extra text. getCount returns a layout resource id rather than
 * a count, which tells the list which layout draws this row.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class GenericListItemPlayerTrackerTitle implements Countable {

    private String title;
    private String extra;

    @Override
    public int getCount() {
        return R.layout.item_player_tracker_title;
    }
}
