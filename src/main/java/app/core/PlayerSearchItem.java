package app.core;

import com.google.gson.annotations.SerializedName;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * A searchable entry: an emoji from emojis.json (name, code, category, search aliases), or a
 * player row of a search list.
 */
@Getter
@Setter
public class PlayerSearchItem implements Countable {

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("category")
    private String category;

    @SerializedName("aliases")
    private String[] aliases;

    /** The key the entry is stored under in emojis.json. */
    private transient String key;

    private transient SearchPlayer player;

    private transient PlayerChemData data;

    public PlayerSearchItem() {
    }

    public PlayerSearchItem(SearchPlayer player) {
        this.player = player;
    }

    public PlayerSearchItem(PlayerChemData data) {
        this.data = data;
    }

    /**
     * The emoji's image among the app's bundled emoji images, or null without a code.
     */
    public String getImageUrl() {
        return code == null ? null : "file:///android_asset/images/emojis/" + code + ".png";
    }

    @Override
    public int getCount() {
        return R.layout.item_notification_player_search;
    }
}
