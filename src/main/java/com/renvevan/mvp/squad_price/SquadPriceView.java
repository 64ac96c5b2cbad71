/*
 * Shows the squad's price text and, when its button is tapped, starts a request for per-player
 * prices. The click handler registers three events with AppServices in order: the prices screen,
 * the players request, and a screen event named "Squad players prices".
 */
package com.renvevan.mvp.squad_price;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.AppServices;
import app.core.PlayersRequestEvent;
import app.core.ScreenEvent;
import app.core.ShowPlayersPricesEvent;

public class SquadPriceView extends RelativeLayout {

    @Bind(R.id.squad_price_value)
    TextView teamPriceTextView;
    
    public SquadPriceView(Context context, AttributeSet attrs) {
	this(context, attrs, -1);
    }

    public SquadPriceView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
	ButterKnife.bind(this, this);
    }
    
    /**
     * Returns the displayed text, or "0" before binding or when the text is null.
     */
    public String getPrice(){
        if(teamPriceTextView != null && teamPriceTextView.getText() != null){
            return teamPriceTextView.getText().toString();
        }
        
        return "0";
    }
    
    public void setPrice(String priceText){
        teamPriceTextView.setText(priceText);
    }
    
    @OnClick(R.id.squad_price_show_players)
    void showPlayersPricesClicked() {
        // ShowPlayersPricesEvent is registered first, then the PlayersRequestEvent, then the
        // screen-name event.
        AppServices.register(new ShowPlayersPricesEvent());
        AppServices.register(new PlayersRequestEvent());
        AppServices.register(new ScreenEvent("Squad players prices"));
    }

}
