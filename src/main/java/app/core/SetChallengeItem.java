package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One row of the sets / challenges dialog: its name, image and id, and whether it is the selected one.
 */
@Getter
@Setter
@NoArgsConstructor
public class SetChallengeItem implements Countable {
    private String id;
    private String imageUrl;
    private String name;
    private boolean selected;

    public SetChallengeItem(String name, String imageUrl, String id, boolean selected) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.id = id;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_set_challenge;
    }
}
