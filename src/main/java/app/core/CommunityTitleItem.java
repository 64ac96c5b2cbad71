package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A title row of a community hub's home tab: a title with an optional second title and colour,
 * a description with a bold part, and an optional view-all action.
 */
@Getter
public class CommunityTitleItem implements Countable {

    private String title;

    private String additionalTitle;

    private int titleColor;

    private String description;

    private String descriptionBoldPart;

    private boolean alignDescriptionToStart;

    private boolean showViewAll;

    private OnActionListener onActionListener;

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_squads_title;
    }

    public CommunityTitleItem(String title, String additionalTitle, int titleColor, String description, String descriptionBoldPart,
                              boolean alignDescriptionToStart, boolean showViewAll, OnActionListener onActionListener) {
        this.title = title;
        this.additionalTitle = additionalTitle;
        this.titleColor = titleColor;
        this.description = description;
        this.descriptionBoldPart = descriptionBoldPart;
        this.alignDescriptionToStart = alignDescriptionToStart;
        this.showViewAll = showViewAll;
        this.onActionListener = onActionListener;
    }

    /**
     * The view-all action of the title.
     */
    public interface OnActionListener {
        void onAction();
    }
}
