/*
 * Shows a screen with a background image and an out-of-credits message, and attaches a presenter
 * to it. onCreate posts a screen-view event once per fragment instance. onCreateView inflates the
 * layout, binds both views, loads the image, fills in the message and then attaches the presenter.
 * The fragment reports tracking enabled and credits disabled to its base class.
 */
package com.renvevan.mvp.import_analyser;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.EventHub;
import com.renvevan.FbApplication;
import app.core.ScreenViewEvent;
import app.core.BaseFragment;
import com.renvevan.utils.ImageLoadUtils;

public class ImportAnalyserFragment extends BaseFragment implements ImportAnalyserView {
    @Bind(2131362304)
    ImageView imageBg;
    @Bind(2131363446)
    TextView textOutOfCredits;

    private ImportAnalyserPresenter presenter = new ImportAnalyserPresenter();

    /**
     * Uses textOutOfCredits, so it must run after ButterKnife.bind in onCreateView.
     */
    private void showOutOfCredits() {
        // Fill the placeholders with colored credit values and keep line breaks in HTML
        String textWithPlaceholtders = String.format(FbApplication.getInstance().getStringResource(2131821173), "<font color='#00c851'>2</font>", "<font color='#ff3547'>-1</font>");
        String textWithBr = textWithPlaceholtders.replace("\n", "<br>");
        // Html.fromHtml renders the font tags as colored spans inside the text view.
        textOutOfCredits.setText(Html.fromHtml(textWithBr));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(2131821175);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, not onCreateView, so recreating the view does not post a second
        // event.
        EventHub.post(new ScreenViewEvent("Import Analyser"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the host attaches the returned view to container.
        View view = inflater.inflate(2131558791, container, false);
        ButterKnife.bind(this, view);
        ImageLoadUtils.loadImage(imageBg, FbApplication.getInstance().getImageUrl("subscription_bg"), 2131099931);
        showOutOfCredits();
        // The presenter is attached last, after the views are bound and filled.
        presenter.attachView(this);
        return view;
    }


    @Override
    public ImportAnalyserPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean isCreditsEnabled() {
        return false;
    }
}
