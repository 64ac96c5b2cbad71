package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A badge shown beside a user's name: its kind and its icon.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class UserBadge2 {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
}
