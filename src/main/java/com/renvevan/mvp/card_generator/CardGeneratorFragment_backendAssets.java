/*
 * Screen where the user types a query, sees a generated player card and shares it as an image. The
 * text watcher decides per keystroke whether the presenter searches, reports a short query or does
 * nothing. The presenter answers through showCard and hideCard. showCard resolves the card
 * colours, builds a PlayerCardRenderer over the card view and reports render failures back to the
 * presenter. The presenter is attached only after the views are bound, and it is detached in
 * onDestroyView after the watcher is removed.
 */
package com.renvevan.mvp.card_generator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.EventBus;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.d.a.Presenter;
import com.renvevan.e.a.ScreenTrackEvent;
import common.ShowKeyboardEvent;
import com.renvevan.g.PlayerImageUtils;
import com.renvevan.g.PlayerUtils;
import com.renvevan.g.ShareUtils;
import com.renvevan.gateway.response.CardColors;
import com.renvevan.model.CardInfoModel;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.PlayerModel;
import com.renvevan.model.PriceModel;
import app.core.CardRenderer;
import com.renvevan.mvp.cardview.CardView;
import com.renvevan.mvp.cardview.player.PlayerCardRenderer;
import com.renvevan.mvp.common.MvpFragment;
import com.renvevan.view.CardSize;
import com.renvevan.view.card_size.GeneratorCardSizes;

public class CardGeneratorFragment_backendAssets extends MvpFragment implements CardGeneratorView {

    /**
     * Reference to the {@link EditText} view of the input field
     */
    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    /**
     * Reference to the {@link ImageButton} view of the clear input field button
     */
    @Bind(R.id.search_panel_clear)
    ImageButton valueClearButton;
    /**
     * Reference to the {@link CardView} view
     */
    @Bind(R.id.card_view)
    CardView cardView;
    /**
     * Reference to the {@link Button} view
     */
    @Bind(R.id.button_share)
    Button buttonShare;

    /**
     * The {@link TextWatcher} that reacts on changes in the input field
     */
    private TextWatcher valueWatcher;

    /**
     * The presenter for this screen
     */
    private CardGeneratorPresenter presenter;

    /**
     * The card size used for displaying the generator card
     */
    private CardSize cardSize;

    {
        // The instance initializer runs at construction, so the presenter and watcher exist before
        // any lifecycle callback. The watcher reads valueClearButton, so it is registered only
        // after binding in onCreateView.
        presenter = new CardGeneratorPresenter();
        valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence is treated as empty.
                String text = s == null ? "" : s.toString();
                // The clear button is shown only while the field holds text.
                valueClearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);

                // Search only from three characters on
                if (text.length() > 2) {
                    // For example, "abc" (length 3) triggers a search, "ab" triggers onShortQuery,
                    // and empty text calls neither method.
                    presenter.search(text);
                } else if (text.length() > 0) {
                    presenter.onShortQuery();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        // Returns the same instance as getCardGeneratorPresenter.
        return getCardGeneratorPresenter();
    }

