package com.renvevan.mvp.generations_builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.ObjectAppearance;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.CardViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Generated;

import app.core.AppUtils;
import app.core.AttrIds;
import app.core.BitmapCache;
import app.core.Club;
import core.CardAnimation;
import core.CardClickOrder;
import app.core.CardItem;
import app.core.CardListener;
import app.core.ChemStyle;
import app.core.ChemistryHelper;
import app.core.ColorUtils;
import app.core.EventRefreshPresenter;
import app.core.RenvevanUrls;
import app.core.Logger;
import app.core.PlayerStatChanges;
import app.core.Stats;
import app.core.PlayerStatsUtil;
import app.core.PriceFormatter;
import core.RareTypeLogos;
import app.core.Refreshable;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import core.YearAppearance;

public class GenerationsPitchCardView extends ViewGroup implements Refreshable {

    private static float statLabelWidthRatio = 0.11f;
    private static float statValueWidthRatio = 0.16f;
    private static float statIconWidthRatio = 0.20f;
    private static float statHeightRatio = 0.8f;
    private static float statRowHeightRatio = 0.93f;
    private static float statRowLowerRatio = 0.85f;

    private static float statTextScaleSmall = 0.65f;
    private static float statTextScaleMedium = 0.95f;
    private static float statTextScaleLarge = 0.6f;

    protected Bitmap cardBackgroundBitmap;
    protected String backgroundImageUrl;
    protected String cardImageUrl;
    private String additionalStrongFoot;
    protected Bitmap specialImage;
    private String lastDrawnUniqueKey;
    private String additionalWeakFoot;
    private String specialImageUrl;
    private String additionalSkills;
    protected Bitmap commonImage;
    private String additionalMetaRating;
    private String commonImageUrl;
    private int metaRatingValue;

    private String statText1;
    private String statText2;
    private String statText3;
    private String statText4;
    private String statText5;
    private String statText6;

    private int borderColor;
    private RenderListener renderListener;
    private Canvas offscreenCanvas;
    private int offscreenWidth;
    private int offscreenHeight;

    protected String rating;
    protected String position;
    protected String bottomName;
    private Rect cardRect;
    protected String name;
    private Canvas formingCanvas;
    protected String type;

    private String infoNation;
    private String infoLeague;
    private String infoClub;
    private String infoPrice;
    private String infoHeight;
    private String infoSkills;
    private String infoWeakFoot;
    private String infoPlayerFoot;

    protected String clubName;
    protected String nationName;
    protected String leagueName;
    protected String contracts;
    protected String skills;
    protected String weakFoot;
    protected String workrate;

    private boolean reactsOnClicks;
    protected Stats stats;
    private Stats chemStats;
    private String chemIconName;

    private String altPosition1;
    private String altPosition2;
    private String altPosition3;

    private List<String> altPositionsList;

    private float contrast;
    private float brightness;

    private Integer rpp;
    private int rppDiff;

    protected ChemStyle chemStyle;

    private Bitmap placeholderBitmap;

    private String playStyle1;
    private String playStyle2;
    private String playStyle3;
    private String playStyle4;
    private String playStyle5;

    private String curvedOverlayColor;

    private Bitmap emptyImage;
    private String photoUrl;

    private int primaryTextColor;
    private int secondaryTextColor;
    private int tertiaryTextColor;
    private int statColor;
    private int fillColor;

    protected Bitmap baseImage;
    protected Bitmap clubImage;
    protected Bitmap nationImage;
    protected Bitmap leagueImage;
    protected Bitmap chemStyleImage;

    private String roleMainPosition;
    private String roleAltPosition1;
    private String roleAltPosition2;
    private String roleAltPosition3;

    private PlayerStatChanges evolutionStatsUpgrade;
    private boolean imageReady;

    protected Bitmap playStyleImage1;
    protected Bitmap playStyleImage2;
    protected Bitmap playStyleImage3;
    protected Bitmap playStyleImage4;
    protected Bitmap playStyleImage5;

    private SearchPlayer player;

    private Bitmap scratchBitmap1 = null;
    private Bitmap scratchBitmap2 = null;
    private Bitmap scratchBitmap3 = null;
    private Bitmap scratchBitmap4 = null;

    private boolean visible = true;

    private int cachedCardWidth = 0;

    private float rowWidth = 0;
    private float rowHeight = 0;
    private float rowX = 0;
    private float rowY = 0;
    private float textSize = 0;
    private float textBaselineOffset = 0;
    private float iconPadding = 0;
    private float ratingX = 0;
    private float ratingIconRight = 0;
    private float ratingRight = 0;
    private float nationX = 0;
    private float leagueX = 0;
    private float leagueRight = 0;
    private float textBaselineSmall = 0;
    private float textHeightSmall = 0;
    private float skillsX = 0;
    private float skillsIconLeft = 0;
    private float skillsRight = 0;
    private float skillsIconTop = 0;
    private float skillsIconPadding = 0;

    private float statsColumnLeft = 0;
    private float statsColumnRight = 0;

    private float additionalInfoX = 0;
    private float additionalInfoWidth = 0;
    private Path clipPath = new Path();

    private boolean infoChanged = false;

    private boolean showDefaultInfo = true;
    private boolean showDetailedInfo = false;
    private boolean showCompactInfo = false;

    private boolean showEvoIcon = false;
    private boolean showEvoExpired = false;
    private boolean showEvoExpiredPath = false;

    private boolean hideStats = false;
    private boolean useAdditionalPlayerImage = false;

    private boolean signature = false;

    private CardFormedListener cardFormedListener = null;
    private CardDrawnListener cardDrawnListener = null;
    private EventRefreshPresenter attachHelper = new EventRefreshPresenter();
    private boolean defaultCard = false;
    private boolean generatorMode = false;

    private boolean showChemIcon = false;
    private String upgradeType;
    private String upgradeValue;
    private Integer chemIconResId = null;

    private boolean toggled = false;
    private boolean champion = false;
    private RareTypeLogos rareTypeLogos = null;

    private boolean fullCard = false;
    private boolean updatingAllowed = false;
    private int infoToggle = 975;
    private CardItem rareType = null;
    private boolean fOwner = false;
    private boolean infoView = false;
    private boolean simpleView = false;
    private boolean showAdditionalInfo = false;
    private CardAnimation cardAnimation = null;
    private boolean animationStarted = false;
    private boolean animationRunning = false;
    private int animationFrame = 0;
    private boolean released = false;
    private Handler animationHandler = null;
    private boolean animationComplete = false;

    private RelativeLayout playerPitchCardLayout = null;

    private String customPacTitle = null;
    private String customShoTitle = null;
    private String customPasTitle = null;
    private String customDriTitle = null;
    private String customDefTitle = null;
    private String customPhyTitle = null;
    private Integer customTextColor = null;
    private Integer customBackgroundColor = null;
    private Integer customBorderColor = null;
    private float currentPlayerImageXShift = 0;
    private float currentPlayerImageYShift = 0;
    private float currentPlayerImageScale = 1;
    private boolean hideClub = false;
    private boolean hideLeague = false;
    private boolean hideNation = false;
    private boolean hideAllCln = false;
    private boolean hideStrongFoot = false;
    private boolean hideWeakFoot = false;
    private boolean hideSkills = false;
    private boolean hideAllRating = false;
    private Bitmap customPlayerImage = null;
    private boolean hasSpecialImage = false;
    private Map<Integer, Rect> drawnRects = new HashMap<>();
    private float[] touchPoint = new float[2];

    private String nationImageUrl = null;
    private String leagueImageUrl = null;
    private String clubImageUrl = null;

    private boolean hasFilterBlackWhite = false;
    private boolean hasFilterCurvedOverlay = false;
    private boolean hasFilterIcon = false;
    private boolean hasFilterShine = false;
    private boolean hasFilterOverlay = false;

    private Paint photoFilterPaint = null;

    private Bitmap filterOverlayBitmap = null;
    private Bitmap offscreenImage = null;
    private Bitmap offscreenOverlay = null;

    private boolean generatorTranslatePosition = false;
    private boolean generatorTranslateStats = false;

    protected Bitmap evoIcon = null;
    protected Bitmap evoExpiredIcon = null;
    protected Bitmap evoExpiredPathIcon = null;

    protected String chemStyleId = null;
    protected boolean isLoyalty = false;

    private int greenColor = FbApplication.getDataController().getColor(R.color.green_primary);
    private int blackColor = FbApplication.getDataController().getColor(R.color.black);

    private int xOffset = 0;
    private int yOffset = 0;

    private Bitmap lastFormedBitmap = null;
    private Bitmap formingBitmap = null;
    private Bitmap wholeCardBitmap = null;

    private int infoNationChemistry = 0;
    private int infoLeagueChemistry = 0;
    private int infoClubChemistry = 0;

    private String emptyImageName = null;
    private int emptyImageResId = 0;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private int scaleToParent = 0;
    private String initialPosition = null;

    private Paint bitmapPaint = null;

    private YearAppearance yearCard = null;

    private final ObjectAppearance loadingAppearance = new ObjectAppearance(0, 46.0f, 100.0f, 8.0f);

    private Bitmap emptyBitmap = createEmptyBitmap2();
    private ObjectAppearance textAppearance = new ObjectAppearance();
    private String currentPlayerId = null;

