package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An item an SBC awards (a consumable, a badge, a stadium item): its image, name and count.
 */
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class ItemReward implements SbcReward {

    @SerializedName("card_img")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("award_count")
    @Expose
    private Integer awardCount;

    @Override
    public String getImageUrl() {
        return image;
    }

    @Override
    public String getQuantity() {
        return awardCount != null ? String.valueOf(awardCount) : null;
    }
}
