package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's premium state as PremiumManager keeps it, for the screens that show or hide paid
 * features and ads, plus the event-bus shortcuts the filter screens post through.
 */
public class PremiumUtils {

    /** PremiumManager's code for a user without any purchase. */
    private static final int FREE = 642;
    /** The no-ads purchase: ads are off, the premium features are not included. */
    private static final int NO_ADS = 137;

    private PremiumUtils() {
    }

    /** The code of the user's purchase, 642 when there is none. */
    private static int skuCode() {
        return PremiumManager.getInstance().getSkuCode();
    }

    /** True for any premium tier (bronze to platinum, or premium granted by the backend). */
    public static boolean isPremium() {
        int code = skuCode();
        return code != FREE && code != NO_ADS;
    }

    public static boolean isPremiumUser() {
        return isPremium();
    }

    public static boolean isSubscribed() {
        return isPremium();
    }

    public static boolean isPremiumSaved() {
        return isPremium();
    }

    /** Ads are off for any purchase, the no-ads one included. */
    public static boolean areAdsDisabled() {
        return skuCode() != FREE;
    }

    public static boolean isAdsDisabled() {
        return areAdsDisabled();
    }

    public static boolean isAdFree() {
        return areAdsDisabled();
    }

    /** Contacting support is a premium perk. */
    public static boolean isContactAvailable() {
        return isPremium();
    }

    /** Nothing to restore while a premium tier is already active. */
    public static boolean isRestoreUnavailable() {
        return isPremium();
    }

    /** The purchase code, which tells the tiers apart (41 silver, 197 gold, 205 platinum...). */
    public static int getPremiumLevel() {
        return skuCode();
    }

    public static int getVersionId() {
        return skuCode();
    }

    public static int getPlatform() {
        return skuCode();
    }

    public static int getConfigCode() {
        return skuCode();
    }

    /** Asks the backend and the store again for the user's premium state. */
    public static void check() {
        PremiumManager.getInstance().checkPremiumNow(false);
    }

    public static void refresh() {
        check();
    }

    /** Posts the event to its subscribers on the event bus; a filter also joins the applied filters. */
    public static void post(Object event) {
        if (event instanceof FilterParam) {
            addFilter(event);
        }
        EventBus.getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }

    /** The filter joins the applied filters in place of the one of its kind (FilterParam.equals). */
    public static void addFilter(Object filter) {
        FilterListEvent applied = getFilters() != null && getFilters().getFilters() != null ? getFilters() : new FilterListEvent();
        applied.getFilters().remove(filter);
        applied.getFilters().add((FilterParam) filter);
        AppServices.post(applied);
    }

    public static void removeFilter(Object filter) {
        FilterListEvent applied = getFilters();
        if (applied != null && applied.getFilters() != null && applied.getFilters().remove(filter)) {
            AppServices.post(applied);
        }
    }

    public static void applyFilter(Object filter) {
        post(filter);
    }

    /** The current filter list, as last posted. */
    public static FilterListEvent getFilters() {
        return AppServices.getComponent(FilterListEvent.class);
    }

    public static FilterListEvent getFilterListEvent() {
        return getFilters();
    }

    public static FilterListEvent getFilterList() {
        return getFilters();
    }

    /** The current filter state, as last posted. */
    public static FilterStateEvent getFilterState() {
        return AppServices.getComponent(FilterStateEvent.class);
    }

    public static List<SearchPlayer> toSearchPlayers(List<? extends PlayerInformationData> players) {
        List<SearchPlayer> result = new ArrayList<>();
        if (players != null) {
            for (PlayerInformationData player : players) {
                if (player != null) {
                    result.add(player.toSearchPlayer());
                }
            }
        }
        return result;
    }
}
