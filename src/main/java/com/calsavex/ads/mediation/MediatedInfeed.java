/*
 * Sets up a mediated in-feed ad whose view comes from a mediation provider. The constructor tags
 * the unit as INFEED, render sizes and centers the provider's adLayout, and getView hands out the
 * shared container's layout for the host to place. render must run after adLayout has been filled
 * by the shared mediated-ad code; if it is still null, the failure goes to the error log and the
 * listener instead of throwing. For full-width placements the fixed-size creative is stretched by
 * view scaling rather than resized.
 */
package com.calsavex.ads.mediation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.AdUnitType;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.placements.InfeedPlacement;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MediatedInfeed extends MediatedInlineAd implements InfeedAdInterface {

    public MediatedInfeed(JSONObject json) {
        super(json);
        this.adUnitType = AdUnitType.INFEED;
    }

    @Override
    public View getView() {
        return container.getLayout();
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
            // Held weakly, so this ad does not by itself keep the host context from being
            // collected.
            this.context = new WeakReference<>(context);

            this.beenRendered = true;

            RelativeLayout.LayoutParams mediatedAdViewLayoutParams;
            // If the existing params are not RelativeLayout params, the cast throws and fresh
            // match-parent params are used instead; either way their width and height are replaced
            // just below.
            try {
                mediatedAdViewLayoutParams = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
            } catch (Exception e) {
                mediatedAdViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }

            mediatedAdViewLayoutParams.setMargins(0, 0, 0, 0);
            mediatedAdViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // The creative box is fixed at whatever AdUnit.getPxToDp yields for 300 by 250,
            // centered in its parent with no margins.
            mediatedAdViewLayoutParams.width = AdUnit.getPxToDp(300);
            mediatedAdViewLayoutParams.height = AdUnit.getPxToDp(250);

            adLayout.setLayoutParams(mediatedAdViewLayoutParams);

            InfeedPlacement placement;
            try {
                // This lookup runs after the layout changes above, so a failure here, rethrown as
                // DioSdkInternalException, leaves those params and beenRendered already set.
                placement = (InfeedPlacement) Controller.getInstance().getInlineSubPlacement(getPlacementId(), AdUnitType.INFEED);
            } catch (Exception e) {
                throw new DioSdkInternalException(e, ErrorLevel.ErrorLevelError);
            }

            // For full-width creative placement will be emulated with scaling
            if (placement.isFullWidth()) {
                int displayWidth = Controller.getInstance().deviceDescriptor.getPxWidth();
                int adWidth = AdUnit.getPxToDp(300);
                // The scale factor is display width over creative width, for example 1080 / 900 =
                // 1.2, and it is applied to both axes so the aspect ratio is kept.
                float fullWidthAdjustCoef = (float) displayWidth / (float) adWidth;
                adLayout.setScaleX(fullWidthAdjustCoef);
                adLayout.setScaleY(fullWidthAdjustCoef);
            }
        }
    }

    @Override
    public boolean isHeadline() {
        return false;
    }
}
