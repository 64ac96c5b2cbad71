/*
 * Gson maps the settings reply's result.data into Data. Each field takes its JSON key from
 * @SerializedName, and a key missing from the reply leaves that field null. Boxed Boolean fields
 * therefore have three states, and absent differs from false. isHeroEnabled and isAllowed return
 * the boxed value, so callers must check for null before using it as a boolean.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import core.AppConfig;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The app settings the server sends at start: the app configuration and the ads message.
 */
@Getter
@Setter
public class SettingsResponse {

    /**
     * If the reply has no result key, this is null and Data cannot be reached.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    @Getter
    @Setter
    public static class Result {

        @SerializedName("data")
        @Expose
        private Data data;
    }

    @Getter
    @Setter
    public static class Data {

        @SerializedName("config")
        @Expose
        private AppConfig config;

        @SerializedName("ads_message")
        @Expose
        private AdsMessage adsMessage;

        @SerializedName("home_box")
        @Expose
        private HomeBoxSettings homeBox;

        @SerializedName("bc_ads_config")
        @Expose
        private AdSettings bcAdsConfig;

        /**
         * This list is null, not empty, when rewarded_ad_regions is absent.
         */
        @SerializedName("rewarded_ad_regions")
        @Expose
        private List<String> rewardedAdRegions;

        @SerializedName("ad_allowed")
        @Expose
        private Boolean adAllowed;

        @SerializedName("snapshot_bg_url")
        @Expose
        private String snapshotBgUrl;

        @SerializedName("animated_cards")
        @Expose
        private AnimatedCards animatedCards;

        @SerializedName("builder_settings")
        @Expose
        private Builder builderSettings;

        @SerializedName("backend_optimizer")
        @Expose
        private BackendOptimizer backendOptimizer;

        @SerializedName("generations")
        @Expose
        private GenerationsSettings generations;
    }

    /** The animated cards of each game year. */
    @Getter
    @Setter
    public static class AnimatedCards {

        /**
         * Only fut24 and fut25 are read. Gson ignores any other year key under animated_cards.
         */
        @SerializedName("fut24")
        @Expose
        private AnimatedYear fut24;

        @SerializedName("fut25")
        @Expose
        private AnimatedYear fut25;
    }

    @Getter
    @Setter
    public static class AnimatedYear {

        @SerializedName("cards")
        @Expose
        private AnimatedCardsSettings cards;
    }

    /** The squad builder's settings: the hero card rules and each year's rare type lists. */
    @Getter
    @Setter
    public static class Builder {

        @SerializedName("hero_enabled")
        @Expose
        private Boolean heroEnabled;

        @SerializedName("hero_club")
        @Expose
        private String heroClub;

        @SerializedName("hero_rare_type")
        @Expose
        private String heroRareType;

        /**
         * hero_rare_types arrives as a JSON number array, while hero_rare_type above is a single
         * string.
         */
        @SerializedName("hero_rare_types")
        @Expose
        private int[] heroRareTypes;

        @SerializedName("fut23")
        @Expose
        private Fut23RareTypes fut23;

        @SerializedName("fut24")
        @Expose
        private Fut24RareTypes fut24;

        /**
         * builder25, builder26 and builder27 share one BuilderSettings shape, while fut23 and
         * fut24 each use their own type.
         */
        @SerializedName("builder25")
        @Expose
        private BuilderSettings builder25;

        @SerializedName("builder26")
        @Expose
        private BuilderSettings builder26;

        @SerializedName("builder27")
        @Expose
        private BuilderSettings builder27;

        /**
         * Lombok's getHeroEnabled and this method return the same boxed value.
         */
        public Boolean isHeroEnabled() {
            return heroEnabled;
        }
    }

    /** Where the squad optimizer runs on the server, and whether the app may use it. */
    @Getter
    @Setter
    public static class BackendOptimizer {

        @SerializedName("allowed")
        @Expose
        private Boolean allowed;

        @SerializedName("url")
        @Expose
        private String url;

        /**
         * Both Lombok's getAllowed and this method return the boxed value, which is null when
         * allowed is absent.
         */
        public Boolean isAllowed() {
            return allowed;
        }
    }
}
