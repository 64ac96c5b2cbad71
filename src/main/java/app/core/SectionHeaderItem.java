package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A section title row of a filter list (e.g. top leagues, all leagues).
 */
@Getter
public class SectionHeaderItem extends FilterTitleItem {

    private String name;


    public SectionHeaderItem(String name) {
        super(name, false);
        this.name = name;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_title_player_list;
    }
}
