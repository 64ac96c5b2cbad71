/*
 * Hosts the Guess the Player screen and switches it between a login prompt and the game view,
 * depending on whether the user is logged in. onCreateView inflates and binds the layout, attaches
 * the presenter and applies the current login state. onLoginStateChanged repeats that switch on
 * later calls, and onDestroyView unregisters the presenter and clears containerGame so further
 * switches do nothing. Taps on back, info, login and create-account go to the activity or the
 * presenter, or open a registration web page.
 */
package com.renvevan.mvp.guess_the_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.GuessThePlayerPresenter;
import app.core.GuessThePlayerView;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class GuessThePlayerFragment extends BaseFragment implements GuessThePlayerView {

    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Bind(R.id.container_game)
    ViewGroup containerGame;

    @Bind(R.id.group_login)
    Group groupLogin;

    @Getter
    private GuessThePlayerPresenter presenter = new GuessThePlayerPresenter();

    @Override
    public String getTitle2() {
        return "Guess the Player";
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // GlobalActivity.getInstance() can be null, and in that case the back tap does nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.image_info)
    void onInfo() {
        presenter.showInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen event is registered with the title each time the fragment is created, not
        // each time its view is rebuilt.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_guess_the_player, container, false);
        ButterKnife.bind(this, view);
        imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower"));
        presenter.attachView(this);
        onLoginStateChanged();
        return view;
    }

    @Override
    public void onLoginStateChanged() {
        // containerGame is null before onCreateView and after onDestroyView, so the whole switch
        // is skipped at those times.
        if (containerGame != null) {
            if (!FbApplication.getDataController().isLoggedIn()) {
                containerGame.removeAllViews();
                groupLogin.setVisibility(View.VISIBLE);
            } else {
                groupLogin.setVisibility(View.GONE);
                // Adding only when the container is empty keeps repeated logged-in notifications
                // from stacking a second game view.
                if (containerGame.getChildCount() == 0) {
                    containerGame.addView(presenter.createGameView(requireContext(), 252, 44));
                }
            }
        }
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLogin();
    }

    @OnClick(R.id.text_create_account)
    void onCreateAccount() {
        ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.playerhub.example/account/register");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        containerGame = null;
    }
}