    /**
     * @return The presenter
     */
    public CardGeneratorPresenter getCardGeneratorPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.post(new ScreenTrackEvent("Card Generator"));
        // The size is computed once per creation and reused by every showCard call.
        cardSize = GeneratorCardSizes.getCardSize(p());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_card_generator, container, false);
        // Binding must come before attachView and listener registration so that view callbacks
        // find the fields set.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        valueEditText.addTextChangedListener(valueWatcher);
        // The field needs touch focusability for requestFocus to succeed before the keyboard is
        // requested.
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();
        showKeyboard();

        return view;
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        // With true, the watcher is detached while the text is cleared, so clearing fires no
        // watcher callback. The presenter is then told explicitly through clear.
        clearInput(true);
        presenter.clear();
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.card_generator_title);
    }

    @Override
    public boolean isLoading() {
        // This screen never reports itself as loading.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed before the presenter is detached, so later text changes do not
        // reach a detached presenter.
        valueEditText.removeTextChangedListener(valueWatcher);
        presenter.detachView();
    }

    /**
     * Clears the input
     *
     * @param removeWatcher true to remove and add the watcher again, false to keep the watcher
     */
    public void clearInput(boolean removeWatcher) {
        valueClearButton.setVisibility(View.GONE);

        if (removeWatcher) {
            valueEditText.removeTextChangedListener(valueWatcher);
            // With the watcher removed, setting null text triggers no search or short-query call.
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(valueWatcher);
        } else {
            // Here the watcher fires with empty text, which only hides the clear button, because
            // length 0 reaches neither presenter call.
            valueEditText.setText(null);
        }
    }

    @Override
    public void showKeyboard() {
        // The 1000 ms delay posts the event after the field has had time to take focus.
        EventBus.postDelayed(new ShowKeyboardEvent(valueEditText), 1000L);
    }

    @Override
    public void showCard(PlayerModel player, PriceModel price, CardColors cardColors, Bitmap video, Bitmap model,
                         ChemStyleModel chemStyle, String playerName, CardInfoModel cardInfoModel) {
        Bitmap clubBitmap = FbApplication.getInstance().getClubBitmap(player.getClubId());
        Bitmap nationBitmap = FbApplication.getInstance().getNationBitmap(player.getNationId());

        // The views are made visible before rendering, so they stay visible even when rendering
        // fails.
        buttonShare.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);

        try {
            // Each colour falls back to the default when null or empty; for example, an empty name
            // colour uses getDefaultColor. Color.parseColor throws IllegalArgumentException on a
            // malformed string, and the catch below handles it.
            CardStyle cardStyle = new CardStyle(video, model,
                    Color.parseColor(isNonEmpty(cardColors.getTextColor()) ? cardColors.getTextColor() : cardColors.getDefaultColor()),
                    Color.parseColor(isNonEmpty(cardColors.getNameColor()) ? cardColors.getNameColor() : cardColors.getDefaultColor()),
                    Color.parseColor(isNonEmpty(cardColors.getStatsColor()) ? cardColors.getStatsColor() : cardColors.getDefaultColor()),
                    Color.parseColor(isNonEmpty(cardColors.getLinesColor()) ? cardColors.getLinesColor() : cardColors.getDefaultColor()),
                    cardSize);
            // A null playerName falls back to PlayerUtils.getDisplayName, and a null price falls
            // back to the price derived from the player.
            CardRenderer cardRenderer = new PlayerCardRenderer(cardView, cardStyle,
                    playerName == null ? PlayerUtils.getDisplayName(player) : playerName,
                    clubBitmap, nationBitmap,
                    player.getRating(), player.getPosition(), player.getRareType(), player.getLeagueId(), player.getCardVersion(),
                    PlayerUtils.getStats(player),
                    price == null ? PlayerImageUtils.getPriceModel(player) : price,
                    chemStyle,
                    false, null, null, null);
            cardRenderer.render();
        } catch (RuntimeException e) {
            // Any RuntimeException from building or rendering the card is passed to the presenter
            // instead of propagating.
            presenter.onCardError();
        }
    }

    private boolean isNonEmpty(String color) {
        // Returns false for both null and a zero-length string.
        return color != null && color.length() > 0;
    }

    @OnClick(R.id.button_share)
    public void onShare() {
        if (cardView == null) {
            return;
        }

        Bitmap bitmap = cardView.getBitmap();

        // Nothing is shared when the card produced no bitmap or p() returns null.
        if (bitmap == null || p() == null) {
            return;
        }

        ShareUtils.shareBitmap(p(), bitmap);
    }

    @Override
    public void hideCard() {
        // Hides the card and the share button together, so sharing is never offered without a
        // visible card.
        cardView.setVisibility(View.GONE);
        buttonShare.setVisibility(View.GONE);
    }
}
