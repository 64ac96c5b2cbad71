/*
 * Draws a player card as a custom ViewGroup. onDraw layers a background bitmap, the player photo,
 * texts, logos, a stats grid, a chem style, dividers and a rank badge onto an offscreen ARGB_8888
 * frame, then copies that frame to the screen. Images arrive from ViewUtils3 loaders; each
 * callback stores a scaled bitmap, clears the render cache and then either invalidates or, while
 * an offscreen render is running, calls renderCard again. Positions and sizes come from cardData
 * as percentages or ratios of the card size, and the getCard* helpers switch to the baseBitmap
 * size while isRendering is set. Each draw also records touch rectangles in hitRects, which the
 * click listener searches using the point saved on ACTION_DOWN.
 */
package com.renvevan.mvp.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils;
import app.core.AttrIds;
import app.core.BitmapCache;
import app.core.CardListener;
import app.core.ChemStyle;
import app.core.ChemistryHelper;
import app.core.ColorUtils;
import app.core.EventRefreshPresenter;
import app.core.Logger;
import app.core.PlayerFullCardSizesNew;
import app.core.PlayerPitchCardSizesNew;
import app.core.Stats;
import app.core.PlayerStatsUtil;
import core.RareTypeLogos;
import app.core.Refreshable;
import app.core.ResourceLoader2;
import app.core.TextStyleConfig;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class CommonPitchCardView extends ViewGroup implements Refreshable {

    /**
     * Holds the icon colour-matrix paint when filterIcon is set and null otherwise. It is rebuilt
     * only in the constructor, setBrightness and setContrast, so setHasFilterIcon must be called
     * before one of those for the paint to change.
     */
    private Paint photoFilterPaint = null;
    private EventRefreshPresenter lifecycleHelper = new EventRefreshPresenter();
    private final int clubNameMaxLength = 12;
    private Paint valuePaint = new Paint();
    private Paint rppPaint = new Paint();
    private Paint statPaint = new Paint();
    private Paint defaultTextPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint iconPaint = new Paint();
    private Paint spareTextPaint = new Paint();
    /**
     * Together with brightness, this fills the colour matrix built in getIconPaint: each RGB
     * channel is multiplied by contrast and then brightness is added to it.
     */
    private float contrast;
    private float brightness;
    private Bitmap cardIcon;
    /**
     * While true, onDraw paints cachedCardBitmap and skips the direct screen draws of the empty,
     * base and saved layers. Each full compose sets it back to false.
     */
    private boolean isCached = false;
    private boolean filterBlackWhite = false;
    private boolean filterCurvedOverlay = false;
    private boolean filterIcon = false;
    private boolean filterShine = false;
    private boolean filterOverlay = false;
    /**
     * Set for the whole of an offscreen renderCard pass. While set, the getCard* sizes return the
     * cache size, loader callbacks call renderCard instead of invalidate, and the generator copies
     * of bitmaps are rescaled at full quality.
     */
    private boolean isRendering = false;
    /**
     * Callback given to the first renderCard call. It is kept until a later call finds a settled
     * frame, because later calls pass null.
     */
    private RenderCallback pendingRenderCallback = null;
    /**
     * Most recent finished frame. setPlayer drops it when the view goes from a player to none.
     */
    private Bitmap cachedCardBitmap = null;
    /**
     * Set by setAppearance when a placeholder stands in for the real background. onDraw then looks
     * up backgroundUrl in BitmapCache or loads it, and clears the flag once it has a result.
     */
    private boolean needsReload = false;
    private boolean generatorMode = false;
    private boolean reactsOnClicks;
    private boolean showBadge = false;
    private String curvedOverlayColor;
    private Integer badgeId = null;
    private RareTypeLogos rareTypeLogos = null;
    private PlayerPitchCardLayout pitchLayout = null;
    private SearchPlayer player;
    /**
     * Touch areas keyed by integer, refilled on every compose. When areas overlap, getKeyHit
     * returns whichever matching key comes first in HashMap order, not the topmost layer.
     */
    private Map<Integer, Rect> hitRects = new HashMap<>();
    /**
     * Coordinates of the last ACTION_DOWN in view pixels. The click listener reads them because
     * OnClickListener receives no position.
     */
    private float[] touchPoint = new float[2];
    protected String type;
    protected String contracts;
    protected String skills;
    protected String weakFoot;
    protected String workrate;
    protected String bottomName;
    protected String position;
    protected String rating;
    protected String name;
    protected String clubName;
    protected String nationName;
    protected String leagueName;
    protected boolean isLoyalty;
    protected Stats stats;
    private Stats chemStats;
    private String chemIconName;
    private Integer rpp;
    private int rppDiff;
    protected ChemStyle chemStyle;
    protected String chemStyleId = null;
    protected TextStyleConfig cardData;
    protected Bitmap baseBitmap;
    protected Bitmap clubBitmap;
    protected Bitmap nationBitmap;
    protected Bitmap leagueBitmap;
    protected Bitmap chemStyleBitmap;
    protected Bitmap iconBitmap;
    protected String iconUrl;
    protected String backgroundUrl;
    protected Bitmap specialBitmap;
    protected Bitmap commonBitmap;
    private String lastPhotoUrl;
    private String lastCommonUrl;
    private String photoUrl;
    private Bitmap filterOverlayBitmap = null;
    private Bitmap specialBitmapCache = null;
    private Bitmap generatorCommonBitmap = null;
    private Bitmap generatorClubBitmap = null;
    private Bitmap generatorNationBitmap = null;
    private boolean generatorTranslatePosition = false;
    private boolean generatorTranslateStats = false;
    private String initialPosition = null;
    private Paint bitmapPaint = null;
    private boolean useEmptyBitmap;
    private int blackColor;
    private int whiteColor;
    private int statColor;
    private int lineColor;
    private int greenColor;
    private int redColor;
    private Bitmap emptyBitmap;
    private Typeface typeface;

    /**
     * Last value recorded for each stat by assignPrimaryStat and assignSecondaryStat, in the order
     * pace, shooting, passing, dribbling, defending, heading.
     */
    private String statValue1;
    private String statValue2;
    private String statValue3;
    private String statValue4;
    private String statValue5;
    private String statValue6;

    // attributes
    private int emptyBitmapResource = 0;
    /**
     * Filled by readAttributes. A value of 0 means no icon, so loadIconBitmap leaves cardIcon
     * null.
     */
    private int iconResId = 0;
    /**
     * Fixed measured width in pixels. onMeasure overwrites this, and scaledHeight, when
     * scaleToParent is 1 or 2.
     */
    private int scaledWidth = 0;
    private int scaledHeight = 0;
    /**
     * 0 keeps scaledWidth and scaledHeight as given. 1 fits the parent width, and 2 fits the
     * parent height, keeping the bitmap aspect ratio.
     */
    private int scaleToParent = 0;

    /**
     * Destination rect for every blit to the screen. onMeasure nulls it, onDraw rebuilds it at the
     * current size, and renderCard replaces it at the cache size.
     */
    private Rect cardRect;
    /**
     * Settled frame. Once two consecutive composes produce equal bitmaps, onDraw only blits this
     * until clearRenderCache or setSavedDrawBitmap replaces it.
     */
    private Bitmap savedDrawBitmap = null;
    /**
     * Previous composed frame, kept only so the next compose can compare against it with sameAs.
     */
    private Bitmap cachedBitmap = null;
    /**
     * Frame being composed in the current onDraw. It is nulled at the end of each pass, so the
     * next pass allocates a fresh one.
     */
    private Bitmap drawBitmap = null;
    private Canvas drawCanvas;
    /**
     * Size of the offscreen render target, taken from baseBitmap when renderCard starts.
     */
    private int cacheWidth;
    private int cacheHeight;
    private Canvas cacheCanvas;

    /**
     * Receives the settled frame when an offscreen render finishes.
     */
    public interface RenderCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Returns false so the event keeps going to the view's own handling. That is what still lets
     * clickListener fire after the point has been saved.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchPoint[0] = event.getX();
                touchPoint[1] = event.getY();
            }
            return false;
        }
    };

    /**
     * Rounds the saved ACTION_DOWN point to whole pixels so it can be matched against the integer
     * hitRects.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            float x = touchPoint[0];
            float y = touchPoint[1];
            handleTouch(Math.round(x), Math.round(y));
        }
    };

    /**
     * Background loader result. Returns early only when both sizes are non-positive. A non-null
     * bitmap is scaled to the current view size, filtered and cached. A null result stores the
     * current baseBitmap under backgroundUrl instead, so later lookups find the placeholder.
     */
    private ViewUtils3.BitmapCallback cacheCallback = new ViewUtils3.BitmapCallback() {
        @Override
        public void onLoaded(Bitmap bitmap) {
            if (getWidth() <= 0 && getHeight() <= 0) {
                return;
            }
            needsReload = false;
            if (bitmap != null) {
                baseBitmap = applyBitmapFilter(Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true));
                BitmapCache.getInstance().cacheNonRemote(backgroundUrl, baseBitmap);
            } else {
                BitmapCache.getInstance().cachePersistent(backgroundUrl, baseBitmap);
            }
            clearRenderCache();
            // Only re-draw bitmap if we were already in "refreshing" state
            if (isRendering) {
                renderCard(null);
                return;
            }
            invalidate();
        }
    };

    /**
     * Fits the loaded photo to cardData's common image box, anchored at its bottom edge. Example:
     * card width 300 and height 1000, left 10, width 80, bottom 0.9, photo 200x250: left 30, right
     * 270, bottom 900, top 900 - round(240 * 1.25) = 600, giving a 240x300 box.
     */
    private ViewUtils3.BitmapCallback commonImageCallback = new ViewUtils3.BitmapCallback() {
        @Override
        public void onLoaded(Bitmap bitmap) {
            if (bitmap != null) {
                float heightToWidth = (float) bitmap.getHeight() / bitmap.getWidth();
                int left = percentWidth(cardData.getCommonImageLeft());
                int right = percentWidth(cardData.getCommonImageWidth()) + left;
                int bottom = (int) (getCardMeasuredHeight() * cardData.getCommonImageBottom());
                int top = bottom - Math.round(percentWidth(cardData.getCommonImageWidth()) * heightToWidth);
                Rect commonRect = new Rect(left, top, right, bottom);
                // A zero-width or zero-height box, for example when the width percent is 0, falls
                // back to the configured height percent. That percent is also taken of the card
                // width.
                if (commonRect.width() <= 0 || commonRect.height() <= 0) {
                    commonRect = new Rect(left, bottom - percentWidth(cardData.getCommonImageHeight()), right, bottom);
                }
                // The unscaled original is kept so an offscreen render can rescale from full
                // resolution instead of enlarging the screen-sized copy.
                if (generatorMode) {
                    generatorCommonBitmap = bitmap;
                }
                // createScaledBitmap throws IllegalArgumentException for a non-positive size. In
                // that case the unscaled bitmap is kept and is stretched later when it is drawn.
                try {
                    commonBitmap = Bitmap.createScaledBitmap(bitmap, commonRect.width(), commonRect.height(), true);
                } catch (IllegalArgumentException e) {
                    commonBitmap = bitmap;
                }
                lastCommonUrl = photoUrl;
                clearRenderCache();
                if (isRendering) {
                    renderCard(null);
                } else {
                    invalidate();
                }
            }
        }
    };

    /**
     * Like the common photo, except that the box hangs from a top edge. Both top and height are
     * derived from the card width. Example: width 300, left 5, top 10, width 90, photo 485x567:
     * left 15, top 30, right 285, bottom round(270 * 1.169) + 30 = 346.
     */
    private ViewUtils3.BitmapCallback specialImageCallback = new ViewUtils3.BitmapCallback() {
        @Override
        public void onLoaded(Bitmap bitmap) {
            if (bitmap != null) {
                float heightToWidth = (float) bitmap.getHeight() / bitmap.getWidth();
                int left = percentWidth(cardData.getSpecialImageLeft());
                int top = percentWidth(cardData.getSpecialImageTop());
                int right = percentWidth(cardData.getSpecialImageWidth()) + left;
                int bottom = Math.round(percentWidth(cardData.getSpecialImageWidth()) * heightToWidth) + top;
                Rect resultRect = new Rect(left, top, right, bottom);
                if (resultRect.width() <= 0 || resultRect.height() <= 0) {
                    resultRect = new Rect(left, top, percentWidth(cardData.getSpecialImageWidth()) + left,
                            percentWidth(cardData.getSpecialImageHeight()) + top);
                }
                if (generatorMode) {
                    specialBitmapCache = bitmap;
                }
                try {
                    specialBitmap = Bitmap.createScaledBitmap(bitmap, resultRect.width(), resultRect.height(), true);
                } catch (IllegalArgumentException e) {
                    specialBitmap = bitmap;
                }
                // Records which URL this bitmap belongs to, so that setPhotoUrl can drop it when
                // the URL changes.
                lastPhotoUrl = photoUrl;
                clearRenderCache();
                if (isRendering) {
                    renderCard(null);
                } else {
                    invalidate();
                }
            }
        }
    };

    public CommonPitchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run first, because setEmptyBitmapResource and loadIconBitmap read the
     * attribute fields. setWillNotDraw(false) is needed because ViewGroup otherwise skips onDraw.
     */
    public CommonPitchCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initResources(context);
        setWillNotDraw(false);
        loadColors(context);
        photoFilterPaint = getPhotoFilterPaint();
    }

    private void loadColors(Context context) {
        redColor = context.getResources().getColor(R.color.stat_diff_red);
        greenColor = context.getResources().getColor(R.color.stat_diff_green);
    }

    /**
     * Sets useEmptyBitmap so that a new view draws and measures with the placeholder until
     * setPhotoUrl or setRefreshing(false) clears it. Because this runs in the constructor, a later
     * setScaleToParent does not reload the placeholder.
     */
    private void initResources(Context context) {
        setEmptyBitmapResource(emptyBitmapResource);
        loadIconBitmap();
        typeface = ResourceLoader2.getInstance(context).getTypeface(R.font.open_sans_bold);
        useEmptyBitmap = true;
        blackColor = context.getResources().getColor(R.color.black);
        whiteColor = context.getResources().getColor(R.color.white);
    }

    /**
     * cardIcon is drawn only by drawCardIcon, and only for loyalty cards.
     */
    private void loadIconBitmap() {
        // Load icon bitmap if resource is set
        if (iconResId == 0) {
            return;
        }
        cardIcon = BitmapFactory.decodeResource(getResources(), iconResId, AppUtils.createDecodeOptions());
    }

    //paddings for x, y, width and height
    private Rect paddedRect(float x, float y, float width, float height, int paddingXLeftPercent, int paddingYTopPercent, int paddingXRightPercent, int paddingYBottomPercent) {
        // Padding values are percentages of the given width and height. Example: x 100, y 50, size
        // 40x40, pads 20,10,20,10: horizontal pad round(0.4 * 20) = 8, vertical pad 4, giving
        // Rect(92, 46, 148, 94).
        float widthPercent = width / 100f;
        int paddedXLeft = Math.round(paddingXLeftPercent * widthPercent);
        float heightPercent = height / 100f;
        int paddedYTop = Math.round(paddingYTopPercent * heightPercent);
        int paddedXRight = Math.round(widthPercent * paddingXRightPercent);
        int paddedYBottom = Math.round(heightPercent * paddingYBottomPercent);
        return new Rect(
                Math.round(x) - paddedXLeft,
                Math.round(y) - paddedYTop,
                Math.round(x) + Math.round(width) + paddedXRight,
                Math.round(y) + Math.round(height) + paddedYBottom);
    }

    private Rect expandRect(Rect input, float x, float y, int paddingXLeftPercent, int paddingYTopPercent, int paddingXRightPercent, int paddingYBottomPercent) {
        // Treats (x, y) as a text baseline origin, so the rect extends upward by the measured
        // height. Only the width and height of input are used, not its offsets. Example: bounds
        // 30x20 at (100, 200), pads 35,25,40,0: Rect(100 - 11, 200 - 20 - 5, 100 + 30 + 12, 200) =
        // (89, 175, 142, 200).
        if (input == null) return null;
        int paddedXLeft = Math.round(input.width() / 100f * paddingXLeftPercent);
        int paddedYTop = Math.round(input.height() / 100f * paddingYTopPercent);
        int paddedXRight = Math.round(input.width() / 100f * paddingXRightPercent);
        int paddedYBottom = Math.round(input.height() / 100f * paddingYBottomPercent);
        return new Rect(
                Math.round(x) - paddedXLeft,
                Math.round(y) - input.height() - paddedYTop,
                Math.round(x) + input.width() + paddedXRight,
                Math.round(y) + paddedYBottom);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The indices refer to positions in AttrIds.pitchCardView: 0 icon, 1 scale mode, 2 height,
        // 3 width, 4 empty placeholder. Every default is 0. The TypedArray is recycled as soon as
        // the values have been read.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.pitchCardView, 0, 0);
        emptyBitmapResource = a.getResourceId(4, 0);
        scaledWidth = a.getDimensionPixelSize(3, 0);
        scaledHeight = a.getDimensionPixelSize(2, 0);
        iconResId = a.getResourceId(0, 0);
        scaleToParent = a.getInt(1, 0);
        a.recycle();
    }

    private Bitmap applyBitmapFilter(Bitmap input) {
        // Only the curved-overlay colouring is applied to the background, and only at the moment
        // baseBitmap is assigned. Changing the flag later has no effect on a background that is
        // already loaded.
        return filterCurvedOverlay ? colorizeBitmap(input) : input;
    }

    /**
     * Does overlay, can use with filters
     */
    private Bitmap applyFilters(Bitmap bitmap) {
        // Works on the finished frame in this order: shine, then overlay stretched over cardRect,
        // then grayscale. Each step draws into the bitmap it receives, so it needs a mutable
        // bitmap such as the ARGB_8888 frame from onDraw.
        if (filterShine) {
            bitmap = applyShine(bitmap);
        }
        if (filterOverlay) {
            bitmap = drawOverlay(bitmap, filterOverlayBitmap, cardRect);
        }
        return filterBlackWhite ? applyGrayscale(bitmap) : bitmap;
    }

    /*
    FILTERS BEGIN
     */

    /**
     * Filter operates over entire image
     */
    private Bitmap applyGrayscale(Bitmap original) {
        // Draws the bitmap onto a canvas backed by itself through a zero-saturation filter,
        // turning it gray in place. Null or empty input is returned untouched.
        if (original == null || original.getHeight() == 0 || original.getWidth() == 0) {
            return original;
        }

        Canvas canvas2 = new Canvas(original);

        ColorMatrix cmatrix1 = new ColorMatrix();
        cmatrix1.setSaturation(0);

        Paint paint2 = new Paint();
        paint2.setColorFilter(new ColorMatrixColorFilter(cmatrix1));

        canvas2.drawBitmap(original, 0, 0, paint2);
        return original;
    }

    /**
     * Reads every pixel into an array. Index i maps to y = i / width and x = i - width * y. Pixels
     * with alpha above 125 that fall inside the region from ViewUtils3.isInRegion get 10% white
     * blended in. The region arguments scale with the width: at width 200 they are -55, 64 and
     * 220.
     */
    private Bitmap applyShine(Bitmap original) {
        if (original == null || original.getHeight() == 0 || original.getWidth() == 0) {
            return original;
        }

        int w = original.getHeight() * original.getWidth();
        int[] pixels = new int[w];
        original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        for (int i = 0; i < w; i++) {
            int y = (int) Math.floor((float) i / original.getWidth());
            int x = i - original.getWidth() * y;
            if (Color.alpha(pixels[i]) > 125) {
                if (ViewUtils3.isInRegion(Math.round(original.getWidth() * -0.275f), Math.round(original.getWidth() * 0.32f), Math.round(original.getWidth() * 1.1f), x, y)) {
                    pixels[i] = ColorUtils.blendColor(pixels[i], Color.WHITE, 0.1f);
                }
            }
        }
        original.setPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        return original;
    }

    /**
     * Blends 30% of the curvedOverlayColor into opaque pixels outside the shine region, the
     * inverse of applyShine. A null or unparsable colour falls back to black. A bitmap with null
     * config, which cannot be recreated, is returned unchanged.
     */
    private Bitmap colorizeBitmap(Bitmap original) {
        if (original == null || original.getHeight() == 0
                || original.getWidth() == 0 || original.getConfig() == null) {
            return original;
        }
        int w = original.getHeight() * original.getWidth();
        int[] pixels = new int[w];
        original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        int colour = Color.BLACK;
        try {
            if (curvedOverlayColor != null) {
                colour = Color.parseColor(curvedOverlayColor);
            }
        } catch (IllegalArgumentException e) {
            colour = Color.BLACK;
        }

        for (int i = 0; i < w; i++) {
            int y = (int) Math.floor((float) i / original.getWidth());
            int x = i - original.getWidth() * y;
            if (Color.alpha(pixels[i]) > 125) {
                if (!ViewUtils3.isInRegion(Math.round(original.getWidth() * -0.275f), Math.round(original.getWidth() * 0.32f), Math.round(original.getWidth() * 1.1f), x, y)) {
                    pixels[i] = ColorUtils.blendColor(pixels[i], colour, 0.3f);
                }
            }
        }
        Bitmap newBitmap = original;
        // setPixels fails on an immutable bitmap, so a blank bitmap of the same size and config is
        // created. The write below then replaces every one of its pixels.
        if (!original.isMutable()) {
            newBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        }
        newBitmap.setPixels(pixels, 0, newBitmap.getWidth(), 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        return newBitmap;
    }

    private Bitmap drawOverlay(Bitmap original, Bitmap overlay, Rect bitmapRect) {

        // When any input is null or has a zero dimension, the original is returned unchanged.
        if (original == null || original.getHeight() == 0 || original.getWidth() == 0
                || overlay == null || overlay.getHeight() == 0 || overlay.getWidth() == 0
                || bitmapRect == null || bitmapRect.height() == 0 || bitmapRect.width() == 0) {
            return original;
        }

        Canvas canvas = new Canvas(original);

        canvas.drawBitmap(
                overlay,
                null,
                bitmapRect,
                getBitmapPaint()
        );

        return original;
    }

    /*
    FILTERS END
    BEGIN DRAWS AND QUERIES
     */

    private float widthOffset(int w) {
        // In a split layout, the part of the width given to the other column is excluded from
        // centring. Otherwise the full width is used.
        if (cardData.isSplitLayout()) {
            return w * cardData.getCenterXRatio();
        } else {
            return 0;
        }
    }

    private float centerOffsetX(int w, Rect bounds) {
        // Example: width 300, split with centerXRatio 0.3, text 60 wide: (300 - 90 - 60) / 2 = 75.
        return (w - widthOffset(w) - bounds.width()) / 2f;
    }

    private void drawCommonImage(Canvas canvas) {
        // When no photo is loaded yet, a 160x160 keyed load starts instead. A result is used only
        // if its key still equals photoUrl, so late results for an earlier URL are dropped.
        // Nothing is loaded while the layout gives the box no size.
        if (commonBitmap != null) {
            drawCommonBitmap(canvas, commonBitmap);
            return;
        }
        int imageWidth = percentWidth(cardData.getCommonImageWidth());
        int imageHeight = percentWidth(cardData.getCommonImageHeight());
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        ViewUtils3.loadKeyedBitmap(photoUrl, 160, 160, 2, new ViewUtils3.KeyedBitmapCallback() {
            @Override
            public void onKeyedLoaded(Bitmap bitmap, String key) {
                if (bitmap != null && key.equals(photoUrl)) {
                    float heightToWidth = (float) bitmap.getHeight() / bitmap.getWidth();
                    int left = percentWidth(cardData.getCommonImageLeft());
                    int right = percentWidth(cardData.getCommonImageWidth()) + left;
                    int bottom = (int) (getCardMeasuredHeight() * cardData.getCommonImageBottom());
                    int top = bottom - Math.round(percentWidth(cardData.getCommonImageWidth()) * heightToWidth);
                    Rect commonRect = new Rect(left, top, right, bottom);
                    if (commonRect.width() <= 0 || commonRect.height() <= 0) {
                        commonRect = new Rect(left, bottom - percentWidth(cardData.getCommonImageHeight()), right, bottom);
                    }
                    if (generatorMode) {
                        generatorCommonBitmap = bitmap;
                    }
                    try {
                        commonBitmap = Bitmap.createScaledBitmap(bitmap, commonRect.width(), commonRect.height(), true);
                    } catch (IllegalArgumentException e) {
                        commonBitmap = bitmap;
                    }
                    lastCommonUrl = photoUrl;
                    clearRenderCache();
                    // use bitmap from handler to render again
                    if (isRendering) {
                        renderCard(null);
                    } else {
                        invalidate();
                    }
                }
            }
        });
    }

    private int percentWidth(int percent) {
        // Rounds a whole percent of the card width. For example, 15 percent of 300 is 45. Many
        // vertical positions also use this, so they scale with width rather than height.
        return Math.round(getCardMeasuredWidth() * percent / 100f);
    }

    private int percentWidthFloat(float percent) {
        // Takes a fractional percent but returns a rounded int, like percentWidth.
        return Math.round(getCardMeasuredWidth() * percent / 100f);
    }

    private int percentHeight(int percent) {
        return Math.round(getCardMeasuredHeight() * percent / 100f);
    }

    private float percentHeightFloat(int percent) {
        // Unrounded, because text sizes are set from it.
        return getCardMeasuredHeight() * percent / 100f;
    }

    private void drawCardBackground(Canvas canvas, int w, int h) {
        // The special layout is used only for player-card photo URLs whose layout defines a
        // special image width. Every other case falls back to the common photo.
        if (PlayerStatsUtil.isPlayerCardUrl(photoUrl)) {
            if (cardData != null && cardData.getSpecialImageWidth() != 0) {
                drawSpecialImage(canvas);
                return;
            }
        }
        drawCommonImage(canvas);
    }

    private void drawScaledBitmap(Canvas canvas, Bitmap base) {
        // Recomputes the box on every draw, without the collapsed-box fallback used by the
        // loaders. When a filter is active, photoFilterPaint is used; it is null unless filterIcon
        // is set, and Canvas accepts a null paint.
        if (base == null || getCardMeasuredWidth() == 0 || getCardMeasuredHeight() == 0) {
            return;
        }
        float heightToWidth = (float) base.getHeight() / base.getWidth();
        int left = percentWidth(cardData.getSpecialImageLeft());
        int top = percentWidth(cardData.getSpecialImageTop());
        int right = left + percentWidth(cardData.getSpecialImageWidth());
        int bottom = top + Math.round(percentWidth(cardData.getSpecialImageWidth()) * heightToWidth);
        Rect resultRect = new Rect(left, top, right, bottom);
        // While rendering offscreen in generator mode, the full-size original is rescaled to the
        // box so the output is sharper than the stored screen-size copy.
        if (isRendering && specialBitmapCache != null) {
            if (!hasActiveFilter()) {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(specialBitmapCache, resultRect.width(), resultRect.height(), true),
                        left,
                        top,
                        getBitmapPaint()
                );
            } else {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(specialBitmapCache, resultRect.width(), resultRect.height(), true),
                        left,
                        top,
                        photoFilterPaint
                );
            }
        } else {
            if (!hasActiveFilter()) {
                canvas.drawBitmap(
                        base,
                        null,
                        resultRect,
                        getBitmapPaint()
                );
            } else {
                canvas.drawBitmap(
                        base,
                        null,
                        resultRect,
                        photoFilterPaint
                );
            }
        }
    }

    private void drawSpecialImage(Canvas canvas) {
        // Loads the photo at 485x567 when no bitmap is held. The same key check drops results for
        // an outdated photoUrl.
        if (specialBitmap != null) {
            drawScaledBitmap(canvas, specialBitmap);
            return;
        }
        ViewUtils3.loadKeyedBitmap(photoUrl, 485, 567, 2, new ViewUtils3.KeyedBitmapCallback() {
            @Override
            public void onKeyedLoaded(Bitmap bitmap, String key) {
                if (bitmap != null && key.equals(photoUrl)) {
                    float heightToWidth = (float) bitmap.getHeight() / bitmap.getWidth();
                    int left = percentWidth(cardData.getSpecialImageLeft());
                    int top = percentWidth(cardData.getSpecialImageTop());
                    int right = percentWidth(cardData.getSpecialImageWidth()) + left;
                    int bottom = Math.round(percentWidth(cardData.getSpecialImageWidth()) * heightToWidth) + top;
                    Rect resultRect = new Rect(left, top, right, bottom);
                    if (resultRect.width() <= 0 || resultRect.height() <= 0) {
                        resultRect = new Rect(left, top, percentWidth(cardData.getSpecialImageWidth()) + left,
                                percentWidth(cardData.getSpecialImageHeight()) + top);
                    }
                    if (generatorMode) {
                        specialBitmapCache = bitmap;
                    }
                    try {
                        specialBitmap = Bitmap.createScaledBitmap(bitmap, resultRect.width(), resultRect.height(), true);
                    } catch (IllegalArgumentException e) {
                        specialBitmap = bitmap;
                    }
                    lastPhotoUrl = photoUrl;
                    clearRenderCache();
                    // use bitmap from handler to render again
                    if (isRendering) {
                        renderCard(null);
                    } else {
                        invalidate();
                    }
                }
            }
        });
    }

    protected void drawClubImage(Canvas canvas, int w, int h) {
        // The logo is a square, size percent of width, centred on centerX, with its top at clubY
        // times the height. The stored clubBitmap is rescaled once to that size, so later draws
        // skip the scaling. Its padded area is recorded in hitRects.
        if (clubBitmap != null && cardData != null) {
            float x = centerX(w) - percentWidth(cardData.getClubSize()) / 2f;
            float y = h * cardData.getClubY();
            //resize bitmap
            int size = percentWidth(cardData.getClubSize());
            if (isRendering && generatorClubBitmap != null) {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(generatorClubBitmap, size, size, true),
                        x,
                        y,
                        getBitmapPaint()
                );
            } else {
                if (size != 0 && clubBitmap.getWidth() != size) {
                    clubBitmap = Bitmap.createScaledBitmap(clubBitmap, size, size, true);
                }
                canvas.drawBitmap(
                        clubBitmap,
                        x,
                        y,
                        getBitmapPaint()
                );
            }
            hitRects.put(895, paddedRect(x, y, size, size, 20, 10, 20, 10));
        }
    }

    private Paint getStatPaint(String value) {
        // Returns the shared statPaint after resetting it, so every caller sees the diff text
        // size, label typeface and statColor.
        statPaint.setTextSize(percentHeightFloat(cardData.getStatDiffTextSize()));
        statPaint.setTypeface(cardData.getStatLabelTypeface());
        statPaint.setColor(this.statColor);
        statPaint.setAntiAlias(true);
        return statPaint;
    }

    private Paint getBitmapPaint() {
        // Created once and shared by all bitmap draws, with filtering on for smoother scaling.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
        }
        return bitmapPaint;
    }

    private Paint getIconPaint() {
        // setConcat(a, b) applies b first. The chain is desaturate, tint with RGB scales 1, 0.95
        // and 0.82, then c * contrast + brightness. Example with contrast 1.2 and brightness -20:
        // gray 100 becomes R 100, G 94 and B 78.4.
        ColorMatrix cx;
        cx = new ColorMatrix();
        cx.setSaturation(0f);
        ColorMatrix cr = new ColorMatrix();
        cr.setScale(1f, 0.95f, 0.82f, 1.0f);
        cx.setConcat(cr, cx);

        float scale = contrast;
        float trans = brightness;
        float[] array = new float[]{
                scale, 0, 0, 0, trans,
                0, scale, 0, 0, trans,
                0, 0, scale, 0, trans,
                0, 0, 0, 1, 0};
        final ColorMatrix adjustColorMatrix = new ColorMatrix(array);
        ColorMatrix outMatrix = new ColorMatrix();
        outMatrix.set(adjustColorMatrix);

        cx.setConcat(outMatrix, cx);
        // Set transformation in a Paint
        ColorMatrixColorFilter grayscaleFilter = new ColorMatrixColorFilter(cx);
        iconPaint.setColorFilter(grayscaleFilter);
        iconPaint.setAntiAlias(true);
        return iconPaint;
    }

    private Paint getPhotoFilterPaint() {
        if (filterIcon) {
            return getIconPaint();
        }
        return null;
    }

    private boolean hasActiveFilter() {
        // When true, photos are drawn with photoFilterPaint instead of the plain bitmap paint.
        return filterBlackWhite || filterIcon || filterCurvedOverlay || filterShine || filterOverlay;
    }

    private int statLineOffset(String value) {
        // Returns half the height difference between the rpp value text and the rpp key text,
        // which is used to raise labels relative to values. Both local paints are the shared
        // defaultTextPaint, so it ends up holding the label typeface and size.
        Paint statPaint = getDefaultTextPaint();
        if (cardData.getStatValueTypeface() != null) {
            statPaint.setTypeface(cardData.getStatValueTypeface());
        }
        statPaint.setTextSize(Math.round(cardData.getStatTextSize() * 1f));

        Paint rppPaint = getDefaultTextPaint();
        if (cardData.getStatLabelTypeface() != null) {
            rppPaint.setTypeface(cardData.getStatLabelTypeface());
        }
        rppPaint.setTextSize(cardData.getStatTextSize());
        return Math.round((measureText(String.valueOf(rpp), statPaint).height() - measureText(ChemistryHelper.getRppKey(), rppPaint).height()) / 2);
    }

    // GRAPHIC HELPERS
    private String formatSigned(String statDiff) {
        // Integer.parseInt throws NumberFormatException for non-numeric text. Examples: "3"
        // becomes "+3", "-5" becomes "-5", and "0" would become "+0", but callers filter it out
        // with isValidStat.
        int diff = Integer.parseInt(statDiff);
        return (diff < 0 ? "-" : "+") + Math.abs(diff);
    }

    protected float centerX(int w) {
        // In a split layout the centre lies midway between the two ratios. For example, width 300
        // with ratios 0.5 and 0.3 gives 120.
        if (cardData.isSplitLayout()) {
            return w * (cardData.getSplitCenterXRatio() + cardData.getCenterXRatio()) / 2f;
        }
        return w * cardData.getCenterXRatio();
    }

    private float getStatDiffMargin() {
        // Space between a stat value and the diff drawn above it, as a percent of height. For
        // example, height 400 with stat size 6 and diff size 4 gives 8 px.
        return percentHeightFloat(cardData.getStatTextSize() - cardData.getStatDiffTextSize());
    }

    private void updateTouchRect() {
        // A fixed area from 40% to 80% of the width and 20% to 50% of the height. On a 300x400
        // card this is Rect(120, 80, 240, 200).
        int top = Math.round(getCardMeasuredHeight() * (0.2f));
        int bottom = Math.round(getCardMeasuredHeight() * (0.5f));
        int left = Math.round(getCardMeasuredWidth() * (0.4f));
        int right = Math.round(getCardMeasuredWidth() * (0.8f));
        hitRects.put(734, new Rect(left, top, right, bottom));
    }

    /**
     * An empty card (no manager) shows only the empty placeholder bitmap.
     */
    public void setEmpty(boolean empty) {
        setRefreshing(empty);
    }

    /**
     * useEmptyBitmap also decides which bitmap onMeasure sizes from, so a layout pass is
     * requested. Clearing the render cache makes the next draw show the new state instead of the
     * settled frame.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        useEmptyBitmap = isRefreshing;
        requestLayout();
        clearRenderCache();
        if (isRendering) {
            renderCard(null);
            return;
        }
        invalidate();
    }

    // TOUCH HANDLERS
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    private Integer getKeyHit(int x, int y) {
        // Scans every stored area and returns the first key whose non-null rect contains the
        // point. expandRect can store null, and those entries are skipped. When nothing matches,
        // 162 is returned.
        for (int i = 0; i < hitRects.size(); i++) {
            Integer key = (Integer) hitRects.keySet().toArray()[i];
            Rect rect = hitRects.get(key);
            if (rect != null && rect.contains(x, y)) {
                return key;
            }
        }
        return 162;
    }

    private void handleTouch(int x, int y) {
        Integer hit = getKeyHit(x, y);
        if (hit == null) return;
        switch (hit) {
            case 56:
            case 985:
                throw new NullPointerException();
            case 97:
            case 194:
                throw new NullPointerException();
            case 162:
                throw new NullPointerException();
            case 200:
                throw new NullPointerException();
            case 245:
            case 637:
                throw new NullPointerException();
            case 268:
            case 751:
                throw new NullPointerException();
            case 352:
            case 810:
                throw new NullPointerException();
            case 376:
            case 833:
                throw new NullPointerException();
            case 429:
            case 892:
                throw new NullPointerException();
            case 606:
                throw new NullPointerException();
            case 619:
                throw new NullPointerException();
            case 705:
                throw new NullPointerException();
            case 713:
                throw new NullPointerException();
            case 734:
                throw new NullPointerException();
            case 799:
            case 966:
                throw new NullPointerException();
            default:
                break;
        }
    }

    public PlayerPitchCardLayout getPlayerPitchCardLayout() {
        return pitchLayout;
    }

    public void setPlayerPitchCardLayout(PlayerPitchCardLayout playerPitchCardLayout) {
        pitchLayout = playerPitchCardLayout;
    }

    public void setListener(CardListener listener) {
        // Only empties hitRects. The next compose fills them again.
        hitRects.clear();
    }

    @Override
    public void setReactsOnClicks(boolean reactsOnClicks) {
        // Listeners are installed only when the flag is true. Passing false does not remove
        // listeners installed earlier.
        this.reactsOnClicks = reactsOnClicks;
        if (reactsOnClicks) {
            setOnClickListener(clickListener);
            setOnTouchListener(touchListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before layout has given the view a size, or the render cache a size.
        if (getCardWidth() == 0 || getCardHeight() == 0) {
            return;
        }
        if (cardRect == null) {
            cardRect = new Rect(0, 0, getCardWidth(), getCardHeight());
        }
        if (isCached && cachedCardBitmap != null) {
            canvas.drawBitmap(cachedCardBitmap, null, cardRect, getBitmapPaint());
        }
        // Settled frame fast path: blit it and return without composing. Anything that needs a
        // redraw must call clearRenderCache first.
        if (savedDrawBitmap != null) {
            if (!isCached) {
                canvas.drawBitmap(savedDrawBitmap, null, cardRect, getBitmapPaint());
            }
            return;
        }
        if (drawBitmap == null) {
            // Fails with IllegalArgumentException for unusable sizes, in which case the draw is
            // abandoned.
            try {
                drawBitmap = Bitmap.createBitmap(getCardWidth(), getCardHeight(), Bitmap.Config.ARGB_8888);
            } catch (IllegalArgumentException e) {
                return;
            }
            drawCanvas = new Canvas(drawBitmap);
        }
        // The placeholder path returns before the layers and before the cache comparison, so a new
        // frame is allocated and the placeholder redrawn on every draw.
        if (useEmptyBitmap) {
            if (emptyBitmap != null) {
                drawCanvas.drawBitmap(emptyBitmap, null, cardRect, getBitmapPaint());
                if (!isCached) {
                    canvas.drawBitmap(emptyBitmap, null, cardRect, getBitmapPaint());
                }
            }
            return;
        }
        if (baseBitmap != null && !needsReload) {
            drawCanvas.drawBitmap(baseBitmap, null, cardRect, getBitmapPaint());
            if (!isCached) {
                canvas.drawBitmap(baseBitmap, null, cardRect, getBitmapPaint());
            }
        }
        // The background is taken from BitmapCache when present. Otherwise a keyed load at
        // cardRect size starts, and its result is used only if the key still equals backgroundUrl.
        if (needsReload && backgroundUrl != null) {
            Bitmap cached = BitmapCache.getInstance().getBitmap(backgroundUrl);
            if (cached != null) {
                baseBitmap = cached;
                drawCanvas.drawBitmap(cached, null, cardRect, getBitmapPaint());
                if (!isCached) {
                    canvas.drawBitmap(baseBitmap, null, cardRect, getBitmapPaint());
                }
                needsReload = false;
            } else {
                ViewUtils3.loadKeyedBitmap(backgroundUrl, cardRect.width(), cardRect.height(), 2, new ViewUtils3.KeyedBitmapCallback() {
                    @Override
                    public void onKeyedLoaded(Bitmap bitmap, String key) {
                        if (getWidth() <= 0 && getHeight() <= 0) {
                            return;
                        }
                        needsReload = false;
                        if (bitmap != null && key.equals(backgroundUrl)) {
                            baseBitmap = applyBitmapFilter(Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true));
                            BitmapCache.getInstance().cacheNonRemote(backgroundUrl, baseBitmap);
                        } else if (key.equals(backgroundUrl)) {
                            BitmapCache.getInstance().cachePersistent(backgroundUrl, baseBitmap);
                        }
                        clearRenderCache();
                        // Only re-draw bitmap if we were already in "refreshing" state
                        if (isRendering) {
                            renderCard(null);
                            return;
                        }
                        invalidate();
                    }
                });
            }
        }

        // Layers are positioned from the measured size, or from the cache size while rendering,
        // while cardRect uses the laid-out size.
        int h = getCardMeasuredHeight();
        int w = getCardMeasuredWidth();

        // Later calls draw over earlier ones, so the photo goes first. When chemStats is set, the
        // plain grid is skipped here and drawChemStats draws the chem grid later instead.
        drawCardBackground(drawCanvas, w, h);
        drawIconImage(drawCanvas, w, h);
        drawRating(drawCanvas, w, h);
        drawPosition(drawCanvas, w, h);
        drawClubImage(drawCanvas, w, h);
        drawClubNameText(drawCanvas, w, h);
        drawContracts(drawCanvas, w, h);
        drawNationFlag(drawCanvas, w, h);
        drawNationName(drawCanvas, w, h);
        drawLeagueLogo(drawCanvas, w, h);
        drawLeagueName(drawCanvas, w, h);
        if (chemStats == null) {
            drawStats(drawCanvas, w, h);
        }
        drawName(drawCanvas, w, h);
        drawChemStyle(drawCanvas, w, h);
        drawType(drawCanvas, w, h);
        drawBottomName(drawCanvas, w, h);
        drawCardIcon(drawCanvas, w, h);
        drawChemStats(drawCanvas, w, h);
        drawChemIcon(drawCanvas, w, h);
        drawRpp(drawCanvas, w, h);
        drawDividers(drawCanvas, w, h);
        drawBadge(drawCanvas, w, h);
        updateTouchRect();

        if (drawBitmap != null) {
            // Filters act on the whole composed card. The result is shown at once and kept as
            // cachedCardBitmap.
            drawBitmap = applyFilters(drawBitmap);
            canvas.drawBitmap(drawBitmap, null, cardRect, getBitmapPaint());
            isCached = false;
            cachedCardBitmap = drawBitmap;
        }

        // Settle detection. The first pass stores its frame as cachedBitmap. When the next pass
        // produces an equal frame, the stored frame becomes savedDrawBitmap. So at least two
        // composes are needed before anything is reused.
        if (cachedBitmap != null && cachedBitmap.sameAs(drawBitmap)) {
            savedDrawBitmap = cachedBitmap;
            cachedBitmap = null;
            drawBitmap = null; //release memory
        } else {
            cachedBitmap = drawBitmap;
            drawBitmap = null; // avoid memory leaks (we're keeping cached bitmap for comparison only)
        }

        // Keeps the offscreen loop going until renderCard finds savedDrawBitmap.
        if (isRendering) {
            renderCard(null);
        }
    }

    protected void drawBottomName(Canvas canvas, int w, int h) {
        // With PlayerPitchCardSizesNew the stored field itself is uppercased. textTypeface takes
        // priority over bottomNameTypeface. The text is centred on w / 2 using integer division.
        if (bottomName != null && cardData != null) {
            if (cardData instanceof PlayerPitchCardSizesNew) {
                bottomName = bottomName.toUpperCase();
            }
            Paint paint = getDefaultTextPaint();
            paint.setColor(whiteColor);
            paint.setTextSize(percentHeightFloat(cardData.getBottomNameTextSize()));
            if (cardData.getTextTypeface() != null) {
                paint.setTypeface(cardData.getTextTypeface());
            } else if (cardData.getBottomNameTypeface() != null) {
                paint.setTypeface(cardData.getBottomNameTypeface());
            }
            Rect bounds = measureText(bottomName, paint);
            float x = w / 2 - bounds.exactCenterX();
            float y = h * cardData.getBottomNameY();
            canvas.drawText(bottomName, x, y, paint);
        }
    }

    protected void drawRpp(Canvas canvas, int w, int h) {
        // Drawn one row below the third stat row. For example, height 400 with second row 0.6 and
        // third row 0.7 gives 280 + 40 = 320. Following the names used here, rppPaint draws the
        // value and valuePaint the key label.
        if (rpp != null && cardData != null) {
            float textX = w * cardData.getRightColumnX();
            float textY = cardData.getThirdRowY() * h + h * (cardData.getThirdRowY() - cardData.getSecondRowY());
            if (cardData.getStatLabelTypeface() != null) {
                valuePaint.setTypeface(cardData.getStatLabelTypeface());
            }
            valuePaint.setColor(statColor);
            valuePaint.setTextSize(percentHeightFloat(cardData.getStatTextSize()));
            valuePaint.setAntiAlias(true);

            if (cardData.getStatValueTypeface() != null) {
                rppPaint.setTypeface(cardData.getStatValueTypeface());
            }
            rppPaint.setColor(statColor);
            rppPaint.setTextSize(percentHeightFloat(Math.round(cardData.getStatTextSize() * 1f)));
            rppPaint.setAntiAlias(true);
            canvas.drawText(
                    String.valueOf(rpp),
                    textX,
                    textY,
                    rppPaint
            );

            float rppSpaceMargin = 0.15f;
            // The label starts after the width of "99" plus 15% of the actual value's width, so
            // labels stay aligned for one- and two-digit values.
            int offset = Math.round(measureText(String.valueOf(rpp), rppPaint).width() * rppSpaceMargin);
            canvas.drawText(
                    ChemistryHelper.getRppKey(),
                    textX + measureText(String.valueOf(99), rppPaint).width() + offset,
                    textY,
                    valuePaint
            );
            // A non-zero diff is drawn signed in the right diff column, lifted by the diff margin.
            if (rppDiff != 0) {
                drawStatValueRight(String.valueOf(rppDiff), canvas, w, textY - getStatDiffMargin());
            }
        }
    }

    /**
     * Draws the whole grid with chemStats in place of stats, which onDraw then skips. stats is
     * restored after this call.
     */
    protected void drawChemStats(Canvas canvas, int w, int h) {
        if (chemStats != null && cardData != null) {
            Stats baseStats = stats;
            stats = chemStats;
            drawStats(canvas, w, h);
            stats = baseStats;
        }
    }

    protected void drawStatRow(String statValue, String statName, Canvas canvas, float startX, float startY) {
        // Paints are named the other way round here too: rppPaint draws the number and valuePaint
        // draws the label. Both get the stat text size as a percent of height.
        if (stats == null) return;
        if (cardData.getStatLabelTypeface() != null) {
            valuePaint.setTypeface(cardData.getStatLabelTypeface());
        }
        valuePaint.setColor(statColor);
        valuePaint.setTextSize(percentHeightFloat(cardData.getStatTextSize()));
        valuePaint.setAntiAlias(true);

        if (cardData.getStatValueTypeface() != null) {
            rppPaint.setTypeface(cardData.getStatValueTypeface());
        }
        rppPaint.setColor(statColor);
        rppPaint.setTextSize(percentHeightFloat(Math.round(cardData.getStatTextSize() * 1f)));
        rppPaint.setAntiAlias(true);
        canvas.drawText(
                statValue,
                startX,
                startY,
                rppPaint
        );

        // The value's touch area is stored under the secondary key for this stat. An unknown label
        // maps to -1, so such areas overwrite each other.
        hitRects.put(assignSecondaryStat(statName, statValue), expandRect(measureText(statValue, rppPaint), startX, startY, 40, 15, 5, 15));
        float rppSpaceMargin = 0.15f;
        int offset = Math.round(measureText(String.valueOf(rpp), rppPaint).width() * rppSpaceMargin);

        // The label is a leading space plus the base position from ChemistryHelper. Generator mode
        // instead uses the conditional form controlled by generatorTranslateStats, which has no
        // leading space.
        String label = " " + ChemistryHelper.toBasePosition(statName);
        if (generatorMode) {
            label = ChemistryHelper.toBasePositionIf(statName, generatorTranslateStats);
        }
        float mainOffset = startX + measureText(String.valueOf(99), rppPaint).width();
        canvas.drawText(
                label,
                mainOffset + offset,
                startY - statLineOffset(label),
                valuePaint
        );

        // The label's touch area is measured on the fixed string AAAA rather than the label
        // itself, and stored under the primary key for this stat.
        hitRects.put(assignPrimaryStat(statName, statValue), expandRect(measureText("AAAA", valuePaint),
                startX + measureText(String.valueOf(99), rppPaint).width() + offset,
                startY - statLineOffset(statName), 5, 20, 30, 20));
    }

    protected boolean isValidStat(String s) {
        // Only null and the exact string "0" are rejected, so "00" or "+0" would still be drawn.
        return s != null && !s.equalsIgnoreCase("0");
    }

    private int assignPrimaryStat(String statName, String statValue) {
        // Maps a stat label to its key by comparing it against the current stats' labels in a
        // fixed order, and records the value. If two labels are equal, the first match wins.
        if (statName != null && stats != null) {
            if (statName.equals(stats.getPaceLabel())) {
                statValue1 = statValue;
                return 985;
            }
            if (statName.equals(stats.getShootingLabel())) {
                statValue2 = statValue;
                return 245;
            }
            if (statName.equals(stats.getPassingLabel())) {
                statValue3 = statValue;
                return 194;
            }
            if (statName.equals(stats.getDribblingLabel())) {
                statValue4 = statValue;
                return 376;
            }
            if (statName.equals(stats.getDefendingLabel())) {
                statValue5 = statValue;
                return 892;
            }
            if (statName.equals(stats.getHeadingLabel())) {
                statValue6 = statValue;
                return 966;
            }
        }
        return -1;
    }

    private int assignSecondaryStat(String statName, String statValue) {
        // Same matching as assignPrimaryStat, returning the other key for each stat.
        if (statName != null && stats != null) {
            if (statName.equals(stats.getPaceLabel())) {
                statValue1 = statValue;
                return 56;
            }
            if (statName.equals(stats.getShootingLabel())) {
                statValue2 = statValue;
                return 637;
            }
            if (statName.equals(stats.getPassingLabel())) {
                statValue3 = statValue;
                return 97;
            }
            if (statName.equals(stats.getDribblingLabel())) {
                statValue4 = statValue;
                return 833;
            }
            if (statName.equals(stats.getDefendingLabel())) {
                statValue5 = statValue;
                return 429;
            }
            if (statName.equals(stats.getHeadingLabel())) {
                statValue6 = statValue;
                return 799;
            }
        }
        return -1;
    }

    protected void drawStatValueLeft(String statValue, Canvas canvas, int w, float startY) {
        // The x position is a percent of width. The y position is startY plus an offset that is
        // also a percent of width.
        if (!isValidStat(statValue)) {
            return;
        }
        Paint valuePaint = getStatPaint(statValue);
        canvas.drawText(formatSigned(statValue), percentWidth(cardData.getStatDiffLeftX()), startY + percentWidthFloat(cardData.getStatDiffOffsetY()), valuePaint);
    }

    protected void drawStatValueRight(String statValue, Canvas canvas, int w, float startY) {
        // Same as the left column, but positioned at statDiffRightX.
        if (!isValidStat(statValue)) {
            return;
        }
        Paint valuePaint = getStatPaint(statValue);
        String value = formatSigned(statValue);
        measureText(value, valuePaint);
        canvas.drawText(value, percentWidth(cardData.getStatDiffRightX()), startY + percentWidthFloat(cardData.getStatDiffOffsetY()), valuePaint);
    }

    protected void drawStats(Canvas canvas, int w, int h) {
        // Draws a 3x2 grid. The left column holds pace, shooting and passing, the right column
        // dribbling, defending and heading. Rows sit at the first, second and third row ratios of
        // height, and each row's diffs go above its values.
        if (stats == null || cardData == null) {
            return;
        }
        float leftFieldStart = w * cardData.getLeftColumnX();
        float column2Start = w * cardData.getRightColumnX();
        float row1Y = h * cardData.getFirstRowY();

        // row 1

        // left
        drawStatValueLeft(stats.getPaceDiff(), canvas, w, row1Y - getStatDiffMargin());
        drawStatRow(stats.getPaceValue(), stats.getPaceLabel(), canvas, leftFieldStart, row1Y);

        // right
        drawStatValueRight(stats.getDribblingDiff(), canvas, w, row1Y - getStatDiffMargin());
        drawStatRow(stats.getDribblingValue(), stats.getDribblingLabel(), canvas, column2Start, row1Y);

        // row 2
        float row2Y = h * cardData.getSecondRowY();

        // left
        drawStatValueLeft(stats.getShootingDiff(), canvas, w, row2Y - getStatDiffMargin());
        drawStatRow(stats.getShootingValue(), stats.getShootingLabel(), canvas, leftFieldStart, row2Y);

        // right
        drawStatValueRight(stats.getDefendingDiff(), canvas, w, row2Y - getStatDiffMargin());
        drawStatRow(stats.getDefendingValue(), stats.getDefendingLabel(), canvas, column2Start, row2Y);

        // row 3
        float row3Y = h * cardData.getThirdRowY();

        // left
        drawStatValueLeft(stats.getPassingDiff(), canvas, w, row3Y - getStatDiffMargin());
        drawStatRow(stats.getPassingValue(), stats.getPassingLabel(), canvas, leftFieldStart, row3Y);

        // right
        drawStatValueRight(stats.getHeadingDiff(), canvas, w, row3Y - getStatDiffMargin());
        drawStatRow(stats.getHeadingValue(), stats.getHeadingLabel(), canvas, column2Start, row3Y);
    }

    protected void drawRating(Canvas canvas, int w, int h) {
        // Centred on centerX using the exact centre of the measured bounds, and registered with a
        // padded touch area.
        if (rating != null && cardData != null) {
            Paint ratingPaint = getDefaultTextPaint();
            if (cardData.getRatingTypeface() != null) {
                ratingPaint.setTypeface(cardData.getRatingTypeface());
            }
            ratingPaint.setTextSize(percentHeightFloat(cardData.getRatingTextSize()));
            Rect bounds = measureText(rating, ratingPaint);
            float x = centerX(w) - bounds.exactCenterX();
            float y = h * cardData.getRatingY();
            canvas.drawText(rating, x, y, ratingPaint);
            hitRects.put(606, expandRect(bounds, x, y, 35, 25, 40, 0));
        }
    }

    protected void drawPosition(Canvas canvas, int w, int h) {
        // A set initialPosition that differs from position shows "old->new". The text then starts
        // at centerX minus half the nation width instead of being centred. Example: width 300,
        // centerX 150, nation width 10 percent: x = 150 - 15 = 135.
        if (position != null && cardData != null) {
            Paint positionPaint = getDefaultTextPaint();
            if (cardData.getPositionTypeface() != null) {
                positionPaint.setTypeface(cardData.getPositionTypeface());
            }
            positionPaint.setTextSize(percentHeightFloat(cardData.getPositionTextSize()));
            String text = ChemistryHelper.localizePosition(position);
            if (generatorMode) {
                text = ChemistryHelper.localizePositionIf(position, generatorTranslatePosition);
            }
            if (initialPosition != null && !initialPosition.equals(position)) {
                text = ChemistryHelper.localizePosition(initialPosition) + "->" + text;
            }
            Rect bounds = measureText(text, positionPaint);
            float centeredX = centerX(w) - bounds.exactCenterX();
            float x = initialPosition != null && !initialPosition.equals(position)
                    ? centerX(w) - Math.round(percentWidth(cardData.getNationWidth()) / 2f) : centeredX;
            float y = h * cardData.getPositionY();
            canvas.drawText(text, x, y, positionPaint);
            hitRects.put(713, expandRect(bounds, x, y, 35, 0, 40, 0));
        }
    }

    protected void drawClubNameText(Canvas canvas, int w, int h) {
        // Shown only when there is no club logo. The stored clubName is replaced by its truncated
        // form. Negative x is clamped to 0 so long names start at the left edge.
        if (clubName != null && cardData != null && clubBitmap == null) {
            clubName = truncateName(clubName);
            Paint clubNamePaint = getDefaultTextPaint();
            clubNamePaint.setTextSize(percentHeightFloat(cardData.getClubNameTextSize()));
            if (cardData.getClubNameTypeface() != null) {
                clubNamePaint.setTypeface(cardData.getClubNameTypeface());
            }
            Rect bounds = measureText(clubName, clubNamePaint);
            float x = Math.max(w / 2 - bounds.exactCenterX(), 0);
            float y = h * cardData.getClubNameY();
            canvas.drawText(clubName, x, y, clubNamePaint);
        }
    }

    /**
     * Trim name by certain rules - it contain max 12 chars (+1 for ellipsis)
     * in case of name starting with FC - these letters and space following them are removed
     */
    private String truncateName(String clubName) {
        // Example: "FC Example Athletic" loses its "FC " prefix to become "Example Athletic", 16
        // characters, and is then cut to "Example Athl" plus an ellipsis.
        String preparedClubName = clubName;
        if (preparedClubName.startsWith("FC")) {
            preparedClubName = preparedClubName.substring(2);
            if (preparedClubName.startsWith(" ")) {
                preparedClubName = preparedClubName.substring(1);
            }
        }
        if (preparedClubName.length() > 12) {
            preparedClubName = preparedClubName.substring(0, 12) + "\u2026";
        }
        return preparedClubName;
    }

    protected void drawNationName(Canvas canvas, int w, int h) {
        // Text fallback, used only when no flag bitmap is set. It is centred within the width left
        // after the split offset.
        if (nationName != null && cardData != null && nationBitmap == null) {
            Paint nationNamePaint = getDefaultTextPaint();
            nationNamePaint.setTextSize(percentHeightFloat(cardData.getNationNameTextSize()));
            if (cardData.getTextTypeface() != null) {
                nationNamePaint.setTypeface(cardData.getTextTypeface());
            }
            Rect bounds = measureText(nationName, nationNamePaint);
            float x = centerOffsetX(w, bounds);
            float y = h * cardData.getNationNameY();
            canvas.drawText(nationName, x, y, nationNamePaint);
        }
    }

    protected void drawLeagueName(Canvas canvas, int w, int h) {
        // Text fallback, used only when no league logo is set, centred the same way as the nation
        // name.
        if (leagueName != null && cardData != null && leagueBitmap == null) {
            Paint leagueNamePaint = getDefaultTextPaint();
            leagueNamePaint.setTextSize(percentHeightFloat(cardData.getLeagueNameTextSize()));
            if (cardData.getTextTypeface() != null) {
                leagueNamePaint.setTypeface(cardData.getTextTypeface());
            }
            Rect bounds = measureText(leagueName, leagueNamePaint);
            float x = centerOffsetX(w, bounds);
            float y = h * cardData.getLeagueNameY();
            canvas.drawText(leagueName, x, y, leagueNamePaint);
        }
    }

    protected void drawLeagueLogo(Canvas canvas, int w, int h) {
        // A non-zero leagueX gives the logo centre as a percent of width. Otherwise the logo is
        // centred on centerX. Height is also a percent of width. The rescale is stored, so it
        // happens once per size.
        if (leagueBitmap != null && cardData != null) {
            float x;
            if (cardData.getLeagueX() != 0) {
                x = percentWidth(cardData.getLeagueX()) - percentWidth(cardData.getLeagueWidth()) / 2f;
            } else {
                x = centerX(w) - percentWidth(cardData.getLeagueWidth()) / 2f;
            }
            float y = h * cardData.getLeagueY();
            int width = percentWidth(cardData.getLeagueWidth());
            int height = percentWidth(cardData.getLeagueHeight());
            if (width == 0 || height == 0) {
                return;
            }
            if (leagueBitmap.getWidth() != width) {
                leagueBitmap = Bitmap.createScaledBitmap(leagueBitmap, width, height, true);
            }
            canvas.drawBitmap(leagueBitmap, x, y, getBitmapPaint());

            hitRects.put(454, paddedRect(x, y, width, height, 20, 20, 20, 20));
        }
    }

    protected void drawIconImage(Canvas canvas, int w, int h) {
        // Icon height is the gap between iconTop and iconBottom as a percent of height. The bitmap
        // is fetched at that size from the data controller on every draw.
        if (iconUrl != null && cardData != null && cardData.getIconWidth() != 0) {
            float iconW = percentWidth(cardData.getIconWidth());
            float iconH = percentHeight(cardData.getIconBottom() - cardData.getIconTop());
            if (iconW <= 0 || iconH <= 0) {
                return;
            }
            float x = centerX(w) - iconW / 2f;
            float y = percentHeight(cardData.getIconTop());
            iconBitmap = FbApplication.getDataController().getSizedBitmap(iconUrl, iconW, iconH);
            canvas.drawBitmap(iconBitmap, x, y, getBitmapPaint());
        }
    }

    protected void drawContracts(Canvas canvas, int w, int h) {
        // Drawn in whiteColor and centred with centerOffsetX, like the nation and league names.
        if (contracts != null && cardData != null) {
            Paint contractsPaint = getDefaultTextPaint();
            contractsPaint.setColor(whiteColor);
            contractsPaint.setTextSize(percentHeightFloat(cardData.getContractsTextSize()));
            if (cardData.getTextTypeface() != null) {
                contractsPaint.setTypeface(cardData.getTextTypeface());
            }
            Rect bounds = measureText(contracts, contractsPaint);
            float x = centerOffsetX(w, bounds);
            float y = h * cardData.getContractsY();
            canvas.drawText(contracts, x, y, contractsPaint);
        }
    }

    protected void drawNationFlag(Canvas canvas, int w, int h) {
        // Placed like the league logo. While rendering, the generator copy is rescaled from the
        // original. Otherwise the stored flag is rescaled in place once.
        if (nationBitmap != null && cardData != null) {
            float x;
            if (cardData.getNationX() != 0) {
                x = percentWidth(cardData.getNationX()) - percentWidth(cardData.getNationWidth()) / 2f;
            } else {
                x = centerX(w) - percentWidth(cardData.getNationWidth()) / 2f;
            }
            float y = h * cardData.getNationY();
            int width = percentWidth(cardData.getNationWidth());
            int height = percentWidth(cardData.getNationHeight());
            if (width == 0 || height == 0) {
                return;
            }
            if (isRendering && generatorNationBitmap != null) {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(generatorNationBitmap, width, height, true),
                        x,
                        y,
                        getBitmapPaint()
                );
            } else {
                if (nationBitmap.getWidth() != width) {
                    nationBitmap = Bitmap.createScaledBitmap(nationBitmap, width, height, true);
                }
                canvas.drawBitmap(nationBitmap, x, y, getBitmapPaint());
            }
            hitRects.put(905, paddedRect(x, y, width, height, 20, 20, 20, 20));
        }
    }

    protected void drawCardIcon(Canvas canvas, int w, int h) {
        // Drawn only for loyalty cards with an icon resource. Its size is the decoded size, not a
        // layout percent.
        if (isLoyalty && cardIcon != null && cardData != null) {
            float iconX = w * cardData.getLoyaltyX() - cardIcon.getWidth() / 2;
            float iconY = h * cardData.getLoyaltyY();
            canvas.drawBitmap(cardIcon, iconX, iconY, getBitmapPaint());
        }
    }

    protected void drawName(Canvas canvas, int w, int h) {
        // Uppercased only for PlayerFullCardSizesNew, while drawBottomName checks
        // PlayerPitchCardSizesNew. The name is centred by bounds width across the full card width.
        if (name != null && cardData != null) {
            if (cardData instanceof PlayerFullCardSizesNew) {
                name = name.toUpperCase();
            }
            Paint namePaint = getDefaultTextPaint();
            if (cardData.getTextTypeface() != null) {
                namePaint.setTypeface(cardData.getTextTypeface());
            }
            namePaint.setColor(whiteColor);
            namePaint.setTextSize(percentHeightFloat(cardData.getNameTextSize()));
            Rect bounds = measureText(name, namePaint);
            float x = (w - bounds.width()) / 2f;
            float y = h * cardData.getNameY();
            canvas.drawText(name, x, y, namePaint);
            hitRects.put(705, expandRect(bounds,
                    x,
                    y,
                    30, 10, 30, 20));
        }
    }

    protected void drawType(Canvas canvas, int w, int h) {
        // Always drawn with the default typeface, centred on w / 2.
        if (type != null && cardData != null) {
            Paint typePaint = getDefaultTextPaint();
            typePaint.setColor(whiteColor);
            typePaint.setTextSize(percentHeightFloat(cardData.getTypeTextSize()));
            Rect bounds = measureText(type, typePaint);
            float x = w / 2 - bounds.exactCenterX();
            float y = h * cardData.getTypeY();
            canvas.drawText(type, x, y, typePaint);
        }
    }

    protected void drawDividers(Canvas canvas, int w, int h) {
        // All divider y positions and the vertical divider's ends are percents of the card width.
        // Example: width 300, divider width 60 and centerX 150 give a line from x 60 to 240. A
        // first divider of 80 sits at y 240.
        if (cardData != null && cardData.getDividerWidth() != 0) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(1);
            linePaint.setAntiAlias(true);
            float markerX;
            float markerY;

            markerX = centerX(w) - percentWidth(cardData.getDividerWidth()) / 2;
            markerY = percentWidth(cardData.getFirstDividerY());
            canvas.drawLine(markerX, markerY, markerX + percentWidth(cardData.getDividerWidth()),
                    markerY, linePaint);

            markerY = percentWidth(cardData.getSecondDividerY());
            canvas.drawLine(markerX, markerY, markerX + percentWidth(cardData.getDividerWidth()),
                    markerY, linePaint);

            // The middle divider and the last divider are centred on the full width, not on
            // centerX.
            markerX = (w - percentWidth(cardData.getMiddleDividerWidth())) / 2f;
            markerY = percentWidth(cardData.getMiddleDividerY());
            canvas.drawLine(markerX, markerY, markerX + percentWidth(cardData.getMiddleDividerWidth()),
                    markerY, linePaint);

            markerX = (w) / 2f;
            canvas.drawLine(markerX, percentWidth(cardData.getVerticalDividerTop()), markerX,
                    percentWidth(cardData.getVerticalDividerBottom()), linePaint);

            markerX = (w - percentWidth(cardData.getDividerWidth())) / 2f;
            markerY = percentWidth(cardData.getLastDividerY());
            canvas.drawLine(markerX, markerY, markerX + percentWidth(cardData.getDividerWidth()),
                    markerY, linePaint);
        }
    }

    protected void drawChemIcon(Canvas canvas, int w, int h) {
        // Reloads the icon when it is missing or was scaled for another width, and writes the
        // result to chemStyleBitmap, which drawChemStyle also uses. Example: width 300, size 8
        // percent (24 px), split ratio 0.5: x = 75 - 12 + 150 = 213.
        if (chemIconName != null && cardData != null) {
            int width = percentWidth(cardData.getChemIconSize());
            if (width == 0) {
                return;
            }
            if (chemStyleBitmap == null || chemStyleBitmap.getWidth() != percentWidth(cardData.getChemIconSize())) {
                Bitmap chemBitmap = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleBitmapByName(chemIconName, whiteColor);
                if (chemBitmap != null) {
                    chemStyleBitmap = Bitmap.createScaledBitmap(chemBitmap, width, width, true);
                }
            }
            float chemY = h * cardData.getChemIconY();
            float chemX = w / 4f - percentWidth(cardData.getChemIconSize()) / 2f + w * cardData.getSplitCenterXRatio();
            float chemY0 = chemY - percentWidth(cardData.getChemIconSize()) / 2f;
            if (chemStyleBitmap != null) {
                canvas.drawBitmap(chemStyleBitmap, chemX, chemY0, getBitmapPaint());
            }
        }
    }

    protected void drawBadge(Canvas canvas, int w, int h) {
        // A badge not yet in BitmapCache is fetched and this draw is skipped; the callback clears
        // the cache and invalidates. Its bottom-right corner sits at the right edge of the rating,
        // above the rating text. For example, centre 150, bounds centre 20 and size 30 put it at x
        // 140.
        if (showBadge && badgeId != null && rating != null && cardData != null) {
            int imageSize = percentWidthFloat(cardData.getBadgeSize());
            if (imageSize == 0) {
                return;
            }
            String url = RenvevanUrls.rankIconUrl(badgeId);
            Bitmap b = BitmapCache.getInstance().getBitmap(url);
            if (b == null) {
                ViewUtils3.loadBitmap(url, new ViewUtils3.BitmapCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            BitmapCache.getInstance().cacheBitmap(url, bitmap);
                            clearRenderCache();
                            invalidate();
                        }
                    }
                });
                return;
            }
            Bitmap badgeImage = Bitmap.createScaledBitmap(b, imageSize, imageSize, true);
            Paint paint = getDefaultTextPaint();
            if (cardData.getRatingTypeface() != null) {
                paint.setTypeface(cardData.getRatingTypeface());
            }
            paint.setTextSize(percentHeightFloat(cardData.getRatingTextSize()));
            Rect bounds = measureText(rating, paint);
            float x = centerX(w) + bounds.exactCenterX();
            float size = imageSize;
            canvas.drawBitmap(badgeImage, x - size, h * cardData.getRatingY() - bounds.height() - size, getBitmapPaint());
        }
    }

    protected void drawChemStyle(Canvas canvas, int w, int h) {
        // The touch area is recorded before the size check, so it exists even when the icon is not
        // drawn.
        if (chemStyle != null && chemStyleBitmap != null && cardData != null) {
            // ChemStyle Touch Zone
            int top = Math.round(cardData.getThirdRowY() * h + 0.02f * h);
            int bottom = Math.round(top + 0.1f * h);
            int left = Math.round(0.25f * w);
            int right = Math.round(0.75f * w);
            hitRects.put(200, new Rect(left, top, right, bottom));

            int width = percentWidth(cardData.getChemIconSize());
            if (width == 0) {
                return;
            }
            if (chemStyleBitmap.getWidth() != percentWidth(cardData.getChemIconSize())) {
                chemStyleBitmap = Bitmap.createScaledBitmap(chemStyleBitmap, width, width, true);
            }
            Paint paint = getDefaultTextPaint();
            if (cardData.getChemStyleTypeface() != null) {
                paint.setTypeface(cardData.getChemStyleTypeface());
            }
            paint.setColor(whiteColor);
            paint.setTextSize(percentHeightFloat(cardData.getChemStyleTextSize()));
            float centerY = h * cardData.getChemIconY();
            // An empty style name draws only the icon glyph at 85% size. Otherwise the name is cut
            // to 3 characters plus an ellipsis and drawn with the icon as a centred pair. Example:
            // width 300, text 40, icon 24, 1% = 3: icon at x 115 and text at 142.
            if (chemStyle.getName().length() == 0) {
                // Chem style name missing, draw ChemStyle icon
                float x = w / 2f - percentWidthFloat(cardData.getChemIconSize() * 0.85f) / 2f;
                float y = (centerY - percentWidth(cardData.getChemIconSize()) / 2f) * 1.02f;
                drawIconText(canvas, chemStyleId, x, y, percentWidth(Math.round(cardData.getChemIconSize() * 0.85f)), whiteColor);
                return;
            }
            // Chem style name found - draw normal
            String styleName = chemStyle.getName();
            String shownName = styleName.length() > 3
                    ? styleName.substring(0, 3) + FbApplication.getDataController().getString(R.string.ellipsis)
                    : styleName;
            Rect bounds = measureText(shownName, paint);
            float x = w / 2f - (bounds.width() + percentWidth(cardData.getChemIconSize())) / 2f - percentWidth(1);
            float y = centerY - percentWidth(cardData.getChemIconSize()) / 2f;
            drawIconText(canvas, chemStyleId, x, y, percentWidth(cardData.getChemIconSize()), whiteColor);
            canvas.drawText(shownName, x + percentWidth(cardData.getChemIconSize()) + percentWidth(1), centerY + bounds.height() / 2f, paint);
        }
    }

    private void drawIconText(Canvas canvas, String iconText, float x, float y, int size, int color) {
        // Draws the first character of iconText in the icon font, centred in a square of the given
        // size. The text size is the square minus the padding on both sides. Subtracting
        // bounds.left and bounds.top moves the glyph's drawn box, rather than its baseline, to the
        // centre.
        if (iconText == null) {
            return;
        }
        int textSize = size - ViewUtils3.toPixels(FbApplication.getDataController().getDimen(R.dimen.chem_icon_padding)) * 2;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(FbApplication.getDataController().getFont(R.font.ultimate_team_icons_family));
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        textPaint.getTextBounds(iconText, 0, 1, bounds);
        float centeredX = x + (size - bounds.width()) / 2f - bounds.left;
        float centeredY = y + (size - bounds.height()) / 2f - bounds.top;
        canvas.drawText(iconText, centeredX, centeredY, textPaint);
    }

    @Override
    public void setAppearance(CardViewData data) {
        // A bitmap is used directly only when no clubName URL accompanies it. Otherwise a default
        // image stands in and needsReload makes onDraw fetch backgroundUrl. For each of the four
        // values read below, a non-zero value replaces the black, white, stat or line colour, and
        // zero keeps the current colour.
        if (data != null && !data.hasNoHandler()) {
            Bitmap bitmap = data.bitmap;
            if (bitmap != null && data.getClubName() == null) {
                baseBitmap = applyBitmapFilter(bitmap);
                needsReload = false;
            } else {
                if (data.handler instanceof PlayerFullCardSizesNew) {
                    baseBitmap = applyBitmapFilter(
                            ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultCardBitmap()
                    );
                } else {
                    baseBitmap = applyBitmapFilter(
                            ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultTinyCardImage()
                    );
                }
                needsReload = true;
            }
            blackColor = data.getRating() == 0 ? blackColor : data.getRating();
            whiteColor = data.getXPos() == 0 ? whiteColor : data.getXPos();
            statColor = data.getYPos() == 0 ? statColor : data.getYPos();
            lineColor = data.getScale() == 0 ? lineColor : data.getScale();
            cardData = data.handler;
            iconUrl = data.getName();
            backgroundUrl = data.getClubName();
        }
    }

    protected Paint getDefaultTextPaint() {
        // Shared paint. Typeface, antialiasing and colour are reset, but text size is not, so
        // every caller sets its own size and uses the paint before the next call.
        defaultTextPaint.setTypeface(typeface);
        defaultTextPaint.setAntiAlias(true);
        defaultTextPaint.setColor(blackColor);
        return defaultTextPaint;
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SearchPlayer player) {
        // Dropping from a player to none also drops the last finished frame.
        if (this.player != null && player == null) {
            cachedCardBitmap = null;
        }
        this.player = player;
    }

    protected Rect measureText(String text, Paint textPaint) {
        // Bounds are relative to the baseline origin, so top is usually negative. A new Rect is
        // allocated on every call.
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this view with the refresh helper while attached, and onDetachedFromWindow
        // unregisters it.
        lifecycleHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleHelper.unregisterScreen();
    }

    /**
     * Nulls cardRect so onDraw rebuilds it at the new size. Integer math truncates. Example:
     * bitmap 200x280 in mode 1 with parent width 150 gives height 280 * 150 / 200 = 210. A zero
     * bitmap dimension measures 0x0.
     */
    @Override
    protected void onMeasure(int wms, int hms) {
        cardRect = null;
        if (scaleToParent != 0) {
            Pair<Integer, Integer> measuredBitmapSpecs = getMeasuredBitmapSpecs();
            if (measuredBitmapSpecs.first == 0 || measuredBitmapSpecs.second == 0) {
                setMeasuredDimension(0, 0);
                return;
            }
            int bitmapWidth = measuredBitmapSpecs.first;
            int bitmapHeight = measuredBitmapSpecs.second;
            int parentWidth = MeasureSpec.getSize(wms);
            int parentHeight = MeasureSpec.getSize(hms);
            switch (scaleToParent) {
                case 1: // outside width has priority over parent view height
                    scaledHeight = bitmapHeight * parentWidth / bitmapWidth;
                    scaledWidth = parentWidth;
                    break;
                case 2: // parent view height has priority over parent view width
                    scaledWidth = bitmapWidth * parentHeight / bitmapHeight;
                    scaledHeight = parentHeight;
                    break;
                default:
                    break;
            }
        }
        setMeasuredDimension(scaledWidth, scaledHeight);
    }

    protected Pair<Integer, Integer> getMeasuredBitmapSpecs() {
        // Uses the placeholder while useEmptyBitmap is set and the background otherwise, falling
        // back to the suggested minimum when the bitmap is null. Each dimension is never smaller
        // than the suggested minimum.
        int measuredHeight, measuredWidth;
        if (useEmptyBitmap) {
            if (emptyBitmap == null) {
                measuredHeight = getSuggestedMinimumHeight();
                measuredWidth = getSuggestedMinimumWidth();
            } else {
                measuredHeight = emptyBitmap.getHeight();
                measuredWidth = emptyBitmap.getWidth();
            }
        } else {
            if (baseBitmap == null) {
                measuredHeight = getSuggestedMinimumHeight();
                measuredWidth = getSuggestedMinimumWidth();
            } else {
                measuredHeight = baseBitmap.getHeight();
                measuredWidth = baseBitmap.getWidth();
            }
        }
        return new Pair<>(
                Math.max(measuredWidth, getSuggestedMinimumWidth()),
                Math.max(measuredHeight, getSuggestedMinimumHeight())
        );
    }

    public void setEmptyBitmapResource(int resId) {
        // With scaleToParent the placeholder is kept at decoded size, because onMeasure scales it.
        // Otherwise it is scaled to the attribute size, and the cache key includes that size so
        // different sizes do not collide.
        if (resId == 0) {
            return;
        }
        if (scaleToParent != 0) {
            String key = "EMPTY_BITMAP_KEY_" + resId;
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(key);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), resId, AppUtils.createDecodeOptions());
                BitmapCache.getInstance().cacheNonRemote(key, bitmap);
            }
            emptyBitmap = bitmap;
            return;
        }
        String key = "EMPTY_BITMAP_SCALED_KEY_" + resId + "_" + scaledWidth + "_" + scaledHeight;
        Bitmap scaledBitmap = BitmapCache.getInstance().getBitmap(key);
        if (scaledBitmap == null) {
            emptyBitmap = BitmapFactory.decodeResource(getResources(), resId, AppUtils.createDecodeOptions());
            if (emptyBitmap != null) {
                scaledBitmap = Bitmap.createScaledBitmap(emptyBitmap, scaledWidth, scaledHeight, true);
                BitmapCache.getInstance().cacheNonRemote(key, scaledBitmap);
            }
        }
        emptyBitmap = scaledBitmap;
    }

    private void drawCommonBitmap(Canvas canvas, Bitmap base) {
        // Same as drawScaledBitmap, but the box is anchored at the bottom edge and grows upward by
        // the bitmap's aspect ratio.
        if (base == null || getCardMeasuredWidth() == 0 || getCardMeasuredHeight() == 0) {
            return;
        }
        float heightToWidth = (float) base.getHeight() / base.getWidth();
        int left = percentWidth(cardData.getCommonImageLeft());
        int right = left + percentWidth(cardData.getCommonImageWidth());
        int bottom = (int) (getCardMeasuredHeight() * cardData.getCommonImageBottom());
        int top = bottom - Math.round(percentWidth(cardData.getCommonImageWidth()) * heightToWidth);
        Rect resultRect = new Rect(left, top, right, bottom);
        if (isRendering && generatorCommonBitmap != null) {
            if (!hasActiveFilter()) {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(generatorCommonBitmap, resultRect.width(), resultRect.height(), true),
                        left,
                        top,
                        getBitmapPaint()
                );
            } else {
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(generatorCommonBitmap, resultRect.width(), resultRect.height(), true),
                        left,
                        top,
                        photoFilterPaint
                );
            }
        } else {
            if (!hasActiveFilter()) {
                canvas.drawBitmap(
                        base,
                        null,
                        resultRect,
                        getBitmapPaint()
                );
            } else {
                canvas.drawBitmap(
                        base,
                        null,
                        resultRect,
                        photoFilterPaint
                );
            }
        }
    }

    public void clearRenderCache() {
        // Drops all three frame stages, so the next onDraw recomposes and settling starts again.
        // cachedCardBitmap is kept.
        savedDrawBitmap = null;
        cachedBitmap = null;
        drawBitmap = null;
    }

    public void resetImages() {
        // Drops only the photo bitmaps and their URLs, so the next draw loads them again. Nation,
        // club and league images are kept.
        specialBitmap = null;
        lastPhotoUrl = null;
        commonBitmap = null;
        lastCommonUrl = null;
        specialBitmapCache = null;
        generatorCommonBitmap = null;
        clearRenderCache();
    }

    @Override
    public void update() {
        resetImages();
        invalidate();
    }

    /**
     * Renders the card off screen at the size of baseBitmap. The first call only sets isRendering,
     * creates cacheCanvas and runs one draw. onDraw then calls back here with a null callback
     * after every pass, and loader callbacks do the same, so passes repeat until two frames match.
     * A callback passed with the first call, or with a call that arrives once the frame has
     * settled, receives savedDrawBitmap. Does nothing before layout or while
     * baseBitmap is null.
     */
    public void renderCard(RenderCallback callback) {
        // Returns when the view has no laid-out size or no background, because the target takes
        // its size and config from baseBitmap.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (baseBitmap == null) {
            return;
        }
        if (!isRendering) {
            isRendering = true;
            pendingRenderCallback = callback;
            // Create the bitmap on which you will actually draw
            cacheWidth = baseBitmap.getWidth();
            cacheHeight = baseBitmap.getHeight();
            // Only cacheCanvas refers to this bitmap. The frames produced during rendering come
            // from onDraw's own drawBitmap.
            Bitmap bitmap = Bitmap.createBitmap(cacheWidth, cacheHeight, baseBitmap.getConfig());
            // Create a canvas with the specified bitmap to draw into
            cacheCanvas = new Canvas(bitmap);
            // Photos are reloaded so the loader callbacks scale them for the cache size, and
            // cardRect is set to that size before drawing.
            resetImages();
            cardRect = new Rect(0, 0, getCardWidth(), getCardHeight());
            // View.draw runs onDraw on the offscreen canvas. onDraw then calls back here with a
            // null callback.
            draw(cacheCanvas);
            return;
        }
        // A settled frame ends the render. A callback passed now takes precedence over the pending
        // one, and the pending one is cleared either way.
        if (savedDrawBitmap != null) {
            isRendering = false;
            if (callback == null) {
                callback = pendingRenderCallback;
            }
            pendingRenderCallback = null;
            if (callback != null) {
                callback.onBitmapLoaded(savedDrawBitmap);
            }
        } else {
            draw(cacheCanvas);
        }
    }

    private int getCardWidth() {
        // Laid-out width, or the cache width during an offscreen render. Height and the measured
        // variants below follow the same rule.
        if (isRendering) {
            return cacheWidth;
        } else {
            return getWidth();
        }
    }

    private int getCardHeight() {
        if (isRendering) {
            return cacheHeight;
        } else {
            return getHeight();
        }
    }

    private int getCardMeasuredWidth() {
        if (isRendering) {
            return cacheWidth;
        } else {
            return getMeasuredWidth();
        }
    }

    private int getCardMeasuredHeight() {
        if (isRendering) {
            return cacheHeight;
        } else {
            return getMeasuredHeight();
        }
    }

    public Bitmap getEmptyImage() {
        return emptyBitmap;
    }

    public String getChemStyleId() {
        return chemStyleId;
    }

    @Override
    public void setIsLoyalty(boolean isLoyalty) {
        this.isLoyalty = isLoyalty;
    }

    public void setGeneratorMode(boolean generatorMode) {
        this.generatorMode = generatorMode;
    }

    public void setGeneratorTranslatePosition(boolean generatorTranslatePosition) {
        this.generatorTranslatePosition = generatorTranslatePosition;
    }

    public void setGeneratorTranslateStats(boolean generatorTranslateStats) {
        this.generatorTranslateStats = generatorTranslateStats;
    }

    public void setInitialPosition(String initialPosition) {
        this.initialPosition = initialPosition;
    }

    /**
     * Rebuilds photoFilterPaint but does not invalidate, so the change appears on the next
     * recompose.
     */
    public void setBrightness(float brightness) {
        Logger.log("filter: brightness = " + brightness);
        this.brightness = brightness;
        photoFilterPaint = getPhotoFilterPaint();
    }

    public void setContrast(float contrast) {
        Logger.log("filter: contrast = " + contrast);
        this.contrast = contrast;
        photoFilterPaint = getPhotoFilterPaint();
    }

    /**
     * Read only when applyBitmapFilter runs, so it has to be set before setAppearance or a
     * background load.
     */
    public void setCurvedOvelayColor(String curvedOverlayColor) {
        this.curvedOverlayColor = curvedOverlayColor;
    }

    /**
     * Stretched over cardRect by applyFilters when filterOverlay is set.
     */
    public void setFilterOverlayBitmap(Bitmap filterOverlayBitmap) {
        this.filterOverlayBitmap = filterOverlayBitmap;
    }

    /**
     * The filter flags below are read on the next compose. None of them invalidates or clears the
     * render cache.
     */
    public void setHasFilterBlackWhite(boolean filterBlackWhite) {
        this.filterBlackWhite = filterBlackWhite;
    }

    /**
     * Takes effect only on backgrounds assigned after this call.
     */
    public void setHasFilterCurvedOverlay(boolean filterCurvedOverlay) {
        this.filterCurvedOverlay = filterCurvedOverlay;
    }

    public void setHasFilterIcon(boolean filterIcon) {
        this.filterIcon = filterIcon;
    }

    public void setHasFilterOverlay(boolean filterOverlay) {
        this.filterOverlay = filterOverlay;
    }

    public void setHasFilterShine(boolean filterShine) {
        this.filterShine = filterShine;
    }

    /**
     * lastCommonUrl is not set, so a bitmap given here is not dropped by later setPhotoUrl calls.
     */
    public void setCommonImage(Bitmap bitmap) {
        commonBitmap = bitmap;
    }

    public void setSpecialImage(Bitmap bitmap) {
        specialBitmap = bitmap;
    }

    /**
     * onDraw only blits this bitmap until clearRenderCache removes it.
     */
    public void setSavedDrawBitmap(Bitmap bitmap) {
        savedDrawBitmap = bitmap;
    }

    public void setScaleToParent(int scaleToParent) {
        this.scaleToParent = scaleToParent;
    }

    /**
     * The rank badge drawn beside the rating; null draws none.
     */
    public void setBadge(Integer badgeId) {
        this.showBadge = badgeId != null;
        this.badgeId = badgeId;
    }

    public void setRareTypeLogos(RareTypeLogos rareTypeLogos) {
        this.rareTypeLogos = rareTypeLogos;
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        // Also ends the placeholder state. A photo loaded for a different URL is dropped, compared
        // case-insensitively. Setting the same URL in another case keeps it.
        this.photoUrl = photoUrl;
        useEmptyBitmap = false;
        if (lastPhotoUrl != null && !lastPhotoUrl.equalsIgnoreCase(photoUrl)) {
            specialBitmap = null;
            lastPhotoUrl = null;
        }
        if (lastCommonUrl != null && !lastCommonUrl.equalsIgnoreCase(photoUrl)) {
            commonBitmap = null;
            lastCommonUrl = null;
        }
    }

    @Override
    public void setNationImage(Bitmap bitmap) {
        // Generator mode keeps a separate reference, because drawNationFlag replaces nationBitmap
        // with a scaled copy.
        nationBitmap = bitmap;
        if (generatorMode) {
            generatorNationBitmap = bitmap;
        }
    }

    @Override
    public void setClubImage(Bitmap bitmap) {
        // Same as the nation flag: drawClubImage replaces clubBitmap with a scaled copy, so
        // generator mode keeps another reference.
        clubBitmap = bitmap;
        if (generatorMode) {
            generatorClubBitmap = bitmap;
        }
    }

    @Override
    public void setLeagueImage(Bitmap bitmap) {
        leagueBitmap = bitmap;
        // Scales the logo at once if the card is already measured. Otherwise drawLeagueLogo scales
        // it at draw time.
        if (bitmap != null && cardData != null && getCardMeasuredWidth() != 0
                && percentWidth(cardData.getLeagueWidth()) != 0 && percentWidth(cardData.getLeagueHeight()) != 0) {
            leagueBitmap = Bitmap.createScaledBitmap(bitmap, percentWidth(cardData.getLeagueWidth()), percentWidth(cardData.getLeagueHeight()), true);
        }
    }

    @Override
    public void setChemStyle(ChemStyle chemStyle) {
        // The icon is fetched only when cardData is set, so setAppearance has to come first. A
        // null style clears the icon but leaves chemStyleId as it was.
        this.chemStyle = chemStyle;
        chemStyleBitmap = null;
        if (chemStyle != null && cardData != null && chemStyle.getId() != null) {
            chemStyleBitmap = FbApplication.getDataController().getChemStyleBitmap(chemStyle.getId(), whiteColor);
            chemStyleId = chemStyle.getId();
        }
    }

    @Override
    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }

    @Override
    public void setChemIconName(String chemIconName) {
        this.chemIconName = chemIconName;
    }

    @Override
    public void setChemStats(Stats chemStats) {
        // A non-null value replaces the plain stats grid with this one in onDraw.
        this.chemStats = chemStats;
    }

    @Override
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    @Override
    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    @Override
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public void setRpp(Integer rpp) {
        // A null value hides the rpp row.
        this.rpp = rpp;
    }

    @Override
    public void setRppDiff(int rppDiff) {
        this.rppDiff = rppDiff;
    }

    @Override
    public void setSkills(String skills) {
        this.skills = skills;
    }

    @Override
    public void setStats(Stats stats) {
        this.stats = stats;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setWeakFoot(String weakFoot) {
        this.weakFoot = weakFoot;
    }

    @Override
    public void setWorkrate(String workrate) {
        this.workrate = workrate;
    }
}
