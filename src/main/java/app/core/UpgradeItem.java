package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * One upgrade of an evolution. As a stat chip it has a label and a value ("+3 PAC"); as a row of
 * the evolution hub it shows the player before and after the upgrade.
 */
@Getter
@Setter
public class UpgradeItem implements Countable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("video")
    @Expose
    private String video;

    private SearchPlayer fromPlayer;
    private SearchPlayer toPlayer;
    private String evoName;
    private Integer moreEvolutionsNeeded;
    private Integer otherEligiblePaths;
    private Boolean isNew;

    public UpgradeItem() {
    }

    public UpgradeItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int getCount() {
        return R.layout.item_my_upgrade;
    }

    /** The id of the upgrade a hub row opens. */
    public String getUpgrade() {
        return id;
    }

    public boolean hasUpgrade() {
        return id != null;
    }

    public boolean hasVideo() {
        return video != null && !video.isEmpty();
    }

    public SearchPlayer getLeftCardPlayer() {
        return fromPlayer;
    }

    public SearchPlayer getRightCardPlayer() {
        return toPlayer;
    }

    public String getName() {
        return evoName;
    }

    public int getMoreCount() {
        return moreEvolutionsNeeded == null ? 0 : moreEvolutionsNeeded;
    }

    public int getPathCount() {
        return otherEligiblePaths == null ? 0 : otherEligiblePaths;
    }

    public boolean isNew() {
        return isNew != null && isNew;
    }
}