    View.OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchPoint[0] = event.getX();
                touchPoint[1] = event.getY();

            }
            return false;
        }
    };

    View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            float x = touchPoint[0];
            float y = touchPoint[1];
            onCardClicked(Math.round(x), Math.round(y));
        }
    };

    private Paint textPaint = new Paint();
    private Paint strokePaint = new Paint();
    private Paint iconPaint = new Paint();
    private boolean offscreenMode = false;
    private Paint overlayPaint = new Paint();
    private Bitmap cachedBitmap = null;
    private Paint shapePaint = new Paint();
    private Path shapePath = new Path();
    private Paint linePaint = new Paint();

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (cardAnimation == null) {
                return;
            }

            if (isShown() && visible) {
                invalidate();
                animationFrame++;
                if (cardAnimation.getFrames().size() <= animationFrame) {
                    animationFrame = 0;
                    animationComplete = true;
                    stopAnimation();
                    return;
                }

                scheduleAnimation(cardAnimation.getFrameDelay());
                return;
            }

            animationStarted = false;
            animationRunning = false;
        }

    };

    public GenerationsPitchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenerationsPitchCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initialize(context);
        setWillNotDraw(false);
        photoFilterPaint = getPhotoFilterPaint();
    }

    private Bitmap tintCurvedOverlay(Bitmap bitmap) {
        Bitmap processedBitmap = bitmap;

        if (bitmap != null && bitmap.getHeight() != 0 && bitmap.getWidth() != 0 && bitmap.getConfig() != null) {

            int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            int color = Color.BLACK;

            if (curvedOverlayColor != null) {
                try {
                    color = Color.parseColor(curvedOverlayColor);
                } catch (IllegalArgumentException e) {
                    color = Color.BLACK;
                }
            }

            for (int i = 0; i < pixels.length; i++) {

                int y = (int) Math.floor((float) i / bitmap.getWidth());
                int x = i - (y * bitmap.getWidth());

                int alpha = Color.alpha(pixels[i]);
                int a1 = Math.round(bitmap.getWidth() * (0.32f));
                int a2 = Math.round(bitmap.getWidth() * (-0.275f));
                int a3 = Math.round(bitmap.getWidth() * (1.1f));

                if (alpha > 125 && !ViewUtils3.isInCurvedArea(a2, a1, a3, x, y)) {

                    pixels[i] = ColorUtils.blend(pixels[i], color, 0.3f);

                }

            }

            processedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            processedBitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        return processedBitmap;
    }

    private Bitmap applyCurvedOverlayIfEnabled(Bitmap bitmap) {
        return hasFilterCurvedOverlay ? tintCurvedOverlay(bitmap) : bitmap;
    }

    private Bitmap overlayBitmapInRect(Bitmap bitmapBase, Bitmap bitmpOverlay, Rect desRect) {

        if (bitmapBase == null || bitmapBase.getHeight() == 0 || bitmapBase.getWidth() == 0 || bitmpOverlay == null || bitmpOverlay.getHeight() == 0 || bitmpOverlay.getWidth() == 0 || desRect == null || desRect.height() == 0 || desRect.width() == 0) {
            return bitmapBase;
        }

        if (bitmpOverlay.getWidth() > bitmapBase.getWidth()) {

            int h = Math.round(((float) bitmpOverlay.getHeight() / bitmpOverlay.getWidth()) * bitmapBase.getWidth());

            bitmpOverlay = Bitmap.createScaledBitmap(bitmpOverlay, bitmapBase.getWidth(), h, true);
        }

        Canvas canvas = new Canvas(bitmapBase);

        canvas.drawBitmap(bitmpOverlay, 0.0f, 0.0f, getBitmapPaint());

        return bitmapBase;
    }

    private Bitmap applyFilters(Bitmap bitmap) {
        if (hasFilterShine) {
            bitmap = applyShine(bitmap);
        }

        if (hasFilterBlackWhite) {
            bitmap = applyBlackWhiteFilter(bitmap);
        }

        if (hasFilterOverlay && offscreenMode) {
            bitmap = overlayBitmapInRect(bitmap, filterOverlayBitmap, cardRect);
        }

        return bitmap;
    }

    private String withPlusSign(String value) {
        if (value == null) {
            return null;
        }

        if (value.startsWith("+")) {
            return value;
        }

        if (value.startsWith("-")) {
            return value.replace("- ", "-");
        }

        if (ViewUtils3.parseInt(value) == 0) {
            return null;
        }

        return String.format(Locale.ENGLISH, "+%s", value);
    }


    private Bitmap applyShine(Bitmap bitmap) {
        if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return bitmap;
        }

        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int color = Color.WHITE;

        for (int i = 0; i < pixels.length; i++) {

            int y = (int) Math.floor((float) i / bitmap.getWidth());
            int x = i - (y * bitmap.getWidth());

            int alpha = Color.alpha(pixels[i]);
            int a1 = Math.round(bitmap.getWidth() * (0.32f));
            int a2 = Math.round(bitmap.getWidth() * (-0.275f));
            int a3 = Math.round(bitmap.getWidth() * (1.1f));

            if (alpha > 125 && ViewUtils3.isInCurvedArea(a2, a1, a3, x, y)) {

                pixels[i] = ColorUtils.blend(pixels[i], color, 0.1f);

            }

        }

        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return bitmap;
    }

    private Bitmap applyBlackWhiteFilter(Bitmap bitmap) {
        if (bitmap != null && bitmap.getHeight() != 0 && bitmap.getWidth() != 0) {
            Canvas canvas = new Canvas(bitmap);

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);

            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));

            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        }

        return bitmap;
    }

    private Rect computeImageRect(int xPos, int rightPos, int yPos, int bottomPos) {
        int xShift = Math.round(currentPlayerImageXShift * getCardMeasuredWidth());
        if (xShift != 0) {
            xPos += xShift;
            rightPos += xShift;
        }

        int yShift = Math.round(currentPlayerImageYShift * getCardMeasuredHeight());
        if (yShift != 0) {
            yPos += yShift;
            bottomPos += yShift;
        }

        if (currentPlayerImageScale == 0 || currentPlayerImageScale == 1) {
            return new Rect(xPos, yPos, rightPos, bottomPos);
        }

        // height is measured from the bottom up, so it is negative here
        float rH = yPos - bottomPos;
        float rW = rightPos - xPos;

        int newH = Math.round(rH * currentPlayerImageScale);

        float currRatio = (rW / rH);

        int newW = Math.round(newH * currRatio);

        int dH = Math.round((newH - rH) / 2.0f);
        int dW = Math.round((newW - rW) / 2.0f);

        bottomPos = bottomPos - dH;
        yPos = yPos + dH;

        xPos = xPos - dW;
        rightPos = rightPos + dW;


        return new Rect(xPos, yPos, rightPos, bottomPos);
    }

    private boolean isCardReady() {

        boolean hasSpecial = PlayerStatsUtil.isPlayerCardUrl(photoUrl) || hasSpecialImage;
        return baseImage != null && !defaultCard && ((clubImage != null) || (clubImageUrl == null) || hideClub || hideAllCln) && ((nationImage != null) || (nationImageUrl == null) || hideNation || hideAllCln) && ((leagueImage != null) || (leagueImageUrl == null) || hideLeague || hideAllCln) && ((hasSpecial && specialImage != null) || (!hasSpecial && commonImage != null));
    }

    private Rect expandRect(Rect rect, float x, float y, int lp, int tp, int rp, int bp) {

        if (rect == null) {
            return null;
        }

        int lv = Math.round((rect.width() / 100.0f) * lp);
        int tv = Math.round((rect.height() / 100.0f) * tp);
        int rv = Math.round((rect.width() / 100.0f) * rp);
        int bv = Math.round((rect.height() / 100.0f) * bp);

        int xPos = Math.round(x) - lv;
        int yPos = Math.round(y) - rect.height() - tv;
        int rightPos = Math.round(x) + rect.width() + rv;
        int bottomPos = Math.round(y) + bv;

        return new Rect(xPos, yPos, rightPos, bottomPos);
    }

    private Bitmap drawNationOverlay(Bitmap srcBmp) {
        if (yearCard == null || !yearCard.isNationBehindCard() || yearCard.getNation() == null || srcBmp == null || nationImage == null) {
            return srcBmp;
        }

        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();

        if (w == 0 || h == 0) {
            return srcBmp;
        }

        Rect rect = new Rect(0, 0, w, h);

        try {
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            int nationImgWidth = Math.round((w * yearCard.getNation().getWidth()) / 100f);
            int nationImageHeight = Math.round((nationImage.getHeight() / (float) nationImage.getWidth()) * nationImgWidth);

            float x = Math.round((w * yearCard.getNation().getX()) / 100f);
            float y = Math.round((h * yearCard.getNation().getY()) / 100f) - nationImageHeight;
            canvas.drawBitmap(Bitmap.createScaledBitmap(nationImage, nationImgWidth, nationImageHeight, true), x, y, getBitmapPaint());

            canvas.drawBitmap(srcBmp, rect, rect, getBitmapPaint());
            return result;
        } catch (IllegalArgumentException e) {
            return srcBmp;
        }
    }

    private String formatStatText(String text) {
        if (text == null) {
            return text;
        }

        String localized = ChemistryHelper.localizePosition(text);

        if (generatorMode) {
            localized = ChemistryHelper.localizePositionIf(text, generatorTranslatePosition);
        }

        if (initialPosition != null && !initialPosition.equals(text)) {
            return ChemistryHelper.localizePosition(initialPosition) + "->" + localized;
        }

        return localized;
    }

    private Bitmap createEmptyBitmap2() {
        Logger.log("card on draw -> createEmptyBitmap()");
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    private int percentOfCardHeight(float value) {
        return Math.round((getCardMeasuredHeight() * value) / 100f);
    }

    private int percentOfCardWidth(float value) {
        return Math.round((getCardMeasuredWidth() * value) / 100f);
    }

    private void drawMarker(Canvas canvas, float x, float y, float rSize, int color) {
        float w = rSize * 0.25f;
        float h = rSize * 0.47f;
        float[] polyXs = {x - w, x + w, x + h, x, x - h};
        float[] polyYs = {y - (rSize * 0.45f), y - (rSize * 0.45f), y - (rSize * 0.11f), y + (rSize * 0.43f), y - (rSize * 0.11f)};
        drawPolygon(canvas, polyXs, polyYs, color);
    }


    private void initialize(Context context) {
        setEmptyImageName(emptyImageName);
        loadPlaceholderBitmap();

        imageReady = true;

        primaryTextColor = context.getResources().getColor(R.color.black);
        secondaryTextColor = context.getResources().getColor(R.color.white);
    }

    private void drawHexagon(float xPosition, float yPosition, float hexaWidth, float hexaHeight, Canvas canvas, Paint.Style paintStyle, int paintColor, float strokeWidth) {
        float hexagonPadding = hexaHeight / 6;
        float px1 = xPosition + hexagonPadding;
        float py1 = yPosition;
        float px2 = xPosition + hexaWidth - hexagonPadding;
        float py2 = yPosition;
        float px3 = xPosition + hexaWidth;
        float py3 = yPosition + (hexaHeight / 2);
        float px4 = xPosition + hexaWidth - hexagonPadding;
        float py4 = yPosition + hexaHeight;
        float px5 = xPosition + hexagonPadding;
        float py5 = yPosition + hexaHeight;
        float px6 = xPosition;
        float py6 = yPosition + (hexaHeight / 2);

        float[] polyXs = new float[]{px6, px1, px2, px3, px4, px5};
        float[] polyYs = new float[]{py6, py1, py2, py3, py4, py5};

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(paintColor);
        shapePaint.setStyle(paintStyle);
        shapePaint.setStrokeWidth(strokeWidth);

        shapePath.reset();
        shapePath.moveTo(polyXs[0], polyYs[0]);

        shapePath.lineTo(polyXs[1], polyYs[1]);
        shapePath.lineTo(polyXs[2], polyYs[2]);
        shapePath.lineTo(polyXs[3], polyYs[3]);
        shapePath.lineTo(polyXs[4], polyYs[4]);
        shapePath.lineTo(polyXs[5], polyYs[5]);
        shapePath.lineTo(polyXs[0], polyYs[0]);

        shapePath.lineTo(polyXs[1], polyYs[1]);

        canvas.drawPath(shapePath, shapePaint);
    }

    private boolean hasAnyFilter() {
        return hasFilterBlackWhite || hasFilterIcon || hasFilterCurvedOverlay || hasFilterShine || hasFilterOverlay;
    }

    private void drawFlatHexagon(int cornerX, int cornerY, int sizeX, int sizeY, Canvas canvas, Paint.Style paintStyle, int paintColor, float strokeWidth) {
        float hexagonPadding = (sizeX / 6.0f);

        float px1 = cornerX;
        float py1 = cornerY + hexagonPadding;
        float px2 = cornerX + sizeX / 2.0f;
        float py2 = cornerY;

        float px3 = cornerX + sizeX;
        float py3 = cornerY + hexagonPadding;
        float px4 = cornerX + sizeX;
        float py4 = cornerY + sizeY - hexagonPadding;
        float px5 = cornerX + sizeX / 2.0f;
        float py5 = cornerY + sizeY;
        float px6 = cornerX;
        float py6 = cornerY + sizeY - hexagonPadding;

        float[] polyXs = new float[]{px1, px2, px3, px4, px5, px6};
        float[] polyYs = new float[]{py1, py2, py3, py4, py5, py6};

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(paintColor);
        shapePaint.setStyle(paintStyle);
        shapePaint.setStrokeWidth(strokeWidth);

        shapePath.reset();
        shapePath.moveTo(polyXs[0], polyYs[0]);

        shapePath.lineTo(polyXs[1], polyYs[1]);
        shapePath.lineTo(polyXs[2], polyYs[2]);
        shapePath.lineTo(polyXs[3], polyYs[3]);
        shapePath.lineTo(polyXs[4], polyYs[4]);
        shapePath.lineTo(polyXs[5], polyYs[5]);
        shapePath.lineTo(polyXs[0], polyYs[0]);

        shapePath.lineTo(polyXs[1], polyYs[1]);

        canvas.drawPath(shapePath, shapePaint);
    }

    private boolean isBitmapEmpty(Bitmap bitmap) {
        if (bitmap == null || bitmap.sameAs(emptyBitmap)) {
            return true;
        }

        return false;
    }

    private void drawAdditionalInfo(Canvas canvas) {
        ObjectAppearance apr = yearCard.getPosition();
        if (apr == null) {
            return;
        }

        if ((cachedCardWidth != getCardMeasuredWidth()) || infoChanged) {
            rowX = 0;
            ratingX = 0;
            ratingIconRight = 0;
            ratingRight = 0;
            nationX = 0;
            leagueX = 0;
            leagueRight = 0;
            skillsX = 0;
            skillsIconLeft = 0;
            skillsRight = 0;
            statsColumnLeft = 0;
            statsColumnRight = 0;
            additionalInfoX = 0;
            additionalInfoWidth = 0;
            resetAdditionalInfoLayout();

            cachedCardWidth = getCardMeasuredWidth();
        }

        if (rowWidth == 0) {
            rowWidth = getCardMeasuredWidth() * 0.65f;

            if (fullCard) {
                rowWidth = rowWidth * 0.7f;
            }
        }

        if (rowHeight == 0) {
            rowHeight = getCardMeasuredHeight() * 0.080f;

            if (fullCard) {
                rowHeight = rowHeight * 0.7f;
            }
        }

        if (rowX == 0) {
            rowX = (getCardMeasuredWidth() - rowWidth) / 2.0f;

            if (additionalMetaRating != null) {
                float metaHexagonWidth = (rowWidth * 0.4f);
                float metaPadding = rowHeight / 6;

                float diff = (metaHexagonWidth - (metaPadding * 2));
                rowX = rowX - (diff / 2.0f);
            }
        }

        if (rowY == 0) {
            rowY = getCardMeasuredHeight() - rowHeight - 1.5f;

            if (fullCard) {
                rowY = rowY - (rowHeight * 0.3f);
            }
        }

        if (textSize == 0) {
            textSize = rowWidth * 0.14f;
        }

        if (textBaselineOffset == 0) {
            textBaselineOffset = rowHeight * 0.25f;
        }

        if (iconPadding == 0) {
            iconPadding = rowHeight * 0.10f;
        }

        if (ratingX == 0) {
            ratingX = rowX + rowWidth * 0.060f;
        }

        if (ratingIconRight == 0) {
            ratingIconRight = ratingX + textSize;
        }

        if (ratingRight == 0) {
            ratingRight = ratingIconRight + rowWidth * 0.05f;
        }

        if (skillsX == 0) {
            skillsX = rowX + rowWidth * 0.33f;
        }

        if (skillsIconLeft == 0) {
            skillsIconLeft = skillsX + textSize;
        }

        if (skillsRight == 0) {
            skillsRight = skillsIconLeft + rowWidth * 0.07f;
        }

        if (skillsIconTop == 0) {
            skillsIconTop = rowHeight * 0.27f;
        }

        if (skillsIconPadding == 0) {
            skillsIconPadding = rowHeight * 0.02f;
        }

        if (nationX == 0) {
            nationX = rowX + rowWidth * 0.61f;
        }

        if (leagueX == 0) {
            leagueX = nationX + textSize + rowWidth * 0.058f;
        }

        if (leagueRight == 0) {
            leagueRight = leagueX + rowWidth * 0.05f;
        }

        if (textBaselineSmall == 0) {
            textBaselineSmall = rowHeight * 0.3f;
        }

        if (textHeightSmall == 0) {
            textHeightSmall = rowHeight * 0.6f;
        }

        if (statsColumnLeft == 0) {
            statsColumnLeft = rowX + rowWidth * 0.32f;
        }

        if (statsColumnRight == 0) {
            statsColumnRight = rowX + rowWidth * 0.60f;
        }

        drawHexagon(rowX, rowY, rowWidth, rowHeight, canvas, Paint.Style.FILL, fillColor, 2.5f);
        drawHexagon(rowX, rowY, rowWidth, rowHeight, canvas, Paint.Style.STROKE, borderColor, 2.5f);
        linePaint.setAntiAlias(true);
        linePaint.setColor(borderColor);

        if (additionalStrongFoot != null) {

            String fontName = apr.getFontName();
            String fontStyle = apr.getFontStyle();

            float tx = ratingX;
            float ty = rowY + rowHeight - textBaselineOffset;
            float tw = textSize;
            float th = textSize;

            drawStyledText(additionalStrongFoot, true, canvas, fontName, fontStyle, tx, ty, tw, th, borderColor, -1, false, false);

            VectorDrawable drawable = (VectorDrawable) FbApplication.getDataController().getDrawable(R.drawable.ic_additional_info_right_foot);

            drawable.setColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP);
            drawable.setBounds(Math.round(ratingIconRight), Math.round(rowY + iconPadding), Math.round(ratingRight), Math.round(rowY + rowHeight - iconPadding));
            drawable.draw(canvas);

        }

        if (additionalWeakFoot != null) {

            String fontName = apr.getFontName();
            String fontStyle = apr.getFontStyle();

            float tx = nationX;
            float ty = rowY + rowHeight - textBaselineOffset;
            float tw = textSize;
            float th = textSize;

            drawStyledText(additionalWeakFoot, true, canvas, fontName, fontStyle, tx, ty, tw, th, borderColor, -1, false, false);

            fontName = apr.getFontName();
            fontStyle = apr.getFontStyle();

            tx = leagueX;
            ty = rowY + rowHeight - textBaselineSmall;
            tw = leagueRight - leagueX;
            th = textHeightSmall;

            drawStyledText("W.F", true, canvas, fontName, fontStyle, tx, ty, tw, th, borderColor, -1, false, false);
        }

        if (additionalSkills != null) {
            String fontName = apr.getFontName();
            String fontStyle = apr.getFontStyle();

            float tx = skillsX;
            float ty = rowY + rowHeight - textBaselineOffset;
            float tw = textSize;
            float th = textSize;

            drawStyledText(additionalSkills, true, canvas, fontName, fontStyle, tx, ty, tw, th, borderColor, -1, false, false);

            VectorDrawable drawable = (VectorDrawable) FbApplication.getDataController().getDrawable(R.drawable.ic_additional_info_skill);

            drawable.setColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP);
            drawable.setBounds(Math.round(skillsIconLeft), Math.round(rowY + skillsIconTop - skillsIconPadding), Math.round(skillsRight), Math.round(rowY + rowHeight - skillsIconTop - skillsIconPadding));
            drawable.draw(canvas);
        }

        linePaint.setStrokeWidth(1.5f);
        linePaint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(statsColumnLeft, rowY, statsColumnLeft, rowY + rowHeight, linePaint);
        canvas.drawLine(statsColumnRight, rowY, statsColumnRight, rowY + rowHeight, linePaint);

        if (additionalMetaRating != null) {
            if (additionalInfoX == 0) {
                additionalInfoX = (rowX + rowWidth - rowHeight / 3.0f);
            }

            if (additionalInfoWidth == 0) {
                additionalInfoWidth = rowWidth * 0.4f;
            }

            drawHexagon(additionalInfoX, rowY, additionalInfoWidth, rowHeight, canvas, Paint.Style.FILL, greenColor, 2.5f);
            drawHexagon(additionalInfoX, rowY, additionalInfoWidth, rowHeight, canvas, Paint.Style.STROKE, borderColor, 2.5f);

            String fontName = apr.getFontName();
            String fontStyle = apr.getFontStyle();

            float tx = additionalInfoX - rowWidth * 0.01f;
            float ty = rowY + rowHeight - textBaselineOffset;
            float tw = additionalInfoWidth;
            float th = textSize;

            drawStyledText(additionalMetaRating, true, canvas, fontName, fontStyle, tx, ty, tw, th, blackColor, -1, false, false);
        }
    }

    private void drawCard(Canvas canvas) {

        if (customTextColor != null) {
            primaryTextColor = customTextColor;
            secondaryTextColor = customTextColor;
            tertiaryTextColor = customTextColor;
        }

        if (customBackgroundColor != null) {
            fillColor = customBackgroundColor;
        }

        if (customBorderColor != null) {
            borderColor = customBorderColor;
        }

        if (hideClub || hideAllCln) {
            clubImage = null;
        }

        if (hideLeague || hideAllCln) {
            leagueImage = null;
        }

        if (hideNation || hideAllCln) {
            nationImage = null;
        }

        if (hideStrongFoot || hideAllRating) {
            additionalStrongFoot = null;
        }

        if (hideWeakFoot || hideAllRating) {
            additionalWeakFoot = null;
        }

        if (hideSkills || hideAllRating) {
            additionalSkills = null;
        }

        drawBaseImage(canvas);
        drawCardAnimation(canvas);

        if (infoToggle == 975) {
            showDefaultInfo = true;
            showDetailedInfo = false;
            showCompactInfo = false;
        } else if (infoToggle == 902) {
            showDefaultInfo = false;
            showDetailedInfo = true;
            showCompactInfo = false;
        } else if (infoToggle == 200) {
            showDefaultInfo = false;
            showDetailedInfo = false;
            showCompactInfo = true;
        }

        if (yearCard == null) {
            return;
        }

        if (simpleView) {
            drawSimpleCard(canvas);
            return;
        }

        if (yearCard.isNationUnderPlayer() && !infoView) {
            drawScaledBitmap(nationImage, canvas, yearCard.getNation(), 905, !fullCard, fullCard);
        }

        if (customPlayerImage != null) {
            drawPlayerImage(canvas, customPlayerImage);
        } else if (PlayerStatsUtil.isPlayerCardUrl(photoUrl) || hasSpecialImage) {
            if (useAdditionalPlayerImage) {
                if (specialImage != null && specialImage.getHeight() == specialImage.getWidth()) {
                    drawPlayerImage(canvas, specialImage);
                } else {
                    drawSpecialImage(canvas, specialImage);
                }
            } else {
                drawSpecialImage(canvas, specialImage);
            }
        } else {
            drawPlayerImage(canvas, commonImage);
        }

        drawBackgroundImage(canvas, yearCard.getBackground());

        if (yearCard.isNationOverPlayer() && !infoView) {
            if (signature && yearCard.getSignatureNation() != null) {
                drawScaledBitmap(nationImage, canvas, yearCard.getSignatureNation(), 905, !fullCard, fullCard);
            } else {
                drawScaledBitmap(nationImage, canvas, yearCard.getNation(), 905, !fullCard, fullCard);
            }
        }

        int year = ViewUtils3.parseInt(yearCard.getYear());

        if (!infoView) {
            if (bottomName != null) {
                if (year >= 25) {
                    if (signature && yearCard.getSignatureName() != null) {
                        drawTextWithShadow(ViewUtils3.truncate(bottomName, 12), false, canvas, yearCard.getSignatureName(), secondaryTextColor, 705, fullCard);
                    } else {
                        drawText(ViewUtils3.truncate(bottomName, 12), false, canvas, yearCard.getName(), secondaryTextColor, 705, false, false, fullCard);
                    }
                } else {
                    drawText(ViewUtils3.truncate(bottomName, 9), false, canvas, yearCard.getName(), secondaryTextColor, 705, false, false, fullCard);
                }
            } else {

                boolean upperCase = year < 24;

                if (signature && yearCard.getSignatureName() != null) {
                    drawTextWithShadow(ViewUtils3.truncate(name, 12), upperCase, canvas, yearCard.getSignatureName(), secondaryTextColor, 705, fullCard);
                } else {
                    drawText(ViewUtils3.truncate(name, 12), upperCase, canvas, yearCard.getName(), secondaryTextColor, 705, false, false, fullCard);
                }
            }
        }

        drawText(rating, true, canvas, yearCard.getRating(), primaryTextColor, 606, false, fullCard, false);

        if ((year >= 25) && (year < 27)) {
            drawStackedText(formatStatText(position), roleMainPosition, canvas, yearCard.getPosition(), primaryTextColor, 713, fullCard, false);
        } else {
            drawText(formatStatText(position), true, canvas, yearCard.getPosition(), primaryTextColor, 713, false, fullCard, false);
        }

        if (!infoView) {
            if (signature && yearCard.getSignatureClub() != null) {
                drawScaledBitmap(clubImage, canvas, yearCard.getSignatureClub(), 895, !fullCard, fullCard);
            } else {
                drawScaledBitmap(clubImage, canvas, yearCard.getClub(), 895, !fullCard, fullCard);
            }
        }

        if (yearCard.getLeague() != null && !infoView) {
            if (signature && yearCard.getSignatureLeague() != null) {
                drawScaledBitmap(leagueImage, canvas, yearCard.getSignatureLeague(), 454, !fullCard, fullCard);
            } else {
                drawScaledBitmap(leagueImage, canvas, yearCard.getLeague(), 454, !fullCard, fullCard);
            }
        }

        if (!signature) {
            if (infoView) {
                drawChemistry(canvas, yearCard.getStats(), secondaryTextColor, false);
                drawChemStats(canvas, yearCard.getStats(), secondaryTextColor, false);
            } else {
                drawChemistry(canvas, yearCard.getStats(), tertiaryTextColor, false);
                drawChemStats(canvas, yearCard.getStats(), tertiaryTextColor, false);
            }
        }

        if (!fullCard) {
            drawRpp(canvas, yearCard.getStats(), tertiaryTextColor);
        }

        if (yearCard.getSkills() != null) {
            drawSkillsLabel(skills, canvas, yearCard.getSkills(), primaryTextColor, 352);
        }

        if (yearCard.getWeakFoot() != null) {
            drawWeakFootLabel(weakFoot, canvas, yearCard.getWeakFoot(), primaryTextColor, 268);
        }

        if (yearCard.getWorkrate() != null) {
            drawSimpleText(workrate, false, canvas, yearCard.getWorkrate(), primaryTextColor, 619);
        }

        if (yearCard.getLine1() != null) {
            drawStatLine(canvas, yearCard.getLine1(), statColor);
        }

        if (yearCard.getLine2() != null) {
            drawStatLine(canvas, yearCard.getLine2(), statColor);
        }

        if (yearCard.getLine3() != null) {
            drawStatLine(canvas, yearCard.getLine3(), statColor);
        }

        if (yearCard.getLine4() != null) {
            drawStatLine(canvas, yearCard.getLine4(), statColor);
        }

        if (yearCard.getLine5() != null) {
            drawStatLine(canvas, yearCard.getLine5(), statColor);
        }

        if (yearCard.getLoyalty() != null && isLoyalty) {
            drawSmallIcon(placeholderBitmap, canvas, yearCard.getLoyalty());
        }

        if (clubName != null) {
            drawSimpleText(ViewUtils3.truncate(clubName, 12), false, canvas, yearCard.getClubName(), primaryTextColor, -1);
        }

        if (leagueName != null) {
            drawSimpleText(ViewUtils3.truncate(leagueName, 12), false, canvas, yearCard.getLeagueName(), primaryTextColor, -1);
        }

        if (nationName != null) {
            drawSimpleText(ViewUtils3.truncate(nationName, 12), false, canvas, yearCard.getNationName(), primaryTextColor, -1);
        }

        if (yearCard.getFOwner() != null && fOwner) {
            drawFOwnerIcon(canvas, yearCard.getFOwner(), secondaryTextColor, 150);
        }

        if (!infoView) {
            drawChemStyle(canvas, chemStyle, chemStyleImage, chemIconName, yearCard.getChemStyle(), secondaryTextColor, 200);
        } else {
            drawChemStyle(canvas, chemStyle, chemStyleImage, chemIconName, yearCard.getInfoChemStyle(), secondaryTextColor, 200);
        }

        drawChemIcon(canvas, yearCard.getRankIcon());

        drawPlayStyleRows(canvas);

        drawPositionBoxes(canvas, year);

        if (showAdditionalInfo) {
            drawAdditionalInfo(canvas);
        }

        if (showEvoIcon && yearCard.getEvoIcon() != null) {
            if (evoIcon == null) {
                evoIcon = ViewUtils3.drawableToBitmap(FbApplication.getDataController().getDrawable(R.drawable.ic_evo_26), ViewUtils3.dpToPx(yearCard.getEvoIcon().getWidth()), ViewUtils3.dpToPx(yearCard.getEvoIcon().getHeight()));
            }

            drawScaledBitmap(evoIcon, canvas, yearCard.getEvoIcon(), -1, false, false);
        }

        if (yearCard.getEvoExpired() != null) {
            if (showEvoExpiredPath) {

                if (evoExpiredPathIcon == null) {
                    evoExpiredPathIcon = ViewUtils3.drawableToBitmapByHeight(FbApplication.getDataController().getDrawable(R.drawable.ic_evo_expired_path), ViewUtils3.dpToPx(yearCard.getEvoExpired().getHeight()));
                }

                drawBitmapScaledByWidth(evoExpiredPathIcon, canvas, yearCard.getEvoExpired(), -1, false, false);
            } else if (showEvoExpired) {
                if (evoExpiredIcon == null) {
                    evoExpiredIcon = ViewUtils3.drawableToBitmapByHeight(FbApplication.getDataController().getDrawable(R.drawable.ic_evo_expired), percentOfCardHeight(yearCard.getEvoExpired().getHeight()));
                }

                drawBitmapScaledByWidth(evoExpiredIcon, canvas, yearCard.getEvoExpired(), -1, false, false);
            }
        }

        if (cardDrawnListener != null) {
            cardDrawnListener.onDrawn();
        }

    }

    private void drawPositionBoxes(Canvas canvas, int year) {
        if (year >= 26) {
            drawPlayStyleBox(canvas);
        } else {
            drawAltPositionsSection(canvas, year);
        }
    }

    private void drawPlayStyleBox(Canvas canvas) {
        if ((fullCard || showDetailedInfo) && yearCard.getAltPositionsList() != null && altPositionsList != null && !altPositionsList.isEmpty()) {
            int x = percentOfCardWidth(yearCard.getAltPositionsList().getX() - xOffset);
            int w = percentOfCardWidth(yearCard.getAltPositionsList().getWidth());
            int y = percentOfCardHeight(yearCard.getAltPositionsList().getY() + yOffset);
            int posPlaceHeight = percentOfCardWidth(yearCard.getAltPositionsList().getWidth() / 6f);
            int posItemHeight = percentOfCardWidth(yearCard.getAltPositionsList().getWidth() * 0.7f);

            int posCount = fullCard ? Math.min(7, altPositionsList.size()) : Math.min(5, altPositionsList.size());

            int h = (posPlaceHeight * 2) + (posCount * posItemHeight);

            drawFlatHexagon(x, y, w, h, canvas, Paint.Style.FILL, fillColor, 1.5f);
            drawFlatHexagon(x, y, w, h, canvas, Paint.Style.STROKE, borderColor, 1.5f);

            shapePaint.setColor(borderColor);
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(1.5f);

            for (int index = 1; index < posCount; index++) {
                float positionLineYPosition = y + (posPlaceHeight) + index * posItemHeight;
                canvas.drawLine(x, positionLineYPosition, x + w, positionLineYPosition, shapePaint);
            }

            final float boxWidth = w;
            final float fontSize = boxWidth * 0.35f;
            for (int index = 0; index < posCount; index++) {
                float py = y + (posPlaceHeight) + index * posItemHeight + ((posItemHeight - fontSize) / 3f) + fontSize;
                drawCenteredText(altPositionsList.get(index), true, canvas, yearCard.getAltPositionsList().getFontName(), yearCard.getAltPositionsList().getFontStyle(), x, py, boxWidth, fontSize, borderColor, -1);
            }
        }
    }

    private void loadBaseImage(String requestedPlayerId, ImageLoadCallback callback) {
        if (baseImage != null && !defaultCard) {
            callback.onUnchanged();
            return;
        }

        if (defaultCard && cardImageUrl != null) {
            ViewUtils3.loadImage(cardImageUrl, cardRect.width(), cardRect.height(), 2, new ViewUtils3.ImageLoadListener() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String tag) {
                    if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                        return;
                    }

                    defaultCard = false;
                    if (bitmap == null) {
                        baseImage = emptyBitmap;
                        callback.onLoaded();
                        return;
                    }

                    baseImage = applyCurvedOverlayIfEnabled(Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true));
                    callback.onLoaded();
                }
            });
            return;
        }

        callback.onUnchanged();
    }

    private void drawAltPositionsSection(Canvas canvas, int year) {
        if ((fullCard || showDetailedInfo) && yearCard.getAltPosition1() != null && yearCard.getAltPosition2() != null && yearCard.getAltPosition3() != null) {
            if ((altPosition1 == null || altPosition1.isEmpty()) && ((altPosition2 == null || altPosition2.isEmpty())) && ((altPosition3 == null || altPosition3.isEmpty()))) {
                return;
            }

            int placeHeight = Math.round(percentOfCardHeight(yearCard.getAltPosition1().getHeight() * 0.1f));

            int x = percentOfCardWidth(yearCard.getAltPosition1().getX() + xOffset);
            int w = percentOfCardWidth(yearCard.getAltPosition1().getWidth());
            int y = percentOfCardHeight(yearCard.getAltPosition1().getY()) - percentOfCardHeight(yearCard.getAltPosition1().getHeight()) - placeHeight;
            int y2;

            if ((altPosition2 != null && altPosition2.length() > 0) && (altPosition3 != null && altPosition3.length() > 0)) {
                y2 = percentOfCardHeight(yearCard.getAltPosition3().getY());
            } else if ((altPosition2 != null && altPosition2.length() > 0)) {
                y2 = percentOfCardHeight(yearCard.getAltPosition2().getY());
            } else {
                y2 = percentOfCardHeight(yearCard.getAltPosition1().getY());
            }

            int h = ((y2 + (placeHeight * 2) - y) + placeHeight);

            drawFlatHexagon(x, y, w, h, canvas, Paint.Style.FILL, fillColor, 1.5f);
            drawFlatHexagon(x, y, w, h, canvas, Paint.Style.STROKE, borderColor, 1.5f);

            shapePaint.setColor(borderColor);
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(1.5f);

            if ((altPosition2 != null && altPosition2.length() > 0) && (altPosition3 != null && altPosition3.length() > 0)) {
                float positionLineYPosition = percentOfCardHeight(yearCard.getAltPosition1().getY()) + 1.5f;

                canvas.drawLine(x, positionLineYPosition, x + w, positionLineYPosition, shapePaint);

                positionLineYPosition = percentOfCardHeight(yearCard.getAltPosition2().getY()) + 1.5f;

                canvas.drawLine(x, positionLineYPosition, x + w, positionLineYPosition, shapePaint);

            } else if ((altPosition2 != null && altPosition2.length() > 0)) {
                float positionLineYPosition = percentOfCardHeight(yearCard.getAltPosition1().getY()) + 1.5f;

                canvas.drawLine(x, positionLineYPosition, x + w, positionLineYPosition, shapePaint);
            }

            drawAltPosition(canvas, altPosition1, yearCard.getAltPosition1(), borderColor, 197, roleAltPosition1, year);
            drawAltPosition(canvas, altPosition2, yearCard.getAltPosition2(), borderColor, 753, roleAltPosition2, year);
            drawAltPosition(canvas, altPosition3, yearCard.getAltPosition3(), borderColor, 524, roleAltPosition3, year);
        }
    }

    private void loadClubImage(String requestedPlayerId, ImageLoadCallback callback) {
        if (clubImage == null && clubImageUrl != null && !hideClub && !hideAllCln) {
            ViewUtils3.loadBitmap(clubImageUrl, new ViewUtils3.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                            return;
                        }

                        clubImage = bitmap;
                    } else {
                        clubImage = emptyBitmap;
                    }

                    callback.onLoaded();
                }
            });

            return;
        }

        callback.onUnchanged();
    }

    private void renderToBitmap(Canvas canvas) {
        if (cardRect == null) {
            cardRect = new Rect(0, 0, getCardWidth(), getCardHeight());
        }

        try {
            Logger.log("card on draw -> formingBitmapCurrent creation " + this.hashCode());
            formingBitmap = Bitmap.createBitmap(getCardWidth(), getCardHeight(), Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
            return;
        }

        formingCanvas = new Canvas(formingBitmap);
        drawCard(formingCanvas);

        formingBitmap = applyFilters(formingBitmap);

        canvas.drawBitmap(formingBitmap, null, cardRect, getBitmapPaint());

        lastFormedBitmap = formingBitmap;
        formingBitmap = null;

        if (cardFormedListener != null && allImagesLoaded()) {
            cardFormedListener.onFormed(lastFormedBitmap);
        }
    }

    private void loadLeagueImage(String requestedPlayerId, ImageLoadCallback callback) {
        if (leagueImage == null && leagueImageUrl != null && !hideLeague && !hideAllCln) {
            ViewUtils3.loadBitmap(leagueImageUrl, new ViewUtils3.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                            return;
                        }

                        leagueImage = bitmap;
                    } else {
                        leagueImage = emptyBitmap;
                    }

                    callback.onLoaded();
                }
            });

            return;
        }

        callback.onUnchanged();
    }

    private void drawCardAnimation(Canvas canvas) {
        if ((cardAnimation != null) && (cardAnimation.getFrames() != null) && (cardAnimation.getFrames().size() != 0) && !animationComplete) {
            if (!animationStarted) {
                startAnimation();
            }

            if (cardAnimation.getFrames().size() <= animationFrame) {
                animationFrame = 0;
            }

            Bitmap bitmap = null;
            if (cardAnimation.getFrames().size() > animationFrame) {
                bitmap = cardAnimation.getFrames().get(animationFrame);
            }

            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, cardRect, getBitmapPaint());
            }
        }

    }

    private void loadNationImage(String requestedPlayerId, ImageLoadCallback callback) {
        if (nationImage == null && nationImageUrl != null && !hideNation && !hideAllCln) {
            ViewUtils3.loadBitmap(nationImageUrl, new ViewUtils3.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                            return;
                        }
                        nationImage = bitmap;
                    } else {
                        nationImage = emptyBitmap;
                    }

                    callback.onLoaded();
                }
            });

            return;
        }

        callback.onUnchanged();
    }

    private void drawBaseImage(Canvas canvas) {
        if (baseImage != null) {
            canvas.drawBitmap(drawNationOverlay(baseImage), null, cardRect, getBitmapPaint());
        }
    }

    private void startAllLoaders() {
        loadNationImage(currentPlayerId, new ImageLoadCallback() {
            @Override
            public void onUnchanged() {
            }

            @Override
            public void onLoaded() {
                if (isCardReady()) {
                    invalidate();
                }
            }
        });

        loadClubImage(currentPlayerId, new ImageLoadCallback() {
            @Override
            public void onUnchanged() {
            }

            @Override
            public void onLoaded() {
                if (isCardReady()) {
                    invalidate();
                }
            }
        });

        loadLeagueImage(currentPlayerId, new ImageLoadCallback() {
            @Override
            public void onUnchanged() {
            }

            @Override
            public void onLoaded() {
                if (isCardReady()) {
                    invalidate();
                }
            }
        });

        loadCommonImage(currentPlayerId, new ImageLoadCallback() {
            @Override
            public void onUnchanged() {
            }

            @Override
            public void onLoaded() {
                if (isCardReady()) {
                    invalidate();
                }
            }
        });
    }

    private void loadCommonImage(String requestedPlayerId, ImageLoadCallback callback) {
        if (!PlayerStatsUtil.isPlayerCardUrl(photoUrl) && !hasSpecialImage) {
            if (commonImage != null) {
                callback.onUnchanged();
                return;
            }

            if (yearCard != null) {

                ObjectAppearance appearance = yearCard.getPlayerImage();
                int rW = percentOfCardWidth(appearance.getWidth());
                int rH = percentOfCardWidth(appearance.getHeight());
                if ((rW == 0) || (rH == 0)) {
                    return;
                }

                ViewUtils3.loadImage(photoUrl, 160, 160, 2, new ViewUtils3.ImageLoadListener() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap, String tag) {
                        if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                            return;
                        }

                        if (bitmap == null) {
                            commonImage = emptyBitmap;
                            callback.onLoaded();
                            return;
                        }

                        float h = ((float) bitmap.getHeight()) / bitmap.getWidth();

                        int x = percentOfCardWidth(appearance.getX());
                        int x2 = x + percentOfCardWidth(appearance.getWidth());

                        int y2 = percentOfCardHeight(appearance.getY());
                        int y1 = y2 - Math.round(percentOfCardWidth(appearance.getWidth()) * h);

                        Rect destRect = new Rect(x, y1, x2, y2);

                        if ((destRect.width() <= 0) || (destRect.height() <= 0)) {
                            destRect = new Rect(x, y2 - percentOfCardWidth(appearance.getHeight()), x2, y2);
                        }

                        if (generatorMode) {
                            offscreenOverlay = bitmap;
                        }

                        try {
                            commonImage = Bitmap.createScaledBitmap(bitmap, destRect.width(), destRect.height(), true);
                        } catch (IllegalArgumentException e) {
                            commonImage = bitmap;
                        }

                        commonImageUrl = photoUrl;
                        callback.onLoaded();
                    }
                });

            }
        } else {
            if (specialImage != null) {
                callback.onUnchanged();
                return;
            }

            ViewUtils3.loadImage(photoUrl, 485, 567, 2, new ViewUtils3.ImageLoadListener() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String tag) {

                    if (!ViewUtils3.isSameId(currentPlayerId, requestedPlayerId)) {
                        return;
                    }

                    if (bitmap == null) {
                        specialImage = emptyBitmap;
                        callback.onLoaded();
                        return;
                    }

                    if (yearCard != null) {

                        ObjectAppearance appearance = yearCard.getSpecialImage();

                        if (appearance == null) {
                            appearance = yearCard.getPlayerImage();
                        }

                        float h = ((float) bitmap.getHeight()) / bitmap.getWidth();

                        int x = percentOfCardWidth(appearance.getX());
                        int y1 = percentOfCardWidth(appearance.getY() - appearance.getHeight());
                        int x2 = x + percentOfCardWidth(appearance.getWidth());
                        int y2 = y1 + Math.round(percentOfCardWidth(appearance.getHeight()) * h);

                        Rect destRect = new Rect(x, y1, x2, y2);

                        if ((destRect.width() <= 0) || (destRect.height() <= 0)) {
                            destRect = new Rect(x, y1, x + percentOfCardWidth(appearance.getWidth()), y1 + percentOfCardWidth(appearance.getHeight()));
                        }

                        if (generatorMode) {
                            offscreenImage = bitmap;
                        }

                        try {
                            specialImage = Bitmap.createScaledBitmap(bitmap, destRect.width(), destRect.height(), true);
                        } catch (IllegalArgumentException e) {
                            specialImage = bitmap;
                        }

                        specialImageUrl = photoUrl;
                        callback.onLoaded();
                    }
                }
            });
        }
    }

    private boolean allImagesLoaded() {
        boolean hasSpecial = PlayerStatsUtil.isPlayerCardUrl(photoUrl) || hasSpecialImage;

        return !isBitmapEmpty(baseImage) && !isBitmapEmpty(clubImage) && !isBitmapEmpty(nationImage) && !isBitmapEmpty(leagueImage) && ((hasSpecial && !isBitmapEmpty(specialImage)) || (!hasSpecial && !isBitmapEmpty(commonImage)));
    }

    private void drawPlayerImage(Canvas canvas, Bitmap image) {
        if ((yearCard == null) || (yearCard.getPlayerImage() == null)) {
            return;
        }
        ObjectAppearance appearance = yearCard.getPlayerImage();
        if ((image == null) || (getCardMeasuredWidth() == 0) || (getCardMeasuredHeight() == 0)) {
            return;
        }

        float h = ((float) image.getHeight()) / image.getWidth();

        int x = percentOfCardWidth(appearance.getX());
        int x2 = x + percentOfCardWidth(appearance.getWidth());

        int y2 = fullCard ? percentOfCardHeight(appearance.getY() + yOffset) : percentOfCardHeight(appearance.getY());

        int hHeight = Math.round(percentOfCardWidth(appearance.getWidth()) * h);

        if (hHeight > percentOfCardWidth(appearance.getHeight())) {
            hHeight = percentOfCardWidth(appearance.getHeight());

            float widthNeeded = hHeight / h;

            x += (x2 - x - Math.round(widthNeeded)) / 2;
            x2 = x + Math.round(widthNeeded);
        }

        int y1 = y2 - hHeight;

        Rect destRect = computeImageRect(x, x2, y1, y2);

        if (offscreenMode && offscreenOverlay != null) {
            if (!hasAnyFilter()) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(offscreenOverlay, destRect.width(), destRect.height(), true), x, y1, getBitmapPaint());
            } else {
                canvas.drawBitmap(Bitmap.createScaledBitmap(offscreenOverlay, destRect.width(), destRect.height(), true), x, y1, photoFilterPaint);
            }
        } else if (!hasAnyFilter()) {
            canvas.drawBitmap(image, null, destRect, getBitmapPaint());
        } else {
            canvas.drawBitmap(image, null, destRect, photoFilterPaint);
        }

        drawnRects.put(734, destRect);
    }

    protected void drawFOwnerIcon(Canvas canvas, ObjectAppearance appearance, int color, int markerId) {
        if (appearance == null) {
            return;
        }

        int xPos = percentOfCardWidth(appearance.getX() + xOffset);
        int xRight = percentOfCardWidth(appearance.getWidth());

        int yPos = percentOfCardHeight(appearance.getY());
        int yBottom = percentOfCardHeight(appearance.getHeight());

        int iconSize = percentOfCardHeight(appearance.getHeight());

        if (iconSize == 0) {
            return;
        }

        Bitmap icon = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleBitmap23("\ue00c", color, percentOfCardHeight(appearance.getHeight()));
        if (icon == null) {
            return;
        }

        canvas.drawBitmap(icon, xPos + (xRight / 2.0f) - (iconSize / 2.0f), yPos - yBottom, getBitmapPaint());

        if (markerId != -1) {
            drawnRects.put(markerId, new Rect(xPos, yPos - yBottom, xPos + xRight, yPos));
        }
    }

    private void drawPolygon(Canvas canvas, float[] polyXs, float[] polyYs, int color) {
        if (polyXs == null || polyYs == null || polyXs.length != 5 || polyYs.length != 5) {
            return;
        }

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(color);
        shapePaint.setStyle(Paint.Style.FILL);

        shapePath.reset();
        shapePath.moveTo(polyXs[0], polyYs[0]);

        shapePath.lineTo(polyXs[1], polyYs[1]);
        shapePath.lineTo(polyXs[2], polyYs[2]);
        shapePath.lineTo(polyXs[3], polyYs[3]);
        shapePath.lineTo(polyXs[4], polyYs[4]);
        shapePath.lineTo(polyXs[0], polyYs[0]);

        canvas.drawPath(shapePath, shapePaint);
    }

    private void onCardClicked(int x, int y) {
        findClickedElement(x, y);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.GENERATIONS_PITCH_CARD_VIEW, 0, 0);
        measuredWidth = array.getDimensionPixelSize(3, 0);
        measuredHeight = array.getDimensionPixelSize(2, 0);
        emptyImageResId = array.getResourceId(0, 0);
        scaleToParent = array.getInt(1, 0);
        array.recycle();
    }

    private void resetAdditionalInfoLayout() {
        rowX = 0;
        ratingX = 0;
        ratingIconRight = 0;
        ratingRight = 0;
        nationX = 0;
        leagueX = 0;
        leagueRight = 0;
        skillsX = 0;
        skillsIconLeft = 0;
        skillsRight = 0;
        statsColumnLeft = 0;
        statsColumnRight = 0;
        cachedCardWidth = 0;
        rowWidth = 0;
        rowHeight = 0;
        rowY = 0;
        textSize = 0;
        textBaselineOffset = 0;
        iconPadding = 0;
        textBaselineSmall = 0;
        textHeightSmall = 0;
        skillsIconTop = 0;
        skillsIconPadding = 0;
    }

    protected void drawChemIcon(Canvas canvas, ObjectAppearance appearance) {
        if (!showChemIcon || chemIconResId == null || rating == null || appearance == null) {
            return;
        }

        String cacheKey = RenvevanUrls.rankIconUrl(chemIconResId);

        Bitmap icon = BitmapCache.getInstance().getBitmap(cacheKey);
        if (icon == null) {// the image is not in cache so start download
            ViewUtils3.loadBitmap(cacheKey, new ViewUtils3.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        BitmapCache.getInstance().cacheBitmap(cacheKey, bitmap);
                        invalidate();
                    }
                }
            });

            return;
        }

        drawScaledBitmap(icon, canvas, appearance, -1, false, false);

    }

    protected void drawScaledBitmap(Bitmap bitmap, Canvas canvas, ObjectAppearance appearance, int markerId, boolean moveX, boolean moveY) {
        if (bitmap == null || canvas == null || appearance == null) {
            return;
        }

        int width = percentOfCardWidth(appearance.getWidth());
        int height = Math.round(width * ((float) bitmap.getHeight() / bitmap.getWidth()));

        if (width == 0 || height == 0) {
            return;
        }

        float xPos = percentOfCardWidth(appearance.getX());
        float yPos = (moveY ? percentOfCardHeight(appearance.getY() + yOffset) : percentOfCardHeight(appearance.getY())) - height;

        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), xPos, yPos, getBitmapPaint());

        drawnRects.put(markerId, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos) + width, Math.round(yPos) + height));
    }

    protected void drawBitmapScaledByWidth(Bitmap bitmap, Canvas canvas, ObjectAppearance appearance, int markerId, boolean moveX, boolean moveY) {
        if (bitmap == null || canvas == null || appearance == null) {
            return;
        }

        int height = percentOfCardWidth(appearance.getHeight());
        int width = Math.round(height * ((float) bitmap.getWidth() / bitmap.getHeight()));

        if (width == 0 || height == 0) {
            return;
        }

        float xPos = percentOfCardWidth(appearance.getX());
        float yPos = (moveY ? percentOfCardHeight(appearance.getY() + yOffset) : percentOfCardHeight(appearance.getY())) - height;

        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), xPos, yPos, getBitmapPaint());

        drawnRects.put(markerId, new Rect(Math.round(xPos), Math.round(yPos), Math.round(xPos) + width, Math.round(yPos) + height));
    }

    private void drawLeftStatRow(Canvas canvas, ObjectAppearance appearance, int row, String statValue, String statTitle, String statChange, int valueRectKey, int titleRectKey, int color) {
        float rowHeight = appearance.getHeight() / 3f;

        float changeHeight = statHeightRatio * rowHeight;
        float changeOffset = (rowHeight - changeHeight) / 3.0f;

        float valueHeight = rowHeight * statRowHeightRatio;
        float valueOffset = (rowHeight - valueHeight) / 3.0f;

        float titleHeight = rowHeight * statRowLowerRatio;
        float titleOffset = (rowHeight - titleHeight) / 3.0f;

        float changeXPos = appearance.getX();
        float valueXPos = changeXPos + appearance.getWidth() * statLabelWidthRatio;
        float titleXPos = valueXPos + appearance.getWidth() * statValueWidthRatio;
        float rightXPos = titleXPos + appearance.getWidth() * statIconWidthRatio;

        float yStart = appearance.getY() - ((3 - row) * rowHeight);

        String chVal = " " + ChemistryHelper.toBasePosition(statTitle);
        String titleText = generatorMode ? ChemistryHelper.toBasePositionIf(statTitle, generatorTranslateStats) : chVal;

        String fontName = appearance.getSecondFontName() != null ? appearance.getSecondFontName() : appearance.getFontName();
        String fontStyle = appearance.getSecondFontStyle() != null ? appearance.getSecondFontStyle() : appearance.getFontStyle();

        textAppearance.setX(changeXPos);
        textAppearance.setY(yStart - changeOffset);
        textAppearance.setWidth(valueXPos - changeXPos);
        textAppearance.setHeight(changeHeight);
        textAppearance.setFontName(fontName);
        textAppearance.setFontStyle(fontStyle);

        drawSimpleText(withPlusSign(statChange), true, canvas, textAppearance, color, -1);

        textAppearance.setX(valueXPos);
        textAppearance.setY(yStart - valueOffset);
        textAppearance.setWidth(titleXPos - valueXPos);
        textAppearance.setHeight(valueHeight);
        textAppearance.setFontName(appearance.getFontName());
        textAppearance.setFontStyle(appearance.getFontStyle());

        drawSimpleText(statValue, true, canvas, textAppearance, color, valueRectKey);

        textAppearance.setX(titleXPos);
        textAppearance.setY(yStart - titleOffset);
        textAppearance.setWidth(rightXPos - titleXPos);
        textAppearance.setHeight(titleHeight);
        textAppearance.setFontName(fontName);
        textAppearance.setFontStyle(fontStyle);

        drawText(titleText, true, canvas, textAppearance, color, titleRectKey, true, false, false);
    }

    protected void drawStatLine(Canvas canvas, ObjectAppearance appearance, int color) {
        if (appearance == null) {
            return;
        }

        strokePaint.setColor(color);
        strokePaint.setAntiAlias(true);

        if (appearance.getWidth() > 1) {
            strokePaint.setStrokeWidth(appearance.getHeight());
            canvas.drawLine(percentOfCardWidth(appearance.getX()), percentOfCardHeight(appearance.getY()), percentOfCardWidth(appearance.getX()) + percentOfCardWidth(appearance.getWidth()), percentOfCardHeight(appearance.getY()), strokePaint);
        } else {
            strokePaint.setStrokeWidth(appearance.getWidth());
            canvas.drawLine(percentOfCardWidth(appearance.getX()), percentOfCardHeight(appearance.getY()) - percentOfCardHeight(appearance.getHeight()), percentOfCardWidth(appearance.getX()), percentOfCardHeight(appearance.getY()), strokePaint);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;

        if (visible) {
            invalidate();
        }
    }

    /**
     * Ends the card's animation at once: it is not drawn any more and its frames stop.
     */
    public void animationComplete() {
        animationComplete = true;
        stopAnimation();
        invalidate();
    }

    public void clearCachedBitmap() {
        cachedBitmap = null;
    }

    protected void drawSmallIcon(Bitmap icon, Canvas canvas, ObjectAppearance appearance) {

        if (appearance == null || icon == null) {
            return;
        }

        float scale = (icon.getHeight() / (float) icon.getWidth());
        int width = Math.round(ViewUtils3.getScreenWidth() * (0.028f));
        int height = Math.round(width * scale);

        if (width <= 0 || height <= 0) {
            return;
        }

        float elementWidth = percentOfCardWidth(appearance.getWidth());
        int elementHeight = Math.round(scale * elementWidth);

        float xPos = percentOfCardWidth(appearance.getX()) + Math.round(elementWidth / 2.0f) - Math.round(width / 2.0f);
        float yPos = percentOfCardHeight(appearance.getY()) - elementHeight;

        canvas.drawBitmap(Bitmap.createScaledBitmap(icon, width, height, true), xPos, yPos, getBitmapPaint());
    }

    /**
     * A featured TOTW card shows its rank badge (rankId) beside the rating.
     */
    public void setTotwInfo(boolean featuredTotw, Integer rankId) {
        setShowChemIcon(featuredTotw, rankId);
    }

    /**
     * The evolution upgrade the card shows (its type and value).
     */
    public void setUpgradeInfo(String type, String value) {
        this.upgradeType = type;
        this.upgradeValue = value;
        invalidate();
    }

    /**
     * The whole-card cache is kept per simple / full variant; simple cards are the ones cached
     * whole.
     */
    public boolean isCachingEnabled() {
        return isSimpleView();
    }

    /**
     * The card is drawn with the player's additional (alternative) image.
     */
    public boolean isAlternativeLayout() {
        return useAdditionalPlayerImage;
    }

    public void setShowChemIcon(boolean show, Integer chemIconResId) {
        this.showChemIcon = show;

        if (show) {
            this.chemIconResId = chemIconResId;
        } else {
            this.chemIconResId = null;
        }
    }

    protected void drawAltPosition(Canvas canvas, String altPosition, ObjectAppearance appearance, int color, int markerId, String role, int year) {
        if (appearance == null || altPosition == null || altPosition.length() == 0) {
            return;
        }

        int xPos = percentOfCardWidth(appearance.getX() + xOffset);
        int width = percentOfCardWidth(appearance.getWidth());
        int yPos = percentOfCardHeight(appearance.getY());
        int height = percentOfCardHeight(appearance.getHeight());

        ObjectAppearance textArea = new ObjectAppearance();

        if (altPosition.length() == 3) {
            textArea.setX(appearance.getX() - appearance.getHeight() * 0.07f + xOffset);
        } else {
            textArea.setX(appearance.getX() + xOffset);
        }

        textArea.setWidth(appearance.getWidth());
        textArea.setHeight(appearance.getHeight() - appearance.getHeight() * 2.0f * 0.25f);
        textArea.setY(appearance.getY() - appearance.getHeight() * 0.25f);
        textArea.setFontName(appearance.getFontName());
        textArea.setFontStyle(appearance.getFontStyle());

        if (year >= 25) {
            textArea.setY(textArea.getY() + textArea.getHeight() * 0.5f);
            textArea.setHeight(textArea.getHeight() * 1.8f);
            drawStackedText(altPosition, role, canvas, textArea, color, -1, false, false);
        } else {
            drawSimpleText(altPosition, true, canvas, textArea, color, -1);
        }

        if (markerId != -1) {
            drawnRects.put(markerId, new Rect(xPos, yPos - height, width + xPos, yPos));
        }
    }

    private void loadPlaceholderBitmap() {
        if (emptyImageResId == 0) {
            return;
        }

        placeholderBitmap = BitmapFactory.decodeResource(getResources(), emptyImageResId, AppUtils.createDecodeOptions());
    }

    private void drawPlayStyleRows(Canvas canvas) {
        if (!fullCard && !showDefaultInfo) {
            return;
        }

        drawPlayStyleIcon(canvas, playStyle1, playStyleImage1, yearCard.getPlayStyle1(), secondaryTextColor, 60, yearCard.getYear());
        drawPlayStyleIcon(canvas, playStyle2, playStyleImage2, yearCard.getPlayStyle2(), secondaryTextColor, 678, yearCard.getYear());
        drawPlayStyleIcon(canvas, playStyle3, playStyleImage3, yearCard.getPlayStyle3(), secondaryTextColor, 355, yearCard.getYear());
        drawPlayStyleIcon(canvas, playStyle4, playStyleImage4, yearCard.getPlayStyle4(), secondaryTextColor, 623, yearCard.getYear());
        drawPlayStyleIcon(canvas, playStyle5, playStyleImage5, yearCard.getPlayStyle5(), secondaryTextColor, 706, yearCard.getYear());
    }

    protected void drawPlayStyleIcon(Canvas canvas, String playstyle, Bitmap cachedBitmap, ObjectAppearance appearance, int color, int markerId, String year) {
        if (appearance == null || playstyle == null) {
            return;
        }

        int xPos = fullCard ? percentOfCardWidth(appearance.getX() + xOffset) : percentOfCardWidth(appearance.getX() + xOffset * 0.3f);
        int width = percentOfCardWidth(appearance.getWidth());
        int yPos = percentOfCardHeight(appearance.getY());
        int height = percentOfCardHeight(appearance.getHeight());
        int size = percentOfCardHeight(appearance.getHeight());

        if (size == 0) {
            return;
        }

        float sizeF = size;
        int iconSize = Math.round(0.8f * sizeF);

        Bitmap loadedBitmap;
        Bitmap icon;
        if (cachedBitmap == null && (loadedBitmap = ResourceLoader2.getInstance(FbApplication.getInstance()).getPlayStyleBitmap(playstyle, fillColor, year)) != null) {
            icon = Bitmap.createScaledBitmap(loadedBitmap, iconSize, iconSize, true);
        } else {
            icon = cachedBitmap;
        }

        if (icon == null) {
            return;
        }

        float centerY = yPos - height / 2.0f;
        float centerX = xPos + width / 2.0f;

        drawMarker(canvas, centerX, centerY, 0.9f * sizeF, borderColor);

        float iconSizeF = iconSize;
        float half = iconSizeF / 2.0f;
        canvas.drawBitmap(icon, centerX - half, centerY - half - iconSizeF * 0.03f, getBitmapPaint());

        if (markerId != -1) {
            drawnRects.put(markerId, new Rect(xPos, yPos - height, width + xPos, yPos));
        }
    }

    private boolean drawChemStyleStep(Canvas canvas) {
        if (imageReady) {
            if (emptyImage == null) {
                return false;
            }

            canvas.drawBitmap(emptyImage, null, cardRect, getBitmapPaint());
            lastFormedBitmap = emptyImage;
            return true;
        }

        return false;
    }

    private Paint getBitmapPaint() {
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();

            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
        }

        return bitmapPaint;
    }

    private int getCardHeight() {
        if (offscreenMode) {
            return offscreenHeight;
        } else {
            return getHeight();
        }
    }

    private int getCardWidth() {
        if (offscreenMode) {
            return offscreenWidth;
        } else {
            return getWidth();
        }
    }

    private Paint getIconPaint() {

        // get grayscale matrix
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        // apply color matrix for green/yellow
        ColorMatrix filterMatrix = new ColorMatrix();
        filterMatrix.setScale(1f, 0.95f, 0.82f, 1.0f);
        cm.setConcat(filterMatrix, cm);

        float a = this.contrast;
        float c = this.brightness;
        float[] array = {
                a, 0, 0, 0, c,
                0, a, 0, 0, c,
                0, 0, a, 0, c,
                0, 0, 0, 1, 0
        };

        ColorMatrix contrastMatrix = new ColorMatrix(array);

        // should be called after above matrix
        ColorMatrix raw = new ColorMatrix();
        raw.set(contrastMatrix);
        cm.setConcat(raw, cm);

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

        iconPaint.setColorFilter(f);
        iconPaint.setAntiAlias(true);

        return iconPaint;
    }

    private int getInfoToggleTextColor() {
        if ((rareType.getStyle() != null) && (rareType.getStyle().getTextColor() != null)) {
            try {
                return Color.parseColor(rareType.getStyle().getTextColor());
            } catch (Exception e) {
                return primaryTextColor;
            }
        }

        return primaryTextColor;
    }

    private Paint getPhotoFilterPaint() {
        if (hasFilterIcon) {
            return getIconPaint();
        }

        return null;
    }

    private void drawStackedText(String line1, String line2, Canvas canvas, ObjectAppearance appearance, int color, int markerId, boolean moveX, boolean moveY) {
        if (appearance == null) {
            return;
        }

        float topDiff = (appearance.getHeight()) / 2.0f;
        ObjectAppearance topAppearance = new ObjectAppearance(appearance.getX(), appearance.getY() - topDiff, appearance.getWidth(), topDiff, appearance.getFontName(), appearance.getFontStyle());
        ObjectAppearance bottomAppearance;

        if (line2 == null) {
            topAppearance.setY(topAppearance.getY() + (topDiff * 0.4f));
            drawText(formatStatText(line1), true, canvas, topAppearance, color, markerId, false, moveX, moveY);
            return;
        }

        float bottomDiff = 0.1f * topDiff;
        bottomAppearance = new ObjectAppearance(appearance.getX(), appearance.getY() - bottomDiff, appearance.getWidth(), topDiff, appearance.getFontName(), appearance.getFontStyle());
        topAppearance.setY(topAppearance.getY() + bottomDiff);

        drawText(formatStatText(line1), true, canvas, topAppearance, color, markerId, false, moveX, moveY);
        drawText(line2, true, canvas, bottomAppearance, color, markerId, false, moveX, moveY);
    }

    private void startAnimation() {
        animationStarted = true;
        animationRunning = true;

        scheduleAnimation(cardAnimation.getFrameDelay());
    }

    private void scheduleAnimation(long delay) {
        if (!animationRunning) {
            return;
        }

        if (animationHandler == null) {
            animationHandler = new Handler();
        }

        animationHandler.postDelayed(animationRunnable, delay);
    }

    private void drawRightStatRow(Canvas canvas, ObjectAppearance appearance, int row, String statValue, String statTitle, String statChange, int valueRectKey, int titleRectKey, int color) {
        float rowHeight = appearance.getHeight() / 3f;

        float changeHeight = rowHeight * statHeightRatio;
        float changeOffset = (rowHeight - changeHeight) / 3.0f;

        float valueHeight = statRowHeightRatio * rowHeight;
        float valueOffset = (rowHeight - valueHeight) / 3.0f;

        float titleHeight = rowHeight * statRowLowerRatio;
        float titleOffset = (rowHeight - titleHeight) / 3.0f;

        float total = statLabelWidthRatio + statValueWidthRatio + statIconWidthRatio;

        float valueXPos = appearance.getX() + appearance.getWidth() - appearance.getWidth() * total;
        float titleXPos = valueXPos + (appearance.getWidth() * statValueWidthRatio);
        float changeXPos = titleXPos + (appearance.getWidth() * statIconWidthRatio);
        float rightXPos = changeXPos + (appearance.getWidth() * statLabelWidthRatio);

        float yStart = appearance.getY() - ((3 - row) * rowHeight);

        String chVal = " " + ChemistryHelper.toBasePosition(statTitle);
        String titleText = generatorMode ? ChemistryHelper.toBasePositionIf(statTitle, generatorTranslateStats) : chVal;

        String fontName = appearance.getSecondFontName() != null ? appearance.getSecondFontName() : appearance.getFontName();
        String fontStyle = appearance.getSecondFontStyle() != null ? appearance.getSecondFontStyle() : appearance.getFontStyle();

        textAppearance.setX(valueXPos);
        textAppearance.setY(yStart - valueOffset);
        textAppearance.setWidth(titleXPos - valueXPos);
        textAppearance.setHeight(valueHeight);
        textAppearance.setFontName(appearance.getFontName());
        textAppearance.setFontStyle(appearance.getFontStyle());

        drawSimpleText(statValue, true, canvas, textAppearance, color, valueRectKey);

        textAppearance.setX(titleXPos);
        textAppearance.setY(yStart - titleOffset);
        textAppearance.setWidth(changeXPos - titleXPos);
        textAppearance.setHeight(titleHeight);
        textAppearance.setFontName(fontName);
        textAppearance.setFontStyle(fontStyle);

        drawText(titleText, true, canvas, textAppearance, color, titleRectKey, true, false, false);

        textAppearance.setX(changeXPos);
        textAppearance.setY(yStart - changeOffset);
        textAppearance.setWidth(rightXPos - changeXPos);
        textAppearance.setHeight(changeHeight);
        textAppearance.setFontName(fontName);
        textAppearance.setFontStyle(fontStyle);

        drawSimpleText(withPlusSign(statChange), true, canvas, textAppearance, color, -1);
    }

    private void stopAnimation() {
        animationRunning = false;
        if (animationHandler != null) {
            animationHandler.removeCallbacks(animationRunnable);
        }
    }

    private void drawSimpleCard(Canvas canvas) {
        if (!PlayerStatsUtil.isPlayerCardUrl(photoUrl) && !hasSpecialImage) {
            drawPlayerImage(canvas, commonImage);
        } else {
            drawSpecialImage(canvas, specialImage);
        }

        drawText(rating, true, canvas, yearCard.getRating(), primaryTextColor, 606, false, fullCard, false);

        int year = ViewUtils3.parseInt(yearCard.getYear());

        if (bottomName != null && yearCard.getName() != null) {
            if (year >= 25) {
                if (signature && yearCard.getSignatureName() != null) {
                    ObjectAppearance appearanceCopy = yearCard.getSignatureName().getAppearanceCopy();
                    appearanceCopy.setY(appearanceCopy.getY() * 1.1f);
                    drawTextWithShadow(ViewUtils3.truncate(bottomName, 14), false, canvas, appearanceCopy, secondaryTextColor, 705, fullCard);
                    return;
                }

                ObjectAppearance appearanceCopy = yearCard.getName().getAppearanceCopy();
                appearanceCopy.setY(appearanceCopy.getY() * 1.1f);
                drawText(ViewUtils3.truncate(bottomName, 14), false, canvas, appearanceCopy, secondaryTextColor, 705, false, false, fullCard);
                return;
            }

            if (signature && yearCard.getSignatureName() != null) {
                drawText(ViewUtils3.truncate(bottomName, 9), false, canvas, yearCard.getSignatureName(), secondaryTextColor, 705, false, false, fullCard);
                return;
            }

            drawText(ViewUtils3.truncate(bottomName, 9), false, canvas, yearCard.getName(), secondaryTextColor, 705, false, false, fullCard);
            return;
        }

        boolean upperCase = year < 24;
        drawText(ViewUtils3.truncate(name, 12), upperCase, canvas, yearCard.getName(), secondaryTextColor, 705, false, false, fullCard);
    }

    protected void drawSkillsLabel(String label, Canvas canvas, ObjectAppearance appearance, int color, int markerId) {
        if (label == null || appearance == null) {
            return;
        }

        Paint paint = getDefaultTextPaint();

        paint.setColor(color);

        Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(appearance.getFontResourceName());
        if (font != null) {
            paint.setTypeface(font);
        }

        paint.setTextSize(percentOfCardHeight(appearance.getHeight() / 2.0f));

        String text = label + "\u2605";

        Rect stringRect = measureText(text, paint);
        int position = percentOfCardWidth(appearance.getX());
        int width = percentOfCardWidth(appearance.getWidth());
        int baseYPosition = percentOfCardHeight(appearance.getY());
        int height = percentOfCardHeight(appearance.getHeight());
        float namePosX = position + Math.round((width - stringRect.width()) / 2f);

        canvas.drawText(text, namePosX, baseYPosition - height, paint);

        String secondText = getResources().getString(R.string.word_skills_not_translatable);

        Rect bounds2 = measureText(secondText, paint);
        float namePosX2 = position + Math.round((width - bounds2.width()) / 2f);

        canvas.drawText(secondText, namePosX2, baseYPosition - height + (bounds2.height() * 1.1f), paint);

        drawnRects.put(markerId, new Rect(position, baseYPosition - height - bounds2.height(), position + width, baseYPosition - bounds2.height()));
    }

    private void drawSpecialImage(Canvas canvas, Bitmap image) {
        if ((yearCard == null) || (yearCard.getPlayerImage() == null)) {
            return;
        }

        if ((image == null) || (getCardMeasuredWidth() == 0) || (getCardMeasuredHeight() == 0)) {
            return;
        }

        ObjectAppearance appearance = yearCard.getSpecialImage();
        if (appearance == null) {
            appearance = yearCard.getPlayerImage();
        }

        float h = ((float) image.getHeight()) / image.getWidth();

        int x = percentOfCardWidth(appearance.getX());
        int x2 = x + percentOfCardWidth(appearance.getWidth());

        int y1 = fullCard ? percentOfCardWidth(appearance.getY() - appearance.getHeight() + yOffset) : percentOfCardWidth(appearance.getY() - appearance.getHeight());
        int y2 = y1 + Math.round(percentOfCardWidth(appearance.getHeight()) * h);

        Rect destRect = computeImageRect(x, x2, y1, y2);

        if (offscreenMode && offscreenImage != null) {
            if (!hasAnyFilter()) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(offscreenImage, destRect.width(), destRect.height(), true), x, y1, getBitmapPaint());
            } else {
                canvas.drawBitmap(Bitmap.createScaledBitmap(offscreenImage, destRect.width(), destRect.height(), true), x, y1, photoFilterPaint);
            }
        } else if (!hasAnyFilter()) {
            canvas.drawBitmap(image, null, destRect, getBitmapPaint());
        } else {
            canvas.drawBitmap(image, null, destRect, photoFilterPaint);
        }

        drawnRects.put(734, destRect);
    }

    private void drawStatCell(Canvas canvas, float px, float py, float pwidth, float pheight, String value, String title, String change, int valueRectKey, int titleRectKey, int color, String baseFontName, String baseFontStyle, String chemFontName, String chemFontStyle, boolean upgraded) {

        Logger.log("stats drawing -> x " + px);
        Logger.log("stats drawing -> width " + pwidth);

        float hHeight = pheight / 2f;

        float changeTextSize = hHeight * statTextScaleSmall;
        float valueTextSize = hHeight * statTextScaleMedium;
        float titleTextSize = hHeight * statTextScaleLarge;

        float titleYPos = py - (0.62f * pheight);
        float valueYPos = py - (0.23f * pheight);
        float changeYPos = py - (0.0f * pheight);

        String chVal = " " + ChemistryHelper.toBasePosition(title);

        if (generatorMode) {
            chVal = ChemistryHelper.toBasePositionIf(title, generatorTranslateStats);
        }

        chVal = chVal.replace(" ", "");

        if (upgraded) {
            drawTriangle(canvas, px + 0.2f * pwidth, py - pheight, pwidth * 0.6f, pwidth * 0.15f, Color.parseColor("#268637"));
        }

        drawStyledText(chVal, true, canvas, chemFontName, chemFontStyle, px, titleYPos, pwidth, titleTextSize, color, titleRectKey, false, upgraded);
        drawStyledText(value, true, canvas, baseFontName, baseFontStyle, px, valueYPos, pwidth, valueTextSize, color, valueRectKey, false, upgraded);
        drawStyledText(withPlusSign(change), true, canvas, chemFontName, chemFontStyle, px, changeYPos, pwidth, changeTextSize, color, -1, false, upgraded);
    }

    private void drawStatsGrid(Canvas canvas, ObjectAppearance appearance, int color) {
        float elementWidth = percentOfCardWidth(appearance.getWidth());
        float elementHeight = percentOfCardHeight(appearance.getHeight());
        float xStep = elementWidth / 6;

        float xPos = percentOfCardWidth(appearance.getX());
        float yPos = percentOfCardHeight(appearance.getY() + yOffset);

        String fontName = appearance.getFontName();
        String fontStyle = appearance.getFontStyle();

        String fontName2 = appearance.getSecondFontName() != null ? appearance.getSecondFontName() : appearance.getFontName();
        String fontStyle2 = appearance.getSecondFontStyle() != null ? appearance.getSecondFontStyle() : appearance.getFontStyle();

        Logger.log("stats drawing -> main x " + xPos);
        Logger.log("stats drawing -> main y " + yPos);
        Logger.log("stats drawing -> main width " + elementWidth);
        Logger.log("stats drawing -> main height " + elementHeight);
        Logger.log("stats drawing -> main xStep " + xStep);

        statText1 = stats.getPaceValue();
        boolean paceUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getPace() != null) {
            statText1 = evolutionStatsUpgrade.getPace();
            paceUpgraded = true;
        } else {
            paceUpgraded = false;
        }

        drawStatCell(canvas, xPos, yPos, xStep, elementHeight, statText1, ViewUtils3.valueOrDefault(customPacTitle, stats.getPaceLabel()), stats.getPaceDiff(), 56, 985, color, fontName, fontStyle, fontName2, fontStyle2, paceUpgraded);

        statText2 = stats.getShootingValue();
        boolean shootingUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getShooting() != null) {
            statText2 = evolutionStatsUpgrade.getShooting();
            shootingUpgraded = true;
        } else {
            shootingUpgraded = false;
        }

        drawStatCell(canvas, xPos + xStep, yPos, xStep, elementHeight, statText2, ViewUtils3.valueOrDefault(customShoTitle, stats.getShootingLabel()), stats.getShootingDiff(), 637, 245, color, fontName, fontStyle, fontName2, fontStyle2, shootingUpgraded);

        statText3 = stats.getPassingValue();
        boolean passingUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getPassing() != null) {
            statText3 = evolutionStatsUpgrade.getPassing();
            passingUpgraded = true;
        } else {
            passingUpgraded = false;
        }

        drawStatCell(canvas, xPos + 2.0f * xStep, yPos, xStep, elementHeight, statText3, ViewUtils3.valueOrDefault(customPasTitle, stats.getPassingLabel()), stats.getPassingDiff(), 97, 194, color, fontName, fontStyle, fontName2, fontStyle2, passingUpgraded);

        statText4 = stats.getDribblingValue();
        boolean dribblingUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getDribbling() != null) {
            statText4 = evolutionStatsUpgrade.getDribbling();
            dribblingUpgraded = true;
        } else {
            dribblingUpgraded = false;
        }

        drawStatCell(canvas, xPos + 3.0f * xStep, yPos, xStep, elementHeight, statText4, ViewUtils3.valueOrDefault(customDriTitle, stats.getDribblingLabel()), stats.getDribblingDiff(), 833, 376, color, fontName, fontStyle, fontName2, fontStyle2, dribblingUpgraded);

        statText5 = stats.getDefendingValue();
        boolean defendingUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getDefending() != null) {
            statText5 = evolutionStatsUpgrade.getDefending();
            defendingUpgraded = true;
        } else {
            defendingUpgraded = false;
        }

        drawStatCell(canvas, xPos + 4.0f * xStep, yPos, xStep, elementHeight, statText5, ViewUtils3.valueOrDefault(customDefTitle, stats.getDefendingLabel()), stats.getDefendingDiff(), 429, 892, color, fontName, fontStyle, fontName2, fontStyle2, defendingUpgraded);

        statText6 = stats.getHeadingValue();
        boolean physicalUpgraded;
        if (evolutionStatsUpgrade != null && evolutionStatsUpgrade.getPhysical() != null) {
            statText6 = evolutionStatsUpgrade.getPhysical();
            physicalUpgraded = true;
        } else {
            physicalUpgraded = false;
        }

        drawStatCell(canvas, xPos + 5.0f * xStep, yPos, xStep, elementHeight, statText6, ViewUtils3.valueOrDefault(customPhyTitle, stats.getHeadingLabel()), stats.getHeadingDiff(), 799, 966, color, fontName, fontStyle, fontName2, fontStyle2, physicalUpgraded);
    }

    private void drawTriangle(Canvas canvas, float x, float y, float width, float height, int color) {
        float bottom = height + y;
        float[] polyXs = {x, x + width, width / 2.0f + x};
        float[] polyYs = {bottom, bottom, y};

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(color);
        shapePaint.setStyle(Paint.Style.FILL);

        shapePath.reset();
        shapePath.moveTo(polyXs[0], polyYs[0]);
        shapePath.lineTo(polyXs[1], polyYs[1]);
        shapePath.lineTo(polyXs[2], polyYs[2]);
        shapePath.lineTo(polyXs[0], polyYs[0]);

        canvas.drawPath(shapePath, shapePaint);
    }

    private Integer findClickedElement(int x, int y) {
        Integer defaultElement = 162;
        ArrayList<Integer> hits = new ArrayList<>();

        for (int index = 0; index < drawnRects.size(); index++) {
            Integer key = (Integer) drawnRects.keySet().toArray()[index];
            Rect rect = drawnRects.get(key);
            if (rect != null && rect.contains(x, y)) {
                hits.add(key);
            }
        }

        if (hits.size() == 0) {
            return defaultElement;
        }

        // the first element in priority order wins
        for (int id : CardClickOrder.PRIORITY) {
            Integer element = id;
            if (hits.contains(element)) {
                return element;
            }
        }

        return defaultElement;
    }

    public void renderOffscreen(RenderListener listener) {
        if (getWidth() != 0 && getHeight() != 0 && baseImage != null) {
            resetAdditionalInfoLayout();
            renderListener = listener;
            offscreenMode = true;
            offscreenWidth = baseImage.getWidth();
            offscreenHeight = baseImage.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(offscreenWidth, offscreenHeight, baseImage.getConfig());
            offscreenCanvas = new Canvas(bitmap);
            cardRect = new Rect(0, 0, getCardWidth(), getCardHeight());
            drawCard(offscreenCanvas);

            if (renderListener != null) {
                Bitmap filtered = applyFilters(bitmap);
                renderListener.onRendered(filtered);
                resetAdditionalInfoLayout();
            }

            offscreenMode = false;
        }
    }

    protected Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public void release() {
        clickListener = null;
        touchListener = null;
        setOnClickListener(null);
        setOnTouchListener(null);
        removeAllViews();
        removeAllViewsInLayout();
        stopAnimation();
        cardAnimation = null;
        released = true;
        animationHandler = null;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean hasFilterIcon() {
        return hasFilterIcon;
    }

    public boolean isShowAdditionalInfo() {
        return showAdditionalInfo;
    }

    public boolean isSimpleView() {
        return simpleView;
    }

    protected void drawChemStats(Canvas canvas, ObjectAppearance appearance, int color, boolean generatorView) {
        if (chemStats == null) {
            return;
        }

        Stats baseStats = stats;
        stats = chemStats;
        drawChemistry(canvas, appearance, color, generatorView);
        stats = baseStats;
    }

    protected void drawChemStyle(Canvas canvas, ChemStyle chemStyle, Bitmap bitmap, String iconName, ObjectAppearance appearance, int color, int markerId) {
        if (appearance == null || ((chemStyle == null || chemStyle.getId() == null) && iconName == null)) {
            return;
        }

        int xPos = percentOfCardWidth(appearance.getX() + xOffset);
        int width = percentOfCardWidth(appearance.getWidth());
        int yPos = percentOfCardHeight(appearance.getY());
        int height = percentOfCardHeight(appearance.getHeight());
        int size = percentOfCardHeight(appearance.getHeight());

        if (size == 0) {
            return;
        }

        if (bitmap == null) {
            Bitmap loaded;
            if (chemStyle == null) {
                loaded = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleBitmap(iconName, color);
            } else {
                loaded = FbApplication.getDataController().getChemStyleBitmap(chemStyle.getId(), color);
            }

            if (loaded != null) {
                bitmap = Bitmap.createScaledBitmap(loaded, size, size, true);
            }
        }

        float left = xPos + width / 2.0f - size / 2.0f;
        int top = yPos - height;

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, getBitmapPaint());
        }

        if (markerId != -1) {
            drawnRects.put(markerId, new Rect(xPos, top, width + xPos, yPos));
        }
    }

    public void refreshCard() {
    }

    @Override
    public void setImageReady(boolean imageReady) {
        this.imageReady = imageReady;
        requestLayout();
        invalidate();
    }

    public void clearImages() {
        specialImage = null;
        specialImageUrl = null;
        commonImage = null;
        commonImageUrl = null;
        offscreenImage = null;
        offscreenOverlay = null;
    }

    private void drawChemistry(Canvas canvas, ObjectAppearance appearance, int color, boolean generatorView) {
        if (stats == null || appearance == null) {
            return;
        }

        if (hideStats) {
            String pac = stats.getPaceValue();
            String sho = stats.getShootingValue();
            String pas = stats.getPassingValue();
            String dri = stats.getDribblingValue();
            String def = stats.getDefendingValue();
            String phy = stats.getHeadingValue();
            stats.setPaceValue("?");
            stats.setShootingValue("?");
            stats.setPassingValue("?");
            stats.setDribblingValue("?");
            stats.setDefendingValue("?");
            stats.setHeadingValue("?");
            hideStats = false;
            try {
                drawChemistry(canvas, appearance, color, generatorView);
            } finally {
                hideStats = true;
                stats.setPaceValue(pac);
                stats.setShootingValue(sho);
                stats.setPassingValue(pas);
                stats.setDribblingValue(dri);
                stats.setDefendingValue(def);
                stats.setHeadingValue(phy);
            }
            return;
        }

        if (!infoView && ((ViewUtils3.parseInt(yearCard.getYear()) < 24) || generatorView)) {
            statText1 = stats.getPaceValue();
            drawLeftStatRow(canvas, appearance, 1, stats.getPaceValue(), ViewUtils3.valueOrDefault(customPacTitle, stats.getPaceLabel()), stats.getPaceDiff(), 56, 985, color);
            statText4 = stats.getDribblingValue();
            drawRightStatRow(canvas, appearance, 1, stats.getDribblingValue(), ViewUtils3.valueOrDefault(customDriTitle, stats.getDribblingLabel()), stats.getDribblingDiff(), 833, 376, color);

            statText2 = stats.getShootingValue();
            drawLeftStatRow(canvas, appearance, 2, stats.getShootingValue(), ViewUtils3.valueOrDefault(customShoTitle, stats.getShootingLabel()), stats.getShootingDiff(), 637, 245, color);
            statText5 = stats.getDefendingValue();
            drawRightStatRow(canvas, appearance, 2, stats.getDefendingValue(), ViewUtils3.valueOrDefault(customDefTitle, stats.getDefendingLabel()), stats.getDefendingDiff(), 429, 892, color);

            statText3 = stats.getPassingValue();
            drawLeftStatRow(canvas, appearance, 3, stats.getPassingValue(), ViewUtils3.valueOrDefault(customPasTitle, stats.getPassingLabel()), stats.getPassingDiff(), 97, 194, color);
            statText6 = stats.getHeadingValue();
            drawRightStatRow(canvas, appearance, 3, stats.getHeadingValue(), ViewUtils3.valueOrDefault(customPhyTitle, stats.getHeadingLabel()), stats.getHeadingDiff(), 799, 966, color);
            return;
        }

        drawStatsGrid(canvas, appearance, color);
    }

    protected void drawRpp(Canvas canvas, ObjectAppearance appearance, int color) {
        if (rpp == null || appearance == null) {
            return;
        }

        float x = appearance.getX();
        float y = appearance.getY();
        float bottom = appearance.getHeight() + y;
        float width = appearance.getWidth();
        float height = appearance.getHeight();
        String fontName = appearance.getFontName();
        String fontStyle = appearance.getFontStyle();
        String secondFontName = appearance.getSecondFontName();
        String secondFontStyle = appearance.getSecondFontStyle();

        drawRightStatRow(canvas, new ObjectAppearance(x, bottom, width, height, fontName, fontStyle, secondFontName, secondFontStyle), 1, ViewUtils3.numberToString(rpp), ChemistryHelper.getRppKey(), withPlusSign(ViewUtils3.numberToString(rppDiff)), -1, -1, color);
    }

    public void updatePhotoFilterPaint() {
        photoFilterPaint = getPhotoFilterPaint();
    }

    protected void drawTextWithShadow(String text, boolean small, Canvas canvas, ObjectAppearance appearance, int color, int rectKey, boolean adjustHeight) {
        if (appearance == null || text == null) {
            return;
        }

        String drawnText = text;

        if (small) {
            if (!appearance.isNotAllCaps()) {
                drawnText = drawnText.toUpperCase();
            }
        }

        Paint paint = getDefaultTextPaint();

        if (champion) {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName("champions_regular");
            paint.setTypeface(font);
        } else {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(appearance.getFontResourceName());
            if (font != null) {
                paint.setTypeface(font);
            }
        }

        paint.setColor(color);

        paint.setTextSize(percentOfCardHeight(appearance.getHeight()));

        int yOffset2 = adjustHeight ? yOffset : 0;

        float elementWidth = percentOfCardWidth(appearance.getWidth());

        if (elementWidth <= 0) {
            elementWidth = percentOfCardWidth(100);
        }

        float xPos = percentOfCardWidth(appearance.getX());
        float yPos = percentOfCardHeight(appearance.getY() + yOffset2);

        Rect stringRect = measureText(drawnText, paint);

        float namePosX;

        namePosX = xPos;
        namePosX += (elementWidth / 2.0f);
        namePosX -= (float) stringRect.width() / 2.0f;
        namePosX -= stringRect.left;

        if (appearance.isTextHasShadow()) {
            paint.setColor(FbApplication.getDataController().getColor(R.color.generations_text_shadow));
            canvas.drawText(drawnText, namePosX + ViewUtils3.dpToPx(2.0f), yPos + ViewUtils3.dpToPx(2.0f), paint);

            paint.setColor(color);
        }

        canvas.drawText(drawnText, namePosX, yPos, paint);

        if (rectKey != -1) {
            Rect textRect = expandRect(stringRect, namePosX, yPos, 0, 0, 0, 0);
            drawnRects.put(rectKey, textRect);
        }
    }

    protected void drawSimpleText(String text, boolean small, Canvas canvas, ObjectAppearance appearance, int color, int rectKey) {
        drawText(text, small, canvas, appearance, color, rectKey, false, false, false);
    }

    protected void drawText(String text, boolean small, Canvas canvas, ObjectAppearance appearance, int color, int rectKey, boolean forceLeftAligned, boolean adjustWidthOffset, boolean adjustHeightOffset) {
        if (appearance == null || text == null) {
            return;
        }

        String drawnText = text;

        if (small) {
            if (!appearance.isNotAllCaps()) {
                drawnText = drawnText.toUpperCase();
            }
        }

        Paint paint = getDefaultTextPaint();

        if (champion) {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName("champions_regular");
            paint.setTypeface(font);
        } else {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(appearance.getFontResourceName());
            if (font != null) {
                paint.setTypeface(font);
            }
        }

        paint.setColor(color);

        paint.setTextSize(percentOfCardHeight(appearance.getHeight()));

        Rect stringRect = measureText(drawnText, paint);

        int adjustWidth = adjustWidthOffset ? xOffset : 0;
        int adjustHeight = adjustHeightOffset ? yOffset : 0;

        float namePosX;

        if (forceLeftAligned) {
            namePosX = percentOfCardWidth(appearance.getX() + adjustWidth);
        } else {
            namePosX = percentOfCardWidth(appearance.getX() + adjustWidth) + ((percentOfCardWidth(appearance.getWidth()) - stringRect.width()) / 2f);
        }

        float namePosY = percentOfCardHeight(appearance.getY() + adjustHeight);

        if (appearance.isTextHasShadow()) {
            paint.setColor(FbApplication.getDataController().getColor(R.color.generations_text_shadow));
            canvas.drawText(drawnText, namePosX + ViewUtils3.dpToPx(2.0f), namePosY + ViewUtils3.dpToPx(2.0f), paint);

            paint.setColor(color);
        }

        canvas.drawText(drawnText, namePosX, namePosY, paint);

        if (rectKey != -1) {
            Rect textRect = expandRect(stringRect, namePosX, namePosY, 0, 0, 0, 0);
            drawnRects.put(rectKey, textRect);
        }
    }

    public int getCardMeasuredHeight() {
        if (offscreenMode) {
            return offscreenHeight;
        }

        return getMeasuredHeight();
    }

    public int getCardMeasuredWidth() {
        if (offscreenMode) {
            return offscreenWidth;
        }

        return getMeasuredWidth();
    }

    @Generated
    public String getChemStyleId() {
        return chemStyleId;
    }

    public String getClubImageUrl() {
        return clubImageUrl;
    }

    public String getCurrentPlayerId() {
        return currentPlayerId;
    }

    public float getCurrentPlayerImageScale() {
        return currentPlayerImageScale;
    }

    public String getCustomDefTitle() {
        return customDefTitle;
    }

    public String getCustomDriTitle() {
        return customDriTitle;
    }

    public String getCustomPacTitle() {
        return customPacTitle;
    }

    public String getCustomPasTitle() {
        return customPasTitle;
    }

    public String getCustomPhyTitle() {
        return customPhyTitle;
    }

    public Bitmap getCustomPlayerImage() {
        return customPlayerImage;
    }

    public String getCustomShoTitle() {
        return customShoTitle;
    }

    protected Paint getDefaultTextPaint() {
        textPaint.setTypeface(ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName("cruyff_sans_regular"));
        textPaint.setAntiAlias(true);
        textPaint.setColor(primaryTextColor);
        return textPaint;
    }

    public Bitmap getEmptyImage() {
        return emptyImage;
    }

    public int getInfoToggle() {
        return infoToggle;
    }

    public String getLastDrawnUniqueKey() {
        return lastDrawnUniqueKey;
    }

    protected Pair<Integer, Integer> getMeasuredBitmapSpecs() {
        int height;
        int width;

        if (imageReady) {
            if (emptyImage == null) {
                return new Pair<>(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
            }

            height = emptyImage.getHeight();
            width = emptyImage.getWidth();
        } else {
            if (baseImage == null) {
                return new Pair<>(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
            }

            height = baseImage.getHeight();
            width = baseImage.getWidth();
        }

        return new Pair<>(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    public String getNationImageUrl() {
        return nationImageUrl;
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public RelativeLayout getPlayerPitchCardLayout() {
        return playerPitchCardLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachHelper.detachView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getCardWidth() == 0 || getCardHeight() == 0) {
            return;
        }

        if (cardRect == null) {
            cardRect = new Rect(0, 0, getCardWidth(), getCardHeight());
        }

        if (drawChemStyleStep(canvas)) {
            return;
        }

        if (wholeCardBitmap != null) {
            canvas.drawBitmap(wholeCardBitmap, null, cardRect, getBitmapPaint());
            return;
        }

        if (!toggled && !isCardReady()) {
            if (updatingAllowed && lastFormedBitmap != null) {
                canvas.drawBitmap(lastFormedBitmap, null, cardRect, getBitmapPaint());
            } else if (!fullCard) {
                if (emptyImage != null) {
                    canvas.drawBitmap(emptyImage, null, cardRect, getBitmapPaint());
                } else {
                    drawSimpleText(FbApplication.getDataController().getString(R.string.card_loading), false, canvas, loadingAppearance, secondaryTextColor, -1);
                }
            } else {
                drawSimpleText(FbApplication.getDataController().getString(R.string.card_loading), false, canvas, loadingAppearance, secondaryTextColor, -1);
            }

            loadBaseImage(currentPlayerId, new ImageLoadCallback() {
                @Override
                public void onUnchanged() {
                }

                @Override
                public void onLoaded() {
                    invalidate();
                }
            });
            startAllLoaders();
            drawCard(canvas);
            return;
        }

        renderToBitmap(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        cardRect = null;

        if (scaleToParent != 0) {
            Pair<Integer, Integer> measuredBitmapSpecs = getMeasuredBitmapSpecs();

            if (measuredBitmapSpecs.first.intValue() == 0 || measuredBitmapSpecs.second.intValue() == 0) {
                setMeasuredDimension(0, 0);
                return;
            }

            int bitmapWidth = measuredBitmapSpecs.first.intValue();
            int bitmapHeight = measuredBitmapSpecs.second.intValue();
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);

            if (scaleToParent == 1) {
                measuredHeight = bitmapHeight * width / bitmapWidth;
                measuredWidth = width;
            } else if (scaleToParent == 2) {
                measuredWidth = bitmapWidth * height / bitmapHeight;
                measuredHeight = height;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setAdditionalInfoMetaRating(String ar) {
        infoChanged = (additionalMetaRating == null && ar != null) || (additionalMetaRating != null && ar == null);
        additionalMetaRating = ar;
        metaRatingValue = Math.round(ViewUtils3.parseFloat(ar));
    }

    public void setAdditionalInfoSkills(String ar) {
        additionalSkills = ar;
    }

    public void setAdditionalInfoStrongFoot(String ar) {
        additionalStrongFoot = ar;
    }

    public void setAdditionalInfoWeakFoot(String ar) {
        additionalWeakFoot = ar;
    }

    public void setAltPosition1(String altPosition1) {
        this.altPosition1 = altPosition1;
    }

    public void setAltPosition2(String altPosition2) {
        this.altPosition2 = altPosition2;
    }

    public void setAltPosition3(String altPosition3) {
        this.altPosition3 = altPosition3;
    }

    public void setAltPositionsList(List<String> altPositionsList) {
        this.altPositionsList = altPositionsList;
    }

    @Override
    public void setAppearance(CardViewData appearance) {
        if (appearance != null) {
            if (appearance.getBitmap() != null && appearance.getClubName() == null) {
                baseImage = applyCurvedOverlayIfEnabled(appearance.getBitmap());
                defaultCard = false;
            } else {
                if (fullCard) {
                    baseImage = applyCurvedOverlayIfEnabled(ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultCardBitmap());
                } else {
                    baseImage = applyCurvedOverlayIfEnabled(ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultTinyCardImage());
                }
                defaultCard = true;
            }
            this.primaryTextColor = appearance.getRating() == 0 ? this.primaryTextColor : appearance.getRating();
            this.secondaryTextColor = appearance.getXPos() == 0 ? this.secondaryTextColor : appearance.getXPos();
            this.tertiaryTextColor = appearance.getYPos() == 0 ? this.tertiaryTextColor : appearance.getYPos();
            this.statColor = appearance.getScale() == 0 ? this.statColor : appearance.getScale();
            this.backgroundImageUrl = appearance.getName();
            this.cardImageUrl = appearance.getClubName();
            this.fillColor = appearance.getShiftX();
            this.borderColor = appearance.getShiftY();
            this.xOffset = appearance.getExtraX();
            this.yOffset = appearance.getExtraY();

            if (this.fillColor == 0) {
                this.fillColor = Color.parseColor("#F9E199");
            }

            if (this.borderColor == 0) {
                this.borderColor = Color.parseColor("#393218");
            }
            // a card scaled to its parent measures from the design's size
            requestLayout();
        }
    }

    @Override
    @Generated
    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }

    public void setBrightness(float brightness) {

        Logger.log("filter: brightness = " + brightness);

        this.brightness = brightness;
        this.photoFilterPaint = getPhotoFilterPaint();
    }

    public void setCardAnimation(CardAnimation animation) {
        cardAnimation = animation;

        // reset animation states
        stopAnimation();
        animationStarted = false;
        animationRunning = false;
        animationFrame = 0;
        animationComplete = false;

        // check if animation is valid
        if ((animation != null) && (animation.getFrames() != null) && (animation.getFrames().size() > 0)) {
            invalidate();
        }
    }

    public void setChampion(boolean champion) {
        this.champion = champion;
    }

    @Override
    @Generated
    public void setChemIconName(String chemIconName) {
        this.chemIconName = chemIconName;
    }

    @Override
    public void setChemStats(Stats chemStats) {
        this.chemStats = chemStats;
    }

    @Override
    public void setChemStyle(ChemStyle chemStyle) {
        this.chemStyle = chemStyle;
        chemStyleImage = null;
        if (chemStyle != null && chemStyle.getId() != null) {
            if (yearCard == null) {
                chemStyleImage = FbApplication.getDataController().getChemStyleBitmap(chemStyle.getId(), secondaryTextColor);
            }
            this.chemStyleId = chemStyle.getId();
        }
    }

    @Override
    public void setClubImage(Bitmap image) {
        clubImage = image;
    }

    public void setClubImageUrl(String url) {
        clubImageUrl = url;
    }

    @Override
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    @Generated
    public void setCommonImage(Bitmap commonImage) {
        this.commonImage = commonImage;
    }

    @Override
    @Generated
    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    public void setContrast(float contrast) {

        Logger.log("filter: contrast = " + contrast);

        this.contrast = contrast;
        this.photoFilterPaint = getPhotoFilterPaint();
    }

    public void setCurrentPlayerId(String currentPlayerId) {
        this.currentPlayerId = currentPlayerId;
    }

    public void setCurrentPlayerImageScale(float currentPlayerImageScale) {
        this.currentPlayerImageScale = currentPlayerImageScale;
    }

    public void setCurrentPlayerImageXShift(float currentPlayerImageXShift) {
        this.currentPlayerImageXShift = currentPlayerImageXShift;
    }

    public void setCurrentPlayerImageYShift(float currentPlayerImageYShift) {
        this.currentPlayerImageYShift = currentPlayerImageYShift;
    }

    @Generated
    public void setCurvedOvelayColor(String curvedOvelayColor) {
        this.curvedOverlayColor = curvedOvelayColor;
    }

    public void setCustomBackgroundColor(Integer customBackgroundColor) {
        this.customBackgroundColor = customBackgroundColor;
    }

    public void setCustomBoarderColor(Integer customBoarderColor) {
        this.customBorderColor = customBoarderColor;
    }

    public void setCustomDefTitle(String customDefTitle) {
        this.customDefTitle = customDefTitle;
    }

    public void setCustomDriTitle(String customDriTitle) {
        this.customDriTitle = customDriTitle;
    }

    public void setCustomPacTitle(String customPacTitle) {
        this.customPacTitle = customPacTitle;
    }

    public void setCustomPasTitle(String customPasTitle) {
        this.customPasTitle = customPasTitle;
    }

    public void setCustomPhyTitle(String customPhyTitle) {
        this.customPhyTitle = customPhyTitle;
    }

    public void setCustomPlayerImage(Bitmap customPlayerImage) {
        this.customPlayerImage = customPlayerImage;
    }

    public void setCustomShoTitle(String customShoTitle) {
        this.customShoTitle = customShoTitle;
    }

    public void setCustomTextColor(Integer customTextColor) {
        this.customTextColor = customTextColor;
    }

    /**
     * A placeholder card shows only its empty image (set by setEmptyImageName).
     */
    public void setPlaceholder(boolean placeholder) {
        setImageReady(placeholder);
    }

    /**
     * The card's slot was emptied: its images and built bitmaps are dropped and it is drawn again.
     */
    public void onCardReset() {
        resetCaches();
        invalidate();
    }

    public void setEmptyImageName(String aEmptyImageName) {
        if (aEmptyImageName != null) {
            emptyImage = FbApplication.getDataController().getBitmapByName(aEmptyImageName);
        } else {
            emptyImage = null;
        }
    }

    public void setEvolutionStatsUpgrade(PlayerStatChanges cups) {
        this.evolutionStatsUpgrade = cups;
    }

    public void setFOwner(boolean fOwner) {
        this.fOwner = fOwner;
    }

    @Generated
    public void setFilterOverlayBitmap(Bitmap filterOverlayBitmap) {
        this.filterOverlayBitmap = filterOverlayBitmap;
    }

    public void setFullCard(boolean fullCard) {
        this.fullCard = fullCard;
    }

    @Generated
    public void setGeneratorMode(boolean generatorMode) {
        this.generatorMode = generatorMode;
    }

    @Generated
    public void setGeneratorTranslatePosition(boolean generatorTranslatePosition) {
        this.generatorTranslatePosition = generatorTranslatePosition;
    }

    @Generated
    public void setGeneratorTranslateStats(boolean generatorTranslateStats) {
        this.generatorTranslateStats = generatorTranslateStats;
    }

    @Generated
    public void setHasFilterBlackWhite(boolean hasFilterBlackWhite) {
        this.hasFilterBlackWhite = hasFilterBlackWhite;
    }

    @Generated
    public void setHasFilterCurvedOverlay(boolean hasFilterCurvedOverlay) {
        this.hasFilterCurvedOverlay = hasFilterCurvedOverlay;
    }

    @Generated
    public void setHasFilterIcon(boolean hasFilterIcon) {
        this.hasFilterIcon = hasFilterIcon;
    }

    @Generated
    public void setHasFilterOverlay(boolean hasFilterOverlay) {
        this.hasFilterOverlay = hasFilterOverlay;
    }

    @Generated
    public void setHasFilterShine(boolean hasFilterShine) {
        this.hasFilterShine = hasFilterShine;
    }

    public void setHasSpecialImage(boolean hasSpecialImage) {
        this.hasSpecialImage = hasSpecialImage;
    }

    public void setHideAllCLN(boolean hideAllCln) {
        this.hideAllCln = hideAllCln;
    }

    public void setHideAllRating(boolean hideAllRating) {
        this.hideAllRating = hideAllRating;
    }

    public void setHideClub(boolean hideClub) {
        this.hideClub = hideClub;
    }

    public void setHideLeague(boolean hideLeague) {
        this.hideLeague = hideLeague;
    }

    public void setHideNation(boolean hideNation) {
        this.hideNation = hideNation;
    }

    public void setHideSkills(boolean hideSkills) {
        this.hideSkills = hideSkills;
    }

    public void setHideStats(boolean hideStats) {
        this.hideStats = hideStats;
    }

    public void setHideStrongFoot(boolean hideStrongFoot) {
        this.hideStrongFoot = hideStrongFoot;
    }

    public void setHideWeakFoot(boolean hideWeakFoot) {
        this.hideWeakFoot = hideWeakFoot;
    }

    public void setInfoChemStyle(ChemStyle chemStyle) {
        if (chemStyle == null) {
            return;
        }

        setChemStyle(chemStyle);

        invalidate();
    }

    public void setInfoStats(Stats stats) {
        this.stats = stats;

        invalidate();
    }

    public void setInfoToggle(int infoToggle) {
        this.infoToggle = infoToggle;

        if (player != null) {
            infoNation = ResourceLoader2.getInstance(FbApplication.getInstance()).getNationNameById(player.getNation());
            infoLeague = ResourceLoader2.getInstance(FbApplication.getInstance()).getLeagueNameById(player.getLeague());
            Club infoClubItem = ResourceLoader2.getInstance(FbApplication.getInstance()).findClub(player.getLeague(), player.getClub());
            infoClub = infoClubItem != null ? infoClubItem.getName() : null;
            infoPrice = PriceFormatter.format(player.getPrice());

            infoSkills = player.getSkills();
            infoPlayerFoot = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.info_toggle_foot), player.getPlayerFoot());
            infoHeight = player.getPlayerHeight();
            infoWeakFoot = player.getWeakFoot();

            infoNationChemistry = player.getNationChemistry();
            infoLeagueChemistry = player.getLeagueChemistry();
            infoClubChemistry = player.getClubChemistry();
        }

    }

    public void setInfoView(boolean infoView) {
        this.infoView = infoView;
    }

    public void setInitialPosition(String initialPosition) {
        this.initialPosition = initialPosition;
    }

    @Override
    public void setIsLoyalty(boolean isLoyalty) {
        if (player != null && ViewUtils3.isYearFrom23(player.getYear())) {
            this.isLoyalty = false;
            return;
        }

        this.isLoyalty = isLoyalty;
    }

    public void setLastDrawnUniqueKey(String lastDrawnUniqueKey) {
        this.lastDrawnUniqueKey = lastDrawnUniqueKey;
    }

    @Override
    public void setLeagueImage(Bitmap image) {
        leagueImage = image;
    }

    public void setLeagueImageUrl(String url) {
        leagueImageUrl = url;
    }

    @Override
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setListener(CardListener cardListener) {
        this.drawnRects.clear();
    }

    @Override
    @Generated
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setNationImage(Bitmap image) {
        nationImage = image;
    }

    public void setNationImageUrl(String url) {
        nationImageUrl = url;
    }

    @Override
    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setOnCardDrawnListener(CardDrawnListener listener) {
        cardDrawnListener = listener;
    }

    public void setOnCardFullyFormedListener(CardFormedListener listener) {
        cardFormedListener = listener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        this.imageReady = false;

        if (specialImageUrl != null && !specialImageUrl.equalsIgnoreCase(photoUrl)) {
            specialImage = null;
            specialImageUrl = null;
        }

        if (commonImageUrl != null && !commonImageUrl.equalsIgnoreCase(photoUrl)) {
            commonImage = null;
            commonImageUrl = null;
        }

    }

    public void setPlayStyle1(String playStyle1) {
        this.playStyle1 = playStyle1;
    }

    public void setPlayStyle2(String playStyle2) {
        this.playStyle2 = playStyle2;
    }

    public void setPlayStyle3(String playStyle3) {
        this.playStyle3 = playStyle3;
    }

    public void setPlayStyle4(String playStyle4) {
        this.playStyle4 = playStyle4;
    }

    public void setPlayStyle5(String playStyle5) {
        this.playStyle5 = playStyle5;
    }

    public void setPlayer(SearchPlayer player) {
        if (this.player != null && player == null) {
            clearCachedBitmap();
        }

        this.player = player;
    }

    public void setPlayerPitchCardLayout(RelativeLayout rl) {
        this.playerPitchCardLayout = rl;
    }

    @Override
    @Generated
    public void setPosition(String position) {
        this.position = position;
    }

    public void setRareType(CardItem rareType) {
        this.rareType = rareType;
    }

    public void setRareTypeLogos(RareTypeLogos rareTypeLogos) {
        this.rareTypeLogos = rareTypeLogos;
    }

    @Override
    @Generated
    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public void setReactsOnClicks(boolean value) {
        reactsOnClicks = value;

        if (value) {
            setOnClickListener(clickListener);
            setOnTouchListener(touchListener);
        }
    }

    public void setRoleAltPosition1(String roleAltPosition1) {
        this.roleAltPosition1 = roleAltPosition1;
    }

    public void setRoleAltPosition2(String roleAltPosition2) {
        this.roleAltPosition2 = roleAltPosition2;
    }

    public void setRoleAltPosition3(String roleAltPosition3) {
        this.roleAltPosition3 = roleAltPosition3;
    }

    public void setRoleMainPosition(String roleMainPosition) {
        this.roleMainPosition = roleMainPosition == null ? "" : roleMainPosition;
    }

    @Override
    public void setRpp(Integer rpp) {
        this.rpp = rpp;
    }

    @Override
    public void setRppDiff(int rppDiff) {
        this.rppDiff = rppDiff;
    }

    @Generated
    public void setScaleToParent(int scaleToParent) {
        this.scaleToParent = scaleToParent;
    }

    public void setShowAdditionalInfo(boolean showAdditionalInfo) {
        this.showAdditionalInfo = showAdditionalInfo;
    }

    public void setShowEvoExpired(boolean showEvoExpired) {
        this.showEvoExpired = showEvoExpired;
    }

    public void setShowEvoExpiredPath(boolean showEvoExpiredPath) {
        this.showEvoExpiredPath = showEvoExpiredPath;
    }

    public void setShowEvoIcon(boolean showEvoIcon) {
        this.showEvoIcon = showEvoIcon;
    }

    public void setSignature(boolean signature) {
        this.signature = signature;
    }

    public void setSimpleView(boolean simpleView) {
        this.simpleView = simpleView;
    }

    @Override
    @Generated
    public void setSkills(String skills) {
        this.skills = skills;
    }

    @Generated
    public void setSpecialImage(Bitmap specialImage) {
        this.specialImage = specialImage;
    }

    @Override
    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    @Override
    @Generated
    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatingAllowed(boolean updatingAllowed) {
        this.updatingAllowed = updatingAllowed;
    }

    public void setUseAdditionalPlayerImageCheck(boolean useAdditionalPlayerImage) {
        this.useAdditionalPlayerImage = useAdditionalPlayerImage;
    }

    @Override
    @Generated
    public void setWeakFoot(String weakFoot) {
        this.weakFoot = weakFoot;
    }

    public void setWholeCardBitmap(Bitmap wholeCardBitmap) {
        this.wholeCardBitmap = wholeCardBitmap;
    }

    @Override
    @Generated
    public void setWorkrate(String workrate) {
        this.workrate = workrate;
    }

    public void setYearAppearance(YearAppearance yearCard) {
        this.yearCard = yearCard;
    }

    /**
     * Draws text with the given font at a pixel position, centered in the given width unless left aligned.
     */
    protected void drawStyledText(String text, boolean small, Canvas canvas, String fontName, String fontStyle, float x, float y, float width, float height, int textColor, int rectKey, boolean leftAligned, boolean highlighted) {

        Logger.log("stats drawing -> px x " + x);
        Logger.log("stats drawing -> px width " + width);

        if (text == null) {
            return;
        }

        String drawnText = text;

        if (small) {
            drawnText = drawnText.toUpperCase();
        }

        Paint paint = getDefaultTextPaint();

        if (champion) {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName("champions_regular");
            paint.setTypeface(font);
        } else {
            Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(ViewUtils3.getFontResourceName(fontName, fontStyle));
            if (font != null) {
                paint.setTypeface(font);
            }
        }

        if (highlighted) {
            paint.setColor(Color.parseColor("#268637"));
        } else {
            paint.setColor(textColor);
        }

        paint.setTextSize(height);

        Rect stringRect = measureText(drawnText, paint);

        Logger.log("stats drawing -> px bounds " + drawnText + " bounds width " + stringRect.width());

        float namePosX = x;

        if (!leftAligned) {
            namePosX += (width - stringRect.width()) / 2.0f;
        }

        Logger.log("stats drawing -> px namePosX " + namePosX);

        canvas.drawText(drawnText, namePosX, y, paint);

        if (rectKey != -1) {
            Rect textRect = expandRect(stringRect, namePosX, y, 0, 0, 0, 0);
            drawnRects.put(rectKey, textRect);
        }
    }

    protected void drawCenteredText(String text, boolean small, Canvas canvas, String fontName, String fontStyle, float x, float y, float width, float height, int textColor, int rectKey) {
        if (text == null) {
            return;
        }

        String drawnText = text;

        if (small) {
            drawnText = drawnText.toUpperCase();
        }

        Paint paint = getDefaultTextPaint();

        Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(ViewUtils3.getFontResourceName(fontName, fontStyle));
        if (font != null) {
            paint.setTypeface(font);
        }

        paint.setColor(textColor);
        paint.setTextSize(height);

        Rect stringRect = measureText(drawnText, paint);

        Logger.log("stats drawing -> px bounds " + drawnText + " bounds width " + stringRect.width());

        float namePosX = (width - stringRect.width()) * 0.45f + x;

        float namePosY = (height - stringRect.height()) / 2.0f + y;

        Logger.log("stats drawing -> px namePosX " + namePosX);

        canvas.drawText(drawnText, namePosX, y, paint);

        if (rectKey != -1) {
            Rect textRect = expandRect(stringRect, namePosX, namePosY, 0, 0, 0, 0);
            drawnRects.put(rectKey, textRect);
        }
    }

    @Override
    public void update() {
        clearImages();
        invalidate();
    }

    protected void drawBackgroundImage(Canvas canvas, ObjectAppearance appearance) {
        if (backgroundImageUrl == null || appearance == null) {
            return;
        }

        float elementWidth = percentOfCardWidth(appearance.getWidth());
        float elementHeight = percentOfCardHeight(appearance.getHeight());

        if (elementWidth <= 0 || elementHeight <= 0) {
            return;
        }

        float xPos = percentOfCardWidth(appearance.getX());
        float yPos = percentOfCardHeight(appearance.getY()) - elementHeight;

        cardBackgroundBitmap = FbApplication.getDataController().getScaledBitmap(backgroundImageUrl, elementWidth, elementHeight);

        canvas.drawBitmap(cardBackgroundBitmap, xPos, yPos, getBitmapPaint());
    }

    protected void drawWeakFootLabel(String label, Canvas canvas, ObjectAppearance appearance, int color, int markerId) {
        if (label == null || appearance == null) {
            return;
        }

        Paint paint = getDefaultTextPaint();

        paint.setColor(color);

        Typeface font = ResourceLoader2.getInstance(FbApplication.getInstance()).getFontByName(appearance.getFontResourceName());
        if (font != null) {
            paint.setTypeface(font);
        }

        paint.setTextSize(percentOfCardHeight(appearance.getHeight() / 2.0f));

        String text = label + "\u2605";

        Rect stringRect = measureText(text, paint);
        int position = percentOfCardWidth(appearance.getX());
        int width = percentOfCardWidth(appearance.getWidth());
        int baseYPosition = percentOfCardHeight(appearance.getY());
        int height = percentOfCardHeight(appearance.getHeight());
        float namePosX = position + Math.round((width - stringRect.width()) / 2f);

        canvas.drawText(text, namePosX, baseYPosition - height, paint);

        String secondText = getResources().getString(R.string.word_w_foot_not_translatable);

        Rect bounds2 = measureText(secondText, paint);
        float namePosX2 = position + Math.round((width - bounds2.width()) / 2f);

        canvas.drawText(secondText, namePosX2, baseYPosition - height + (bounds2.height() * 1.1f), paint);

        drawnRects.put(markerId, new Rect(position, baseYPosition - height - bounds2.height(), position + width, baseYPosition - bounds2.height()));
    }

    public void resetCaches() {
        clearCachedBitmap();
        clearImages();

        wholeCardBitmap = null;
        lastFormedBitmap = null;
        formingBitmap = null;
    }

    interface ImageLoadCallback {
        void onUnchanged();

        void onLoaded();
    }

    public interface CardFormedListener {
        void onFormed(Bitmap bitmap);
    }

    public interface CardDrawnListener {
        void onDrawn();
    }

    public interface RenderListener {
        void onRendered(Bitmap bitmap);
    }

}
