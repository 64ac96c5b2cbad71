package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The app's own (in-house) banners that list footers and banner slots rotate through; the
 * rotation position picks the banner (position modulo the number of banners).
 */
@Getter
public class CounterSource {

    @SerializedName("banners")
    @Expose
    private List<Banner> banners;

    /** The banner for a rotation position, or null when there are none. */
    public Banner getBanner(int position) {
        if (banners == null || banners.isEmpty()) {
            return null;
        }
        return banners.get(Math.floorMod(position, banners.size()));
    }

    /** One banner: its image and the address a tap opens. */
    @Getter
    public static class Banner {

        @SerializedName("image")
        @Expose
        private String imageUrl;

        @SerializedName("link")
        @Expose
        private String link;
    }
}
