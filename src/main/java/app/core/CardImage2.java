package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * An image the backend serves in several widths: url holds "{size}" where the width goes, and
 * sizes lists the widths that exist. An image without sizes has a single url.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class CardImage2 {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("sizes")
    @Expose
    private List<Integer> sizes;

    /**
     * The url of the smallest width that is at least sizePx, or of the largest width when none
     * is that wide.
     */
    public String getUrl(int sizePx) {
        if (url == null || sizes == null || sizes.isEmpty()) {
            return url;
        }
        Integer best = null;
        Integer largest = null;
        for (Integer size : sizes) {
            if (size == null) continue;
            if (largest == null || size > largest) largest = size;
            if (size >= sizePx && (best == null || size < best)) best = size;
        }
        Integer chosen = best != null ? best : largest;
        return chosen == null ? url : url.replace("{size}", String.valueOf(chosen));
    }

    public String getImageUrl(int sizePx) {
        return getUrl(sizePx);
    }
}
