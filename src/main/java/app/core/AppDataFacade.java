/*
 * Gives screens one object for reading Android resources, building image URLs, looking up card,
 * club, league and nation data, and reading or saving the signed-in user and the platform choice.
 * Resource reads go through the held Context. Card, bitmap, formation and search lookups are
 * handed to the ResourceLoader2 in cardRepository, while user, squad and stored-platform state
 * goes through the AnalyticsTracker in squadManager. Many year-dependent calls use
 * RenvevanUrls.getVersion() when no year is given, and isVersionSupported decides whether the
 * platform is read from and written to PreferencesManager or squadManager. The two asynchronous
 * loaders make a Handler on the calling thread, do their lookup on a new thread and post the
 * result back, and most members in the latter part of the class forward to a member above under
 * another name.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AppDataFacade {
    /**
     * User, squad and stored-platform state: setSquadKey, updateSquad, saveSquad, setSquadType and
     * resetSquad write through it, and getPlatform, getCurrentSquad, getSquadInfo and getSquadName
     * read from it.
     */
    private AnalyticsTracker squadManager;
    /**
     * Source of the card lists, UI, flag, emoji and formation bitmaps, formation tables and the
     * club, league and nation searches used throughout the class; obtained through
     * ResourceLoader2.getInstance.
     */
    private ResourceLoader2 cardRepository;
    /**
     * Used for resources, fonts and the package name, and returned as is by getAppContext.
     */
    private final Context context;

    /**
     * Both collaborators are assigned here, before any other method of the facade can run.
     */
    public AppDataFacade(Context context) {
        this.context = context;
        squadManager = AnalyticsTracker.create(context);
        cardRepository = ResourceLoader2.getInstance(context);
    }

    /**
     * Compares the number ViewUtils3.parseLeadingInt reads from the current version with 23, so a
     * parsed 24 passes and 22 does not. The answer picks where the platform lives: the
     * PreferencesManager entry (getPlatformForSquad, setSquadCode) or squadManager.
     */
    public boolean isVersionSupported() {
        return ViewUtils3.parseLeadingInt(RenvevanUrls.getVersion()) >= 23;
    }

    public String getPlatform() {
        // A null stored platform falls back to "PS", so this method itself never returns null.
        String platform = squadManager.getStoredPlatform();
        return platform == null ? "PS" : platform;
    }

    public void setSquadKey(String token) {
        squadManager.setKey(token);
    }

    public boolean hasSquadLoaded() {
        // Needs both a current user and a token, so a saved user without a token counts as not
        // loaded. getCurrentSquad is called twice, and each call reads from squadManager.
        return getCurrentSquad() != null && getCurrentSquad().getToken() != null;
    }

    public void updateSquad(User user) {
        // The GlobalActivity resume-refresh flag is set only when the activity exists and a user
        // with a token is being saved; a null or token-less user skips it.
        if (GlobalActivity.getInstance() != null && user != null && user.getToken() != null) {
            GlobalActivity.getInstance().setResumeRefresh(true);
        }

        // Saved in every case, including a null user, after the flag step above.
        squadManager.saveUser(user);
    }

    public User getCurrentSquad() {
        return squadManager.getCurrentUser();
    }

    /**
     * Any exception from the lookup, such as one for an unknown id, is caught and answered with
     * the colour of R.color.transparent instead of propagating.
     */
    public int getColorSafe(int resId) {
        try {
            return context.getResources().getColor(resId);
        } catch (Exception e) {
            return context.getResources().getColor(R.color.transparent);
        }
    }

    /**
     * Passes a null theme, so theme attributes inside the drawable are not resolved against any
     * theme; the two-argument getDrawable this uses exists from API 21, which the annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drawable loadDrawable(int id) {
        return context.getResources().getDrawable(id, null);
    }

    /**
     * getDrawable and every drawable alias further down end in loadDrawable.
     */
    public Drawable getDrawable(int id) {
        return loadDrawable(id);
    }

    /**
     * Pixel size as Resources.getDimensionPixelSize gives it: converted to pixels, rounded to an
     * integer and at least 1 for a non-zero value.
     */
    public int getDimensionPixels(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Converts the pixel dimension back to density-independent units and truncates: 63px at
     * density 2.625 gives 24, while 10.5px at density 2 gives 5.25 and becomes 5.
     */
    public int getDimensionDp(int id) {
        return (int) (context.getResources().getDimension(id) / context.getResources().getDisplayMetrics().density);
    }


    /**
     * Fills the format specifiers of the string resource with the arguments, through
     * Resources.getString(int, Object...).
     */
    public String getFormattedString(int appId, Object... args) {
        return context.getResources().getString(appId, args);
    }

    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    /**
     * Turns a count of seconds, given as text, into a relative-time phrase by finding the largest
     * unit, from seconds up to years, that fits.
     */
    public String getTimeAgoText(String timeStr) {
        int time;
        // A null or literal "null" input becomes "0", which the next check turns into the never
        // text.
        if (timeStr == null || timeStr.equalsIgnoreCase("null"))
            timeStr = "0";

        if (timeStr.equalsIgnoreCase("0"))
            return getString(R.string.word_never);

        // Integer.parseInt accepts only a plain decimal integer, so any other text throws
        // NumberFormatException out of this method.
        time = Integer.parseInt(timeStr);
        // Despite its name this local holds whole minutes: 45 seconds give 0, 90 give 1, 3600 give
        // 60.
        int seconds = (int) TimeUnit.SECONDS.toMinutes(time);

        // Under a minute: 45 gives the plural seconds text filled with 45, while 1 gives the
        // singular text.
        if (seconds == 0) {
            if (time > 1)
                return getFormattedString(R.string.time_ago_secs_ago, time);
            else
                return getString(R.string.time_ago_sec_ago);
        } else if (seconds > 0) {
            // One to 59 minutes: 600 seconds give the plural minutes text with 10, and 90 seconds
            // truncate to 1 and give the singular text.
            if (seconds < 60) {
                if (seconds > 1)
                    return getFormattedString(R.string.time_ago_mins_ago, seconds);
                else
                    return getString(R.string.time_ago_min_ago);
            } else if (seconds >= 60) {
                // Hours are recomputed from the raw seconds and truncated: 3600 gives 1 and ends
                // in the singular hour text, 7200 gives the plural text with 2.
                int hours = (int) TimeUnit.SECONDS.toHours(time);
                if (hours >= 24) {
                    // From 86400 seconds up: exactly one whole day gives the singular day text, 2
                    // to 6 days the plural days text.
                    int days = (int) TimeUnit.SECONDS.toDays(time);
                    if (days > 1) {
                        if (days >= 7) {
                            // Whole weeks: 7 to 13 days give 1 and the singular week text, 14 days
                            // give 2.
                            int weeks = days / 7;
                            if (weeks > 1) {
                                if (weeks >= 4) {
                                    // Months use an average length of 30.41 days and truncate: 28
                                    // days give 0 and 60 days give 1, so both show the singular
                                    // month text, while 61 days give 2.
                                    int months = (int) (days / 30.41);
                                    if (months > 1) {
                                        if (months >= 12) {
                                            // Twelve months begin at 365 days (365 / 30.41 is just
                                            // over 12), where years is 1 and the singular year
                                            // text shows; 364 days still read 11 months, and 730
                                            // days give 2 years.
                                            int years = days / 365;
                                            if (years > 1) {
                                                return getFormattedString(R.string.time_ago_years_ago, years);
                                            } else {
                                                return getString(R.string.time_ago_year_ago);
                                            }
                                        } else {
                                            return getFormattedString(R.string.time_ago_months_ago, months);
                                        }
                                    } else {
                                        return getString(R.string.time_ago_month_ago);
                                    }
                                } else {
                                    return getFormattedString(R.string.time_ago_weeks_ago, weeks);
                                }
                            } else {
                                return getString(R.string.time_ago_week_ago);
                            }
                        } else {
                            return getFormattedString(R.string.time_ago_days_ago, days);
                        }
                    } else {
                        return getString(R.string.time_ago_day_ago);
                    }
                } else if (hours < 24 && hours > 1) {
                    return getFormattedString(R.string.time_ago_hours_ago, hours);
                } else {
                    return getString(R.string.time_ago_hour_ago);
                }
            }
        }

        // Only a negative count reaches this line, since its minute value is below zero; it shows
        // the never text.
        return getString(R.string.word_never);
    }

    /**
     * Same buckets as getTimeAgoText, but the text is read with ViewUtils3.parseLeadingInt instead
     * of Integer.parseInt, and null, "null" or "0" input gives the singular seconds text rather
     * than the never text.
     */
    public String getTimeAgoSeconds(String timeStr) {
        if (timeStr == null || timeStr.equalsIgnoreCase("null")) {
            timeStr = "0";
        }
        int time = ViewUtils3.parseLeadingInt(timeStr);
        // As above, this local holds minutes, not seconds.
        int seconds = (int) TimeUnit.SECONDS.toMinutes(time);

        if (seconds == 0) {
            if (time > 1)
                return getFormattedString(R.string.time_ago_secs_ago, time);
            else
                return getString(R.string.time_ago_sec_ago);
        }

        if (seconds > 0) {
            if (seconds < 60) {
                if (seconds > 1)
                    return getFormattedString(R.string.time_ago_mins_ago, seconds);
                else
                    return getString(R.string.time_ago_min_ago);
            }

            if (seconds >= 60) {
                int hours = (int) TimeUnit.SECONDS.toHours(time);
                if (hours >= 24) {
                    int days = (int) TimeUnit.SECONDS.toDays(time);
                    if (days > 1) {
                        if (days >= 7) {
                            int weeks = days / 7;
                            if (weeks > 1) {
                                if (weeks >= 4) {
                                    // Same 30.41-day month as getTimeAgoText, so the two methods
                                    // agree on every positive count.
                                    int months = (int) (days / 30.41);
                                    if (months > 1) {
                                        if (months >= 12) {
                                            int years = days / 365;
                                            if (years > 1)
                                                return getFormattedString(R.string.time_ago_years_ago, years);
                                            else
                                                return getString(R.string.time_ago_year_ago);
                                        } else {
                                            return getFormattedString(R.string.time_ago_months_ago, months);
                                        }
                                    } else {
                                        return getString(R.string.time_ago_month_ago);
                                    }
                                } else {
                                    return getFormattedString(R.string.time_ago_weeks_ago, weeks);
                                }
                            } else {
                                return getString(R.string.time_ago_week_ago);
                            }
                        } else {
                            return getFormattedString(R.string.time_ago_days_ago, days);
                        }
                    } else {
                        return getString(R.string.time_ago_day_ago);
                    }
                } else if (hours < 24 && hours > 1) {
                    return getFormattedString(R.string.time_ago_hours_ago, hours);
                } else {
                    return getString(R.string.time_ago_hour_ago);
                }
            }
        }

        // Only a negative count gets here, and it is passed unchanged into the plural seconds
        // text.
        return getFormattedString(R.string.time_ago_secs_ago, time);
    }

    /**
     * Joins the images base URL, the name, ".png" and the version query: for name "gold" and
     * stored version "3" the end of the URL is "gold.png?v=3".
     */
    public String getImageUrl(String resName) {
        return RenvevanUrls.getImagesBaseUrl() + resName + ".png" + getVersionQuery();
    }

    public String getVersionQuery() {
        String version = PreferencesManager.getCardImageVersion();
        // A stored version of "0" adds no query, leaving the plain URL; any other value is
        // appended as "?v=" followed by it.
        return version.equals("0") ? "" : "?v=" + version;
    }

    /**
     * The three UI bitmap getters are interchangeable; each passes the name unchanged to
     * cardRepository.getUiBitmap.
     */
    public Bitmap getUIBitmap(String name) {
        return cardRepository.getUiBitmap(name);
    }

    public Bitmap getUIBitmapByName(String name) {
        return cardRepository.getUiBitmap(name);
    }

    public Bitmap getUIBitmapByKey(String name) {
        return cardRepository.getUiBitmap(name);
    }

    /**
     * WebP images come from their own repository method rather than getUiBitmap.
     */
    public Bitmap getUIWebpBitmap(String name) {
        return cardRepository.getUiWebpBitmap(name);
    }

    /**
     * Searches the current version's rare cards through CardFactory.findCard, while
     * getCardByKeyDefault below scans the same kind of list itself with a case-insensitive key
     * match.
     */
    public CardItem getCardByKey(String key) {
        return getCardByKeyAndVersion(key, RenvevanUrls.getVersion());
    }

    public CardItem getCardByKeyDefault(String key) {
        return findCardByKeyInYear(key, RenvevanUrls.getVersion());
    }

    public Bitmap getDivisionRivalBitmap(String resName) {
        return cardRepository.getDivisionRivalBitmap(resName);
    }

    /**
     * The boolean grid cardRepository keeps for a formation code; getFormationLinks and
     * getFormationAdjacency forward here.
     */
    public boolean[][] getPositionMask(String shapeCode) {
        return cardRepository.getFormationMatrix(shapeCode);
    }

    public CardItem getRareCardByYear(Integer id, Integer rating, String year) {
        Logger.log("rare_type -> year: " + year);
        // A missing year means the current version.
        if (year == null)
            year = RenvevanUrls.getVersion();

        // A year inside RenvevanUrls.defaultVersionRange goes through getRatedCardForYear, which
        // tries that year's rare cards first; any other year never consults the rare-card lists.
        for (String allowedYear : RenvevanUrls.defaultVersionRange()) {
            if (allowedYear.equals(year))
                return getRatedCardForYear(id, rating, year);
        }

        // Checked here only for years outside the range; getRatedCardForYear makes the same check
        // for years inside it.
        if (id == null || rating == null)
            return null;

        // The year's category cards narrowed by ViewUtils3.filterCards, then the chem groups keyed
        // by the year; a null from either step returns null rather than the empty card.
        List<CardItem> cards = ViewUtils3.filterCards(cardRepository.getCardsForCategory(year));
        if (cards == null)
            return null;

        List<RareTypeExtended> chems = cardRepository.getChemGroupsByKey(year);
        if (chems == null)
            return null;

        return CardFactory.create(id, rating, cards, chems);
    }

    /**
     * Gives the entry name alone, without package or type; an unknown id is caught and turned into
     * null.
     */
    public String getResourceName(int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException ex) {
            // unknown resource id
        }

        return null;
    }

    /**
     * Loads a font resource through ResourcesCompat with the held context; getFont and the other
     * font aliases below forward here.
     */
    public Typeface getTypefaceByRes(int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public Bitmap getChemBadgeBitmap(String name) {
        return cardRepository.getAchievementBitmap(name);
    }

    /**
     * The URL comes from RenvevanUrls.imageForPlayer for the current version and is handed to
     * ViewUtils3.loadImageUrl to fill the view.
     */
    public void loadImage(ImageView imageView, String playerKey) {
        String url = getPlayerImagePath(playerKey);
        ViewUtils3.loadImageUrl(url, imageView);
    }

    public String getPlayerImagePath(String code) {
        return RenvevanUrls.imageForPlayer(RenvevanUrls.getVersion(), code);
    }

    /**
     * Unlike loadImage, the URL here depends on the hero settings and a null league defaults to
     * the current version, through getPlayerImageUrl.
     */
    public void loadPlayerImage(ImageView imageView, String code, String referer, String league) {
        String url = getPlayerImageUrl(code, referer, league);
        ViewUtils3.loadImageUrl(url, imageView);
    }

    public List<Club> getPlayersByKey(String key) {
        return cardRepository.searchClubs(key);
    }

    /**
     * getTeamOfPlayer calls this once per league with a null second argument.
     */
    public List<Club> getPlayersByQuery(String clubId, String nationId) {
        return cardRepository.searchClubsInLeague(clubId, nationId);
    }

    public void loadBadgeImage(ImageView imageView, String playerKey, String filter) {
        String url = getClubImagePath(playerKey, filter);
        ViewUtils3.loadImageUrl(url, imageView);
    }

    /**
     * A null filter means the club image of the current version.
     */
    public String getClubImagePath(String teamId, String filter) {
        return RenvevanUrls.imageForClub(teamId, filter == null ? RenvevanUrls.getVersion() : filter);
    }

    /**
     * Sorted clubs from cardRepository, whereas getAllPlayers returns the list from loadClubs.
     */
    public List<Club> getOwnedPlayers() {
        return cardRepository.getSortedClubs();
    }

    public List<Club> getAllPlayers() {
        return cardRepository.loadClubs();
    }

    /**
     * Uses the year the application reports for the screen in view, so the answer follows the year
     * the user has switched to.
     */
    public String getPlatformForCurrentYear() {
        return getPlatformForSquad(FbApplication.getInstance().getCurrentScreenYear());
    }

    /**
     * Three outcomes: below version 23, squadManager's platform (default "PS") for every year;
     * from 23, the PreferencesManager value for a null year, the current version or "all"; and for
     * any other year, the squadManager platform of the facade FbApplication holds.
     */
    public String getPlatformForSquad(String year) {
        if (!isVersionSupported()) {
            return getPlatform();
        }
        if (year == null || year.equals(RenvevanUrls.getVersion()) || year.equals("all")) {
            return PreferencesManager.getFifa23Platform();
        } else {
            return FbApplication.getDataFacade().getPlatform();
        }
    }

    /**
     * Leagues matched by the repository's league search; getAllTeams calls the same search with
     * null.
     */
    public List<FilterLeague> getTeamsByName(String clubId) {
        return cardRepository.searchLeagues(clubId);
    }

    /**
     * Nation search results; getAllClubs calls the same search with null.
     */
    public List<CountryFilterModel> getClubs(String nationId) {
        return cardRepository.searchNations(nationId);
    }

    public Typeface getTypeface(int code) {
        return cardRepository.getTypeface(code);
    }

    /**
     * The URL comes from getLeagueBadgeUrl, so a null version means the current one.
     */
    public void loadCardImage(ImageView imageView, String teamId, String version) {
        String url = getLeagueBadgeUrl(teamId, version);
        ViewUtils3.loadImageUrl(url, imageView);
    }

    public Bitmap getResourceBitmap(String emojiCode) {
        return cardRepository.getEmojiBitmap(emojiCode);
    }

    public Bitmap getClubBitmap(String pathCode) {
        return cardRepository.getAssetBitmap(pathCode);
    }

    /**
     * Flags are looked up by code alone.
     */
    public Bitmap getFlagBitmap(String code, int index) {
        return cardRepository.getFlagBitmap(code);
    }

    /**
     * Chemistry style bitmap found by name and index; the one-argument getIconBitmap further down
     * reads UI bitmaps instead.
     */
    public Bitmap getIconBitmap(String code, int index) {
        return cardRepository.getChemStyleBitmapByName(code, index);
    }

    /**
     * A null filter means the current version; the URL is RenvevanUrls.imageForCard for the item
     * and that filter.
     */
    public String getLeagueBadgeUrl(String itemId, String filter) {
        if (filter == null)
            filter = RenvevanUrls.getVersion();
        return ThemeUtils2.isDarkTheme() ? RenvevanUrls.imageForCard(itemId, filter) : RenvevanUrls.imageForCard(itemId, filter);
    }

    /**
     * Runs one club search per league, so the cost grows with leagues times clubs; membership uses
     * List.contains and therefore Club's equals. The first league whose list holds the club wins,
     * and null means none did.
     */
    public FilterLeague getTeamOfPlayer(Club player) {
        List<FilterLeague> allTeams = getAllTeams();
        for (FilterLeague team : allTeams) {
            if (getPlayersByQuery(team.getLeagueId(), null).contains(player)) {
                return team;
            }
        }
        return null;
    }

    public List<FilterLeague> getAllTeams() {
        return cardRepository.searchLeagues(null);
    }

    /**
     * A null league means the current version. With hero mode on and a non-null referer, a code
     * that equals the stored hero club, ignoring case, gets the imageForCard URL; every other case
     * gets imageForPlayerCard.
     */
    public String getPlayerImageUrl(String code, String referer, String league) {
        if (league == null) {
            league = RenvevanUrls.getVersion();
        }
        if (ThemeUtils2.isDarkTheme()) {
            if (PreferencesManager.isHeroEnabled() && referer != null) {
                return code != null && code.equalsIgnoreCase(PreferencesManager.getHeroClub()) ? RenvevanUrls.imageForCard(code, league) : RenvevanUrls.imageForPlayerCard(code, league);
            }
            return RenvevanUrls.imageForPlayerCard(code, league);
        }

        if (PreferencesManager.isHeroEnabled() && referer != null) {
            return code != null && code.equalsIgnoreCase(PreferencesManager.getHeroClub()) ? RenvevanUrls.imageForCard(code, league) : RenvevanUrls.imageForPlayerCard(code, league);
        }

        return RenvevanUrls.imageForPlayerCard(code, league);
    }

    public List<CountryFilterModel> getAllClubs() {
        return cardRepository.searchNations(null);
    }

    /**
     * Case-insensitive match on the card name within the version's category cards. Missing
     * arguments or a missing list give null, but no match gives CardFactory.empty(), so callers
     * must handle both outcomes.
     */
    public CardItem findCardByName(String label, String version) {
        if (version == null || label == null) {
            return null;
        }

        List<CardItem> availableCards = cardRepository.getCardsForCategory(version);
        if (availableCards == null)
            return null;

        for (CardItem entry : availableCards) {
            if (label.equalsIgnoreCase(entry.getName())) {
                return entry;
            }
        }

        return CardFactory.empty();
    }

    /**
     * Scans the version's rare cards; unlike findCardByName, a miss here gives null rather than
     * the empty card.
     */
    public CardItem findCardByKeyInYear(String key, String version) {
        if (key == null)
            return null;

        List<CardItem> availableCards = cardRepository.getRareCards(version);
        if (availableCards == null)
            return null;

        for (CardItem entry : availableCards) {
            if (entry.getKey().equalsIgnoreCase(key))
                return entry;
        }

        return null;
    }

    public CardItem getRatedCard(Integer id, Integer rating) {
        return getRatedCardForYear(id, rating, RenvevanUrls.getVersion());
    }

    /**
     * Two sources in order: the version's rare cards with its rare-type groups, and only when the
     * rare-card list is null, the filtered category cards with the chem groups by key.
     */
    public CardItem getRatedCardForYear(Integer id, Integer rating, String version) {
        if (id == null || rating == null)
            return null;

        List<CardItem> cards = cardRepository.getRareCards(version);
        if (cards != null) {
            List<RareTypeExtended> chems = cardRepository.getRareTypeGroups(version);
            // When rare cards exist but their groups do not, the result is null and the category
            // fallback is not tried.
            if (chems == null)
                return null;

            return CardFactory.create(id, rating, cards, chems);
        }

        // Same fallback path getRareCardByYear uses for years outside the default range.
        cards = ViewUtils3.filterCards(cardRepository.getCardsForCategory(version));
        if (cards == null)
            return null;

        List<RareTypeExtended> chems = cardRepository.getChemGroupsByKey(version);
        if (chems == null)
            return null;

        return CardFactory.create(id, rating, cards, chems);
    }

    /**
     * Entries without a code are skipped; the match ignores case, and a miss gives the empty card.
     */
    public CardItem findCardByCode(String code, String version) {
        if (version == null || code == null)
            return null;

        List<CardItem> cards = cardRepository.getCardsForCategory(version);
        if (cards == null)
            return null;

        for (CardItem entry : cards) {
            if (entry.getCode() != null && code.equalsIgnoreCase(entry.getCode())) {
                return entry;
            }
        }

        return CardFactory.empty();
    }

    /**
     * Matching among the rare cards is left to CardFactory.findCard; a null key or list gives
     * null.
     */
    public CardItem getCardByKeyAndVersion(String key, String version) {
        if (key == null)
            return null;

        List<CardItem> cards = cardRepository.getRareCards(version);
        if (cards == null)
            return null;

        return CardFactory.findCard(key, cards);
    }

    /**
     * Matches getKey ignoring case, but only among entries that have an image key: an entry whose
     * key matches and whose image key is null is passed over. A miss gives the empty card.
     */
    public CardItem findCardById(String key, String version) {
        if (version == null || key == null) {
            return null;
        }

        List<CardItem> cards = cardRepository.getCardsForCategory(version);
        if (cards == null)
            return null;

        for (CardItem entry : cards) {
            if (entry.getImageKey() == null) {
                continue;
            }
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry;
            }
        }

        return CardFactory.empty();
    }

    public List<SquadEntry> getSquadList() {
        return cardRepository.getPositionChemistryRules();
    }

    public List<FormationRecord> getSquadRecords() {
        return cardRepository.getPlayerAutopositionRules();
    }

    public Bitmap getBitmapSized(String key, int width, int height) {
        return cardRepository.getFormationBitmap(key, width, height);
    }

    public Formation getFormation(String formationType) {
        return cardRepository.getFormation(formationType);
    }

    public CardItem getEmptyCard() {
        return CardFactory.empty();
    }

    public Bitmap getDefaultImage() {
        return cardRepository.getDefaultCardBitmap();
    }

    public Bitmap getDefaultLogo() {
        return cardRepository.getDefaultTinyCardImage();
    }

    /**
     * Calls clearAll on the same BitmapCache instance that getVerticalBarBitmap stores its
     * gradients in.
     */
    public void clearCache() {
        BitmapCache.getInstance().clearAll();
    }

    public SquadInfo getSquadInfo(String key) {
        return squadManager.getSquadInfo(key);
    }

    public List<Bitmap> getAllBitmaps() {
        return cardRepository.getConfettiFrames();
    }

    public List<Chemistry0Position> getSquadTypes() {
        return cardRepository.getPositionChemistry();
    }

    /**
     * Concatenates the formation names of the three defence arrays in order, three-back, then
     * four-back, then five-back, and then drops the entries that do not apply to the year.
     */
    public ArrayList<String> getDefenseFormations(String year) {
        String[] three = FbApplication.getInstance().getResources().getStringArray(R.array.formations_defense_3);
        String[] four = FbApplication.getInstance().getResources().getStringArray(R.array.formations_defense_4);
        String[] five = FbApplication.getInstance().getResources().getStringArray(R.array.formations_defense_5);

        ArrayList<String> formations = new ArrayList<>();
        Collections.addAll(formations, three);
        Collections.addAll(formations, four);
        Collections.addAll(formations, five);

        // A null year means the year of the screen in view.
        if (year == null) {
            year = FbApplication.getInstance().getCurrentScreenYear();
        }

        // Years parsed as 23 or 24 keep "5-1-2-2" and drop "5-3-2"; every other year keeps "5-3-2"
        // and drops "5-1-2-2". ArrayList.remove(Object) removes the first matching entry only and
        // does nothing when the name is absent.
        if (ViewUtils3.parseLeadingInt(year) != 23 && ViewUtils3.parseLeadingInt(year) != 24) {
            formations.remove("5-1-2-2");
        } else {
            formations.remove("5-3-2");
        }

        // Each of these two removals is decided by its own ViewUtils3 year check.
        if (!ViewUtils3.supports4213(year)) {
            formations.remove("4-2-1-3");
        }

        if (!ViewUtils3.supports523(year)) {
            formations.remove("5-2-3");
        }

        return formations;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller must be on a thread that
     * has one, normally the main thread; the scan runs on a fresh thread and the callback runs
     * back on the caller's thread.
     */
    public void searchPlayers(String query, PlayersCallback callback) {
        final Handler handler = new Handler();
        new Thread(() -> filterPlayersBySearch(query, handler, callback)).start();
    }

    private void filterPlayersBySearch(String query, Handler handler, PlayersCallback callback) {
        // Filled on the worker thread and handed over only when complete, through the post at the
        // end.
        final ArrayList<PlayerSearchItem> results = new ArrayList<>();

        for (PlayerSearchItem item : cardRepository.getEmojis()) {
            // Items without aliases can never match, so they are skipped.
            if (item.getAliases() == null || item.getAliases().length == 0) {
                continue;
            }
            for (String alias : item.getAliases()) {
                // Case-sensitive substring test, so an empty query matches every item that has at
                // least one alias; the break stops at the first matching alias so an item is added
                // once.
                if (alias.contains(query)) {
                    results.add(item);
                    break;
                }
            }
        }
        handler.post(() -> callback.onPlayersReady(results));
    }

    /**
     * Looks up a string resource by its entry name in this app's package; getIdentifier returns 0
     * for an unknown name, which becomes null here.
     */
    public String getStringByName(String name) {
        String defType = "string";
        String pkg = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, defType, pkg);
        return resId == 0 ? null : getString(resId);
    }

    public String getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Gradients are cached by path and size: path "p", width 12.0 and height 80.0 give the key
     * "vertical_bar_p12.0_80.0", so repeated calls with the same arguments reuse one bitmap.
     */
    public Bitmap getVerticalBarBitmap(String path, float width, float height) {
        String cacheKey = "vertical_bar_" + path + width + "_" + height;

        Bitmap bitmap = BitmapCache.getInstance().getBitmap(cacheKey);
        if (bitmap == null) {
            int[] colors = new int[4];
            int baseColor = ViewUtils3.getBaseColor(path);

            // the base colour at decreasing alpha levels along the gradient
            colors[0] = ColorUtils.setAlphaComponent(baseColor, 0);
            // Math.round makes these alphas 166, 140 and 13 out of 255, paired with the stops
            // below: 0 at 0.1, 166 at 0.64, 140 at 0.89 and 13 at 1.0.
            colors[1] = ColorUtils.setAlphaComponent(baseColor, Math.round(165.75f));
            colors[2] = ColorUtils.setAlphaComponent(baseColor, Math.round(140.25f));
            colors[3] = ColorUtils.setAlphaComponent(baseColor, Math.round(12.75f));

            // Sizes are rounded to whole pixels, so a width of 12.4 draws 12 pixels while the
            // cache key keeps 12.4.
            bitmap = ViewUtils3.createGradientBitmap(Math.round(width), Math.round(height), colors, new float[]{0.1f, 0.64f, 0.89f, 1f});
            BitmapCache.getInstance().cacheNonRemote(cacheKey, bitmap);
        }

        return bitmap;
    }

    public void setSquadType(SquadType type) {
        squadManager.changeSquad(type);
    }

    public List<EmojiCategory> getPlayerCards() {
        return cardRepository.getEmojiCategories();
    }

    /**
     * Writes where getPlatformForSquad reads for the current version: the PreferencesManager entry
     * from version 23, otherwise squadManager.setKey.
     */
    public void setSquadCode(String key) {
        if (isVersionSupported()) {
            PreferencesManager.setFifa23Platform(key);
        } else {
            setSquadKey(key);
        }
    }

    public interface PlayersCallback {
        void onPlayersReady(ArrayList<PlayerSearchItem> items);
    }

    /**
     * A null view is ignored. The size is set in pixels because getDimension already converts the
     * resource to pixels; passing it as sp would scale it a second time.
     */
    public void setTextSizeRes(TextView view, int resId) {
        if (view == null)
            return;
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(resId));
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * A null callback returns at once, before any Handler or thread is made; otherwise the Looper
     * requirement described for searchPlayers applies.
     */
    public void loadBitmapAsync(String code, BitmapCallback callback) {
        if (callback == null)
            return;

        final Handler handler = new Handler();
        new Thread(() -> loadBitmapAsync(code, handler, callback)).start();
    }

    public void saveSquad(String name, SquadType type) {
        squadManager.saveSquad(name, type);
    }

    private void loadBitmapAsync(String chemCode, Handler handler, BitmapCallback callback) {
        // Two lookups on the worker thread: the code maps to an emoji text, and that text is the
        // name of the bitmap that is posted back.
        String imageName = cardRepository.getEmojiText(chemCode);
        Bitmap image = cardRepository.getEmojiBitmap(imageName);
        handler.post(() -> callback.onBitmapReady(image));
    }

    public void resetSquad() {
        squadManager.reset();
    }

    /**
     * Maps numeric body-type codes to labels; null, codes without an entry such as "17", "18" and
     * "22", and any other text all give "Unique". Codes "4" and "11" both give "Tall & Lean".
     */
    public String getBodyTypeName(String typeCode) {
        if (typeCode == null)
            return "Unique";

        // The comparison is exact, so "01" or " 1" does not count as code 1.
        if (typeCode.equals("1"))
            return "Avg & Lean";
        else if (typeCode.equals("2"))
            return "Avg & Normal";
        else if (typeCode.equals("3"))
            return "Avg & Stocky";
        else if (typeCode.equals("4"))
            return "Tall & Lean";
        else if (typeCode.equals("5"))
            return "Tall & Normal";
        else if (typeCode.equals("6"))
            return "Tall & Stocky";
        else if (typeCode.equals("7"))
            return "Short & Lean";
        else if (typeCode.equals("8"))
            return "Short & Normal";
        else if (typeCode.equals("9"))
            return "Short & Stocky";
        else if (typeCode.equals("10"))
            return "Messi";
        else if (typeCode.equals("11"))
            return "Tall & Lean";
        else if (typeCode.equals("12"))
            return "Akinfenwa";
        else if (typeCode.equals("13"))
            return "Courtois";
        else if (typeCode.equals("14"))
            return "Neymar";
        else if (typeCode.equals("15"))
            return "Shaqiri";
        else if (typeCode.equals("16"))
            return "CR7";
        else if (typeCode.equals("19"))
            return "Base Maradona";
        else if (typeCode.equals("20"))
            return "Maradona";
        else if (typeCode.equals("21"))
            return "Ronaldinho";
        else if (typeCode.equals("23"))
            return "Base R9";
        else if (typeCode.equals("24"))
            return "R9";
        else if (typeCode.equals("25"))
            return "Salah";

        return "Unique";
    }

    public String getSquadName(SquadType type) {
        return squadManager.getSquadName(type);
    }

    /**
     * Only year "25" gets the 25 icon font; every other year, "24" included, gets the 26 font. The
     * year must not be null, since equals is called on it.
     */
    public Typeface getIconTypeface(String year) {
        return year.equals("25") ? ResourcesCompat.getFont(context, R.font.ultimate_team_icons_25_family) : ResourcesCompat.getFont(context, R.font.ultimate_team_icons_26_family);
    }

    // The same members under the names the screens call them by.

    public String getString(int id, Object... args) { return getFormattedString(id, args); }

    /**
     * With no extra arguments this call resolves to the fixed-arity getString(int), not the
     * varargs overload, because Java tries methods without varargs first.
     */
    public String getStringResource(int id) { return getString(id); }

    public String getLocalizedString(int id) { return getString(id); }

    /**
     * The String overload looks the resource up by name and may return null, unlike the int
     * overloads around it.
     */
    public String getLocalizedString(String name) { return getStringByName(name); }

    public String getResString(int id) { return getString(id); }

    public String getStringById(int id) { return getString(id); }

    public String getResourceString(int id) { return getString(id); }

    public String getStringRes(int id) { return getString(id); }

    public String resolveString(int id) { return getString(id); }

    public String getAppString(int id) { return getString(id); }

    public String getStringFromRes(int id) { return getString(id); }

    public String formatLocalizedString(int id, Object... args) { return getFormattedString(id, args); }

    /**
     * The string resource named by the text, or the text itself when there is none.
     */
    public String translate(String name) {
        // A name without a matching string resource is returned as given, so the caller still has
        // text to show.
        String translated = getStringByName(name);
        return translated == null ? name : translated;
    }

    public String[] getStringArrayResource(int id) { return getStringArray(id); }

    public String[] getResStringArray(int id) { return getStringArray(id); }

    public String[] getStringArrayById(int id) { return getStringArray(id); }

    public String[] getStringArrayFromRes(int id) { return getStringArray(id); }

    /**
     * Every colour alias in this block returns getColorSafe's result, so an unknown id gives the
     * transparent colour rather than an exception.
     */
    public int getColor(int resId) { return getColorSafe(resId); }

    public int getColorById(int resId) { return getColorSafe(resId); }

    public int getColorResource(int resId) { return getColorSafe(resId); }

    public int getColorValue(int resId) { return getColorSafe(resId); }

    public int getColorCompat(int resId) { return getColorSafe(resId); }

    public int getAppColor(int resId) { return getColorSafe(resId); }

    public int resolveColor(int resId) { return getColorSafe(resId); }

    public int getThemeColor(int resId) { return getColorSafe(resId); }

    public int getColorRes(int resId) { return getColorSafe(resId); }

    public int getColorFromRes(int resId) { return getColorSafe(resId); }

    public Drawable getDrawableById(int id) { return getDrawable(id); }

    public Drawable getDrawableResource(int id) { return getDrawable(id); }

    public Drawable getAppDrawable(int id) { return getDrawable(id); }

    public Drawable getDrawableRes(int id) { return getDrawable(id); }

    public Drawable resolveDrawable(int id) { return getDrawable(id); }

    public Drawable getDrawableCompat(int id) { return getDrawable(id); }

    /**
     * These dimension aliases all return whole pixels from getDimensionPixels.
     */
    public int getDimensionPixelSize(int id) { return getDimensionPixels(id); }

    public int getDimenPx(int id) { return getDimensionPixels(id); }

    public int getDimen(int id) { return getDimensionPixels(id); }

    public int getDimensionPx(int id) { return getDimensionPixels(id); }

    public int getDimenResource(int id) { return getDimensionPixels(id); }

    public int getDimensionSize(int id) { return getDimensionPixels(id); }

    public int getDimensionById(int id) { return getDimensionPixels(id); }

    public int resolveDimension(int id) { return getDimensionPixels(id); }

    /**
     * Unlike its neighbours, this returns the truncated dp value from getDimensionDp, not pixels.
     */
    public int getDimension(int id) { return getDimensionDp(id); }

    /**
     * The unrounded pixel value as a float, the same figure setTextSizeRes applies to a view.
     */
    public float getDimensionResource(int id) { return context.getResources().getDimension(id); }

    public void setTextSizeDimen(TextView view, int resId) { setTextSizeRes(view, resId); }

    public Typeface getFont(int id) { return getTypefaceByRes(id); }

    public Typeface getResourceFont(int id) { return getTypefaceByRes(id); }

    public Typeface getFontResource(int id) { return getTypefaceByRes(id); }

    public Typeface getFontById(int id) { return getTypefaceByRes(id); }

    public Typeface resolveFont(int id) { return getTypefaceByRes(id); }

    /**
     * Same font choice as getIconTypeface: "25" against every other year.
     */
    public Typeface getPlayStyleTypeface(String year) { return getIconTypeface(year); }

    /**
     * Every single-name bitmap alias from here to getLogoBitmap reads cardRepository.getUiBitmap.
     */
    public Bitmap getBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getBitmapByName(String name) { return getUIBitmap(name); }

    public Bitmap getImageBitmap(String name) { return getUIBitmap(name); }

    public Bitmap loadBitmap(String name) { return getUIBitmap(name); }

    /**
     * This one-argument getIconBitmap reads UI bitmaps, while the two-argument one above reads
     * chemistry style bitmaps by name and index.
     */
    public Bitmap getIconBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getImage(String name) { return getUIBitmap(name); }

    public Bitmap getBitmapByKey(String name) { return getUIBitmap(name); }

    public Bitmap getBitmapByKeyOrNull(String name) { return getUIBitmap(name); }

    public Bitmap getAssetBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getDnaBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getBackgroundBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getBackgroundImage(String name) { return getUIBitmap(name); }

    public Bitmap getBitmapFromAssets(String name) { return getUIBitmap(name); }

    public Bitmap getBitmapResource(String name) { return getUIBitmap(name); }

    public Bitmap getImageByKey(String name) { return getUIBitmap(name); }

    public Bitmap getCachedBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getIcon(String name) { return getUIBitmap(name); }

    public Bitmap getBgBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getLogoBitmap(String name) { return getUIBitmap(name); }

    public Bitmap getPlaceholderBitmap() { return getDefaultImage(); }

    public Bitmap getDefaultCardBitmap() { return getDefaultImage(); }

    /**
     * The colour-taking variants pass the name and colour unchanged to getChemStyleBitmap.
     */
    public Bitmap getChemStyleBitmap(String name, int color) { return cardRepository.getChemStyleBitmap(name, color); }

    public Bitmap getTintedBitmap(String name, int color) { return cardRepository.getChemStyleBitmap(name, color); }

    public Bitmap loadTintedBitmap(String name, int color) { return cardRepository.getChemStyleBitmap(name, color); }

    public Bitmap getChemistryIcon(String name, int color) { return cardRepository.getChemStyleBitmap(name, color); }

    /**
     * A league id is looked up as an asset bitmap through getClubBitmap, while nation ids go to
     * the flag bitmaps.
     */
    public Bitmap getLeagueBitmap(String id) { return getClubBitmap(id); }

    public Bitmap getNationBitmap(String id) { return cardRepository.getFlagBitmap(id); }

    /**
     * Float sizes are rounded to whole pixels first: 99.5 by 40.4 asks for 100 by 40.
     */
    public Bitmap getScaledBitmap(String key, float width, float height) { return getBitmapSized(key, Math.round(width), Math.round(height)); }

    public Bitmap getSizedBitmap(String key, float width, float height) { return getBitmapSized(key, Math.round(width), Math.round(height)); }

    public void loadBitmap(String code, BitmapCallback callback) { loadBitmapAsync(code, callback); }

    public String getCardImageUrl(String key) { return getImageUrl(key); }

    public String getCardVersionImageUrl(String key) { return getImageUrl(key); }

    public String buildImageUrl(String key) { return getImageUrl(key); }

    public String getCardIcon(String key) { return getImageUrl(key); }

    /**
     * Nation badge URL for the current version; getNation below lets the caller pick the year,
     * null meaning current.
     */
    public String getCountryImageUrl(String nationId) { return RenvevanUrls.nationBadgeUrl(nationId, RenvevanUrls.getVersion()); }

    public String getClub(String clubId, String leagueId, String year) { return getClubImagePath(clubId, year); }

    public String getNation(String nationId, String year) { return RenvevanUrls.nationBadgeUrl(nationId, year == null ? RenvevanUrls.getVersion() : year); }

    /**
     * Passes a null version, so loadCardImage ends at the current version's card URL.
     */
    public void setCardImage(ImageView imageView, String key) { loadCardImage(imageView, key, null); }

    public void loadCardImage(ImageView imageView, String key) { loadCardImage(imageView, key, null); }

    /**
     * These loaders use the given URL as it is, without building one.
     */
    public void loadImage(ImageView imageView, String url, String fallbackVersion, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    public void loadImage(ImageView imageView, String url, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    public void loadImageWithFallback(ImageView imageView, String url, String fallbackVersion, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    public void loadDefaultImage(ImageView imageView, String url, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    public void loadRoundedImage(ImageView imageView, String url, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    public void loadImageWithVersion(ImageView imageView, String url, String version) { ViewUtils3.loadImageUrl(url, imageView); }

    /**
     * A null year means the current version's club image, through getClubImagePath.
     */
    public void loadClubImage(ImageView imageView, String clubId, String leagueId, String year) { loadBadgeImage(imageView, clubId, year); }

    public void loadClubImage(ImageView imageView, String clubId, String year) { loadBadgeImage(imageView, clubId, year); }

    public void loadLeagueImage(ImageView imageView, String leagueId, String year) { loadCardImage(imageView, leagueId, year); }

    public void loadNationImage(ImageView imageView, String nationId, String year) { ViewUtils3.loadImageUrl(getNation(nationId, year), imageView); }

    public void loadNationImage(ImageView imageView, String nationId, String leagueId, String year) { loadNationImage(imageView, nationId, year); }

    /**
     * These three-argument aliases follow getRareCardByYear, so a year outside defaultVersionRange
     * never reaches the rare-card lists.
     */
    public CardItem getCardItem(Integer id, Integer rating, String year) { return getRareCardByYear(id, rating, year); }

    public CardItem findCardItem(Integer id, Integer rating, String year) { return getRareCardByYear(id, rating, year); }

    public CardItem findCardType(Integer id, Integer rating, String year) { return getRareCardByYear(id, rating, year); }

    public CardItem getCardStyle(Integer id, Integer rating, String year) { return getRareCardByYear(id, rating, year); }

    /**
     * The id and rating arrive as text and are converted with ViewUtils3.toInt before the lookup.
     */
    public CardItem findVersion(String id, String rating, String year) { return getRareCardByYear(ViewUtils3.toInt(id), ViewUtils3.toInt(rating), year); }

    /**
     * The two-argument aliases look in the current version through getRatedCard.
     */
    public CardItem getCardItem(Integer id, Integer rating) { return getRatedCard(id, rating); }

    public CardItem findCardItem(Integer id, Integer rating) { return getRatedCard(id, rating); }

    public CardItem getCardStyle(Integer id, Integer rating) { return getRatedCard(id, rating); }

    public CardItem findCard(Integer id, Integer rating) { return getRatedCard(id, rating); }

    public CardItem findCard(Integer id, Integer rating, String year) { return getRareCardByYear(id, rating, year); }

    public CardItem getRatingBadge(Integer id, Integer rating) { return getRatedCard(id, rating); }

    public CardItem getCardItem(String key) { return getCardByKey(key); }

    public CardItem getCardItemByCustomType(String key, String year) { return getCardByKeyAndVersion(key, year); }

    /**
     * The int arguments are boxed to Integer, so the null checks in getRareCardByYear never trip
     * for this overload.
     */
    public CardItem getRareType(int id, int rating, String year) { return getRareCardByYear(id, rating, year); }

    /**
     * The id becomes text and is matched against getKey, ignoring case, among category cards that
     * have an image key.
     */
    public CardItem getRareType(int id, String year) { return findCardById(String.valueOf(id), year); }

    public CardItem getCustomRareType(String key, String year) { return getCardByKeyAndVersion(key, year); }

    /** The version of the rare type at the rating in the year; its title is empty when the rare type is unknown. */
    public com.renvevan.model.CardVersion getCardVersion(int id, int rating, String year) {
        CardItem card = getRareCardByYear(id, rating, year);
        // A null card and a card without a name both give an empty title rather than null.
        return new com.renvevan.model.CardVersion(card == null || card.getName() == null ? "" : card.getName());
    }

    /**
     * The rating look of the rare type at the rating in the year: its name, image, a copy of its
     * background (so a caller may tint it) and its text colour; null when the rare type is unknown.
     */
    public CardInfo getCardInfo(int id, int rating, String year) {
        // Built from getRareCardByYear, so a null year means the current version.
        CardItem card = getRareCardByYear(id, rating, year);
        if (card == null) {
            return null;
        }
        CardInfo info = new CardInfo(id, card.getName(), card.getImage());
        // A missing style leaves the background null.
        android.graphics.drawable.Drawable background = card.getStyle() == null ? null : card.getStyle().getBackground();
        // Drawables from one resource share a constant state; newDrawable makes a separate object
        // and mutate gives it its own state, so tinting it leaves other users of that drawable
        // untouched. A background without a constant state is passed on uncopied.
        if (background != null && background.getConstantState() != null) {
            background = background.getConstantState().newDrawable().mutate();
        }
        info.setBackground(background);
        info.setTextColor(card.getTextColor());
        return info;
    }

    /** The platform key that prices of the squad tag are stored under. */
    /** In-app events (birthday presents and the like) show whenever the player data holds one. */
    public boolean isEventsEnabled() { return true; }

    public Formation getFormationByName(String name) { return getFormation(name); }

    public ArrayList<String> getFormations(String year) { return getDefenseFormations(year); }

    public ArrayList<String> getFormationsByKey(String year) { return getDefenseFormations(year); }

    /**
     * Without a year, getFormations returns the autoposition records; with a year it returns
     * formation names.
     */
    public List<FormationRecord> getFormations() { return getSquadRecords(); }

    public List<FormationRecord> getFormationRecords() { return getSquadRecords(); }

    public List<SquadEntry> getPositionLinks() { return getSquadList(); }

    public boolean[][] getFormationLinks(String name) { return getPositionMask(name); }

    public boolean[][] getFormationAdjacency(String name) { return getPositionMask(name); }

    /**
     * getClubs() returns the full list from loadClubs, whereas getClubs(String) above searches
     * nations.
     */
    public List<Club> getClubs() { return getAllPlayers(); }

    public List<CountryFilterModel> getCountries() { return getAllClubs(); }

    public List<FilterLeague> getLeagues() { return getAllTeams(); }

    public List<CountryFilterModel> getPlayerData(String id) { return getClubs(id); }

    /**
     * The league with this id; null when none has it.
     */
    public FilterLeague getLeagueById(String id) {
        // Linear scan of every league; a null id never matches, but the list is still fetched and
        // walked.
        for (FilterLeague league : getAllTeams()) {
            if (id != null && id.equals(league.getLeagueId())) {
                return league;
            }
        }
        return null;
    }

    /**
     * These time aliases all use getTimeAgoText, so non-numeric text throws and zero shows the
     * never text.
     */
    public String formatTimeAgo(String time) { return getTimeAgoText(time); }

    public String formatUpdateTime(String time) { return getTimeAgoText(time); }

    public String formatUpdatedTime(String time) { return getTimeAgoText(time); }

    public String getUpdatedText(String time) { return getTimeAgoText(time); }

    public User getUser() { return getCurrentSquad(); }

    public User getCurrentUser() { return getCurrentSquad(); }

    public User getAccount() { return getCurrentSquad(); }

    public User getUserSession() { return getCurrentSquad(); }

    public User getSession() { return getCurrentSquad(); }

    /**
     * Logged in means a current user with a token, the same test as hasSquadLoaded.
     */
    public boolean isLoggedIn() { return hasSquadLoaded(); }

    public boolean isUserLoggedIn() { return hasSquadLoaded(); }

    /**
     * Goes through updateSquad, so saving a user with a token also sets the resume-refresh flag.
     */
    public void saveUser(User user) { updateSquad(user); }

    public void setUser(User user) { updateSquad(user); }

    /**
     * The signed-in user's token; null when signed out.
     */
    public String getToken() { return hasSquadLoaded() ? getCurrentSquad().getToken() : null; }

    /**
     * Null whenever no user with a token is loaded.
     */
    public String getAuthToken() { return getToken(); }

    /**
     * Each year-taking alias here returns the platform for that year from getPlatformForSquad, not
     * a version or year value.
     */
    public String getPlatform(String year) { return getPlatformForSquad(year); }

    public String getYearParam(String year) { return getPlatformForSquad(year); }

    public String getVersionParam(String year) { return getPlatformForSquad(year); }

    public String getVersion(String year) { return getPlatformForSquad(year); }

    public String getYearId(String year) { return getPlatformForSquad(year); }

    public String getPlayerDataYear(String year) { return getPlatformForSquad(year); }

    public String getPrimaryPlatform() { return getPlatformForCurrentYear(); }

    /**
     * The facade itself holds the platform settings.
     */
    public String getCurrentVersion() { return FbApplication.getInstance().getCurrentScreenYear(); }

    /**
     * The same context the facade was built with.
     */
    public Context getAppContext() { return context; }

    /**
     * Identifier of the device's default time zone, read on each call.
     */
    public String getTimeZone() { return TimeZone.getDefault().getID(); }

    /**
     * Language code only, such as "en", without the country.
     */
    public String getLocale() { return Locale.getDefault().getLanguage(); }

    /**
     * Consoles share one market from the versions whose platform is stored per year.
     */
    public boolean isSharedMarket() { return isVersionSupported(); }

    /**
     * Readiness here is the same user-and-token test as hasSquadLoaded.
     */
    public boolean isDataReady() { return hasSquadLoaded(); }

    /**
     * Follows ThemeUtils2's dark-theme flag.
     */
    public boolean isCustomThemeEnabled() { return ThemeUtils2.isDarkTheme(); }
}
