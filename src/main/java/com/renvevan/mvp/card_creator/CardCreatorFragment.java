package com.renvevan.mvp.card_creator;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.GestureListenerView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.io.IOException;
import java.util.UUID;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CardCreatorCallback;
import app.core.CardCreatorController;
import app.core.CardCreatorEntry;
import app.core.CardItem;
import app.core.ChemStyle;
import app.core.ConfirmDialogParams;
import app.core.DialogEventHandler;
import app.core.NotificationHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequest;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.RareTypeAppearance;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.core.ScreenEvent;
import app.core.SearchPlayerView;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class CardCreatorFragment extends BaseFragment implements SearchPlayerView, CardCreatorCallback {

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_empty_card)
    ImageView imageEmptyCard;
    @Bind(R.id.image_empty_card_plus)
    ImageView imageEmptyCardPlus;
    @Bind(R.id.view_examples)
    View viewExamples;
    @Bind(R.id.image_example_1)
    ImageView imageExample1;
    @Bind(R.id.image_example_2)
    ImageView imageExample2;
    @Bind(R.id.image_example_3)
    ImageView imageExample3;
    @Bind(R.id.text_examples_title)
    TextView textExampleTitle;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_reset)
    TextView textReset;
    @Bind(R.id.text_download)
    TextView textDownload;
    @Bind(R.id.group_empty)
    Group groupEmpty;
    @Bind(R.id.group_edit)
    Group groupEdit;
    @Bind(R.id.gesture_listener_view)
    GestureListenerView gestureListenerView;
    @Bind(R.id.image_adjustment_lock)
    AppCompatImageView imageAdjustmentLock;
    @Bind(R.id.text_adjustment)
    TextView textAdjustment;

    private SearchPlayer originalPlayer;
    private SearchPlayer displayedPlayer;
    private String customPacTitle;
    private String customShoTitle;
    private String customPasTitle;
    private String customDriTitle;
    private String customDefTitle;
    private String customPhyTitle;
    private ChemStyle styleData = null;
    private String customTextColor = null;
    private String customBackgroundColor = null;
    private String customBorderColor = null;
    private boolean hasFilterIcon = false;
    private float imageXShift = 0;
    private float baseScaleX = 0.0f;
    private float imageYShift = 0;
    private float baseScaleY = 0.0f;
    private float imageScale = 1.0f;
    private boolean hideClub = false;
    private boolean hideLeague = false;
    private boolean hideNation = false;
    private boolean hideAllCLN = false;
    private boolean hideStrongFoot = false;
    private boolean hideWeakFoot = false;
    private boolean hideSkills = false;
    private boolean hideAllRating = false;
    private String customImagePath = null;
    private Bitmap customImage = null;
    private boolean isDragging = false;
    private boolean adjustmentLocked = true;
    private boolean cardLoaded = false;

    CardCreatorController presenter = new CardCreatorController();

    private final ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {

                        String imagePath = customImagePath;
                        if (imagePath == null) {
                            imagePath = "card_creator_" + System.currentTimeMillis() + ".png";
                        }

                        try {
                            NotificationHelper.ImageResult result = NotificationHelper.loadImageFromUri(FbApplication.getInstance(), uri, "card_creator", imagePath, 1024, 1024);
                            customImagePath = imagePath;
                            customImage = result.bitmap;
                            refresh();
                            selectPlayer(displayedPlayer);
                        } catch (IOException e) {
                            Toast.makeText(FbApplication.getInstance(), FbApplication.getDataController().getString(R.string.common_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
    );

    private void applyCardSizes() {
        if (!ViewUtils3.isTablet(GlobalActivity.getInstance())) {
            return;
        }
        int screenWidth = ViewUtils3.getScreenWidth();
        if (screenWidth == 0) {
            return;
        }

        float screenHeight = ViewUtils3.getScreenHeight();
        if (screenHeight / screenWidth < 1.3f) {
            ViewUtils3.setViewWidth(imageEmptyCard, Math.round(0.18f * screenWidth));
            ViewUtils3.setViewWidth(playerCard, Math.round(0.18f * screenWidth));
        } else {
            ViewUtils3.setViewWidth(imageEmptyCard, Math.round(0.4f * screenWidth));
            ViewUtils3.setViewWidth(playerCard, Math.round(0.4f * screenWidth));
        }
    }

    private CardCreatorEntry prepareCardForExport(CardCreatorEntry result) {

        if (result == null) return result;
        if (result.getCustomImagePath() == null) return result;

        String saveFileName = "card_creator_" + System.currentTimeMillis() + ".png";

        NotificationHelper.saveImage(FbApplication.getInstance(), "card_creator", result.getCustomImagePath(), "card_creator", saveFileName);

        result.setCustomImagePath(saveFileName);
        return result;
    }

    private CardCreatorEntry buildCard() {
        if (customImage == null) customImagePath = null;
        return new CardCreatorEntry(UUID.randomUUID().toString(), originalPlayer, displayedPlayer, customPacTitle, customShoTitle, customPasTitle, customDriTitle, customDefTitle, customPhyTitle, styleData, customTextColor, customBackgroundColor, customBorderColor, hasFilterIcon, imageXShift, imageYShift, imageScale, hideClub, hideLeague, hideNation, hideAllCLN, hideStrongFoot, hideWeakFoot, hideSkills, hideAllRating, customImagePath);
    }

    private void setupLayoutListener() {
        playerCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (playerCard.getWidth() > 0) {
                    baseScaleX = (float) playerCard.getWidth() / playerCard.getCardMeasuredWidth();
                } else {
                    baseScaleX = ViewUtils3.getScreenWidth() * 0.4f / playerCard.getCardMeasuredWidth();
                }
                if (playerCard.getHeight() > 0) {
                    baseScaleY = (float) playerCard.getHeight() / playerCard.getCardMeasuredHeight();
                } else {
                    baseScaleY = ViewUtils3.getScreenHeight() * 0.3f / playerCard.getCardMeasuredHeight();
                }
                playerCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupGestures() {
        gestureListenerView.setOnDragListener(new GestureListenerView.OnDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                if (adjustmentLocked && !isDragging) {
                    cardLoaded = true;
                    boolean changed = false;

                    // shifts stay within the range measured from the card's layout
                    if (dx > 0 && imageXShift < baseScaleX) {
                        imageXShift += dx / playerCard.getCardMeasuredWidth();
                        changed = true;
                    } else if (dx < 0 && imageXShift > baseScaleX * -1) {
                        imageXShift += dx / playerCard.getCardMeasuredWidth();
                        changed = true;
                    }

                    if (dy > 0 && imageYShift < baseScaleY) {
                        imageYShift += dy / playerCard.getCardMeasuredHeight();
                        changed = true;
                    } else if (dy < 0 && imageYShift > baseScaleY * -1) {
                        imageYShift += dy / playerCard.getCardMeasuredHeight();
                        changed = true;
                    }

                    if (changed) {
                        selectPlayer(displayedPlayer);
                    }
                }
            }
        });

        gestureListenerView.setOnScaleListener(new GestureListenerView.OnScaleListener() {
            @Override
            public void onScale(float scaleFactor, float px, float py) {
                if (adjustmentLocked && scaleFactor != 1.0f) {
                    cardLoaded = true;
                    isDragging = true;

                    // dragging stays blocked until shortly after scaling
                    new Handler().postDelayed(this::endScaling, 500);

                    imageScale *= scaleFactor;
                    imageScale = Math.max(0.1f, Math.min(imageScale, 10.0f));

                    if (imageScale != playerCard.getCurrentPlayerImageScale()) {
                        selectPlayer(displayedPlayer);
                    }
                }
            }

            private void endScaling() {
                isDragging = false;
            }
        });
    }

    private boolean hasExtraInfo(SearchPlayer player) {
        if (player == null) return false;
        return player.getPlayerFoot() != null || player.getWeakFoot() != null || player.getSkills() != null;
    }

    private void persistCard() {
        PreferencesManager.setCardCreatorCurrent(buildCard());
    }

    private void showEmptyState() {
        groupEmpty.setVisibility(View.VISIBLE);
        playerCard.setVisibility(View.GONE);
        updateResetVisibility();
        textDownload.setVisibility(View.GONE);
        groupEdit.setVisibility(View.GONE);
        imageAdjustmentLock.setVisibility(View.GONE);
        textAdjustment.setVisibility(View.GONE);
    }

    private void updateAdjustmentLabel() {
        if (adjustmentLocked) {
            imageAdjustmentLock.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_lock_open));
            textAdjustment.setText(FbApplication.getDataController().getString(R.string.card_creator_player_image_adjustment_disable));
        } else {
            imageAdjustmentLock.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_lock_closed));
            textAdjustment.setText(FbApplication.getDataController().getString(R.string.card_creator_player_image_adjustment_enable));
        }
    }

    private void updateResetVisibility() {
        if (cardLoaded) {
            textReset.setVisibility(View.VISIBLE);
        } else {
            textReset.setVisibility(View.GONE);
        }
    }

    @Override
    public SearchPlayer getSelectedPlayer() {
        return this.displayedPlayer;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isFilterActive() {
        return hideStrongFoot;
    }

    @Override
    public void setQuery(String query) {
        this.customTextColor = query;
    }

    @Override
    public boolean isFilterVisible() {
        return this.hideSkills;
    }

    @Override
    public boolean hasResults() {
        return this.hideNation;
    }

    @Override
    public boolean isRefreshing() {
        return this.hideAllCLN;
    }

    @Override
    public void clearFilters() {
        if (customImagePath != null) {
            NotificationHelper.deleteImage(FbApplication.getInstance(), "card_creator", customImagePath);
        }
        customImagePath = null;
        customImage = null;
    }

    @Override
    public void applyFilter(ChemStyle style) {
        this.styleData = style;
    }

    @Override
    public void selectPlayer(SearchPlayer player) {

        if (player == null) return;
        this.displayedPlayer = player;

        // ---------- Views ----------
        groupEmpty.setVisibility(View.GONE);
        playerCard.setVisibility(View.VISIBLE);
        updateResetVisibility();
        textDownload.setVisibility(View.VISIBLE);
        groupEdit.setVisibility(View.VISIBLE);
        imageAdjustmentLock.setVisibility(View.VISIBLE);
        textAdjustment.setVisibility(View.VISIBLE);
        updateAdjustmentLabel();


        String year = this.displayedPlayer.getYear();
        if (displayedPlayer.getCustomYear() != null) {
            year = displayedPlayer.getCustomYear();
        }

        if (ViewUtils3.isAdditionalInfoYear(year) && hasExtraInfo(this.displayedPlayer)) {
            if (hideAllRating || (hideStrongFoot && hideWeakFoot && hideSkills)) {
                playerCard.setShowAdditionalInfo(false);
            } else {
                playerCard.setShowAdditionalInfo(true);
            }
        } else {
            playerCard.setShowAdditionalInfo(false);
        }

        // ---------- Custom parameters ----------
        playerCard.setCustomPacTitle(customPacTitle);
        playerCard.setCustomShoTitle(customShoTitle);
        playerCard.setCustomPasTitle(customPasTitle);
        playerCard.setCustomDriTitle(customDriTitle);
        playerCard.setCustomDefTitle(customDefTitle);
        playerCard.setCustomPhyTitle(customPhyTitle);

        // ---------- Filter ----------
        if (hasFilterIcon) {
            playerCard.setContrast(1.4f);
            playerCard.setBrightness(0f);
            playerCard.setHasFilterIcon(hasFilterIcon);
        } else {
            playerCard.setHasFilterIcon(false);
        }
        playerCard.updatePhotoFilterPaint();

        // ---------- Style ----------
        playerCard.setCustomTextColor(ViewUtils3.parseColor(customTextColor));
        playerCard.setCustomBackgroundColor(ViewUtils3.parseColor(customBackgroundColor));
        playerCard.setCustomBoarderColor(ViewUtils3.parseColor(customBorderColor));

        // ---------- Adjustments ----------
        playerCard.setCurrentPlayerImageXShift(imageXShift);
        playerCard.setCurrentPlayerImageYShift(imageYShift);
        playerCard.setCurrentPlayerImageScale(imageScale);

        // ---------- Visibility ----------
        playerCard.setHideClub(hideClub);
        playerCard.setHideLeague(hideLeague);
        playerCard.setHideNation(hideNation);
        playerCard.setHideAllCLN(hideAllCLN);
        playerCard.setHideStrongFoot(hideStrongFoot);
        playerCard.setHideWeakFoot(hideWeakFoot);
        playerCard.setHideSkills(hideSkills);
        playerCard.setHideAllRating(hideAllRating);

        // ---------- Set image ----------
        if (playerCard.getCustomPlayerImage() != customImage) {
            playerCard.setCustomPlayerImage(customImage);
        }
        if (customImagePath != null && customImage == null) {
            refresh();
        }

        // ---------- Build PlayerInformationData ----------
        PlayerInformationData playerData = PlayerStatsUtil.buildPlayerRecord(this.displayedPlayer);

        // ---------- Render card ----------
        ViewUtils3.bindPitchCard(playerCard, playerData, null, styleData, 33, 3, false, false, false, false, false, 975, false);

        persistCard();
        updateResetVisibility();
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.hasFilterIcon = isLoading;
    }

    @Override
    public CardCreatorCallback getPlayerFilter() {
        return this;
    }

    @Override
    public void setTitle(String title) {
        this.customBorderColor = title;
    }

    @Override
    public boolean canLoadMore() {
        return this.hideAllRating;
    }

    @Override
    public boolean isSearchEnabled() {
        return hideWeakFoot;
    }

    @Override
    public void showPlayerDetails(SearchPlayer player) {
        this.originalPlayer = player;
    }

    @Override
    public boolean hasNextPage() {
        return hideClub;
    }

    @Override
    public void refresh() {
        imageXShift = 0f;
        imageYShift = 0f;
        imageScale = 1.0f;
        playerCard.setCurrentPlayerImageXShift(0f);
        playerCard.setCurrentPlayerImageYShift(0f);
        playerCard.setCurrentPlayerImageScale(1.0f);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.customBackgroundColor = subtitle;
    }

    @Override
    public void setFilterOptions(boolean hideClub, boolean hideLeague, boolean hideNation, boolean hideAllCLN, boolean hideStrongFoot, boolean hideWeakFoot, boolean hideSkills, boolean hideAllRating) {
        this.hideClub = hideClub;
        this.hideLeague = hideLeague;
        this.hideNation = hideNation;
        this.hideAllCLN = hideAllCLN;
        this.hideStrongFoot = hideStrongFoot;
        this.hideWeakFoot = hideWeakFoot;
        this.hideSkills = hideSkills;
        this.hideAllRating = hideAllRating;
    }

    @Override
    public void dismiss() {
        this.customTextColor = null;
        this.customBackgroundColor = null;
        this.customBorderColor = null;
        this.playerCard.setCustomTextColor(null);
        this.playerCard.setCustomBackgroundColor(null);
        this.playerCard.setCustomBoarderColor(null);
    }

    @Override
    @Generated
    public CardCreatorController getTracker() {
        return this.presenter;
    }

    @Override
    public ChemStyle getCurrentFilter() {
        return this.styleData;
    }

    @Override
    public String getSearchText() {
        if (originalPlayer == null) return null;
        return originalPlayer.getCommonName();
    }

    @Override
    public String getTitle2() {
        return "Card Generator";
    }

    @Override
    public boolean isNoResults() {
        return this.hideLeague;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.card_creator_title);
    }

    @OnClick(R.id.image_player)
    void onPlayer() {
        this.presenter.openPlayerDialog();
    }

    @OnClick(R.id.player_card)
    void onPlayerCard() {
        this.presenter.openEvoBuilderSearch();
    }

    @OnClick(R.id.image_style)
    void onStyle() {
        if (displayedPlayer == null) return;

        String chemLink = null;
        String nameColor = null;
        String bgColor = null;
        String borderColor = null;

        CardItem card = ViewUtils3.getCardItem(this.displayedPlayer);
        if (card != null && card.getAppearance() != null) {
            RareTypeAppearance appearance = card.getAppearance();
            nameColor = appearance.getBigCardNameColor();
            if (this.customTextColor != null) {
                nameColor = this.customTextColor;
            }
            bgColor = appearance.getPsPlusBgColor();
            if (bgColor == null) {
                bgColor = appearance.getMainBgColor();
            }
            if (this.customBackgroundColor != null) {
                bgColor = this.customBackgroundColor;
            }
            borderColor = appearance.getPsPlusBorderColor();
            if (borderColor == null) {
                borderColor = appearance.getBigCardNameColor();
            }
            if (this.customBorderColor != null) {
                borderColor = this.customBorderColor;
            }
        }


        String nameColor2 = null;
        String bgColor2 = null;
        String borderColor2 = null;

        CardItem card2 = ViewUtils3.getCardItem(this.originalPlayer);
        if (card2 != null && card2.getAppearance() != null) {
            RareTypeAppearance appearance = card2.getAppearance();
            nameColor2 = appearance.getBigCardNameColor();
            bgColor2 = appearance.getPsPlusBgColor();
            if (bgColor2 == null) {
                bgColor2 = appearance.getMainBgColor();
            }
            borderColor2 = appearance.getPsPlusBorderColor();
            if (borderColor2 == null) {
                borderColor2 = appearance.getBigCardNameColor();
            }
        }

        this.presenter.openStyleDialog(playerCard.hasFilterIcon(), nameColor2, bgColor2, borderColor2, nameColor, bgColor, borderColor);
    }

    @OnClick(R.id.image_cosmetics)
    void onCosmetics() {
        this.presenter.openCosmeticsDialog();
    }

    @OnClick(R.id.image_stats)
    void onStats() {
        this.presenter.openStatsDialog(playerCard);
    }

    @OnClick(R.id.image_history)
    void onHistory() {
        FbApplication.getInstance().getDataStore().openHistory();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        if (this.originalPlayer == null) return;

        AppServices.register(new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.card_creator_reset_confirmation), null, FbApplication.getDataController().getString(R.string.common_yes_24), FbApplication.getDataController().getString(R.string.card_creator_history_cancel), true, true, new DialogEventHandler.MessageCallback() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
            }

            @Override
            public void onThirdButton() {
                reset();
                selectPlayer(originalPlayer.getCopy());
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    @OnClick(R.id.text_download)
    public void onDownload() {
        playerCard.renderOffscreen(new GenerationsPitchCardView.RenderListener() {
            @Override
            public void onRendered(Bitmap bitmap) {
                if (bitmap != null && GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().shareBitmap(bitmap, "card.png", new ViewUtils3.ShareCallback() {
                        @Override
                        public void onComplete() {

                            AppServices.register(new TrackCommonEvent("Card_Generator_download"));

                            PreferencesManager.setCardCreatorCurrent(null);
                            PreferencesManager.addCardCreatorHistory(prepareCardForExport(buildCard()));
                            if (presenter != null)
                                presenter.showSavedMessage();
                        }
                    });
                    selectPlayer(displayedPlayer);
                }
            }
        });
    }

    @OnClick(R.id.image_version)
    void onVersion() {
        this.presenter.openVersionDialog();
    }

    @OnClick(R.id.image_empty_card)
    void onEmptyCard() {
        this.presenter.openEvoBuilderSearch();
    }

    @OnClick(R.id.image_empty_card_plus)
    void onEmptyCardPlus() {
        onEmptyCard();
    }

    @OnClick(R.id.image_adjustment_lock)
    void onAdjustmentImage() {
        adjustmentLocked = !adjustmentLocked;
        updateAdjustmentLabel();
    }

    @OnClick(R.id.text_adjustment)
    void onAdjustmentText() {
        adjustmentLocked = !adjustmentLocked;
        updateAdjustmentLabel();
    }

    @OnClick(R.id.text_new)
    void onNew() {
        AppServices.register(new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.card_creator_new_warning), null, FbApplication.getDataController().getString(R.string.common_yes_24), FbApplication.getDataController().getString(R.string.card_creator_history_cancel), true, true, new DialogEventHandler.MessageCallback() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
            }

            @Override
            public void onThirdButton() {
                PreferencesManager.setCardCreatorCurrent(null);
                playerCard.release();
                originalPlayer = null;
                displayedPlayer = null;
                reset();
                showEmptyState();
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    @Override
    public void showResults(CardCreatorEntry result) {
        if (result == null) return;
        cardLoaded = true;
        this.originalPlayer = result.getOriginalPlayer();
        this.displayedPlayer = result.getDisplayedPlayer();
        this.customPacTitle = result.getCustomPacTitle();
        this.customShoTitle = result.getCustomShoTitle();
        this.customPasTitle = result.getCustomPasTitle();
        this.customDriTitle = result.getCustomDriTitle();
        this.customDefTitle = result.getCustomDefTitle();
        this.customPhyTitle = result.getCustomPhyTitle();
        this.styleData = result.getStyleData();
        this.customTextColor = result.getCustomTextColor();
        this.customBackgroundColor = result.getCustomBackgroundColor();
        this.customBorderColor = result.getCustomBorderColor();
        this.hasFilterIcon = result.hasFilterIcon();
        this.imageXShift = result.getImageXShift();
        this.imageYShift = result.getImageYShift();
        this.imageScale = result.getImageScale();
        this.hideClub = result.isHideClub();
        this.hideLeague = result.isHideLeague();
        this.hideNation = result.isHideNation();
        this.hideAllCLN = result.isHideAllCLN();
        this.hideStrongFoot = result.isHideStrongFoot();
        this.hideWeakFoot = result.isHideWeakFoot();
        this.hideSkills = result.isHideSkills();
        this.hideAllRating = result.isHideAllRating();
        this.customImagePath = result.getCustomImagePath();
        this.customImage = NotificationHelper.loadBitmap(FbApplication.getInstance(), "card_creator", result.getCustomImagePath());
        selectPlayer(displayedPlayer);
    }

    @Override
    public void reset() {
        cardLoaded = false;
        this.customPacTitle = null;
        this.customShoTitle = null;
        this.customPasTitle = null;
        this.customDriTitle = null;
        this.customDefTitle = null;
        this.customPhyTitle = null;
        this.styleData = null;
        this.customTextColor = null;
        this.customBackgroundColor = null;
        this.customBorderColor = null;
        this.hasFilterIcon = false;
        this.hideClub = false;
        this.hideLeague = false;
        this.hideNation = false;
        this.hideAllCLN = false;
        this.hideStrongFoot = false;
        this.hideWeakFoot = false;
        this.hideSkills = false;
        this.hideAllRating = false;
        playerCard.setCustomPacTitle(null);
        playerCard.setCustomShoTitle(null);
        playerCard.setCustomPasTitle(null);
        playerCard.setCustomDriTitle(null);
        playerCard.setCustomDefTitle(null);
        playerCard.setCustomPhyTitle(null);
        playerCard.setHasFilterIcon(false);
        if (customImagePath != null) {
            NotificationHelper.deleteImage(FbApplication.getInstance(), "card_creator", customImagePath);
        }
        customImagePath = null;
        customImage = null;
        playerCard.setCustomPlayerImage(null);
        this.dismiss();
        refresh();
    }

    @Override
    public void setPlayerDetails(String pacTitle, String shoTitle, String pasTitle, String driTitle, String defTitle, String phyTitle) {
        this.customPacTitle = pacTitle;
        this.customShoTitle = shoTitle;
        this.customPasTitle = pasTitle;
        this.customDriTitle = driTitle;
        this.customDefTitle = defTitle;
        this.customPhyTitle = phyTitle;
    }

    @Override
    public void pickImage() {
        imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.cardLoaded = isVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_card_creator, container, false);
        ButterKnife.bind(this, view);

        applyCardSizes();

        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("card_creator_bg"));
        }
        if (imageEmptyCard.getDrawable() == null) {
            imageEmptyCard.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_watchlist_card"));
        }
        if (imageExample1.getDrawable() == null) {
            imageExample1.setImageBitmap(FbApplication.getDataController().getBitmap("card_creator_ex_1"));
        }
        if (imageExample2.getDrawable() == null) {
            imageExample2.setImageBitmap(FbApplication.getDataController().getBitmap("card_creator_ex_2"));
        }
        if (imageExample3.getDrawable() == null) {
            imageExample3.setImageBitmap(FbApplication.getDataController().getBitmap("card_creator_ex_3"));
        }
        this.presenter.bindPresenter(this);

        CardCreatorEntry card = PreferencesManager.getCardCreatorCurrent();
        if (card != null) {
            showResults(card);
        }

        setupLayoutListener();

        setupGestures();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.unregisterScreen();
    }
}
