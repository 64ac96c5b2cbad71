package com.renvevan.mvp.import_analyser;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.FragmentHost;
import app.core.ImportAnalyzerPresenter;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class ImportAnalyzerFragment extends BaseFragment implements FragmentHost {

    private boolean ready = true;
    private boolean loading = false;
    private int credits = 0;

    @Bind (R.id.image_bg)
    ImageView imageBg;

    @Bind (R.id.text_out_of_credits)
    TextView textOutOfCredits;

    @Bind (R.id.layout_out_of_credits)
    ViewGroup layoutOutOfCredits;

    @Bind (R.id.layout_analyze)
    ViewGroup layoutAnalyze;

    @Bind (R.id.image_scan)
    ImageView imageScan;

    @Bind(R.id.text_a_1)
    TextView textA1;

    @Bind(R.id.text_credit_balance)
    TextView textCreditBalance;

    @Bind(R.id.text_analyzer_cost)
    TextView textAnalyzerCost;

    @Bind(R.id.text_a_3)
    TextView textA3;

    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;

    private ImportAnalyzerPresenter presenter = new ImportAnalyzerPresenter();

    private void setupTexts() {
        String clickableContent = FbApplication.getDataController().getString(R.string.import_analyzer_a_1_clickable_part);
        String textContent = String.format(FbApplication.getDataController().getString(R.string.import_analyzer_a_1), clickableContent);
        SpannableString a1 = new SpannableString(textContent);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                presenter.requestReset();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        int start = textContent.indexOf(clickableContent);
        int end = start + clickableContent.length();
        a1.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textA1.setText(a1);
        textA1.setMovementMethod(LinkMovementMethod.getInstance());
        textA1.setHighlightColor(Color.TRANSPARENT);

        textA3.setText(String.format(FbApplication.getDataController().getString(R.string.import_analyzer_a_3), PreferencesManager.getSbcAnalyzeDailyLimit()));
    }

    private void hideLayouts() {
        layoutAnalyze.setVisibility(View.GONE);
        layoutOutOfCredits.setVisibility(View.GONE);
        presenter.showResultsFragment();
    }

    private void showAnalyzeLayout() {
        layoutAnalyze.setVisibility(View.VISIBLE);
        layoutOutOfCredits.setVisibility(View.GONE);
    }

    private void showOutOfCreditsLayout() {
        String message = String.format(FbApplication.getDataController().getString(R.string.import_analyser_out_of_credits_text),
                "<font color='#00c851'>" + String.format(Locale.US, "%d", PreferencesManager.getMinCreditsToSbcAnalyze()) + "</font>",
                "<font color='#ff3547'>" + String.format(Locale.US, "%d", credits) + "</font>").replace("\n", "<br>");
        textOutOfCredits.setText(Html.fromHtml(message));
        layoutAnalyze.setVisibility(View.GONE);
        layoutOutOfCredits.setVisibility(View.VISIBLE);
    }

    @Override
    @Generated
    public ImportAnalyzerPresenter getTracker() {
        return presenter;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onPageSelected(int pageId) {
        // Switches between the out-of-credits, analyze and hidden states
        switch (pageId) {
            case 207: {
                showOutOfCreditsLayout();
                break;
            }
            case 227: {
                showAnalyzeLayout();
                break;
            }
            case 363: {
                hideLayouts();
                break;
            }
        }
    }

    @Override
    public void onPageChanged(int info) {
        credits = info;
        if (credits < PreferencesManager.getMinCreditsToSbcAnalyze()) {
            onPageSelected(207);
        } else {
            textCreditBalance.setVisibility(View.VISIBLE);
            textAnalyzerCost.setVisibility(View.VISIBLE);
            textCreditBalance.setText(String.format(FbApplication.getDataController().getString(R.string.import_analyzer_credit_balance), info));
            textAnalyzerCost.setText(String.format(FbApplication.getDataController().getString(R.string.import_analyzer_analyzer_cost), PreferencesManager.getMinCreditsToSbcAnalyze()));
        }
    }

    @Override
    public String getTitle2() {
        return "Import Analyser";
    }

    // ================================================================================================
    // LIFECYCLE
    // ================================================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.screen_import_analyser, container, false);
        ButterKnife.bind(this, root);

        presenter.attachView(this);
        presenter.requestAnalysis();

        ViewUtils3.setBackgroundColorRes(imageBg, R.color.bg_solid_dark_common);
        imageScan.setImageBitmap(FbApplication.getDataController().getBitmap("import_club_bg"));

        setupTexts();

        textScreenTitle.setText(getPageName());

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    // ================================================================================================
    // ON CLICK
    // ================================================================================================

    @OnClick(R.id.layout_scan)
    public void onScan() {
        presenter.requestImport();
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.import_analyser_title);
    }
}
