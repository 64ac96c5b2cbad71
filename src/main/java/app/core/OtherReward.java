package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A reward of an SBC set or challenge that is none of the named kinds: its image, name and count.
 */
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class OtherReward implements SbcReward {

    @SerializedName("img")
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
