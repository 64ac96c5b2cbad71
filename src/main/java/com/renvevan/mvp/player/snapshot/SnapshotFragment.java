/*
 * Shows a player's stats snapshot, price snapshot and two card renderings, and turns any of them
 * into a square PNG that is either saved or shared. A ScreenshotPresenter is attached when the
 * view is created and calls back into showSnapshot, which stores the player and render settings in
 * fields and fills the on-screen previews after layout. Each save or share handler reuses those
 * stored fields to draw a hidden, fixed-size copy of the chosen view into a Bitmap, then passes it
 * to GlobalActivity with a file name built from the player. Every handler does nothing until
 * showSnapshot has stored a non-null player.
 */
package com.renvevan.mvp.player.snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SnapshotViewV2;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.LatestSalesData;
import app.core.ChemStyle;
import app.core.PlayerInformationData;
import app.core.ScreenEvent;
import app.core.PreferencesManager;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ViewUtils3;
import app.core.ScreenshotView;
import app.core.ThemeUtils2;
import app.core.ScreenshotPresenter;

public class SnapshotFragment extends BaseFragment implements ScreenshotView {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.snapshot_stats) SnapshotViewV2 snapshotCard;
    @Bind(R.id.snapshot_price) SnapshotViewV2 snapshotPrice;
    @Bind(R.id.card_player_small) GenerationsPitchCardView cardPlayerSmall;
    @Bind(R.id.card_player_full) GenerationsPitchCardView cardPlayerFull;
    @Bind(R.id.snapshot_card_for_share) SnapshotViewV2 snapshotCardForShare;
    @Bind(R.id.snapshot_price_for_share) SnapshotViewV2 snapshotPriceForShare;
    @Bind(R.id.layout_card_for_share) ViewGroup layoutCardForShare;
    @Bind(R.id.container_player_card_for_share_small) ViewGroup containerPlayerCardForShareSmall;
    @Bind(R.id.container_player_card_for_share_full) ViewGroup containerPlayerCardForShareFull;
    @Bind(R.id.card_player_for_share_small) GenerationsPitchCardView cardPlayerForShareSmall;
    @Bind(R.id.card_player_for_share_full) GenerationsPitchCardView cardPlayerForShareFull;
    @Bind(R.id.layout_price) ViewGroup layoutPrice;
    @Bind(R.id.layout_stats) ViewGroup layoutStats;

    /**
     * The presenter is created with the fragment and reused across view re-creations. It is
     * attached to each new view and detached only in onDestroy.
     */
    private ScreenshotPresenter presenter = new ScreenshotPresenter();
    /**
     * The fields from playerInfo down to flag stay unset until showSnapshot runs. After that they
     * are the single source for the on-screen previews and for all eight save and share handlers.
     */
    private PlayerInformationData playerInfo;
    private LatestSalesData salesData;
    private ChemStyle chemStyle;
    private int width;
    private int height;
    private Bitmap background;
    /**
     * flag holds the customBg argument of showSnapshot and is passed unchanged to every
     * SnapshotViewV2.setData call.
     */
    private boolean flag;

    @Override
    public String getTitle2() {
        return "Player Screenshots";
    }

    /**
     * ThemeUtils2 picks one of the two colour resources for layoutMain, so layoutMain must already
     * be bound.
     */
    public void applyBackground() {
        ThemeUtils2.applyThemedBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public ScreenshotPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen event uses getTitle2's fixed English string, not the localized getPageName.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters here. Views are bound first because both background methods read bound
        // fields. The custom background URL is set on the snapshot views before the presenter
        // starts, so it is already in place when data arrives. attachView comes before start so
        // any callback reaches this fragment.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_player_screenshots, container, false);
        ButterKnife.bind(this, view);
        applyBackground();
        applyCustomBackground();
        presenter.attachView(this);
        presenter.start();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Renders the small card into the off-screen share layout and saves it. Only the small
     * container is made visible, so the capture of layoutCardForShare contains just that card. The
     * capture is posted to run after the binding has been laid out. The bitmap takes the share
     * layout's size, which resizeLayoutForShare set, for example 1024 by 1024. recordSave runs at
     * once, before the posted capture has executed.
     */
    @OnClick(R.id.button_save_small_card)
    void onSave1() {
        if (playerInfo == null) {
            return;
        }
        containerPlayerCardForShareSmall.setVisibility(View.VISIBLE);
        containerPlayerCardForShareFull.setVisibility(View.GONE);
        ViewUtils3.bindCardData(cardPlayerForShareSmall, playerInfo);
        cardPlayerForShareSmall.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(layoutCardForShare.getWidth(), layoutCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            layoutCardForShare.draw(canvas);
            GlobalActivity.getInstance().startSaveImage(buildImageName(playerInfo), bitmap);
        });
        presenter.recordSave();
    }

    /**
     * Full-card variant of onSave1. It binds cardPlayerForShareFull with the same bindCardDetails
     * arguments that showSnapshot uses for the visible cardPlayerFull, so the saved image matches
     * the preview.
     */
    @OnClick(R.id.button_save_full_card)
    void onSave2() {
        if (playerInfo == null) {
            return;
        }
        containerPlayerCardForShareSmall.setVisibility(View.GONE);
        containerPlayerCardForShareFull.setVisibility(View.VISIBLE);
        ViewUtils3.bindCardDetails(cardPlayerForShareFull, playerInfo, null, chemStyle, width, height, false, false, false, true, false, 975, false);
        cardPlayerForShareFull.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(layoutCardForShare.getWidth(), layoutCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            layoutCardForShare.draw(canvas);
            GlobalActivity.getInstance().startSaveImage(buildImageName(playerInfo), bitmap);
        });
        presenter.recordSave();
    }

    /**
     * Same capture as onSave1, but the bitmap goes to ViewUtils3.shareBitmap instead of
     * startSaveImage, and the presenter records a share.
     */
    @OnClick(R.id.button_share_small_card)
    void onShare1() {
        if (playerInfo == null) {
            return;
        }
        containerPlayerCardForShareSmall.setVisibility(View.VISIBLE);
        containerPlayerCardForShareFull.setVisibility(View.GONE);
        ViewUtils3.bindCardData(cardPlayerForShareSmall, playerInfo);
        cardPlayerForShareSmall.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(layoutCardForShare.getWidth(), layoutCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            layoutCardForShare.draw(canvas);
            ViewUtils3.shareBitmap(GlobalActivity.getInstance(), bitmap, buildImageName(playerInfo));
        });
        presenter.recordShare();
    }

    /**
     * Same capture as onSave2, sent to shareBitmap and recorded as a share.
     */
    @OnClick(R.id.button_share_full_card)
    void onShare2() {
        if (playerInfo == null) {
            return;
        }
        containerPlayerCardForShareSmall.setVisibility(View.GONE);
        containerPlayerCardForShareFull.setVisibility(View.VISIBLE);
        ViewUtils3.bindCardDetails(cardPlayerForShareFull, playerInfo, null, chemStyle, width, height, false, false, false, true, false, 975, false);
        cardPlayerForShareFull.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(layoutCardForShare.getWidth(), layoutCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            layoutCardForShare.draw(canvas);
            ViewUtils3.shareBitmap(GlobalActivity.getInstance(), bitmap, buildImageName(playerInfo));
        });
        presenter.recordShare();
    }

    /**
     * Unlike the card handlers, this waits for the callback passed to setData instead of posting,
     * so the bitmap is drawn only once SnapshotViewV2 reports the data has been applied. The size
     * comes from snapshotCardForShare, which resizeCardForShare made square.
     */
    @OnClick(R.id.button_share_stats)
    void onShareStats() {
        if (playerInfo == null) {
            return;
        }
        snapshotCardForShare.setType(4);
        snapshotCardForShare.setData(playerInfo, salesData, chemStyle, width, height, background, flag, () -> {
            Bitmap bitmap = Bitmap.createBitmap(snapshotCardForShare.getWidth(), snapshotCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            snapshotCardForShare.draw(canvas);
            ViewUtils3.shareBitmap(GlobalActivity.getInstance(), bitmap, buildImageName(playerInfo));
        });
        presenter.recordShare();
    }

    @OnClick(R.id.button_save_stats)
    void onSaveStats() {
        if (playerInfo == null) {
            return;
        }
        snapshotCardForShare.setType(4);
        snapshotCardForShare.setData(playerInfo, salesData, chemStyle, width, height, background, flag, () -> {
            Bitmap bitmap = Bitmap.createBitmap(snapshotCardForShare.getWidth(), snapshotCardForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            snapshotCardForShare.draw(canvas);
            GlobalActivity.getInstance().startSaveImage(buildImageName(playerInfo), bitmap);
        });
        presenter.recordSave();
    }

    /**
     * Price counterpart of onShareStats. It draws snapshotPriceForShare with type 426 instead of
     * the stats view with type 4.
     */
    @OnClick(R.id.button_share_price)
    void onSharePrice() {
        if (playerInfo == null) {
            return;
        }
        snapshotPriceForShare.setType(426);
        snapshotPriceForShare.setData(playerInfo, salesData, chemStyle, width, height, background, flag, () -> {
            Bitmap bitmap = Bitmap.createBitmap(snapshotPriceForShare.getWidth(), snapshotPriceForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            snapshotPriceForShare.draw(canvas);
            ViewUtils3.shareBitmap(GlobalActivity.getInstance(), bitmap, buildImageName(playerInfo));
        });
        presenter.recordShare();
    }

    /**
     * Save counterpart of onSharePrice. It uses the same type and capture, hands the bitmap to
     * startSaveImage and records a save.
     */
    @OnClick(R.id.button_save_price)
    void onSavePrice() {
        if (playerInfo == null) {
            return;
        }
        snapshotPriceForShare.setType(426);
        snapshotPriceForShare.setData(playerInfo, salesData, chemStyle, width, height, background, flag, () -> {
            Bitmap bitmap = Bitmap.createBitmap(snapshotPriceForShare.getWidth(), snapshotPriceForShare.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            snapshotPriceForShare.draw(canvas);
            GlobalActivity.getInstance().startSaveImage(buildImageName(playerInfo), bitmap);
        });
        presenter.recordSave();
    }

    @Override
    public String getPageName() {
        // Unlike getTitle2, this title is read from string resources through the application's
        // data controller.
        return FbApplication.getDataController().getString(R.string.snapshot_title);
    }

    @Override
    public void showSnapshot(PlayerInformationData player, LatestSalesData salesData, ChemStyle chemStyle, int width, int height, Bitmap background, boolean customBg) {
        // A null player is ignored, so earlier stored data and previews stay as they were.
        if (player == null) {
            return;
        }
        playerInfo = player;
        this.salesData = salesData;
        this.chemStyle = chemStyle;
        this.width = width;
        this.height = height;
        this.background = background;
        this.flag = customBg;

        // The title resource is a format string that receives the player's full name.
        // Locale.ENGLISH fixes how the format is applied regardless of the device locale.
        GlobalActivity.getInstance().setTopBarTitle(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.snapshot_title_with_player), player.getPlayerFullName()));

        // Players with an evolution key get no price section. The margin slot of layoutStats that
        // otherwise gets 12 dp is set to 0.
        if (player.hasEvolutionKey()) {
            layoutPrice.setVisibility(View.GONE);

            ViewUtils3.applyLayoutMargins(layoutStats, null, 0, null, null);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            ViewUtils3.applyLayoutMargins(layoutStats, null, ViewUtils3.dpToPx(12.0F), null, null);
            // INVISIBLE, unlike GONE, keeps the view in layout so it still gets a width.
            // PriceReadyListener makes it visible once its data is drawn.
            snapshotPrice.setVisibility(View.INVISIBLE);
            snapshotPrice.post(() -> preparePriceSnapshot(player, salesData));
        }

        // The stats preview is hidden the same way until CardReadyListener reveals it. The post
        // runs after layout, so getWidth is no longer 0.
        snapshotCard.setVisibility(View.INVISIBLE);
        snapshotCard.post(() -> prepareStatsSnapshot(player, salesData));

        ViewUtils3.bindCardData(cardPlayerSmall, player);
        ViewUtils3.bindCardDetails(cardPlayerFull, player, null, this.chemStyle, this.width, this.height, false, false, false, true, false, 975, false);
        // The share copies are resized after layout, before any handler captures them.
        snapshotCardForShare.post(this::resizeCardForShare);
        snapshotPriceForShare.post(this::resizePriceForShare);
        layoutCardForShare.post(this::resizeLayoutForShare);
    }

    /**
     * The container is made square using the preview's laid-out width, for example 360 by 360.
     * setData is posted again so it runs after that size change has been applied.
     */
    private void prepareStatsSnapshot(PlayerInformationData player, LatestSalesData salesData) {
        snapshotCard.setContainerSize(snapshotCard.getWidth(), snapshotCard.getWidth());
        snapshotCard.post(() -> setStatsData(player, salesData));
    }

    private void setStatsData(PlayerInformationData player, LatestSalesData salesData) {
        snapshotCard.setData(player, salesData, chemStyle, width, height, background, flag, new CardReadyListener());
    }

    private void preparePriceSnapshot(PlayerInformationData player, LatestSalesData salesData) {
        // The side length comes from snapshotCard's width, not snapshotPrice's, so the price
        // preview gets the same square size as the stats preview.
        snapshotPrice.setContainerSize(snapshotCard.getWidth(), snapshotCard.getWidth());
        snapshotPrice.post(() -> setPriceData(player, salesData));
    }

    private void setPriceData(PlayerInformationData player, LatestSalesData salesData) {
        snapshotPrice.setData(player, salesData, chemStyle, width, height, background, flag, new PriceReadyListener());
    }

    // Share images are square and at most 1024 px wide
    private void resizeLayoutForShare() {
        // getMaxImageSize can lower the cap, so a value of 720 yields 720 by 720, and 2048 yields
        // 1024 by 1024.
        int size = Math.min(1024, ViewUtils3.getMaxImageSize());
        ViewUtils3.setViewWidth(layoutCardForShare, size);
        ViewUtils3.setViewHeight(layoutCardForShare, size);
    }

    private void resizePriceForShare() {
        // These share copies use the same side length as layoutCardForShare, so all saved and
        // shared images have equal dimensions.
        int size = Math.min(1024, ViewUtils3.getMaxImageSize());
        snapshotPriceForShare.setContainerSize(size, size);
    }

    private void resizeCardForShare() {
        int size = Math.min(1024, ViewUtils3.getMaxImageSize());
        snapshotCardForShare.setContainerSize(size, size);
    }

    private void applyCustomBackground() {
        // Besides null, the literal text "null" is treated as no background. With either, the four
        // snapshot views keep their default background.
        String backgroundUrl = PreferencesManager.getSnapshotBgUrl();
        if (backgroundUrl != null && !backgroundUrl.equals("null")) {
            snapshotCard.setCustomBgUrl(backgroundUrl);
            snapshotCardForShare.setCustomBgUrl(backgroundUrl);
            snapshotPrice.setCustomBgUrl(backgroundUrl);
            snapshotPriceForShare.setCustomBgUrl(backgroundUrl);
        }
    }

    /**
     * Reveals the stats preview that showSnapshot hid, once SnapshotViewV2 reports the refresh is
     * done.
     */
    private class CardReadyListener implements SnapshotViewV2.RefreshListener {
        @Override
        public void onRefreshed() {
            snapshotCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the price preview after its data has been drawn.
     */
    private class PriceReadyListener implements SnapshotViewV2.RefreshListener {
        @Override
        public void onRefreshed() {
            snapshotPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the file name from the player's revision, if any, and full name, then lowercases it
     * with the English locale so the result does not depend on device casing rules. For example,
     * revision "R2" and "Player One" give "r2 player one.png" before toSafeFileName. Without a
     * revision it is just "player one.png". Null input returns null, but every caller has already
     * checked playerInfo.
     */
    private String buildImageName(PlayerInformationData player) {
        if (player == null) {
            return null;
        }

        String date = player.getRevision() != null ? String.format("%s %s.png", player.getRevision(), player.getPlayerFullName()) : String.format("%s.png", player.getPlayerFullName());
        return ViewUtils3.toSafeFileName(date.toLowerCase(Locale.ENGLISH));
    }
}
