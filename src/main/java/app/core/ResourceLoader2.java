/*
 * Loads bundled asset data and images on demand and keeps the results in the shared DataCache and
 * BitmapCache, so each asset is read or decoded only when its cache entry is empty. Most public
 * getters follow one path: check the cache, call a private loader that opens an asset and parses
 * it (JsonMapper, org.json or Gson's JsonParser), store the result, then read the cache again. The
 * synchronized setters turn JSON strings into flat or two-level maps, and the lazy loaders feed
 * the bundled chemistry tables through those same setters. Icons are either decoded from asset
 * files with shared decode options or drawn as font glyphs on a square canvas. League, club and
 * nation lists get their top entries and two header rows inserted before they are cached. Loaders
 * catch their own failures and leave the cache empty, so a later call tries again and callers must
 * handle null.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import androidx.core.content.res.ResourcesCompat;
import x.AppUrls;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.ErrorLogger;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.PositionTacticFullData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import com.renvevan.model.RppPosition;

/**
 * Singleton around one Context; every lookup goes through the DataCache and BitmapCache
 * singletons, so data loaded here is visible to any other code that reads those caches.
 */
public class ResourceLoader2 {
    /**
     * Nation ids removed by filterExcludedNations before the nation list is sorted and cached;
     * each int is compared with the nation's string id through String.valueOf, so "41" matches 41.
     */
    public static final int[] excludedNationIds = new int[]{
            41, 62, 64, 65, 69, 71, 74, 75, 86, 91, 94, 96,
            100, 109, 121, 137, 139, 142, 151, 152, 153, 154, 168, 169, 170, 172,
            173, 174, 175, 176, 177, 179, 182, 184, 185, 187, 189, 193, 194, 196,
            199, 200, 201, 202, 203, 204, 206, 212};

    /**
     * Used for asset and resource access; it is the context given to the first getInstance call.
     */
    private Context context;
    /**
     * Taken once from DataCache.getInstance(); every parsed table and list in this class is stored
     * in and read back from this object.
     */
    private DataCache cache;
    private static ResourceLoader2 instance;

    private ResourceLoader2(Context context) {
        this.context = context;
        this.cache = DataCache.getInstance();
    }

