/*
 * Shows one saved squad as a card whose width depends on the screen and whose height depends on
 * whether the item is expanded. bind stores the item, sizes the card, fills the name, date,
 * formation and chemistry text, sets the progress bar scale from the game version, shows either
 * the analysed or the not-analysed panel, and starts an asynchronous greyscale player-image load.
 * currentItem is the shared state: onDelete reads it to post a DeleteSquadEvent, and the image
 * callback compares against it to drop results for an item the holder no longer shows.
 * refreshPlayerImage dereferences currentItem, so it must only run after bind.
 */
package com.renvevan.mvp.best_chemistry;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.github.mmin18.widget.RealtimeBlurView;

import app.core.BaseViewHolder;
import x.BestChemistryItem;
import x.BestChemistryListener;
import app.core.ItemClickListener;
import common.ChemistryFormatter;
import x.DateFormatter;
import app.core.DeleteSquadEvent;
import x.EventDispatcher;
import x.FormationUtils;

public class BestChemistryItemViewHolder extends BaseViewHolder<BestChemistryItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.space_left)
    View spaceLeft;
    @Bind(R.id.space_right)
    View spaceRight;
    @Bind(R.id.layout_center)
    ViewGroup layoutCenter;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.layout_analyzed)
    ViewGroup layoutAnalyzed;
    @Bind(R.id.layout_not_analyzed)
    ViewGroup layoutNotAnalyzed;
    @Bind(R.id.text_formation)
    TextView textFormation;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_item)
    ViewGroup layoutItem;
    @Bind(R.id.blur_view)
    RealtimeBlurView blurView;
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Bind(R.id.progress_chemistry)
    ProgressBar progress;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    /**
     * Replaced on every bind and null until the first one.
     */
    private BestChemistryItem currentItem;

    public BestChemistryItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields and wires the delete icon before any bind call uses them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Belongs to the holder, not the item: only the very first height set is immediate, and every
     * later bind, even of a different item, animates from the current height.
     */
    boolean firstLayout = true;

    @Override
    public void bind(final BestChemistryItem item, int position, final ItemClickListener bindContext) {
        currentItem = item;
        final MySquad squad = item.getSquad();

        // Sizing runs before the content is filled.
        setLayoutWidths(item.isExpanded(), item.hasSpaceLeft(), item.hasSpaceRight());

        // The shared background bitmap is set only while the view has no drawable, so a recycled
        // holder keeps it instead of reloading it.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getResourceProvider().getBitmapByName("best_chemistry_bg"));
        }

        textName.setText(squad.getName());
        textDate.setText(DateFormatter.format("dd.MM.yyyy", squad.getDate()));
        textFormation.setText(FormationUtils.getFormationName(squad.getFormation()));
        textChemistry.setText(squad.getChemistry());

        // The chemistry scale depends on the game version
        if (Utils.isNewChemistryVersion(FbApplication.getInstance().getGameVersion())) {
            // With the newer scale a chemistry of 25 fills 25 of 33, about three quarters of the
            // bar; under the old scale the same value would fill a quarter of 100.
            progress.setMax(33);
        } else {
            progress.setMax(100);
        }
        progress.setProgress(Utils.parseIntSafe(squad.getChemistry()));

        // Whether an analysis exists decides which of the two panels is visible; exactly one is
        // shown.
        if (item.getAnalysis() != null) {
            layoutAnalyzed.setVisibility(View.VISIBLE);
            layoutNotAnalyzed.setVisibility(View.GONE);
        } else {
            layoutAnalyzed.setVisibility(View.GONE);
            layoutNotAnalyzed.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and captures this item; if bindContext is not a
        // BestChemistryListener, a tap does nothing.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bindContext instanceof BestChemistryListener) {
                    ((BestChemistryListener) bindContext).onItemClick(item);
                }
            }
        });

        // Clips the blur to the shape of the view's background instead of its bounding rectangle.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);

        // Images loaded during bind appear without the fade-in.
        refreshPlayerImage(false);

        afterBind();
    }

    private void afterBind() {
    }

    /**
     * Posts the squad id with the adapter position read at tap time, so it reflects the holder's
     * current position rather than the one passed to bind.
     */
    @OnClick(R.id.image_delete)
    void onDelete() {
        // Ignores taps on a holder that has never been bound or whose item has no squad.
        if (currentItem == null || currentItem.getSquad() == null) {
            return;
        }
        EventDispatcher.post(new DeleteSquadEvent(FbApplication.getInstance().getGameVersion(), currentItem.getSquad().getId(), getAdapterPosition(), false));
    }

    /**
     * For a screen 1080 px wide with space on the left, the main layout becomes 972, the left
     * spacer 108 and the centre 864; with no space the main layout is 864. In that last case
     * layoutCenter keeps whatever width it had.
     */
    private void setLayoutWidths(boolean isExpanded, boolean spaceOnLeft, boolean spaceOnRight) {
        DisplayMetrics dm = new DisplayMetrics();
        // Measures the whole display through the global activity, not the width of the parent
        // list.
        GlobalActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // If both flags are set, the left spacer takes precedence.
        if (spaceOnLeft) {
            int targetWidth = Math.round(width * 0.9f);
            Utils.setViewWidth(layoutMain, targetWidth);
            Utils.setViewWidth(spaceLeft, Math.round(width * 0.1f));
            Utils.setViewWidth(layoutCenter, Math.round(width * 0.8f));
            spaceLeft.setVisibility(View.VISIBLE);
            spaceRight.setVisibility(View.GONE);
        } else if (spaceOnRight) {
            int targetWidth = Math.round(width * 0.9f);
            Utils.setViewWidth(layoutMain, targetWidth);
            Utils.setViewWidth(spaceRight, Math.round(width * 0.1f));
            Utils.setViewWidth(layoutCenter, Math.round(width * 0.8f));
            spaceLeft.setVisibility(View.GONE);
            spaceRight.setVisibility(View.VISIBLE);
        } else {
            int targetWidth = Math.round(width * 0.8f);
            Utils.setViewWidth(layoutMain, targetWidth);
            spaceLeft.setVisibility(View.GONE);
            spaceRight.setVisibility(View.GONE);
        }

        setItemHeight(isExpanded);
    }

    // Sets the height directly on the first layout and animates it afterwards
    private void setItemHeight(boolean isExpanded) {
        // This reads 0 before the view's first layout pass.
        final int currentHeight = layoutItem.getHeight();
        int targetHeight;
        if (isExpanded) {
            targetHeight = Utils.dpToPx(200.0f);
        } else {
            targetHeight = Utils.dpToPx(160.0f);
        }

        if (firstLayout) {
            Utils.setViewHeight(layoutItem, targetHeight);
            firstLayout = false;
        } else {
            // Moves, for example, from 160 dp to 200 dp over 50 ms when an item expands, starting
            // from the height measured just before.
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(currentHeight, targetHeight);
            heightAnimator.setDuration(50);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is a boxed Float; it is rounded to whole pixels before
                    // being applied.
                    int height = Math.round((float) animation.getAnimatedValue());
                    Utils.setViewHeight(layoutItem, height);
                }
            });
            heightAnimator.start();
        }
    }

    private void loadPlayerImage(String imageId, final boolean needAnimation) {
        // Records which item asked for the image, so the callback can tell whether the holder was
        // rebound while the load ran.
        final BestChemistryItem requestedItem = currentItem;
        Utils.loadBitmap(ChemistryFormatter.getPlayerImageUrl(imageId), new Utils.OnBitmapLoadedListener() {
            @Override
            public void onBitmapLoaded(Bitmap resource) {
                // A failed load leaves whatever image the view already had, and a load for an
                // item this holder no longer shows is dropped.
                if (resource == null || requestedItem != currentItem) {
                    return;
                }
                ColorMatrix cm = new ColorMatrix();
                // A saturation of 0 renders the player image in greyscale.
                cm.setSaturation(0f);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                imagePlayer.setColorFilter(filter);
                imagePlayer.setImageBitmap(resource);
                if (needAnimation) {
                    Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.best_chemistry_image_fade_in);
                    imagePlayer.startAnimation(animation);
                    // Both branches end at alpha 0.3; the animated branch only adds the fade-in
                    // animation.
                    imagePlayer.setAlpha(0.3f);
                } else {
                    imagePlayer.setAlpha(0.3f);
                }
            }
        });
    }

    /**
     * Public so callers can reload the image with the fade-in; it requires currentItem to be set
     * by bind.
     */
    public void refreshPlayerImage(boolean needAnimation) {
        if (currentItem.getSquad() != null && currentItem.getSquad().getPlayerImageUrl() != null) {
            loadPlayerImage(currentItem.getSquad().getPlayerImageUrl(), needAnimation);
        } else {
            // Without a URL the previous squad's image is hidden and cleared, so a recycled holder
            // does not keep showing it.
            imagePlayer.setAlpha(0f);
            imagePlayer.setImageDrawable(null);
        }
    }
}
