/*
 * Builds the FAQ screen. It posts a screen event when the fragment is created. When its view is
 * created, it binds the views and attaches the presenter, then sets up the background and banner,
 * the contact link, the problematic-ISP question and answer, the title and the app bar. The
 * presenter stays attached for the view's lifetime, is detached in onDestroyView, and also serves
 * as the tracker. onRefresh shows the contact link only while PremiumUtils allows contact.
 */
package com.renvevan.mvp.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.FaqContactPresenter;
import app.core.LocaleUtils;
import app.core.OnRefreshListener;
import app.core.PremiumUtils;
import app.core.RoundRobinCounter;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class FaqFragment extends BaseFragment implements OnRefreshListener {

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_contact)
    TextView textContact;
    @Bind(R.id.layout_problematic_isp_q)
    ViewGroup layoutProblematicIspQ;
    @Bind(R.id.layout_problematic_isp_a)
    ViewGroup layoutProblematicIspA;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_bc_banner)
    ViewGroup layoutBcBanner;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * Created together with the fragment, so the same presenter outlives view re-creation and is
     * attached and detached once per view.
     */
    @Getter
    private FaqContactPresenter presenter = new FaqContactPresenter();

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public FaqContactPresenter getTracker() {
        return presenter;
    }

    /**
     * A fixed English name used for the screen event, unlike getPageName, which returns the
     * localized title shown on screen.
     */
    @Override
    public String getTitle2() {
        return "FAQ";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.faq_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted in onCreate, so it fires once per fragment instance and not each time the view is
        // rebuilt.
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_faq, container, false);
        // Binding must come before every setup call below, because they all read the bound fields.
        ButterKnife.bind(this, view);
        presenter.attach(this);

        setupBcBanner();
        setupProblematicIsp();
        textScreenTitle.setText(getPageName());
        setupAppBar(appBarLayout, presenter);

        showEmptyState(textScreenTitle, viewToolbarSpace);
        return view;
    }

    private void setupBcBanner() {
        ViewUtils3.setBackgroundImage(imageBg, R.color.bg_solid_dark_common);
        // Sets the contact link's first visibility; this works only because textContact is already
        // bound at this point.
        onRefresh();
        // The banner appears only while the counter is active. It then receives the counter's
        // source and the value of next(), which is read once per view creation.
        if (RoundRobinCounter.getInstance().isActive()) {
            layoutBcBanner.setVisibility(View.VISIBLE);
            ViewUtils3.showBcBanner(layoutBcBanner, RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next());
        } else {
            layoutBcBanner.setVisibility(View.GONE);
        }
    }

    private void setupProblematicIsp() {
        if (LocaleUtils.isProblematicIsp()) {
            layoutProblematicIspQ.setVisibility(View.VISIBLE);
            layoutProblematicIspA.setVisibility(View.VISIBLE);
        } else {
            layoutProblematicIspQ.setVisibility(View.GONE);
            layoutProblematicIspA.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attach in onCreateView, so a rebuilt view attaches the same presenter again.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        if (PremiumUtils.isContactAvailable()) {
            textContact.setVisibility(View.VISIBLE);
        } else {
            textContact.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_contact)
    public void onContact() {
        // Falls back to the presenter when no e-mail app could be opened
        if (GlobalActivity.getInstance() != null && !ViewUtils3.sendEmail(GlobalActivity.getInstance(), FbApplication.getInstance().getLocalizedString(R.string.faq_contact_title), "", "support@contact.example")) {
            // Reached only when an activity instance exists and sendEmail returns false. With no
            // activity, the tap does nothing and no error is reported.
            presenter.sendContactError();
        }
    }
}
