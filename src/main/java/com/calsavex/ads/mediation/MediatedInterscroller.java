/*
 * Builds a mediated interscroller ad: a provider-supplied view shown full-size inside the shared
 * container, with a header, an optional dwell footer and a background color chosen by the
 * placement. render first pulls the reveal, header and color settings from the controller's
 * interscroller placement. It then lays out adLayout and attaches the header and footer views that
 * the getters later expose. Dwell state comes from the dwellTime JSON value and can be switched
 * off through disableDwell, which changes isDwell and getHoldPeriod together. close collapses the
 * view and sets the flag that isDisposed reports.
 */
package com.calsavex.ads.mediation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.AdUnitType;
import com.calsavex.ads.ads.Interscroller;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.placements.InterscrollerPlacement;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MediatedInterscroller extends MediatedInlineAd implements InterscrollerAdInterface {

    private RelativeLayout headerLayout;
    private RelativeLayout footerLayout;

    private boolean reveal;
    private boolean showHeader;
    protected int dwellTime;
    private int backgroundColor;

    /**
     * Starts false and is set only by close.
     */
    private boolean disposed = false;

    @Override
    public void adjustLayoutSize(int devWidth, int devHeight, boolean frozen) {
        // Mediated ad layout is not adjusted
    }

    public MediatedInterscroller(JSONObject json) {
        super(json);
        this.adUnitType = AdUnitType.INTERSCROLLER;
        // A missing dwellTime means 0, which makes isDwell false, so render builds no footer.
        this.dwellTime = json.optInt("dwellTime", 0);
    }

    /**
     * Reads the settings for this placementId; if the controller lookup throws DioSdkException, it
     * falls back to reveal on, header on and a black background.
     */
    private void applyPlacementSettings() {
        InterscrollerPlacement placement;
        try {
            placement = (InterscrollerPlacement) Controller.getInstance().getInlineSubPlacement(this.placementId, AdUnitType.INTERSCROLLER);
            this.reveal = placement.isReveal();
            this.showHeader = placement.isShowHeader();
            this.backgroundColor = placement.getBackGroundColor();
        } catch (DioSdkException e) {
            this.reveal = true;
            this.showHeader = true;
            this.backgroundColor = Color.BLACK;
        }
    }

    @Override
    public ProgressBar addProgressBar() {
        ProgressBar progress = Interscroller.initProgressBar();
        // The bar is added on top of the container layout, and the returned view is what the
        // caller uses to drive or remove it.
        container.getLayout().addView(progress);

        return progress;
    }

    @Override
    public void close() {
        super.close();

        // Height is forced to 0 and a new layout is requested so the slot collapses in the host;
        // this is skipped when the view or its params are absent.
        if (getView() != null && getView().getLayoutParams() != null) {
            getView().getLayoutParams().height = 0;
            getView().requestLayout();
        }

        this.disposed = true;
    }

    @Override
    public void disableDwell() {
        // Zero makes isDwell false and getHoldPeriod return 0; a footer that render already added
        // is not removed here.
        dwellTime = 0;
    }

    @Override
    public RelativeLayout getFooterLayout() {
        return footerLayout;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public int getHeight() {
        // Falls back to 480 when no height was set, just as getWidth falls back to 320.
        return height != 0 ? height : 480;
    }

    @Override
    public int getHoldPeriod() {
        return dwellTime;
    }

    @Override
    public View getView() {
        return container.getLayout();
    }

    @Override
    public ViewabilityMeasurer getViewablityMeasurer() {
        // A new measurer is created on every call rather than kept.
        return new ViewabilityMeasurer(1000);
    }

    @Override
    public int getWidth() {
        return width != 0 ? width : 320;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean isDwell() {
        return dwellTime > 0;
    }

    @Override
    public boolean isReveal() {
        return reveal;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void render(Context context) throws DioSdkInternalException {
        if (adLayout == null) {
            Controller.getInstance().logError("Failed to get ad layout", getDescription(), ErrorLevel.ErrorLevelError);
            if (eventListener != null) {
                eventListener.onFailedToShow(this,
                        new DIOError(DioErrorCode.ErrorShowAd, new Error("Mediated Ad. Failed to get ad layout")));
            }
        } else {
            // The settings must be loaded before the header margin and the background color below
            // read them.
            applyPlacementSettings();

            this.context = new WeakReference<>(context);

            beenRendered = true;

            FrameLayout.LayoutParams webViewLP = (FrameLayout.LayoutParams) mediatedAdView.getLayoutParams();
            // When a header is shown, the provider view is pushed down by the getPxToDp value for
            // 28, which leaves that strip for the header.
            webViewLP.topMargin = AdUnit.getPxToDp(showHeader() ? 28 : 0);
            mediatedAdView.setLayoutParams(webViewLP);

            RelativeLayout.LayoutParams layoutParams;
            try {
                layoutParams = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
            } catch (Exception e) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }

            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            adLayout.setLayoutParams(layoutParams);
            adLayout.setBackgroundColor(backgroundColor);

            this.headerLayout = Interscroller.createHeader(placementId, isDwell());
            // Inserted as the last child of adLayout so it draws above the provider view.
            adLayout.addView(headerLayout, adLayout.getChildCount());

            if (isDwell()) {
                // The footer goes on the container layout rather than adLayout and exists only for
                // dwell ads; otherwise getFooterLayout stays null.
                this.footerLayout = Interscroller.createFooter(placementId);
                container.getLayout().addView(this.footerLayout);
            }
        }
    }

    public boolean showHeader() {
        return showHeader;
    }
}