    /**
     * Lazily creates the single instance; the context argument only matters on the first call, and
     * later calls return the existing object whatever context they pass.
     */
    public static ResourceLoader2 getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceLoader2(context);
        }
        return instance;
    }

    /**
     * Builds a symmetric adjacency matrix whose size is the number of connection entries, using
     * each indexFrom as a row and each value in indexTo as a column, and mirroring every edge.
     * Example: entries 0→{1,2}, 1→{0}, 2→{} give a 3×3 matrix with [0][1], [1][0], [0][2] and
     * [2][0] true. Any index of 3 or more here would throw ArrayIndexOutOfBoundsException.
     */
    private boolean[][] buildConnectionMatrix(List<SingleFormationConnection> connections) {
        boolean[][] matrix = new boolean[connections.size()][connections.size()];

        for (SingleFormationConnection connection : connections) {
            // One entry with no target list makes the whole result null, even if earlier entries
            // were already written into the matrix.
            if (connection.getIndexTo() == null) {
                return null;
            }

            for (Integer otherIndex : connection.getIndexTo()) {
                matrix[connection.getIndexFrom()][otherIndex] = true;
                matrix[otherIndex][connection.getIndexFrom()] = true;
            }
        }

        return matrix;
    }

    /**
     * The path and file name are joined with no separator, so the path must end with "/" (as the
     * card folders below do); any open or decode failure returns null without logging.
     */
    private Bitmap loadBitmapFromAssets(String path, String fileName) {
        try {
            InputStream is = context.getAssets().open(path + fileName);
            Bitmap bitmap = decodeBitmap(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as loadBitmapFromAssets but with one ready-made asset path, which getAssetBitmap also
     * uses as its cache key.
     */
    private Bitmap loadBitmapFromPath(String fullPath) {
        try {
            InputStream is = context.getAssets().open(fullPath);
            Bitmap bitmap = decodeBitmap(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every asset decode in this class uses the decode options from AppUtils.createDecodeOptions,
     * so changing those options changes all icons and images loaded here.
     */
    private Bitmap decodeBitmap(InputStream is) {
        return BitmapFactory.decodeStream(is, null, AppUtils.createDecodeOptions());
    }

    /**
     * Loads frames prefix+start through prefix+end, both ends inclusive, formatting the number
     * with Locale.ENGLISH so digits stay ASCII. A frame that fails to load is added as null rather
     * than skipped, so the frame for number n always sits at index n - start. Example: prefix ""
     * with 1..34 opens "1.webp" through "34.webp" into a 34-element list.
     */
    private List<Bitmap> loadNumberedBitmaps(String path, String prefix, int start, int end) {
        List<Bitmap> list = new ArrayList<>();

        for (int i = start; i <= end; i++) {
            String fileName = String.format(Locale.ENGLISH, "%s%d", prefix, i);
            Bitmap bitmap = loadAnimationBitmap(path, fileName);
            list.add(bitmap);
        }

        return list;
    }

    /**
     * Appends ".webp" to the joined path. A decode failure closes the stream and logs with a
     * "(Bitmap factory)" tag; a failure to open the asset logs without it. Both cases return null.
     */
    private Bitmap loadAnimationBitmap(String path, String fileName) {
        try {
            InputStream is = context.getAssets().open(path + fileName + ".webp");
            try {
                Bitmap bitmap = decodeBitmap(is);
                is.close();
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check Animation Images and Set (Bitmap factory)" + e.getMessage(), context);
                is.close();
                return null;
            }

        } catch (Exception e1) {
            ErrorLogger.log("Check Animation Images and Set " + e1.getMessage(), context);
        }

        return null;
    }

    /**
     * Turns a formation label into an asset key. The order of the steps matters: hyphens are
     * dropped first, then ")" is dropped, and only then does "(" become a hyphen. Example:
     * "4-3-3(2)" → "433(2)" → "433(2" → "433-2".
     */
    private String toFormationKey(String formation) {
        return formation.replace("-", "").replace(")", "").replace("(", "-");
    }

    /**
     * Builds the drawables each card style needs, in place on the given cards. A card without a
     * style is skipped entirely, including its highlight. A null list is ignored.
     */
    private void applyCardBackgrounds(List<CardItem> cards) {
        if (cards == null) return;

        for (CardItem card : cards) {
            if (card.getStyle() == null) continue;

            // The full-size background; the same colours are then used again to build a second,
            // separate Drawable object for the small background.
            Drawable backgroundDrawable = ViewUtils3.createCardBackground(
                    card.getStyle().getBackgroundColor(),
                    card.getStyle().getBackgroundEndColor(),
                    card.getStyle().getBorderColor(),
                    card.getStyle().getTextColor(),
                    card.getStyle().getStripeColor(),
                    card.getStyle().getAccentColor()
            );

            card.getStyle().setBackground(backgroundDrawable);

            backgroundDrawable = ViewUtils3.createCardBackground(
                    card.getStyle().getBackgroundColor(),
                    card.getStyle().getBackgroundEndColor(),
                    card.getStyle().getBorderColor(),
                    card.getStyle().getTextColor(),
                    card.getStyle().getStripeColor(),
                    card.getStyle().getAccentColor()
            );

            card.getStyle().setSmallBackground(backgroundDrawable);

            // The badge drawable is built with the badge colours and stored on the style before
            // ViewUtils3.applyCardColors runs on the whole card.
            Drawable background = ViewUtils3.createBadgeDrawable(1, card.getStyle().getBadgeColor(),
                    card.getStyle().getBadgeBorderColor());
            card.getStyle().setBadge(background);
            card.getStyle().setTextColor(card.getStyle().getTextColor());
            ViewUtils3.applyCardColors(card);

            // The highlight gradient is only built when the card has a highlight with a colour
            // string; otherwise the card keeps its background and badge only.
            if (card.getHighlight() == null || card.getHighlight().getColor() == null) continue;

            int color;
            // Color.parseColor throws IllegalArgumentException for text it cannot read; the card
            // then gets no highlight drawable and the loop moves on to the next card.
            try {
                color = Color.parseColor(toColorHex(card.getHighlight().getColor()));
            } catch (IllegalArgumentException e) {
                continue;
            }

            // Six evenly spaced stops from top to bottom, with transparent at each end and four
            // copies of the colour between them, give a solid band that fades out over the first
            // and last fifth of the height.
            GradientDrawable foreground = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            FbApplication.getDataController().getColorResource(R.color.transparent),
                            color,
                            color,
                            color,
                            color,
                            FbApplication.getDataController().getColorResource(R.color.transparent)
                    }
            );

            card.getHighlight().setDrawable(foreground);
        }
    }

    // prefixes short "#RRGGBB" colors with an alpha of 0xCC
    private String toColorHex(String raw) {
        // Only strings of at most seven characters starting with "#" get the alpha prefix.
        // Example: "#1A2B3C" becomes "#CC1A2B3C". "#ABC" becomes "#CCABC", which parseColor
        // rejects, so that card gets no highlight. Eight-digit values such as "#801A2B3C", and
        // strings without "#", are returned unchanged.
        if (raw != null && raw.startsWith("#") && raw.length() <= 7) {
            String clean = raw.replace("#", "");
            return "#" + "CC" + clean;
        }
        return raw;
    }

    /**
     * Appends ".png" unless the name already ends with ".jpg", and keys the cache by "ui_" plus
     * that name. A name given with ".webp" therefore still gets ".png" appended. The ".png" key
     * never collides with the "ui_<name>.webp" keys used by the webp methods below. A null name
     * builds the key "ui_null", and the asset open then fails.
     */
    public Bitmap getUiBitmap(String name) {
        if (name != null && !name.endsWith(".jpg")) {
            name += ".png";
        }

        String cacheKey = "ui_" + name;
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/ui/" + name);
                bitmap = decodeBitmap(is);
                is.close();
                // Stores the decoded bitmap and returns it at once. On any failure the catch only
                // logs, and bitmap stays null, so null is returned.
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Uses the same cache key as getUiWebpBitmapDecode and preloadUiImage, so an image preloaded
     * by one of them is returned by the others without decoding again.
     */
    public Bitmap getUiWebpBitmap(String name) {
        String cacheKey = "ui_" + name + ".webp";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/ui/" + name + ".webp");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Same steps as getUiWebpBitmap, except that it calls BitmapFactory.decodeStream directly with
     * the same decode options.
     */
    public Bitmap getUiWebpBitmapDecode(String name) {
        String cacheKey = "ui_" + name + ".webp";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/ui/" + name + ".webp");
                bitmap = BitmapFactory.decodeStream(is, null, AppUtils.createDecodeOptions());
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Warms the "ui_<name>.webp" cache entry so that later webp UI lookups skip decoding; failures
     * are only logged.
     */
    public void preloadUiImage(String name) {
        String cacheKey = "ui_" + name + ".webp";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/ui/" + name + ".webp");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
    }

    /**
     * The name is lower-cased with Locale.ENGLISH before it becomes both the cache key and the
     * asset path. This keeps mapping such as "I" → "i" the same on every device locale. Example:
     * "FirstGoal" opens "images/achievements/firstgoal.webp". The call sits outside the try, so a
     * null name throws NullPointerException to the caller.
     */
    public Bitmap getAchievementBitmap(String name) {
        name = name.toLowerCase(Locale.ENGLISH);
        String cacheKey = "achievement_" + name + ".webp";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/achievements/" + name + ".webp");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Keyed as "achievement_level_" + level, which stays separate from the "achievement_" keys
     * because the shared prefix is followed by different text.
     */
    public Bitmap getAchievementLevelBitmap(String level) {
        String cacheKey = "achievement_level_" + level + ".webp";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/achievements/lvl/" + level + ".webp");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Returns null at once for a null name. The cache key has no extension, but the asset path
     * appends ".png".
     */
    public Bitmap getDivisionRivalBitmap(String name) {
        if (name == null) return null;

        String cacheKey = "division_rivals_" + name;
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/division_rivals/" + name + ".png");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * Parses an object of objects into outer key → (inner key → Integer) and stores it under the
     * version. The (Integer) cast makes a value such as 1.5, which org.json returns as Double,
     * throw ClassCastException. That exception is swallowed, so the whole table is dropped and the
     * cache keeps what it had. Synchronized on the singleton, so concurrent setters here run one
     * at a time.
     */
    public synchronized void setStyleMap(String json, String version) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, HashMap<String, Integer>> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key1 = iterator.next();
                JSONObject jsonMap = (JSONObject) obj.get(key1);
                Iterator<String> iterator2 = jsonMap.keys();
                HashMap<String, Integer> map2 = new HashMap<>();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    map2.put(key2, (Integer) jsonMap.get(key2));
                }
                map.put(key1, map2);
            }
            cache.setStyleMap(map, version);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the version's style tables on first use. Style names are lower-cased, so outer JSON
     * keys must be lower case.
     */
    public Map<String, Integer> getMultMapForStyle(String style, String version) {
        if (style == null) return null;
        // The second check covers a failed load (missing asset or bad JSON), which leaves the
        // table null; the method then returns null instead of dereferencing it.
        if (cache.getStyleMap(version) == null) loadStyleTables(version);
        if (cache.getStyleMap(version) == null) return null;
        return cache.getStyleMap(version).get(style.toLowerCase());
    }

    /**
     * loadChemStyles fills both the outfield and keeper style lists in one call, so this can also
     * fill the list that getChemStyles reads.
     */
    public FilterList getChemStyleData() {
        if (cache.getChemStyles() == null) loadChemStyles();
        return cache.getChemStyles();
    }

    /**
     * Flat object of numbers → Float map. org.json returns whole numbers as Integer and decimals
     * as Double, so both are accepted. Example: 2 → 2.0f, 0.75 → 0.75f. Any other value type
     * throws ClassCastException, which is swallowed, and nothing is stored.
     */
    public synchronized void setGkChemStyleMult(String json) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject every = new JSONObject(json);
            Iterator<String> keys = every.keys();
            HashMap<String, Float> multiMap = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = every.get(key);
                Double val = value instanceof Integer ? Double.valueOf(((Integer) value).intValue()) : (Double) value;
                multiMap.put(key, val.floatValue());
            }
            cache.setGkChemStyleMult(multiMap);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same conversion as setGkChemStyleMult, stored as the outfield multipliers that
     * getChemStyleMult returns.
     */
    public synchronized void setChemStyleMult(String json) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject every = new JSONObject(json);
            Iterator<String> keys = every.keys();
            HashMap<String, Float> multiMap = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = every.get(key);
                Double val = value instanceof Integer ? Double.valueOf(((Integer) value).intValue()) : (Double) value;
                multiMap.put(key, val.floatValue());
            }
            cache.setChemStyleMult(multiMap);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same two-level Integer conversion as setStyleMap, stored as the single unkeyed table that
     * getChemStyleVal reads.
     */
    public synchronized void setChemStyleVal(String json) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, HashMap<String, Integer>> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key1 = iterator.next();
                JSONObject jsonMap = (JSONObject) obj.get(key1);
                Iterator<String> iterator2 = jsonMap.keys();
                HashMap<String, Integer> map2 = new HashMap<>();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    map2.put(key2, (Integer) jsonMap.get(key2));
                }
                map.put(key1, map2);
            }
            cache.setChemStyleVal(map);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same two-level conversion, but stored under the given key through setChemStyleValByKey;
     * getMultByStyle reads it back by game version.
     */
    public synchronized void setChemStyleValWithKey(String json, String key) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, HashMap<String, Integer>> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key1 = iterator.next();
                JSONObject jsonMap = (JSONObject) obj.get(key1);
                Iterator<String> iterator2 = jsonMap.keys();
                HashMap<String, Integer> map2 = new HashMap<>();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    map2.put(key2, (Integer) jsonMap.get(key2));
                }
                map.put(key1, map2);
            }
            cache.setChemStyleValByKey(map, key);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the table on first use. The style is lower-cased with the default locale, so only
     * lower-case outer keys in the JSON can match. A null style returns null after the load
     * attempt.
     */
    public Map<String, Integer> getChemStyleVal(String style) {
        if (cache.getChemStyleVal() == null) loadChemStyleVal();
        if (cache.getChemStyleVal() == null || style == null) return null;
        return cache.getChemStyleVal().get(style.toLowerCase());
    }

    /**
     * Keeper counterpart of getChemStyleVal, filled from its own asset by loadGkChemStyleVal.
     */
    public Map<String, Integer> getGkChemStyleVal(String style) {
        if (cache.getGkChemStyleVal() == null) loadGkChemStyleVal();
        if (cache.getGkChemStyleVal() == null || style == null) return null;
        return cache.getGkChemStyleVal().get(style.toLowerCase());
    }

    /**
     * Returns the cached map itself, or null when the asset could not be read or parsed.
     */
    public Map<String, Float> getChemStyleMult() {
        if (cache.getChemStyleMult() == null) loadChemStyleMult();
        return cache.getChemStyleMult();
    }

    /**
     * Returns the keeper multipliers from "chemistry_style_gk_mult.json", not the outfield ones.
     */
    public Map<String, Float> getChemStyleStatFactors() {
        if (cache.getGkChemStyleMult() == null) loadChemStyleGkMult();
        return cache.getGkChemStyleMult();
    }

    /**
     * Flat number map, with the same Integer-or-Double rule as setGkChemStyleMult, stored under
     * the given name.
     */
    public synchronized void setStatFactors(String json, String name) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, Float> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = obj.get(key);
                Double val = value instanceof Integer ? Double.valueOf(((Integer) value).intValue()) : (Double) value;
                map.put(key, val.floatValue());
            }
            cache.setStatFactors(map, name);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flat conversion as setStatFactors, stored through setStatFactorsByKey so that
     * getStatFactorsByKey can find it.
     */
    public synchronized void setStatFactorsByKey(String json, String key) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, Float> map = new HashMap<>();
            while (iterator.hasNext()) {
                String keyObj = iterator.next();
                Object value = obj.get(keyObj);
                Double val = value instanceof Integer ? Double.valueOf(((Integer) value).intValue()) : (Double) value;
                map.put(keyObj, val.floatValue());
            }
            cache.setStatFactorsByKey(map, key);
        } catch (Exception ignored) {
        }

    }

    /**
     * The argument is used as the key that loadStyleTables stores under, so a first call here also
     * fills the style map read by getMultMapForStyle for the same string.
     */
    public Map<String, Float> getStatFactors(String position) {
        if (cache.getStatFactors(position) == null) loadStyleTables(position);
        return cache.getStatFactors(position);
    }

    /**
     * A version's style values and stat factors, from the bundled chemistry style tables.
     */
    private void loadStyleTables(String version) {
        // Try-with-resources closes both streams. If either asset fails to open, neither table is
        // set. Once both are open, each setter swallows its own parse errors, so one table can
        // load while the other stays null.
        try (InputStream values = context.getAssets().open("chemistry_style_val.json");
             InputStream factors = context.getAssets().open("chemistry_style_mult.json")) {
            setStyleMap(StreamUtils.readText(values, "UTF-8"), version);
            setStatFactors(StreamUtils.readText(factors, "UTF-8"), version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A first call here also fills the keyed style values that getMultByStyle reads, because
     * loadGkStyleTables sets both.
     */
    public Map<String, Float> getStatFactorsByKey(String key) {
        if (cache.getStatFactorsByKey(key) == null) loadGkStyleTables(key);
        return cache.getStatFactorsByKey(key);
    }

    /**
     * A version's keeper style values and stat factors, from the bundled keeper chemistry style tables.
     */
    private void loadGkStyleTables(String key) {
        // The keeper values and multipliers are parsed independently, so bad JSON in one file
        // still leaves the other stored under the key.
        try (InputStream values = context.getAssets().open("gk_chemistry_style_val.json");
             InputStream factors = context.getAssets().open("chemistry_style_gk_mult.json")) {
            setChemStyleValWithKey(StreamUtils.readText(values, "UTF-8"), key);
            setStatFactorsByKey(StreamUtils.readText(factors, "UTF-8"), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first tactic whose card position equals the given position, ignoring case. The
     * tactics are loaded per game version on first use. A null position returns null before any
     * loading.
     */
    public PositionTacticFullData getPositionTactic(String position, String game) {
        if (position == null) return null;
        if (cache.getTacticCards(game) == null) loadPositionTactics(game);
        for (PositionTacticFullData tacticalCard : cache.getTacticCards(game)) {
            if (tacticalCard.getCardPosition().equalsIgnoreCase(position)) return tacticalCard;
        }
        return null;
    }

    /**
     * Loads "filter_stats.json" on first use and returns whatever the cache then holds, which is
     * null if the load failed.
     */
    public List<FilterStatModel> getFilterStats() {
        if (cache.getFilterStats() == null) loadFilterStats();
        return cache.getFilterStats();
    }

    /**
     * A null id returns null before touching the cache. Otherwise the id is used for both the
     * "emoji_" key and the ".png" asset name.
     */
    public Bitmap getEmojiBitmap(String imageId) {
        if (imageId == null) return null;
        String cacheKey = "emoji_" + imageId;
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/emojis/" + imageId + ".png");
                bitmap = decodeBitmap(is);
                is.close();
                BitmapCache.getInstance().put(cacheKey, bitmap);
                return bitmap;
            } catch (Exception e) {
                ErrorLogger.log("Check UI image " + e.getMessage(), context);
            }
        }
        return bitmap;
    }

    /**
     * loadEmojis fills both the flat emoji list and the category packs, so this and getEmojis
     * share one parse.
     */
    public List<EmojiCategory> getEmojiCategories() {
        if (cache.getEmojiPacks() == null) loadEmojis();
        return cache.getEmojiPacks();
    }

    /**
     * The cache key depends only on the formation, not on the size. The first call's width and
     * height therefore decide the bitmap that every later call gets. Example: "4-4-2" uses key
     * "for_442" and "images/formations/442.png". Scaling happens only when both sizes differ from
     * -1; if either is -1 the decoded bitmap is kept as it is.
     */
    public Bitmap getFormationBitmap(String formation, int width, int height) {
        String formationKey = toFormationKey(formation);
        String cacheKey = "for_" + formationKey;
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                InputStream is = context.getAssets().open("images/formations/" + formationKey + ".png");
                Bitmap decoded = decodeBitmap(is);
                if (width != -1 && height != -1) {
                    bitmap = Bitmap.createScaledBitmap(decoded, width, height, false);
                    // createScaledBitmap can return the same object when the size already matches,
                    // so the source is recycled only when a new bitmap was created.
                    if (bitmap != decoded) decoded.recycle();
                } else {
                    bitmap = decoded;
                }
                BitmapCache.getInstance().put(cacheKey, bitmap);
                is.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }


    public Typeface getTypeface(int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    /**
     * Looks the font up by resource name in the "font" type of this package; getIdentifier returns
     * 0 when there is no such resource, and the method then returns null.
     */
    public Typeface getFontByName(String fontName) {
        if (fontName == null) return null;
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(fontName, "font", packageName);
        if (resId == 0) return null;
        return getTypeface(resId);
    }

    /**
     * These entries are what getCardTypeName searches; until this is called, that method returns
     * null.
     */
    public void setLeagueIcons(List<CardTypeEntry> leagues) {
        cache.setCardTypeEntries(leagues);
    }

    /**
     * Stores cards for a version in the rare-types map, a separate store from the one setRareTypes
     * fills. Backgrounds are applied in place first. buildChemistryGroups sorts the list it
     * receives by name, and here it receives ViewUtils3.copyList(cards).
     */
    public void cacheRareCards(List<CardItem> cards, String gameVersion) {
        applyCardBackgrounds(cards);
        cache.getRareTypesMap().put(gameVersion, cards);
        cache.getRareTypeGroupsMap().put(gameVersion, buildChemistryGroups(ViewUtils3.copyList(cards)));
    }

    /**
     * Stores the cards through setRareTypes, then reads them back, so backgrounds and grouping
     * work on the list the cache holds. buildChemistryGroups sorts that stored list by name in
     * place, which changes the order later readers of getRareTypes see.
     */
    public void cacheRareCardsAndSort(List<CardItem> cards, String gameVersion) {
        cache.setRareTypes(cards, gameVersion);
        applyCardBackgrounds(cache.getRareTypes(gameVersion));
        cache.setRareTypeGroups(buildChemistryGroups(cache.getRareTypes(gameVersion)), gameVersion);
    }

    public synchronized void clearCache(String key) {
        cache.setRawData(key);
    }

    /**
     * The name must include its extension. The cache key is the folder plus the name, which is
     * also the asset path, so getAssetBitmap with that full path shares the entry.
     */
    public Bitmap getCardBitmap(String name) {
        String key = cardImageFolder() + name;
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            bitmap = loadBitmapFromAssets(cardImageFolder(), name);
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap getTinyCardBitmap(String name) {
        String key = cardTinyImageFolder() + name;
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            bitmap = loadBitmapFromAssets(cardTinyImageFolder(), name);
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap getDefaultCardBitmap() {
        String key = cardImageFolder() + "default.png";
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            bitmap = loadBitmapFromAssets(cardImageFolder(), "default.png");
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap getDefaultTinyCardImage() {
        String key = cardTinyImageFolder() + "default.png";
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            bitmap = loadBitmapFromAssets(cardTinyImageFolder(), "default.png");
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * The asset path is also the cache key. A full path such as "images/flags/x.png" therefore
     * shares its entry with getFlagBitmap("x"), and "images/cards/<name>" shares with
     * getCardBitmap.
     */
    public Bitmap getAssetBitmap(String path) {
        Bitmap bitmap = BitmapCache.getInstance().get(path);
        if (bitmap == null) {
            bitmap = loadBitmapFromPath(path);
            BitmapCache.getInstance().put(path, bitmap);
        }
        return bitmap;
    }

    /**
     * Loads 34 frames named "1.webp" to "34.webp" on first use; a missing frame stays in the list
     * as null, so frame positions do not shift.
     */
    public List<Bitmap> getConfettiFrames() {
        if (cache.getConfettiFrames() == null) {
            List<Bitmap> confettiList = loadNumberedBitmaps("images/animation/confetti_webp/", "", 1, 34);
            cache.setConfettiFrames(confettiList);
        }
        return cache.getConfettiFrames();
    }

    /**
     * Ends with "/" because loadBitmapFromAssets joins folder and file name directly.
     */
    private String cardImageFolder() {
        return "images/cards/";
    }

    private String cardTinyImageFolder() {
        return "images/cards/tiny/";
    }

    /**
     * A null parse result returns before anything is stored, so the next getFilterStats call tries
     * the asset again.
     */
    private void loadFilterStats() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("filter_stats.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            FilterStatsResponse stats = jsonMapper.readJson(reader, FilterStatsResponse.class);
            if (stats == null) {
                return;
            }

            cache.setFilterStats(stats);

            // cleanup
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-level map, position → stat abbreviation → weight. Each value is cast to Double,
     * so a whole-number entry such as 1 (which org.json returns as Integer) throws
     * ClassCastException. That abandons the load, and nothing is stored.
     */
    private void loadPosStatsFactor() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("pos_stats_factor.json");
            String json = StreamUtils.readText(inputStream, "UTF-8");
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, HashMap<String, Float>> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key1 = iterator.next();
                JSONObject jsonMap = (JSONObject) obj.get(key1);
                Iterator<String> iterator2 = jsonMap.keys();
                HashMap<String, Float> map2 = new HashMap<>();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    map2.put(key2, ((Double) jsonMap.get(key2)).floatValue());
                }
                map.put(key1, map2);
            }
            cache.setAttributeWeights(map);

            // cleanup
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position must match a JSON key exactly, while the stat abbreviation is lower-cased.
     * Example: ("ST", "SHO") reads map["ST"]["sho"]. Returns null when the table failed to load,
     * when the position is unknown, or when the stat is missing. A null statAbb throws
     * NullPointerException.
     */
    public Float getPositionStatFactor(String position, String statAbb) {
        if (cache.getAttributeWeights() == null) {
            loadPosStatsFactor();
        }
        HashMap<String, HashMap<String, Float>> map = cache.getAttributeWeights();
        if (map == null) return null;
        HashMap<String, Float> positionMap = map.get(position);
        if (positionMap == null) return null;
        return positionMap.get(statAbb.toLowerCase());
    }

    /**
     * Two independent load attempts, one for outfield styles and one for keeper styles. An
     * exception in the first is caught and the second still runs. A null parse result in the first
     * returns early and skips the keeper list.
     */
    private void loadChemStyles() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("chem_styles.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            FilterList filterList = jsonMapper.readJson(reader, FilterList.class);
            if (filterList == null) {
                return;
            }

            // add the chem styles to the data cache
            cache.setChemStyles(filterList);

            // cleanup
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("gk_chem_styles.json");

            // gk chem styles
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            FilterList filterList = jsonMapper.readJson(reader, FilterList.class);
            if (filterList == null) {
                return;
            }
            cache.setGkChemStyles(filterList);

            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset as UTF-8 text and hands it to the synchronized setter, which does the
     * parsing and swallows its own errors.
     */
    private void loadChemStyleGkMult() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("chemistry_style_gk_mult.json");
            // read the file content as a string
            String json = StreamUtils.readText(inputStream, "UTF-8");
            setGkChemStyleMult(json);

            // cleanup
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-then-set path as loadChemStyleGkMult, for the outfield multipliers.
     */
    private void loadChemStyleMult() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("chemistry_style_mult.json");
            // read the file content as a string
            String json = StreamUtils.readText(inputStream, "UTF-8");
            setChemStyleMult(json);

            // cleanup
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-then-set path, feeding setChemStyleVal.
     */
    private void loadChemStyleVal() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("chemistry_style_val.json");
            // read the file content as a string
            String json = StreamUtils.readText(inputStream, "UTF-8");
            setChemStyleVal(json);

            // cleanup
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-then-set path, feeding setGkChemStyleVal.
     */
    private void loadGkChemStyleVal() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("gk_chemistry_style_val.json");
            // read the file content as a string
            String json = StreamUtils.readText(inputStream, "UTF-8");
            setGkChemStyleVal(json);

            // cleanup
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-level Integer conversion as setChemStyleVal, stored as the unkeyed keeper table.
     */
    public synchronized void setGkChemStyleVal(String json) {
        if (json == null || json.length() == 0) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> iterator = obj.keys();
            HashMap<String, HashMap<String, Integer>> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key1 = iterator.next();
                JSONObject jsonMap = (JSONObject) obj.get(key1);
                Iterator<String> iterator2 = jsonMap.keys();
                HashMap<String, Integer> map2 = new HashMap<>();
                while (iterator2.hasNext()) {
                    String key2 = iterator2.next();
                    map2.put(key2, (Integer) jsonMap.get(key2));
                }
                map.put(key1, map2);
            }
            cache.setGkChemStyleVal(map);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the keeper style values stored under the game version string, loaded on first use.
     */
    public Map<String, Integer> getMultByStyle(String style, String gameVersion) {
        if (style == null) return null;
        // Loading goes through loadGkStyleTables, so a first call here also stores the keeper stat
        // factors under the same version string.
        if (cache.getChemStyleValByKey(gameVersion) == null) loadGkStyleTables(gameVersion);
        if (cache.getChemStyleValByKey(gameVersion) == null) return null;
        return cache.getChemStyleValByKey(gameVersion).get(style.toLowerCase());
    }

    /**
     * Returns the keeper style list; loadChemStyles fills it together with the outfield list.
     */
    public FilterList getChemStyles() {
        if (cache.getGkChemStyles() == null) loadChemStyles();
        return cache.getGkChemStyles();
    }

    /**
     * Searches the outfield styles first, then the keeper styles, ignoring case, and returns the
     * first match. "GK Basic" is renamed to "Basic" only for the keeper search. The FilterList
     * results are assigned to ArrayList<ChemStyle>, so a FilterList is iterated as a list of
     * ChemStyle. A null style matches nothing, because equalsIgnoreCase(null) is false.
     */
    public ChemStyle findChemStyle(String style) {
        ArrayList<ChemStyle> list = getChemStyleData();
        if (list != null) {
            for (ChemStyle temp : list) {
                if (temp.getName().equalsIgnoreCase(style)) return temp;
            }
        }

        if (ViewUtils3.safeEquals(style, "GK Basic")) style = "Basic";
        ArrayList<ChemStyle> chemList = getChemStyles();
        if (chemList != null) {
            for (ChemStyle temp : chemList) {
                if (temp.getName().equalsIgnoreCase(style)) return temp;
            }
        }

        return null;
    }

    /**
     * Resolves a style's display name to its symbol text, then renders that symbol. Unknown names
     * return null without creating a bitmap.
     */
    public Bitmap getChemStyleBitmapByName(String name, int color) {
        String chemStyle = findChemStyleName(name);
        if (chemStyle == null) return null;
        return getChemStyleBitmap(chemStyle, color);
    }

    /**
     * The name is the glyph text to draw, and the colour is part of the cache key, so each colour
     * is cached separately. Example: name "A" in white (0xFFFFFFFF, which is -1 as an int) uses
     * key "cst_A-1". The padding dimension is doubled for both sides: with a size of 48 and a
     * padding of 4, the text size is 40 on a 48×48 bitmap.
     */
    public Bitmap getChemStyleBitmap(String name, int color) {
        String cacheKey = "cst_" + name + String.valueOf(color);
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                int size = ViewUtils3.dimenToInt(FbApplication.getDataController().getDimensionResource(R.dimen.chem_icon_size));
                int padding = ViewUtils3.dimenToInt(FbApplication.getDataController().getDimensionResource(R.dimen.chem_icon_padding)) * 2;
                int paintSize = size - padding;
                Typeface generationface = FbApplication.getDataController().getFontResource(R.font.ultimate_team_icons_family);
                bitmap = renderTextBitmap(generationface, paintSize, color, name, size);
                BitmapCache.getInstance().put(cacheKey, bitmap);
            } catch (Exception e) {
                ErrorLogger.log("Check Chem Style Images and Set " + e.getMessage(), context);
            }
        }

        return bitmap;
    }

    /**
     * Centres the text in a max×max ARGB bitmap using the bounds of the first character only.
     * Subtracting the bounds' left and top moves that glyph's box, rather than its baseline
     * origin, to the centre. Example: max 48 with bounds width 30, height 30, left 2, top -28
     * gives x = 9 - 2 = 7 and y = 9 + 28 = 37. Longer text is drawn in full but centred by its
     * first character. Empty text throws, because the bounds call needs one character.
     */
    public Bitmap renderTextBitmap(@NonNull Typeface typeface, int paintSize, int color, String text, int max) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(paintSize);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);

        Rect areaRect = new Rect();
        paint.getTextBounds(text, 0, 1, areaRect);

        Bitmap bmp = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float x = (float) (max - areaRect.width()) / 2f - (float) areaRect.left;
        float y = (float) (max - areaRect.height()) / 2f - (float) areaRect.top;

        canvas.drawText(text, x, y, paint);
        return bmp;
    }

    /**
     * Uses the second icon font and a caller-given size. Its "cst_23_" key prefix keeps these
     * bitmaps apart from getChemStyleBitmap's entries for the same name and colour.
     */
    public Bitmap getChemStyleBitmap23(String name, int color, int chemIconSize) {
        String cacheKey = "cst_23_" + name + String.valueOf(color);
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                int padding = ViewUtils3.dimenToInt(FbApplication.getDataController().getDimensionResource(R.dimen.chem_icon_padding)) * 2;
                int paintSize = chemIconSize - padding;
                Typeface generationface = FbApplication.getDataController().getFontResource(R.font.ultimate_team_icons_23_family);
                bitmap = renderTextBitmap(generationface, paintSize, color, name, chemIconSize);
                BitmapCache.getInstance().put(cacheKey, bitmap);
            } catch (Exception e) {
                ErrorLogger.log("Check Chem Style Images and Set " + e.getMessage(), context);
            }
        }

        return bitmap;
    }

    /**
     * Needs a play style model with a font symbol id for the given version; otherwise it returns
     * null. Six names are drawn from tinted, scaled image resources, and all others are drawn as a
     * glyph from the version's play style typeface. The cache key holds the name and colour but
     * not the version, so one entry serves every version for that name and colour.
     */
    public Bitmap getPlayStyleBitmap(String name, int color, String version) {
        PlayStyleModel model = PlayerStatsUtil.findPlayStyle(name, version);
        if (model == null || model.getFontSymbolId() == null) return null;

        String cacheKey = "plst_" + name + String.valueOf(color);
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            try {
                int type = ViewUtils3.dimenToInt(FbApplication.getDataController().getDimensionResource(R.dimen.play_style_icon_size));
                int padding = ViewUtils3.dimenToInt(FbApplication.getDataController().getDimensionResource(R.dimen.chem_icon_padding)) * 2;
                int paintSize = type - padding;
                if (name.equals("Low Driven Shot")) {
                    bitmap = getScaledIconBitmap("low_driven_shot_ps", paintSize, color);
                } else if (name.equals("Precision Header")) {
                    bitmap = getScaledIconBitmap("precision_header_ps", paintSize, color);
                } else if (name.equals("Gamechanger")) {
                    bitmap = getScaledIconBitmap("gamechanger_ps", paintSize, color);
                } else if (name.equals("Inventive")) {
                    bitmap = getScaledIconBitmap("inventive_ps", paintSize, color);
                } else if (name.equals("Aerial Fortress")) {
                    bitmap = getScaledIconBitmap("aerial_fortress_ps", paintSize, color);
                } else if (name.equals("Enforcer")) {
                    bitmap = getScaledIconBitmap("enforcer_ps", paintSize, color);
                } else {
                    Typeface generationface = FbApplication.getDataController().getPlayStyleTypeface(version);
                    bitmap = renderTextBitmap(generationface, paintSize, color, model.getFontSymbolId(), type);
                }
                // Only a non-null result is cached, so a missing image resource is looked up again
                // on the next call.
                if (bitmap != null) {
                    BitmapCache.getInstance().put(cacheKey, bitmap);
                }
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }

    /**
     * The cache key equals the asset path that getFlagPath returns, so
     * getAssetBitmap(getFlagPath(id)) shares this entry.
     */
    public Bitmap getFlagBitmap(String flagId) {
        String cacheKey = "images/flags/" + flagId + ".png";
        Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
        if (bitmap == null) {
            bitmap = loadBitmapFromAssets("images/flags/", flagId + ".png");
            BitmapCache.getInstance().put(cacheKey, bitmap);
        }
        return bitmap;
    }

    public String getFlagPath(String flagId) {
        return "images/flags/" + flagId + ".png";
    }

    /**
     * Returns a new list on each call. Plus entries are replaced by getPlusCopy(), and all others
     * are rebuilt through the constructor with the plus flag false, so callers can change the
     * items without touching the cached models.
     */
    public List<PlayStyleModel> copyPlayStyles(String game) {
        if (cache.getPlayStyles(game) == null) loadPlayStyles(game);
        List<PlayStyleModel> list = new ArrayList<>();
        for (PlayStyleModel model : cache.getPlayStyles(game))
            list.add(model.isPlus() ? model.getPlusCopy() : new PlayStyleModel(model.getId(), model.getName(), model.getCategory(), model.getGet(), model.getIcon(), model.getFontSymbolId(), false));
        return list;
    }

    /**
     * A null or empty category returns the cached list itself, so a caller that changes it changes
     * the cache. Otherwise it keeps entries whose category matches ignoring case and whose plus
     * flag equals isPlus, and drops any entry already added as equal. Example: "Shooting", false
     * keeps the non-plus models whose category is "shooting" in any case.
     */
    public List<PlayStyleModel> getPlayStyles(String category, boolean isPlus, String game) {
        if (cache.getPlayStyles(game) == null) loadPlayStyles(game);
        List<PlayStyleModel> list = cache.getPlayStyles(game);
        if (category == null || category.length() == 0) return list;
        List<PlayStyleModel> newList = new ArrayList<>();
        if (list == null || list.isEmpty()) return newList;
        category = category.toLowerCase();
        for (PlayStyleModel temp : list) {
            if (temp.getCategory() != null && temp.getCategory().toLowerCase().equals(category) && temp.isPlus() == isPlus && !newList.contains(temp)) {
                newList.add(temp);
            }
        }
        return newList;
    }

    /**
     * Picks the file from the version, then appends a plus copy of every entry after the originals
     * in the same order. Example: 40 parsed models become 80. A failure logs only the message and
     * stores nothing, so the next call tries again.
     */
    private void loadPlayStyles(String gameVersion) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(playstylesFileName(gameVersion));
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            Type type = new TypeToken<List<PlayStyleModel>>() {
            }.getType();
            List<PlayStyleModel> list = jsonMapper.readJsonType(reader, type);
            if (list == null) list = new ArrayList<>();
            // every play style also gets its "plus" variant
            List<PlayStyleModel> plusList = new ArrayList<>();
            for (PlayStyleModel temp : list) plusList.add(temp.getPlusCopy());
            list.addAll(plusList);

            // add
            cache.setPlayStyles(list, gameVersion);

            // cleanup
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            Logger.log(e.getMessage());
            return;
        }
    }

    /**
     * An empty or null search returns the cached list itself, header rows included. A search keeps
     * leagues whose lower-cased name contains the lower-cased text, so a header row is kept
     * whenever its text contains the search. The result is empty when the leagues could not be
     * loaded.
     */
    public List<FilterLeague> searchLeagues(String search) {
        if (cache.getLeagues() == null) loadLeagues();
        List<FilterLeague> list = cache.getLeagues();
        List<FilterLeague> filtered = new ArrayList<>();

        if (list == null || list.isEmpty()) return filtered;

        if (search == null || search.isEmpty()) {
            return list;
        }

        search = search.toLowerCase();

        for (FilterLeague league : list) {
            if (league.getName() != null && league.getName().toLowerCase().contains(search) && !filtered.contains(league)) {
                filtered.add(league);
            }
        }

        return filtered;
    }

    /**
     * Despite the parameter name, the text is compared with each league's id, ignoring case.
     * Entries with no id are skipped.
     */
    public FilterLeague findLeagueByName(String leagueName) {
        if (leagueName == null) return null;
        if (cache.getLeagues() == null) loadLeagues();
        List<FilterLeague> list = cache.getLeagues();
        if (list == null || list.isEmpty()) return null;

        for (FilterLeague league : list) {
            if (league == null || league.getId() == null) continue;
            if (league.getId().equalsIgnoreCase(leagueName)) return league;
        }

        return null;
    }

    /**
     * True when the click is consumed here: a row without a nation id names no nation of the
     * loaded list, so there is nothing to filter by.
     */
    public boolean handleNationClick(CountryFilterModel country) {
        return country == null || country.getCountryId() == null || country.getCountryId().isEmpty();
    }

    /**
     * Same search rules as searchLeagues, over the cached nation list with its header rows.
     */
    public List<CountryFilterModel> searchNations(String search) {
        if (cache.getNations() == null) loadNations();
        List<CountryFilterModel> list = cache.getNations();
        List<CountryFilterModel> filtered = new ArrayList<>();

        if (list == null || list.isEmpty()) return filtered;

        if (search == null || search.isEmpty()) {
            return list;
        }

        search = search.toLowerCase();

        for (CountryFilterModel nation : list) {
            if (nation.getName() != null && nation.getName().toLowerCase().contains(search) && !filtered.contains(nation)) {
                filtered.add(nation);
            }
        }

        return filtered;
    }

    /**
     * Matches on the nation id, ignoring case, and skips entries with no id; the cached list is
     * used directly after loading.
     */
    public CountryFilterModel findNationByName(String nationName) {
        if (cache.getNations() == null) loadNations();
        List<CountryFilterModel> list = cache.getNations();

        for (CountryFilterModel model : list) {
            if (model.getId() == null) continue;
            if (model.getId().equalsIgnoreCase(nationName)) return model;
        }

        return null;
    }

    /**
     * Loads one league's clubs on first use. Unlike the league and nation searches, matches are
     * not de-duplicated, and an empty search returns the cached list itself.
     */
    public List<Club> searchClubsInLeague(String leagueId, String search) {
        List<Club> list = cache.getLeagueClubs(leagueId);
        List<Club> filtered = new ArrayList<>();

        if (list == null) {
            loadClubsForLeague(leagueId);
            list = cache.getLeagueClubs(leagueId);
        }

        if (list == null || list.isEmpty()) return filtered;

        if (search == null || search.isEmpty()) {
            return list;
        }

        search = search.toLowerCase();

        for (Club club : list) {
            if (club.getName() != null && club.getName().toLowerCase().contains(search)) {
                filtered.add(club);
            }
        }

        return filtered;
    }

    /**
     * loadClubs parses the whole league file again on every call, since its merged list is never
     * stored in the cache.
     */
    public List<Club> searchClubs(String search) {
        List<Club> list = loadClubs();
        List<Club> filtered = new ArrayList<>();

        if (list == null || list.isEmpty()) return filtered;

        if (search == null || search.isEmpty()) {
            return list;
        }

        search = search.toLowerCase();

        for (Club club : list) {
            if (club.getName() != null && club.getName().toLowerCase().contains(search)) {
                filtered.add(club);
            }
        }

        return filtered;
    }

    public String getBasicStyleName() {
        return "Basic";
    }

    /**
     * Supported versions get the position list loaded from "base_fut_positions.json"; any other
     * version gets the fixed default list of fifteen codes.
     */
    public List<String> getPositionNames(String version) {
        if (ViewUtils3.isVersionSupported(version)) {
            if (cache.getKeyNames() == null) {
                loadBasePositions();
            }
            return cache.getKeyNames();
        } else {
            return defaultPositions();
        }
    }

    /**
     * Builds a new list of localized names each call from the same cached positions; unsupported
     * versions get the untranslated default codes.
     */
    public List<String> getLocalizedPositionNames(String version) {
        if (ViewUtils3.isVersionSupported(version)) {
            List<String> localized = new ArrayList<>();
            if (cache.getKeyNames() == null) {
                loadBasePositions();
            }
            for (String position : cache.getKeyNames()) {
                localized.add(ChemistryHelper.localizePosition(position));
            }
            return localized;
        } else {
            return defaultPositions();
        }
    }

    /**
     * The asset name comes from positionTacticsFileName, so versions that fail
     * ViewUtils3.isVersionSupported share one fallback file.
     */
    private void loadPositionTactics(String gameVersion) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(positionTacticsFileName(gameVersion));
            Reader reader = new InputStreamReader(inputStream);
            PositionTacticFullData[] positionTactics = new JsonMapper().readJson(reader, PositionTacticFullData[].class);
            if (positionTactics == null) {
                return;
            }
            // add
            cache.setTacticCards(Arrays.asList(positionTactics), gameVersion);

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPlayerAutopositions() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("player_autoposition.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            FormationRecord[] playerAutopositions = jsonMapper.readJson(reader, FormationRecord[].class);
            if (playerAutopositions == null) {
                return;
            }

            cache.setAutoPositions(Arrays.asList(playerAutopositions));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads "player_autoposition.json" on first use and returns the cached list, or null if it
     * failed to load.
     */
    public List<FormationRecord> getPlayerAutopositionRules() {
        if (cache.getAutoPositions() == null) loadPlayerAutopositions();
        return cache.getAutoPositions();
    }

    // -- Formations

    public boolean[][] getFormationMatrix(String formationK) {
        // Compares each entry's formation with ChemistryHelper.normalizeName(formationK), ignoring
        // case, and builds a new matrix from the first match that has connections. Callers can
        // therefore change the returned matrix freely.
        if (cache.getFormationConnections() == null) loadFormationConnections();
        if (cache.getFormationConnections() == null) return null;
        for (FormationConnection connection : cache.getFormationConnections()) {
            if (connection.getFormation() != null && connection.getFormation().equalsIgnoreCase(ChemistryHelper.normalizeName(formationK)) && connection.getConnections() != null) {
                return buildConnectionMatrix(connection.getConnections());
            }
        }

        return null;
    }

    /**
     * The returned Formation keeps the id exactly as the caller passed it. Only the lookup uses
     * the normalized name, ignoring case.
     */
    public Formation getFormation(String id) {
        if (cache.getFormationCards() == null) loadFormationCards();
        if (cache.getFormationCards() == null) return null;
        for (FormationCard formationCard : cache.getFormationCards()) {
            if (formationCard.getFormation() != null && formationCard.getFormation().equalsIgnoreCase(ChemistryHelper.normalizeName(id)) && formationCard.getPositions() != null) {
                return new Formation(id, formationCard.getPositions());
            }
        }

        return null;
    }

    /**
     * A null parse result returns before storing, so getFormationMatrix tries again on its next
     * call.
     */
    private void loadFormationConnections() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("formation_connections.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            FormationConnection[] formationConnections = jsonMapper.readJson(reader, FormationConnection[].class);
            if (formationConnections == null) {
                return;
            }

            cache.setFormationConnections(Arrays.asList(formationConnections));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same load pattern, feeding the formation cards that getFormation searches.
     */
    private void loadFormationCards() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("formation_cards.json");
            Reader reader = new InputStreamReader(inputStream);
            FormationCard[] formationCards = new JsonMapper().readJson(reader, FormationCard[].class);
            if (formationCards == null) {
                return;
            }
            cache.setFormationCards(Arrays.asList(formationCards));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads "position_chemistry.json" on first use and returns the cached list, or null on
     * failure.
     */
    public List<SquadEntry> getPositionChemistryRules() {
        if (cache.getPositionChemistry() == null) loadPositionChemistryRules();
        return cache.getPositionChemistry();
    }

    private void loadPositionChemistryRules() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("position_chemistry.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            SquadEntry[] positionChemistry = jsonMapper.readJson(reader, SquadEntry[].class);
            if (positionChemistry == null) {
                return;
            }
            // add
            cache.setPositionChemistry(Arrays.asList(positionChemistry));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads "position_chemistry_0.json", a separate table from getPositionChemistryRules, stored
     * in its own cache slot.
     */
    public List<Chemistry0Position> getPositionChemistry() {
        if (cache.getPositionChemistryIndex() == null) loadPositionChemistryIndex();
        return cache.getPositionChemistryIndex();
    }

    private void loadPositionChemistryIndex() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("position_chemistry_0.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            Chemistry0Position[] positionChemistry = jsonMapper.readJson(reader, Chemistry0Position[].class);
            if (positionChemistry == null) {
                return;
            }

            // add
            cache.setPositionChemistryIndex(Arrays.asList(positionChemistry));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills in a missing or empty name on each card from the card type entries, changing the cards
     * in place. getInstance returns the existing singleton here, so the context it is given has no
     * effect.
     */
    private List<CardItem> ensureCardImages(List<CardItem> cards) {
        if (cards == null) return cards;
        for (CardItem card : cards) {
            if (card.getName() == null || card.getName().length() == 0) {
                card.setName(getInstance(FbApplication.getInstance().getApplicationContext()).getCardTypeName(card.getId()));
            }
        }
        return cards;
    }

    /**
     * Skips entries whose key contains "all_" and returns the name of the first entry whose id
     * matches through ViewUtils3.matchesId. Returns null until setLeagueIcons has stored entries.
     */
    public String getCardTypeName(String id) {
        if (cache.getCardTypeEntries() == null) return null;
        for (CardTypeEntry entry : cache.getCardTypeEntries()) {
            if (entry.getKey().contains("all_") || !ViewUtils3.matchesId(entry.getId(), id)) continue;
            return entry.getName();
        }
        return null;
    }

    /**
     * Both lists are made by one load. Supported versions get the extended list and all others get
     * the list exactly as parsed.
     */
    public RppPositionList getRppPositions( String version) {
        if (cache.getPriceRangeMin() == null) loadRppPositions();

        if(ViewUtils3.isVersionSupported(version)){
            return cache.getPriceRangeMax();
        }
        return cache.getPriceRangeMin();
    }

    private void loadRppPositions() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("rpp_positions_coordinates.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            RppPositionList positionList = jsonMapper.readJson(reader, RppPositionList.class);
            if (positionList == null) {
                return;
            }
            // The extended list is the parsed positions followed by three more entries, CF, LWB
            // and RWB, each with two fractional coordinates.
            RppPositionList newList = new RppPositionList();
            newList.addAll(positionList);
            newList.add(new RppPosition("CF", 0.5, 0.27));
            newList.add(new RppPosition("LWB", 0.18, 0.72));
            newList.add(new RppPosition("RWB", 0.82, 0.72));

            cache.setPriceRangeMin(positionList);
            cache.setPriceRangeMax(newList);

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -- SBC --

    public ArrayList<SbcRatingDataItem> getSbcRewards(int type, int isGk, int rating) {
        // Keeps combinations whose type equals the requested type and that match (type, isGk,
        // rating). Each match is wrapped in a new item built from its ratings, in file order.
        if (cache.getFilterSettings() == null) loadSbcRatingCombinations();
        ArrayList<SbcRatingDataItem> list = new ArrayList<>();
        for (SbcRatingCombination combination : cache.getFilterSettings().getCombinations()) {
            if (combination.getType() == type && combination.matches(type, isGk, rating))
                list.add(new SbcRatingDataItem(combination.getRatings(type, isGk, rating)));
        }

        return list;
    }

    private void loadSbcRatingCombinations() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("sbc_rating_combinations.json");

            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            SbcRatingCombinations ratingCombinations = jsonMapper.readJson(reader, SbcRatingCombinations.class);
            if (ratingCombinations == null) {
                return;
            }

            // add
            cache.setFilterSettings(ratingCombinations);

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-list search as findChemStyle, but it returns the style's symbol text and does not
     * rename "GK Basic".
     */
    private String findChemStyleName(String name) {
        ArrayList<ChemStyle> list = getChemStyleData();
        if (list != null) {
            for (ChemStyle style : list) {
                if (style.getName().equalsIgnoreCase(name)) return style.getSymbol();
            }
        }

        list = getChemStyles();
        if (list != null) {
            for (ChemStyle style : list) {
                if (style.getName().equalsIgnoreCase(name)) return style.getSymbol();
            }
        }

        return null;
    }

    /**
     * Tints the named bitmap, then scales it to a size×size square without filtering; returns null
     * if no bitmap has that name.
     */
    public Bitmap getScaledIconBitmap(String name, int size, int color) {
        Bitmap bitmap = FbApplication.getDataController().getBitmapByName(name);
        if (bitmap == null) return null;
        bitmap = ViewUtils3.tintBitmap(bitmap, color);
        return Bitmap.createScaledBitmap(bitmap, size, size, false);
    }

    /**
     * Returns the last entry of the full card list, or null when the list failed to load or is
     * empty.
     */
    public PlayerItem getLastFullCard() {
        if (cache.getFullCards() == null) loadFullCards();
        if (cache.getFullCards() == null) return null;
        if (cache.getFullCards().size() == 0) return null;
        return cache.getFullCards().get(cache.getFullCards().size() - 1);
    }

    /**
     * Same as getLastFullCard, for the small card list.
     */
    public PlayerItem getLastSmallCard() {
        if (cache.getSmallCards() == null) loadSmallCards();
        if (cache.getSmallCards() == null) return null;
        if (cache.getSmallCards().size() == 0) return null;
        return cache.getSmallCards().get(cache.getSmallCards().size() - 1);
    }

    /**
     * These appearance lists are kept in fields of this instance rather than in DataCache. A
     * failed load leaves the field null, so the asset is read again on the next call.
     */
    public core.YearAppearance getGenerationFullCard(String generationId) {
        if (fullCardAppearances == null) fullCardAppearances = loadAppearances("generations_full_cards_appearance.json");
        return findAppearance(fullCardAppearances, generationId);
    }

    public core.YearAppearance getGenerationSmallCard(String generationId) {
        if (smallCardAppearances == null) smallCardAppearances = loadAppearances("generations_small_cards_appearance.json");
        return findAppearance(smallCardAppearances, generationId);
    }

    // The card layouts per generation, read once from the appearance assets.
    private List<core.YearAppearance> fullCardAppearances;
    private List<core.YearAppearance> smallCardAppearances;

    /**
     * Exact, case-sensitive match on generation id; entries that are null or have no id are
     * skipped.
     */
    private core.YearAppearance findAppearance(List<core.YearAppearance> appearances, String generationId) {
        if (appearances == null) return null;
        for (core.YearAppearance generation : appearances) {
            if (generation == null) continue;
            if (generation.getGenerationId() == null) continue;
            if (generation.getGenerationId().equals(generationId)) return generation;
        }

        return null;
    }

    /**
     * Try-with-resources closes the reader and the stream on every path; any failure is printed
     * and null is returned.
     */
    private List<core.YearAppearance> loadAppearances(String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName);
             Reader reader = new InputStreamReader(inputStream)) {
            core.YearAppearance[] cards = new JsonMapper().readJson(reader, core.YearAppearance[].class);
            return cards == null ? null : Arrays.asList(cards);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the same asset as getGenerationFullCard, mapped to PlayerItem instead, and stores it
     * as the full card list that getLastFullCard reads.
     */
    public void loadFullCards() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("generations_full_cards_appearance.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            PlayerItem[] cards = jsonMapper.readJson(reader, PlayerItem[].class);
            if (cards == null) {
                return;
            }

            cache.setFullCards(Arrays.asList(cards));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Small card counterpart of loadFullCards, stored for getLastSmallCard.
     */
    public void loadSmallCards() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("generations_small_cards_appearance.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            PlayerItem[] cards = jsonMapper.readJson(reader, PlayerItem[].class);
            if (cards == null) {
                return;
            }

            cache.setSmallCards(Arrays.asList(cards));

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PlayerSearchItem> getEmojis() {
        if (cache.getEmojis() == null) loadEmojis();
        return cache.getEmojis();
    }

    /**
     * Exact name match; returns the emoji's code text, or null when no emoji has that name.
     */
    public String getEmojiText(String name) {
        for (PlayerSearchItem emoji : getEmojis()) {
            if (emoji.getName().equals(name)) return emoji.getCode();
        }
        return null;
    }

    /**
     * Reads the whole file line by line into one string, dropping line breaks, then treats it as
     * an object keyed by emoji key. Each value is turned back into JSON text and mapped on its
     * own. An entry that throws JsonParseException is skipped, while any other exception abandons
     * the load before anything is cached. Names containing tone2 to tone5 are left out.
     */
    public void loadEmojis() {
        ArrayList<PlayerSearchItem> emojiList = new ArrayList<>();
        ArrayList<EmojiCategory> emojiCategoryList = new ArrayList<>();

        InputStream emojiStream = null;
        try {
            emojiStream = context.getAssets().open("emojis.json");
            // read the file content as a string
            Reader emojiReader = new InputStreamReader(emojiStream);
            BufferedReader emojiRdr = new BufferedReader(new InputStreamReader(emojiStream, "UTF-8"));

            String line;
            StringBuilder total = new StringBuilder();
            while ((line = emojiRdr.readLine()) != null) {
                total.append(line);
            }

            JSONObject obj = new JSONObject(total.toString());
            JsonMapper mapper = new JsonMapper();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String json = obj.get(key).toString();
                try {
                    PlayerSearchItem emoji = mapper.parseJson(json, PlayerSearchItem.class);
                    // skin tone variants are skipped
                    if (emoji.getName().contains("tone2") || emoji.getName().contains("tone3") || emoji.getName().contains("tone4") || emoji.getName().contains("tone5"))
                        continue;
                    emoji.setKey(key);
                    emojiList.add(emoji);
                    addEmojiToPack(emojiCategoryList, emoji);
                } catch (JsonParseException ignored) {
                }
            }

            // Both caches are set only after every entry has been read, so a failure part-way
            // leaves both empty.
            cache.setEmojis(emojiList);
            cache.setEmojiPacks(emojiCategoryList);

            // cleanup
            emojiReader.close();
            emojiStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the pack whose category equals the emoji's, or appends a new one, so packs keep
     * first-seen order. The "regional" pack inserts at the front, which reverses file order.
     * Example: emojis a, b, c in "regional" end up as c, b, a.
     */
    private void addEmojiToPack(ArrayList<EmojiCategory> list, PlayerSearchItem emoji) {
        EmojiCategory pack = null;
        for (EmojiCategory temp : list) {
            if (temp.getCategory().equals(emoji.getCategory())) {
                pack = temp;
                break;
            }
        }

        if (pack == null) {
            pack = new EmojiCategory(emoji.getCategory(), new ArrayList<PlayerSearchItem>());
            list.add(pack);
        }

        if (pack.getCategory().equals("regional")) {
            pack.getEmojis().add(0, emoji);
        } else {
            pack.getEmojis().add(emoji);
        }
    }

    /**
     * Loads "all_player_stats.json" on first use and returns the cached names, or null on failure.
     */
    public List<String> getPlayerStatNames() {
        if (cache.getPlayerStatNames() == null) loadAllPlayerStats();
        return cache.getPlayerStatNames();
    }

    private void loadAllPlayerStats() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("all_player_stats.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            List<String> stats = jsonMapper.readJson(reader, List.class);
            if (stats == null) {
                return;
            }

            cache.setPlayerStatNames(stats);

            // cleanup
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supported versions map to "position_tactics_<version>.json"; every other version uses the
     * fixed file name. String.format ignores the extra argument when the pattern has no
     * placeholder.
     */
    private static String positionTacticsFileName(String gameVersion) {
        if (ViewUtils3.isVersionSupported(gameVersion))
            return String.format(Locale.ENGLISH, "position_tactics_%s.json", gameVersion);
        else return String.format(Locale.ENGLISH, "position_tactics_25.json", gameVersion);
    }

    /**
     * Same rule as positionTacticsFileName, for the play style files.
     */
    private static String playstylesFileName(String gameVersion) {
        if (ViewUtils3.isVersionSupported(gameVersion))
            return String.format(Locale.ENGLISH, "playstyles_%s.json", gameVersion);
        else return String.format(Locale.ENGLISH, "playstyles_25.json", gameVersion);
    }

    /**
     * Loads the list of base position names for getPositionNames and getLocalizedPositionNames.
     */
    private void loadBasePositions() {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("base_fut_positions.json");
            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            List<String> positions = jsonMapper.readJson(reader, List.class);
            if (positions == null) {
                return;
            }

            cache.setKeyNames(positions);
            // cleanup
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback position codes for versions that ViewUtils3.isVersionSupported rejects, fifteen in
     * this order.
     */
    private List<String> defaultPositions() {
        return ViewUtils3.toList(new String[]{"ST", "RW", "LW",
                "CF", "CAM", "CM", "RM", "LM", "CDM", "CB", "LB", "LWB", "RB", "RWB", "GK"});
    }

    /**
     * Removes duplicates by equals, then lists the top clubs in the order of the configured ids,
     * then every club again, with one header at the start and one after the top section. Example:
     * top ids [A, B] and clubs [C, A, B] give [H1, A, B, H2, C, A, B]. The second header index is
     * topLeagueIds.size() + 1. An empty or null list returns an empty list with no headers.
     */
    private ArrayList<Club> sortClubsWithHeaders(List<Club> list) {
        ArrayList<Club> sortedList = new ArrayList<>();
        if (list == null || list.size() == 0) return sortedList;

        // remove duplicates from the list first
        List<Club> withoutDups = new ArrayList<>();
        for (Club club : list) {
            if (!withoutDups.contains(club)) withoutDups.add(club);
        }

        // top entries first, in the configured order
        List<String> topLeagueIds = new ArrayList<>(Arrays.asList(FbApplication.getDataController().getStringArrayResource(R.array.top_club_ids)));

        for (String id : topLeagueIds) {
            for (int i = 0; i < withoutDups.size(); i++) {
                if (withoutDups.get(i).getId().equals(id)) {
                    sortedList.add(withoutDups.get(i));
                    break;
                }
            }
        }

        sortedList.addAll(withoutDups);
        Club clubsHeader = new Club(null, FbApplication.getDataController().getStringResource(R.string.clubs_header_top));
        Club nationsHeader = new Club(null, FbApplication.getDataController().getStringResource(R.string.clubs_header_all));
        sortedList.add(0, clubsHeader);
        sortedList.add(topLeagueIds.size() + 1, nationsHeader);

        return sortedList;
    }

    /**
     * Loads the merged club list, then adds the top section and headers; nothing is cached.
     */
    public List<Club> getSortedClubs() {
        List<Club> clubList = loadClubs();
        return sortClubsWithHeaders(clubList);
    }

    /**
     * Same layout as sortClubsWithHeaders, but with the top league ids. An empty list still gets
     * both headers; only null returns an empty list.
     */
    private ArrayList<FilterLeague> sortLeaguesWithHeaders(List<FilterLeague> list) {
        ArrayList<FilterLeague> sortedList = new ArrayList<>();
        if (list == null) return sortedList;

        // remove duplicates from the list first
        List<FilterLeague> withoutDups = new ArrayList<>();
        for (FilterLeague league : list) {
            if (!withoutDups.contains(league)) withoutDups.add(league);
        }

        // top entries first, in the configured order
        List<String> topLeagueIds = new ArrayList<>(Arrays.asList(FbApplication.getDataController().getStringArrayResource(R.array.top_league_ids)));

        for (String id : topLeagueIds) {
            for (int i = 0; i < withoutDups.size(); i++) {
                if (withoutDups.get(i).getId().equals(id)) {
                    sortedList.add(withoutDups.get(i));
                    break;
                }
            }
        }

        sortedList.addAll(withoutDups);
        FilterLeague leagueHeader = new FilterLeague(null, FbApplication.getDataController().getStringResource(R.string.leagues_header_top));
        FilterLeague nationsHeader = new FilterLeague(null, FbApplication.getDataController().getStringResource(R.string.leagues_header_all));
        sortedList.add(0, leagueHeader);
        sortedList.add(topLeagueIds.size() + 1, nationsHeader);

        return sortedList;
    }

    /**
     * Top nations are matched by name, ignoring case, rather than by id. The full list is appended
     * unchanged after them, so each popular nation appears twice. The second header goes at
     * relevantNations.size() + 1.
     */
    private List<CountryFilterModel> sortNationsWithHeaders(List<CountryFilterModel> list) {
        ArrayList<CountryFilterModel> sortedList = new ArrayList<>();
        List<String> relevantNations = new ArrayList<>(Arrays.asList(FbApplication.getDataController().getStringArrayResource(R.array.popular_nations)));

        for (String nation : relevantNations) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase(nation)) {
                    sortedList.add(list.get(i));
                    break;
                }
            }
        }

        sortedList.addAll(list);
        CountryFilterModel topHeader = new CountryFilterModel(null, FbApplication.getDataController().getStringResource(R.string.nations_header_top));
        CountryFilterModel allHeader = new CountryFilterModel(null, FbApplication.getDataController().getStringResource(R.string.nations_header_all));

        sortedList.add(0, topHeader);
        sortedList.add(relevantNations.size() + 1, allHeader);
        return sortedList;
    }

    /**
     * The labelled continue moves on to the next nation as soon as its id string equals any
     * excluded id; nations with no match are kept in their original order.
     */
    private List<CountryFilterModel> filterExcludedNations(List<CountryFilterModel> nations) {
        ArrayList<CountryFilterModel> filtered = new ArrayList<>();
        outer:
        for (CountryFilterModel nation : nations) {
            for (int id : excludedNationIds) {
                if (nation.getId().equals(String.valueOf(id))) {
                    continue outer;
                }
            }
            filtered.add(nation);
        }
        return filtered;
    }

    /**
     * True when the name equals either localized nation header string; a real nation with the same
     * name would also count as a header.
     */
    public boolean isNationHeader(CountryFilterModel nation) {
        String name = nation.getName();
        return (name.equals(FbApplication.getDataController().getStringResource(R.string.nations_header_top)) ||
                name.equals(FbApplication.getDataController().getStringResource(R.string.nations_header_all)));
    }

    /**
     * Same header test as isNationHeader, against the two league header strings.
     */
    public boolean isLeagueHeader(FilterLeague league) {
        String name = league.getName();
        return (name.equals(FbApplication.getDataController().getStringResource(R.string.leagues_header_top)) ||
                name.equals(FbApplication.getDataController().getStringResource(R.string.leagues_header_all)));
    }

    /**
     * Nine categories, with left and right positions grouped in pairs, in order from goalkeeper to
     * striker.
     */
    public static List<String> getRoleCategories() {
        ArrayList<String> list = new ArrayList<>();
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_gk));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rb_lb));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cb));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cdm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rm_lm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cam));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rw_lw));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_st));
        return list;
    }

    /**
     * Twelve categories, with each side listed separately, in the same goalkeeper-to-striker
     * order.
     */
    public static List<String> getSeparateRoleCategories() {
        ArrayList<String> list = new ArrayList<>();
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_gk));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rb));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_lb));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cb));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cdm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_lm));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_cam));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_rw));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_lw));
        list.add(FbApplication.getDataController().getStringResource(R.string.role_category_st));
        return list;
    }

    /**
     * Matches the category against the localized strings from the two category methods. Each role
     * item gets a role code, a localized role name, the caller's key, and a position group string.
     * An unknown category returns an empty list. The striker branch has no early return and falls
     * through to the shared return.
     */
    public static List<PlayerRoleItem> getRolesForCategory(String category, String key) {
        ArrayList<PlayerRoleItem> list = new ArrayList<>();
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_gk))) {
            list.add(new PlayerRoleItem("GK", FbApplication.getDataController().getStringResource(R.string.role_goalkeeper), key, "GK"));
            list.add(new PlayerRoleItem("SK", FbApplication.getDataController().getStringResource(R.string.role_sweeper_keeper), key, "GK"));
            list.add(new PlayerRoleItem("BPK", FbApplication.getDataController().getStringResource(R.string.role_ball_playing_keeper), key, "GK"));
            return list;
        }
        // The grouped and separate full-back categories produce the same five role codes; only the
        // position group string ("RB-LB", "RB" or "LB") differs.
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rb_lb))) {
            list.add(new PlayerRoleItem("FB", FbApplication.getDataController().getStringResource(R.string.role_fullback), key, "RB-LB"));
            list.add(new PlayerRoleItem("WB", FbApplication.getDataController().getStringResource(R.string.role_wingback), key, "RB-LB"));
            list.add(new PlayerRoleItem("FAB", FbApplication.getDataController().getStringResource(R.string.role_falseback), key, "RB-LB"));
            list.add(new PlayerRoleItem("AWB", FbApplication.getDataController().getStringResource(R.string.role_attacking_wingback), key, "RB-LB"));
            list.add(new PlayerRoleItem("IWB", FbApplication.getDataController().getStringResource(R.string.role_inverted_wingback), key, "RB-LB"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rb))) {
            list.add(new PlayerRoleItem("FB", FbApplication.getDataController().getStringResource(R.string.role_fullback), key, "RB"));
            list.add(new PlayerRoleItem("WB", FbApplication.getDataController().getStringResource(R.string.role_wingback), key, "RB"));
            list.add(new PlayerRoleItem("FAB", FbApplication.getDataController().getStringResource(R.string.role_falseback), key, "RB"));
            list.add(new PlayerRoleItem("AWB", FbApplication.getDataController().getStringResource(R.string.role_attacking_wingback), key, "RB"));
            list.add(new PlayerRoleItem("IWB", FbApplication.getDataController().getStringResource(R.string.role_inverted_wingback), key, "RB"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_lb))) {
            list.add(new PlayerRoleItem("FB", FbApplication.getDataController().getStringResource(R.string.role_fullback), key, "LB"));
            list.add(new PlayerRoleItem("WB", FbApplication.getDataController().getStringResource(R.string.role_wingback), key, "LB"));
            list.add(new PlayerRoleItem("FAB", FbApplication.getDataController().getStringResource(R.string.role_falseback), key, "LB"));
            list.add(new PlayerRoleItem("AWB", FbApplication.getDataController().getStringResource(R.string.role_attacking_wingback), key, "LB"));
            list.add(new PlayerRoleItem("IWB", FbApplication.getDataController().getStringResource(R.string.role_inverted_wingback), key, "LB"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_cb))) {
            list.add(new PlayerRoleItem("D", FbApplication.getDataController().getStringResource(R.string.role_defender), key, "CB"));
            list.add(new PlayerRoleItem("S", FbApplication.getDataController().getStringResource(R.string.role_stopper), key, "CB"));
            list.add(new PlayerRoleItem("BPD", FbApplication.getDataController().getStringResource(R.string.role_ball_playing_defender), key, "CB"));
            list.add(new PlayerRoleItem("WDB", FbApplication.getDataController().getStringResource(R.string.role_wide_back), key, "CB"));
            return list;
        }
        // Holding and deep-lying roles get position-suffixed codes ("H-CDM" and "H-CM"), while
        // wide roles reuse W, WP and IF on every flank and tell them apart only by the position
        // group.
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_cdm))) {
            list.add(new PlayerRoleItem("H-CDM", FbApplication.getDataController().getStringResource(R.string.role_holding), key, "CDM"));
            list.add(new PlayerRoleItem("DLP-CDM", FbApplication.getDataController().getStringResource(R.string.role_deep_lying_playmaker), key, "CDM"));
            list.add(new PlayerRoleItem("CH", FbApplication.getDataController().getStringResource(R.string.role_centre_half), key, "CDM"));
            list.add(new PlayerRoleItem("WH", FbApplication.getDataController().getStringResource(R.string.role_wide_half), key, "CDM"));
            list.add(new PlayerRoleItem("BC", FbApplication.getDataController().getStringResource(R.string.role_box_crasher), key, "CDM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_cm))) {
            list.add(new PlayerRoleItem("PL-CM", FbApplication.getDataController().getStringResource(R.string.role_playmaker), key, "CM"));
            list.add(new PlayerRoleItem("HW", FbApplication.getDataController().getStringResource(R.string.role_half_winger), key, "CM"));
            list.add(new PlayerRoleItem("H-CM", FbApplication.getDataController().getStringResource(R.string.role_holding), key, "CM"));
            list.add(new PlayerRoleItem("DLP-CM", FbApplication.getDataController().getStringResource(R.string.role_deep_lying_playmaker), key, "CM"));
            list.add(new PlayerRoleItem("BTB", FbApplication.getDataController().getStringResource(R.string.role_box_to_box), key, "CM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rm_lm))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "RM-LM"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "RM-LM"));
            list.add(new PlayerRoleItem("WM", FbApplication.getDataController().getStringResource(R.string.role_wide_midfielder), key, "RM-LM"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "RM-LM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rm))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "RM"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "RM"));
            list.add(new PlayerRoleItem("WM", FbApplication.getDataController().getStringResource(R.string.role_wide_midfielder), key, "RM"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "RM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_lm))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "LM"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "LM"));
            list.add(new PlayerRoleItem("WM", FbApplication.getDataController().getStringResource(R.string.role_wide_midfielder), key, "LM"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "LM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_cam))) {
            list.add(new PlayerRoleItem("HW", FbApplication.getDataController().getStringResource(R.string.role_half_winger), key, "CAM"));
            list.add(new PlayerRoleItem("PL-CAM", FbApplication.getDataController().getStringResource(R.string.role_playmaker), key, "CAM"));
            list.add(new PlayerRoleItem("SS", FbApplication.getDataController().getStringResource(R.string.role_shadow_striker), key, "CAM"));
            list.add(new PlayerRoleItem("C10", FbApplication.getDataController().getStringResource(R.string.role_classic_10), key, "CAM"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rw_lw))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "RW-LW"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "RW-LW"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "RW-LW"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_rw))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "RW"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "RW"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "RW"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_lw))) {
            list.add(new PlayerRoleItem("W", FbApplication.getDataController().getStringResource(R.string.role_winger), key, "LW"));
            list.add(new PlayerRoleItem("WP", FbApplication.getDataController().getStringResource(R.string.role_wide_playmaker), key, "LW"));
            list.add(new PlayerRoleItem("IF", FbApplication.getDataController().getStringResource(R.string.role_inside_forward), key, "LW"));
            return list;
        }
        if (category.equals(FbApplication.getDataController().getStringResource(R.string.role_category_st))) {
            list.add(new PlayerRoleItem("TF", FbApplication.getDataController().getStringResource(R.string.role_target_forward), key, "ST"));
            list.add(new PlayerRoleItem("F9", FbApplication.getDataController().getStringResource(R.string.role_false_9), key, "ST"));
            list.add(new PlayerRoleItem("PO", FbApplication.getDataController().getStringResource(R.string.role_poacher), key, "ST"));
            list.add(new PlayerRoleItem("AF", FbApplication.getDataController().getStringResource(R.string.role_advanced_forward), key, "ST"));
        }
        return list;
    }

    // -- CLUBS --
    private void loadClubsForLeague(String leagueId) {
        // Uses the raw leagues-and-clubs JSON held in the cache when present, otherwise the asset.
        // It scans "data" for the first object whose "league_id" equals the id and stores that
        // league's clubs. When no league matches, nothing is stored, so every later lookup for
        // that id repeats the scan.
        InputStream stream = null;
        JsonParser parser = null;
        JsonMapper jsonMapper = null;

        try {
            jsonMapper = new JsonMapper();
            JsonObject main = null;
            if (cache.getLeaguesClubsJson() != null) {
                parser = new JsonParser();
                main = parser.parseString(cache.getLeaguesClubsJson()).getAsJsonObject();
            } else {
                stream = this.context.getAssets().open("leagues_clubs.json");
                Reader reader = new InputStreamReader(stream);
                parser = new JsonParser();
                main = parser.parseReader(reader).getAsJsonObject();

                // cleanup
                reader.close();
                stream.close();
            }
            // load the data object
            JsonArray data = main.get("data").getAsJsonArray();
            for (int i = 0; i < data.size(); i++) {
                // object
                JsonObject league = data.get(i).getAsJsonObject();
                // A null leagueId throws here. The exception is caught below, and nothing is
                // cached.
                if (!leagueId.equals(league.get("league_id").getAsString())) continue;

                // get clubs
                Club[] clubs = jsonMapper.convertJson(league.get("clubs"), Club[].class);

                // add league to the cache
                cache.putLeagueClubs(leagueId, Arrays.asList(clubs));

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // END CLUBS

    // -- LEAGUES --
    private void loadLeagues() {
        // Reads the same leagues-and-clubs source as loadClubsForLeague, but maps it to a league
        // list. The leagues are sorted with SortKeyComparator before headers are added, so the
        // headers stay at fixed positions.
        InputStream stream = null;
        JsonMapper jsonMapper = null;

        try {
            LeagueListResponse response = null;

            jsonMapper = new JsonMapper();
            if (cache.getLeaguesClubsJson() != null) {
                response = jsonMapper.parseJson(cache.getLeaguesClubsJson(), LeagueListResponse.class);
            } else {
                stream = this.context.getAssets().open("leagues_clubs.json");
                Reader reader = new InputStreamReader(stream);
                response = jsonMapper.readJson(reader, LeagueListResponse.class);

                // cleanup
                reader.close();
                stream.close();
            }

            if (response == null) {
                return;
            }

            Collections.sort(response.getLeagues(), new SortKeyComparator());

            // add the leagues to the cache
            cache.setLeagues(sortLeaguesWithHeaders(response.getLeagues()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // load nations
    private void loadNations() {
        // The order is fixed: drop excluded nations, sort with NationComparator, then insert the
        // top section and headers. Sorting after the headers were added would move them.
        InputStream stream = null;

        try {
            stream = context.getAssets().open("nations.json");
            JsonMapper mapper = new JsonMapper();
            Reader reader = new InputStreamReader(stream);
            NationsResponse response = mapper.readJson(reader, NationsResponse.class);


            if (response == null) {
                return;
            }

            // drop excluded nations, then sort
            List<CountryFilterModel> filtered = filterExcludedNations(response.getNations());
            Collections.sort(filtered, new NationComparator());

            // add the nations with headers to the cache
            List<CountryFilterModel> withHeaders = sortNationsWithHeaders(filtered);
            cache.setNations(withHeaders);

            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // END Leagues

    public void loadRareTypes(String gameVersion) {
        // Always reads "rare_types.json", whatever the version, and stores it under the given
        // version through cacheRareCardsAndSort.
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("rare_types.json");

            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            CardItem[] cards = jsonMapper.readJson(reader, CardItem[].class);
            if (cards == null) {
                return;
            }

            // add the rare types to the cache
            cacheRareCardsAndSort(Arrays.asList(cards), gameVersion);

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "rare_types_<version>.json" and stores it in the rare-types map through
     * cacheRareCards, which getCardsForCategory checks for non-default versions.
     */
    public void loadRareTypesFor(String gameVersion) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(String.format(Locale.ENGLISH, "rare_types_%s.json", gameVersion));

            JsonMapper jsonMapper = new JsonMapper();
            Reader reader = new InputStreamReader(inputStream);
            CardItem[] cards = jsonMapper.readJson(reader, CardItem[].class);
            if (cards == null) {
                return;
            }

            // add the rare types to the cache
            cacheRareCards(Arrays.asList(cards), gameVersion);

            // cleanup
            reader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null key skips loading and returns whatever the cache holds for null.
     */
    public List<CardItem> getRareCards(String key) {
        if (cache.getRareTypes(key) == null && key != null) loadRareTypes(key);
        return cache.getRareTypes(key);
    }

    /**
     * Reads only the groups that cacheRareCardsAndSort stored; nothing is loaded here.
     */
    public List<RareTypeExtended> getRareTypeGroups(String key) {
        return cache.getRareTypeGroups(key);
    }

    /**
     * Returns an empty array when the category has no cards; otherwise the ids of selectable cards
     * in list order.
     */
    public String[] getSelectableCardIds(String category) {
        ArrayList<String> ids = new ArrayList<>();
        List<CardItem> cards = getCardsForCategory(category);
        if (cards == null) return new String[0];
        for (CardItem card : cards) {
            if (card.isSelectable()) ids.add(card.getId());
        }
        return ViewUtils3.toArray(ids);
    }

    /**
     * Returns the first card with that id, giving its name or, when the name is null, its id.
     */
    public String getCardDisplayName(String cardId, String game) {
        List<CardItem> cards = getCardsForCategory(game);
        if (cards == null) return null;
        for (CardItem card : cards) {
            if (card.getId() == null) continue;
            if (!card.getId().equals(cardId)) continue;
            if (card.getName() != null) return card.getName();
            else return card.getId();
        }
        return null;
    }

    /**
     * Accepts either a card name or an id. For each card the name is tested before the id, and the
     * first card that matches either way wins.
     */
    public String getCardIdByName(String name, String game) {
        List<CardItem> cards = getCardsForCategory(game);
        if (cards == null) return null;
        for (CardItem card : cards) {
            if (card.getName() != null && card.getName().equals(name)) {
                return card.getId();
            }
            if (card.getId() != null && card.getId().equals(name)) {
                return card.getId();
            }
        }
        return null;
    }

    /**
     * Searches only the store that getRareCards fills, not the per-version map used by
     * getCardsForCategory.
     */
    public CardItem findCardInCategory(String category, String cardPosition) {
        List<CardItem> cards = getRareCards(category);
        if (cards == null) return null;
        for (CardItem testCard : cards) {
            if (testCard == null) continue;
            if (ViewUtils3.safeEquals(testCard.getId(), cardPosition)) {
                return testCard;
            }
        }
        return null;
    }

    /**
     * Pairs the i-th name with the i-th value read from the market type array resource.
     */
    public List<MarketType> getMarketTypes() {
        ArrayList<MarketType> marketTypes = new ArrayList<>();
        String[] names = FbApplication.getDataController().getStringArrayResource(R.array.market_types);

        String[] values = FbApplication.getDataController().getStringArrayResource(R.array.market_types);

        for (int i = 0; i < names.length; i++) {
            marketTypes.add(new MarketType(names[i], values[i]));
        }

        return marketTypes;
    }

    /**
     * Merges the clubs of every league, keeping the first of any equal clubs, then sorts with
     * ClubComparator. On a failure part-way, the clubs collected so far are still sorted and
     * returned.
     */
    public List<Club> loadClubs() {
        List<Club> clubList = new ArrayList<>();

        InputStream stream = null;
        JsonParser parser = null;
        JsonMapper jsonMapper = null;

        try {
            jsonMapper = new JsonMapper();
            JsonObject main = null;
            if (cache.getLeaguesClubsJson() != null) {
                parser = new JsonParser();
                main = parser.parseString(cache.getLeaguesClubsJson()).getAsJsonObject();
            } else {
                stream = this.context.getAssets().open("leagues_clubs.json");
                Reader reader = new InputStreamReader(stream);
                parser = new JsonParser();
                main = parser.parseReader(reader).getAsJsonObject();

                // cleanup
                reader.close();
                stream.close();
            }
            // load the data object
            JsonArray data = main.get("data").getAsJsonArray();
            for (int i = 0; i < data.size(); i++) {
                // object
                JsonObject league = data.get(i).getAsJsonObject();

                // get clubs
                Club[] clubs = jsonMapper.convertJson(league.get("clubs"), Club[].class);

                for (Club club : clubs) {
                    if (!clubList.contains(club)) clubList.add(club);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.sort(clubList, new ClubComparator());
        return clubList;
    }

    /**
     * Loads the league's clubs on first use and matches the club id ignoring case; returns null if
     * the league's clubs could not be loaded.
     */
    public Club findClub(String leagueId, String clubId) {
        List<Club> list = cache.getLeagueClubs(leagueId);
        if (list == null) {
            loadClubsForLeague(leagueId);
            list = cache.getLeagueClubs(leagueId);
        }

        if (list == null) return null;

        for (Club fb : list) {
            if (fb.getId() == null) continue;
            if (fb.getId().equalsIgnoreCase(clubId)) return fb;
        }

        return null;
    }

    /**
     * Returns null for a null id or when no leagues are loaded, and "" when no league has that id
     * or the match has no name.
     */
    public String getLeagueNameById(String leagueId) {
        if (leagueId == null) return null;
        if (cache.getLeagues() == null) {
            loadLeagues();
        }

        List<FilterLeague> list = cache.getLeagues();

        if (list == null || list.isEmpty()) return null;

        FilterLeague leagueObject = null;

        // get league object
        for (FilterLeague league : list) {
            if (league == null || league.getId() == null) continue;
            if (league.getId().equalsIgnoreCase(leagueId)) {
                leagueObject = league;
                break;
            }
        }

        if (leagueObject != null && leagueObject.getName() != null) {
            return leagueObject.getName();
        }

        return "";
    }

    /**
     * Returns the matched club's name, or "" when no club has the id or it has no name; null only
     * when the league's clubs could not be loaded.
     */
    public String getClubImageUrl(String leagueId, String clubId) {
        List<Club> list = cache.getLeagueClubs(leagueId);
        if (list == null) {
            loadClubsForLeague(leagueId);
            list = cache.getLeagueClubs(leagueId);
        }

        if (list == null) return null;

        Club matchedClub = null;
        for (Club fb : list) {
            if (fb.getId() == null) continue;
            if (fb.getId().equalsIgnoreCase(clubId)) {
                matchedClub = fb;
                break;
            }
        }

        if (matchedClub == null) return "";
        if (matchedClub.getName() == null) return "";

        return matchedClub.getName();
    }

    /**
     * Returns "" when no nation has the id or the match has no name.
     */
    public String getNationNameById(String nationId) {
        if (cache.getNations() == null) {
            loadNations();
        }

        CountryFilterModel nationObject = null;

        // get nation object
        for (CountryFilterModel nation : cache.getNations()) {
            if (nation.getId() == null) continue;
            if (nation.getId().equalsIgnoreCase(nationId)) {
                nationObject = nation;
                break;
            }
        }

        if (nationObject != null && nationObject.getName() != null) {
            return nationObject.getName();
        }

        return "";
    }

    /**
     * Files an id under a tier by its suffix, tested in bronze, silver, gold order; any other
     * suffix goes to "other". A later id with the same suffix in one group overwrites the earlier
     * one.
     */
    private static void addChemStyleByTier(RareTypeExtended extended, String id) {
        if (id.endsWith("bronze")) {
            extended.setBronze(id);
        } else if (id.endsWith("silver")) {
            extended.setSilver(id);
        } else if (id.endsWith("gold")) {
            extended.setGold(id);
        } else {
            extended.setOther(id);
        }
    }

    /**
     * Sorts the cards by name, then groups consecutive cards whose ids start with the same number
     * into one level. Example: "1_bronze", "1_gold", "2_silver" give level 1 with bronze and gold,
     * then level 2 with silver. Only neighbours are merged, so a number that reappears later in
     * the sorted order starts a new group. Ids with no readable leading number are skipped.
     */
    private static List<RareTypeExtended> buildChemistryGroups(List<CardItem> cards) {
        List<RareTypeExtended> list = new ArrayList<>();
        if (cards == null || cards.size() == 0) return list;

        // sort by name
        Collections.sort(cards, new NameComparator());

        RareTypeExtended extended = null;
        for (CardItem item : cards) {
            if (item.getId() == null) continue;
            int key = parseLeadingInt(item.getId());

            if (key == -1) continue;
            if (extended != null) {
                if (extended.getLevel() == key) {
                    addChemStyleByTier(extended, item.getId());
                } else {
                    list.add(extended);
                    extended = new RareTypeExtended(key, null, null, null, null);
                    addChemStyleByTier(extended, item.getId());
                }
            } else {
                extended = new RareTypeExtended(key, null, null, null, null);
                addChemStyleByTier(extended, item.getId());
            }
        }

        if (extended != null)
            list.add(extended);

        return list;
    }

    /**
     * Replaces each run of characters other than '-', '?' and digits with a space, then parses the
     * first token. Examples: "12_gold" → "12", "abc-5x" → -5, "gold" → "" → -1, "1?" → -1 because
     * "?" is kept and parseInt rejects it.
     */
    private static int parseLeadingInt(String text) {
        String[] numbers = text.replaceAll("[^-?0-9]+", " ").trim().split(" ");
        if (numbers.length > 0) {
            try {
                return Integer.parseInt(numbers[0]);
            } catch (NumberFormatException e) {
                // Parsing failed, fallback
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Reads the groups that cacheRareCards stored per version, a different store from the one
     * getRareTypeGroups reads.
     */
    public List<RareTypeExtended> getChemGroupsByKey(String key) {
        return cache.getRareTypeGroupsMap().get(key);
    }

    /**
     * Versions in AppUrls.defaultVersionRange() are served by getRareCards, which reads
     * "rare_types.json", and the current version also gets missing names filled. Any other
     * category comes from the per-version map, loaded from its own file on first use. The static
     * instance used here is the same object as this.
     */
    public List<CardItem> getCardsForCategory(String category) {
        for (String game : AppUrls.defaultVersionRange()) {
            if (game.equals(category)) {
                if (category.equals(AppUrls.getVersion()))
                    return ensureCardImages(instance.getRareCards(game));
                return instance.getRareCards(game);
            }
        }

        // A failed load leaves the key absent, so the next call for that category tries the file
        // again.
        if (!cache.getRareTypesMap().containsKey(category))
            loadRareTypesFor(category);

        return cache.getRareTypesMap().get(category);
    }

    // -- Synced user data: the price sets, stats and transfers the user data syncer downloads.

    public void saveFirstPriceSet(String json, String version) {
        // Each price set is stored as raw JSON under a numbered key ending in the version, e.g.
        // "price_set_1_" plus the version string.
        cache.putDownloadedJson("price_set_1_" + version, json);
    }

    public void saveSecondPriceSet(String json, String version) {
        cache.putDownloadedJson("price_set_2_" + version, json);
    }

    public void saveThirdPriceSet(String json, String version) {
        cache.putDownloadedJson("price_set_3_" + version, json);
    }

    public void saveFourthPriceSet(String json, String version) {
        cache.putDownloadedJson("price_set_4_" + version, json);
    }

    /**
     * Stats and transfers are stored under fixed keys with no version, so each save replaces the
     * previous one.
     */
    public void saveStats(String json) {
        cache.putDownloadedJson("stats", json);
    }

    public void saveTransfers(String json) {
        cache.putDownloadedJson("transfers", json);
    }


    /** The card design (rare type) of that version with the id, from the rare types loaded for it; null when unknown. */
    public CardItem getCardDesign(String version, String cardId) {
        List<CardItem> cards = cache.getRareTypes(version);
        // Falls back to the per-version map when setRareTypes holds nothing for the version.
        // Nothing is loaded here, so the method returns null until one of the two stores has been
        // filled. Ids are compared ignoring case.
        if (cards == null) cards = cache.getRareTypesMap().get(version);
        if (cards == null || cardId == null) return null;
        for (CardItem card : cards) {
            if (card != null && cardId.equalsIgnoreCase(card.getId())) return card;
        }
        return null;
    }

}
