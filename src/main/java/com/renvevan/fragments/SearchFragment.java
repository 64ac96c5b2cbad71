/*
 * Shows a player search screen. Typed text drives a search through a handler-posted runnable, the
 * results fill a list, and choosing a player switches to a detail panel with prices, update age,
 * rating chips and a tabbed pager. Player data is read by position from
 * PlayerRepository.getPlayers(). selectedPosition, selectedPlayer, priceValues and the static
 * selectedPlayerId carry the current selection between the display methods. The host activity must
 * implement OnSearchListener and be a RenvevanMainActivity, whose platform field picks the PS or
 * XB colors and labels. a() loads fonts and creates the pager adapter, onCreateView binds views
 * and resource colors through ButterKnife, and d() installs the listeners; isShowingInfo records
 * which panel is visible, so the back key can return from details to the list.
 */
package com.renvevan.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.telralix.lib.Flipmeter;
import com.renvevan.R;
import com.renvevan.a.PlayerPagerAdapter;
import com.renvevan.a.SearchResultAdapter;
import com.renvevan.activity.BaseActivity;
import com.renvevan.activity.RenvevanMainActivity;
import com.renvevan.callbacks.MeasuredCallback;
import com.renvevan.b.PlayerCallback;
import common.AppUtils;
import com.renvevan.utils.ErrorLogger;
import app.core.PlayerRepository;
import com.renvevan.interfaces.OnSearchListener;
import com.renvevan.e.Player;
import app.core.SearchResult;
import com.renvevan.f.DialogHelper;
import com.renvevan.f.NetworkChecker;
import com.renvevan.view.PlayerInfoCardView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Many fields are package-visible so the view binder in this package can assign them directly.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Fully qualified class name, handed to the activity in a() through setFragmentTag.
     */
    private static final String TAG = SearchFragment.class.getName();
    /**
     * This is static, so the last chosen player id is shared by every instance and outlives a
     * recreated fragment. loadPlayerWithDialog sets it and passes it to the pager adapter.
     */
    static String selectedPlayerId;
    /**
     * Holds whichever instance newInstance created last. getInstance returns null until
     * newInstance has run.
     */
    private static SearchFragment sInstance;
    /**
     * A static progress dialog, created on the first loadPlayerWithDialog call while the field is
     * null and kept afterwards.
     */
    static ProgressDialog progressDialog;
    @Bind(R.id.search_player_param_edittext)
    EditText mSearchEditText;
    @Bind(R.id.search_title_text)
    TextView mSearchHintTextView;
    @Bind(R.id.players_search_list)
    ListView mPlayersListView;
    @Bind(R.id.player_info_inflate_scrollview)
    ScrollView mPlayerInfoScrollView;
    @Bind(R.id.player_info_card_layout)
    PlayerInfoCardView mPlayerInfoCardView;
    @Bind(R.id.search_player_layout)
    LinearLayout searchPlayerLayout;
    @Bind(R.id.pi_lb_price_tv)
    TextView mPlayerLowestPriceTextView;
    @Bind(R.id.lb_textview)
    TextView mLowestBinTitleTextView;
    @Bind(R.id.pi_platform_update_tv)
    TextView mPlatformUpdateTextView;
    @Bind(R.id.pi_next_2_bins_tv)
    TextView mNextLowestBinTitleTextView;
    @Bind(R.id.arrow_1)
    TextView mArrow1TextView;
    @Bind(R.id.arrow_2)
    TextView mArrow2TextView;
    @Bind(R.id.pi_next_bin_price_tv1)
    TextView mNextBin1PriceTextView;
    @Bind(R.id.pi_next_bin_price_tv2)
    TextView mNextBin2PriceTextView;
    @Bind(R.id.pi_next_bin_updated_tv1)
    TextView mNextBin1UpdateTextView;
    @Bind(R.id.pi_next_bin_updated_tv2)
    TextView mNextBin2UpdateTextView;
    @Bind(R.id.pi_refresh_iv)
    ImageView mPlayerPriceRefreshImageView;
    @Bind(R.id.tax_cal_imageview)
    ImageView mTaxCalImage;
    @Bind(R.id.refresh_count_layout)
    FrameLayout mPriceRefreshCountTextLayout;
    @Bind(R.id.Flipmeter)
    Flipmeter flipMeter;
    @Bind(R.id.lowestbin_frame_layout)
    FrameLayout mLowestBinBackgroundLayout;
    @Bind(R.id.price_bottom_line)
    View mPriceBottomView;
    @Bind(R.id.bin_supporater_view)
    View mBinSupporaterView;
    @Bind(R.id.player_rare_types_layout)
    LinearLayout mPlayerRareTypesListLayout;
    @Bind(R.id.player_tabs)
    TabLayout mPlayerTabs;
    @Bind(R.id.player_tabs_pager)
    ViewPager mPlayerTabsPager;
    @Bind(R.id.no_players_found_textview)
    TextView noPlayersFound;
    /**
     * Color ints resolved by the view binder. Most rare types have a middle text color, a Top
     * variant and a Name variant, read by styleRareTypeView and getRareTypeColors.
     */
    @BindColor(R.color.color4)
    int  mColor4;
    @BindColor(R.color.color5)
    int  mColor5;
    @BindColor(R.color.raretyp_3_gold_if_text_color)
    int mRareTyp3GoldIfTextColor;
    @BindColor(R.color.raretyp_3_gold_if_text_color_top)
    int mRareTyp3GoldIfTextColorTop;
    @BindColor(R.color.raretyp_3_gold_if_text_color_name)
    int mRareTyp3GoldIfTextColorName;
    @BindColor(R.color.raretyp_3_silver_if_text_color)
    int mRareTyp3SilverIfTextColor;
    @BindColor(R.color.raretyp_3_silver_if_text_color_top)
    int mRareTyp3SilverIfTextColorTop;
    @BindColor(R.color.raretyp_3_silver_if_text_color_name)
    int mRareTyp3SilverIfTextColorName;
    @BindColor(R.color.raretyp_3_bronz_if_text_color)
    int mRareTyp3BronzIfTextColor;
    @BindColor(R.color.raretyp_3_bronz_if_text_color_top)
    int mRareTyp3BronzIfTextColorTop;
    @BindColor(R.color.raretyp_3_bronz_if_text_color_name)
    int mRareTyp3BronzIfTextColorName;
    @BindColor(R.color.raretyp_4_purple_text_color)
    int mRareTyp4TextColor;
    @BindColor(R.color.raretyp_4_purple_text_color_top)
    int mRareTyp4TextColorTop;
    @BindColor(R.color.raretyp_4_purple_text_color_name)
    int mRareTyp4TextColorName;
    @BindColor(R.color.raretyp_5_toty_text_color)
    int mRareTyp5TextColor;
    @BindColor(R.color.raretyp_5_toty_text_color_top)
    int mRareTyp5TextColorTop;
    @BindColor(R.color.raretyp_5_toty_text_color_name)
    int mRareTyp5TextColorName;
    @BindColor(R.color.raretyp_6_blue_red_text_color)
    int mRareTyp6TextColor;
    @BindColor(R.color.raretyp_6_blue_red_text_color_top)
    int mRareTyp6TextColorTop;
    @BindColor(R.color.raretyp_6_blue_red_text_color_name)
    int mRareTyp6TextColorName;
    @BindColor(R.color.raretyp_8_motm_text_color)
    int mRareTyp8TextColor;
    @BindColor(R.color.raretyp_8_motm_text_color_top)
    int mRareTyp8TextColorTop;
    @BindColor(R.color.raretyp_8_motm_text_color_name)
    int mRareTyp8TextColorName;
    @BindColor(R.color.raretyp_9_pink_text_color)
    int mRareTyp9TextColor;
    @BindColor(R.color.raretyp_9_pink_text_color_top)
    int mRareTyp9TextColorTop;
    @BindColor(R.color.raretyp_9_pink_text_color_name)
    int mRareTyp9TextColorName;
    @BindColor(R.color.raretyp_12_legend_text_color)
    int mRareTyp12TextColor;
    @BindColor(R.color.raretyp_12_legend_text_color_top)
    int mRareTyp12TextColorTop;
    @BindColor(R.color.raretyp_12_legend_text_color_name)
    int mRareTyp12TextColorName;
    @BindColor(R.color.raretyp_1_gold_rare_text_color)
    int mRareTyp1GoldTextColor;
    @BindColor(R.color.raretyp_1_gold_rare_text_color_top)
    int mRareTyp1GoldTextColorTop;
    @BindColor(R.color.raretyp_1_gold_rare_text_color_name)
    int mRareTyp1GoldTextColorName;
    @BindColor(R.color.raretyp_1_silver_rare_text_color)
    int mRareTyp1SilverTextColor;
    @BindColor(R.color.raretyp_1_silver_rare_text_color_top)
    int mRareTyp1SilverTextColorTop;
    @BindColor(R.color.raretyp_1_silver_rare_text_color_name)
    int mRareTyp1SilverTextColorName;
    @BindColor(R.color.raretyp_1_bronz_rare_text_color)
    int mRareTyp1BronzTextColor;
    @BindColor(R.color.raretyp_1_bronz_rare_text_color_top)
    int mRareTyp1BronzTextColorTop;
    @BindColor(R.color.raretyp_1_bronz_rare_text_color_name)
    int mRareTyp1BronzTextColorName;
    @BindColor(R.color.raretyp_0_silver_nonrare_text_color)
    int mRareTyp0SilverTextColor;
    @BindColor(R.color.raretyp_0_silver_nonrare_text_color_top)
    int mRareTyp0SilverTextColorTop;
    @BindColor(R.color.raretyp_0_silver_nonrare_text_color_name)
    int mRareTyp0SilverTextColorName;
    @BindDrawable(R.drawable.dark_green)
    Drawable mDarkGreenDrawable;
    @BindDrawable(R.drawable.light_green)
    Drawable mLightGreenDrawable;
    @BindDrawable(R.drawable.dark_red)
    Drawable mDarkRedDrawable;
    /**
     * The last non-empty list passed to showSearchResults. A null or empty result leaves the
     * previous list in place.
     */
    List<SearchResult> searchResults;
    /**
     * Created in a() and attached to the pager in onCreateView. showPlayerInfo(false) resets it,
     * and loadPlayerWithDialog asks it to load the selected player.
     */
    protected PlayerPagerAdapter pagerAdapter;
    Player selectedPlayer;
    String lastSearchText;
    /**
     * Raw price strings of the current player in the order lowest, second, last. updatePlayerInfo
     * and showPlayerPrices both clear and refill it, using "0" for missing values.
     */
    ArrayList<String> priceValues = new ArrayList<>();
    /**
     * Index into PlayerRepository.getPlayers() of the player on show. addRareTypeViews hides the
     * chip at this index.
     */
    int selectedPosition = 0;
    /**
     * True while the detail panel is visible. onBackPressed and showSearchResults branch on it.
     */
    boolean isShowingInfo = false;
    NetworkChecker networkChecker;
    OnSearchListener listener;
    View rootView;
    /**
     * Set from the show argument at the end of showPlayerPrices. While it is true,
     * updatePlayerInfo leaves the price and update-age texts alone.
     */
    private boolean priceHidden = false;
    private DialogHelper dialogHelper = new DialogHelper();
    /**
     * The query given through setSearchQuery. reloadPlayer matches it against each player's rating
     * text.
     */
    private String searchQuery;
    private Typeface oswaldLightFont;
    private Typeface openSansLightFont;
    private Typeface openSansRegularFont;
    private Typeface openSansBoldFont;
    private Typeface easportsFont;
    /**
     * Set by updatePagerData to the last position it received.
     */
    protected int selectedIndex = 0;

    public SearchFragment() {

    }

    /**
     * Each call replaces sInstance, so getInstance tracks only the newest fragment.
     */
    public static SearchFragment newInstance() {
        sInstance = new SearchFragment();
        return sInstance;
    }

    public static SearchFragment getInstance() {
        return sInstance;
    }

    /**
     * Kept in a field because Picasso holds Target objects only weakly. A Target created inline
     * could be collected before the image arrives.
     */
    private Target imageTarget =  new PlayerImageTarget(this);
    protected MeasuredCallback measuredCallback = new PlayerCardMeasuredCallback(this);
    protected PlayerCallback playerCallback = new PlayerSelectCallback(this);
    /**
     * Both handlers use the no-argument constructor, so they post to the looper of the thread that
     * constructs the fragment. startSearch posts searchRunnable on handler, and showPlayer and
     * loadPlayerWithDialog post refreshRunnable on refreshHandler one second later.
     */
    Handler handler = new Handler();
    Runnable searchRunnable = new SearchRunnable(this);
    int refreshCount = 5;
    Handler refreshHandler = new Handler();
    Runnable refreshRunnable = new PriceRefreshRunnable(this);

    /**
     * Uses the typefaces loaded in a() and the bound views, so it must run after both. A null
     * typeface makes a view fall back to its default font.
     */
    private void setTypefaces() {
        mSearchEditText.setTypeface(openSansRegularFont);
        mPlayerLowestPriceTextView.setTypeface(openSansRegularFont);
        mLowestBinTitleTextView.setTypeface(easportsFont);
        mNextLowestBinTitleTextView.setTypeface(easportsFont);
        mPlatformUpdateTextView.setTypeface(openSansLightFont);
        mArrow1TextView.setTypeface(openSansLightFont);
        mArrow2TextView.setTypeface(openSansLightFont);
        mNextBin1PriceTextView.setTypeface(openSansRegularFont);
        mNextBin2PriceTextView.setTypeface(openSansRegularFont);
        mNextBin1UpdateTextView.setTypeface(openSansLightFont);
        mNextBin2UpdateTextView.setTypeface(openSansLightFont);
    }

    /**
     * Requires the host to be a RenvevanMainActivity. Platform values other than PS or XB,
     * compared ignoring case, leave the layout's own backgrounds and colors. mColor4 and mColor5
     * come from binding, so this must run after bind.
     */
    private void applyPlatformColors() {
        final String platform = ((RenvevanMainActivity) getActivity()).platform;
        if (platform.equalsIgnoreCase("PS")) {
            mLowestBinBackgroundLayout.setBackgroundResource(R.drawable.ps_lowestbing_bg);
            mPlayerPriceRefreshImageView.setImageResource(R.drawable.refresh_lowbin);
            mPriceBottomView.setBackgroundColor(mColor4);
            mBinSupporaterView.setBackgroundColor(mColor4);
        } else if (platform.equalsIgnoreCase("XB")) {
            mLowestBinBackgroundLayout.setBackgroundResource(R.drawable.xbox_lowestbing_bg);
            mPlayerPriceRefreshImageView.setImageResource(R.drawable.refresh_lowest_bin_xbox);
            mPriceBottomView.setBackgroundColor(mColor5);
            mBinSupporaterView.setBackgroundColor(mColor5);
        }
    }

    /**
     * startSearch shows this dialog when networkChecker.isConnected() returns false.
     */
    final void showConnectionError() {
        dialogHelper.showDialog(getActivity(), "Internet Connection Error", "Please connect to working Internet connection", false);
    }

    /**
     * Rebuilds the row of rating chips: one TextView per player in repository order, tagged with
     * its index, each with its own RareTypeClickListener over the same list. The chip at
     * selectedPosition is then hidden, so selectedPosition must be set before this runs. Any
     * RuntimeException, such as a non-integer rating or rare type, is logged and stops the
     * rebuild, keeping the chips already added.
     */
    private void addRareTypeViews() {
        try {
            clearRareTypeViews();
            final List<Player> playerList = PlayerRepository.getPlayers();
            if (playerList != null && playerList.size() > 0) {
                int playerListLength = playerList.size();
                for (int index = 0; index < playerListLength; index++) {
                    final TextView rareTypeTextView = new TextView(getActivity());
                    rareTypeTextView.setBackgroundColor(Color.BLACK);
                    // styleRareTypeView replaces this 4px padding with 10px on every branch.
                    rareTypeTextView.setPadding(4, 4, 4, 4);
                    rareTypeTextView.setText(playerList.get(index).getRating());
                    rareTypeTextView.setSingleLine(true);
                    final int tag = index;
                    rareTypeTextView.setTag(tag);
                    rareTypeTextView.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5, 0, 5, 0);
                    rareTypeTextView.setLayoutParams(params);
                    rareTypeTextView.setOnClickListener(new RareTypeClickListener(this, playerList));
                    // Rating and rare type are parsed here. A non-numeric value throws
                    // NumberFormatException before addView, so that player gets no chip and the
                    // loop ends.
                    styleRareTypeView(getActivity(), Integer.parseInt(playerList.get(index).getRating()), Integer.parseInt(playerList.get(index).getRareType()), rareTypeTextView);
                    mPlayerRareTypesListLayout.addView(rareTypeTextView);
                }
            }
            // Hides the selected player's chip instead of skipping it, so a chip's index stays
            // equal to its player's index. With no players, getChildAt returns null and the
            // resulting exception is caught below.
            mPlayerRareTypesListLayout.getChildAt(selectedPosition).setVisibility(View.GONE);
        } catch (RuntimeException e) {
            ErrorLogger.log("Add Rare Type" + e.getMessage(), getContext());
        }
    }

    private void clearRareTypeViews() {
        mPlayerRareTypesListLayout.removeAllViews();
    }

    /**
     * Called from d() after binding, because every listener goes onto a bound view.
     */
    private void setListeners() {
        mPlayersListView.setOnTouchListener(new PlayersListTouchListener(this));
        mPlayersListView.setOnItemClickListener(new PlayersListItemClickListener(this));
        mPlayerPriceRefreshImageView.setOnClickListener(new PriceRefreshClickListener(this));
        mTaxCalImage.setOnClickListener(new TaxCalculatorClickListener(this));
    }

    /**
     * Maps a rare type and rating to a card image file name. Types 0 to 3 and 11 use three tiers
     * (75 and above, 65 to 74, below 65), while the other listed types have a single image; for
     * example, rating 70 with type 1 gives silverrnif.png. The bitmap is decoded only when the
     * activity's card image list contains that name; otherwise the method returns null.
     */
    private Bitmap loadRareTypeIcon(int overallRating, int rareType_id) {
        String imagePath = "";
        final ArrayList<String> cardImages = ((BaseActivity) getActivity()).getCardImages();
        switch (rareType_id) {
            case 0:
                if (overallRating >= 75) {
                    imagePath = "goldnrnif.png";
                } else if (overallRating < 75 && overallRating >= 65) {
                    imagePath = "silvernrnif.png";
                } else if (overallRating < 65) {
                    imagePath = "bronzenrnif.png";
                }
                break;
            case 1:
                if (overallRating >= 75) {
                    imagePath = "goldrnif.png";
                } else if (overallRating < 75 && overallRating >= 65) {
                    imagePath = "silverrnif.png";
                } else if (overallRating < 65) {
                    imagePath = "bronzernif.png";
                }
                break;
            case 2:
                if (overallRating >= 75) {
                    imagePath = "goldrnif.png";
                } else if (overallRating < 75 && overallRating >= 65) {
                    imagePath = "silverrnif.png";
                } else if (overallRating < 65) {
                    imagePath = "bronzernif.png";
                }
                break;
            case 3:
                if (overallRating >= 75) {
                    imagePath = "goldinform.png";
                } else if (overallRating < 75 && overallRating >= 65) {
                    imagePath = "silverinform.png";
                } else if (overallRating < 65) {
                    imagePath = "bronzeinform.png";
                }
                break;
            case 4:
                imagePath = "purplec.png";
                break;
            case 5:
                imagePath = "bluec.png";
                break;
            case 6:
                imagePath = "blueredc.png";
                break;
            case 7:
                imagePath = "greenc.png";
                break;
            case 8:
                imagePath = "orangec.png";
                break;
            case 9:
                imagePath = "pinkc.png";
                break;
            case 11:
                if (overallRating >= 75) {
                    imagePath = "totsg.png";
                } else if (overallRating < 75 && overallRating >= 65) {
                    imagePath = "totss.png";
                } else if (overallRating < 65) {
                    imagePath = "totsb.png";
                }
                break;
            case 12:
                imagePath = "legendc.png";
                break;
        }
        if (cardImages.contains(imagePath)) {
            return loadCardBackground(imagePath);
        }
        return null;
    }

    /**
     * Styles a chip by rare type, using the same 75 and 65 rating tiers as loadRareTypeIcon for
     * types 0 to 3. Every branch sets the padding after the background, because setting a
     * background resource can replace the view's padding with the drawable's own. Types without a
     * branch, such as 10 or 11, get a transparent background and black text.
     */
    private void styleRareTypeView(Context ctx, int overallRating, int rare_type_id, TextView rareTypeTextView) {
        // in form
        if (rare_type_id == 3) {
            if (overallRating >= 75) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_3_gold_if);
                rareTypeTextView.setTextColor(mRareTyp3GoldIfTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else if (overallRating < 75 && overallRating >= 65) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_3_silver_if);
                rareTypeTextView.setTextColor(mRareTyp3SilverIfTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_3_bronz_if);
                rareTypeTextView.setTextColor(mRareTyp3BronzIfTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            }
        } else if (rare_type_id == 4) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_4_purple);
            rareTypeTextView.setTextColor(mRareTyp4TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 5) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_5_large_toty);
            rareTypeTextView.setTextColor(mRareTyp4TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 6) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_6_large_blue_red);
            rareTypeTextView.setTextColor(mRareTyp6TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 7) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_7_green);
            // Type 7 has no bound color field, so its text color is read from ctx resources on
            // each call.
            rareTypeTextView.setTextColor(ctx.getResources().getColor(R.color.raretyp_7_green_text_color));
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 8) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_8_large_motm);
            rareTypeTextView.setTextColor(mRareTyp8TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 9) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_9_pink);
            rareTypeTextView.setTextColor(mRareTyp9TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 12) {
            rareTypeTextView.setBackgroundResource(R.drawable.raretype_12_large_legend);
            rareTypeTextView.setTextColor(mRareTyp12TextColor);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        } else if (rare_type_id == 1 || rare_type_id == 2) {
            if (overallRating >= 75) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_1_gold_rare);
                rareTypeTextView.setTextColor(mRareTyp1GoldTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else if (overallRating < 75 && overallRating >= 65) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_1_silver_rare);
                rareTypeTextView.setTextColor(mRareTyp1SilverTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_1_bronz_rare);
                rareTypeTextView.setTextColor(mRareTyp1BronzTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            }
        } else if (rare_type_id == 0) {
            if (overallRating >= 75) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_0_gold_nonrare);
                rareTypeTextView.setTextColor(mRareTyp0SilverTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else if (overallRating < 75 && overallRating >= 65) {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_0_silver_nonrare);
                rareTypeTextView.setTextColor(mRareTyp0SilverTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            } else {
                rareTypeTextView.setBackgroundResource(R.drawable.raretype_0_bronz_nonrare);
                rareTypeTextView.setTextColor(mRareTyp0SilverTextColor);
                rareTypeTextView.setPadding(10, 10, 10, 10);
            }
        } else {
            rareTypeTextView.setBackgroundColor(Color.TRANSPARENT);
            rareTypeTextView.setTextColor(Color.BLACK);
            rareTypeTextView.setPadding(10, 10, 10, 10);
        }
    }

    /**
     * Builds and shows the tax calculator dialog for the three prices in pricesList, starting with
     * the first. Each tab listener receives its own tab first, followed by the other two. Any
     * RuntimeException, for example an empty pricesList or a first price that is not an integer,
     * is logged and the dialog is not shown.
     */
    private void showTaxCalculator(final Context ctx, ArrayList<String> pricesList, String platform) {
        try {
            final Dialog dialog = new Dialog(ctx, R.style.Dialog);
            final LayoutInflater inflater = LayoutInflater.from(ctx);
            View v = inflater.inflate(R.layout.tax_calculator, null);
            final LinearLayout mTC_Tab1_Layout = (LinearLayout) v.findViewById(R.id.tax_cal_tab1_layout);
            final LinearLayout mTC_Tab2_Layout = (LinearLayout) v.findViewById(R.id.tax_cal_tab2_layout);
            final LinearLayout mTC_Tab3_Layout = (LinearLayout) v.findViewById(R.id.tax_cal_tab3_layout);
            final TextView mTC_LowestBin = (TextView) v.findViewById(R.id.tax_cal_lowestbin_text);
            final TextView mTC_2_Bin = (TextView) v.findViewById(R.id.tax_cal_2nd_lb_text);
            final TextView mTC_3_Bin= (TextView) v.findViewById(R.id.tax_cal_3rd_lb_text);
            final TextView mTC_Price = (TextView) v.findViewById(R.id.tax_cal_price_text);
            final TextView mTC_EA_Tax = (TextView) v.findViewById(R.id.tc_ea_tax_text);
            final TextView mTC_Recieve_EA_Tax = (TextView) v.findViewById(R.id.tc_recieve_ea_tax_text);
            ImageView mTC_Tab1_PlatformImage = (ImageView) v.findViewById(R.id.tax_cal_tab_1_platform_image);
            ImageView mTC_Tab2_PlatformImage = (ImageView) v.findViewById(R.id.tax_cal_tab_2_platform_image);
            ImageView mTC_Tab3_PlatformImage = (ImageView) v.findViewById(R.id.tax_cal_tab_3_platform_image);
            ImageButton mTC_Cancel_ImageButton = (ImageButton) v.findViewById(R.id.tax_cal_cancel_img_view);
            // Only PS and XB, compared ignoring case, change the tab images and price colors. Any
            // other platform keeps the layout's defaults.
            if (platform.equalsIgnoreCase("PS")) {
                mTC_Tab1_PlatformImage.setImageResource(R.drawable.ps_cal);
                mTC_Tab2_PlatformImage.setImageResource(R.drawable.ps_cal);
                mTC_Tab3_PlatformImage.setImageResource(R.drawable.ps_cal);
                mTC_LowestBin.setTextColor(Color.parseColor("#3498db"));
                mTC_2_Bin.setTextColor(Color.parseColor("#3498db"));
                mTC_3_Bin.setTextColor(Color.parseColor("#3498db"));
            } else if (platform.equalsIgnoreCase("XB")) {
                mTC_Tab1_PlatformImage.setImageResource(R.drawable.xbox_cal);
                mTC_Tab2_PlatformImage.setImageResource(R.drawable.xbox_cal);
                mTC_Tab3_PlatformImage.setImageResource(R.drawable.xbox_cal);
                mTC_LowestBin.setTextColor(Color.parseColor("#55cca2"));
                mTC_2_Bin.setTextColor(Color.parseColor("#55cca2"));
                mTC_3_Bin.setTextColor(Color.parseColor("#55cca2"));
            }
            // These are the same padding values that selectTaxTab reapplies after it changes
            // backgrounds.
            mTC_Tab1_Layout.setPadding(0, 10, 10, 10);
            mTC_Tab2_Layout.setPadding(0, 10, 10, 10);
            mTC_Tab3_Layout.setPadding(0, 10, 10, 10);

            setTaxValues(pricesList.get(0), mTC_Price, mTC_EA_Tax, mTC_Recieve_EA_Tax);
            mTC_Tab1_Layout.setOnClickListener(new TaxTab1ClickListener(this, mTC_Tab1_Layout, mTC_Tab2_Layout, mTC_Tab3_Layout, pricesList, mTC_Price, mTC_EA_Tax, mTC_Recieve_EA_Tax));

            mTC_Tab2_Layout.setOnClickListener(new TaxTab2ClickListener(this, mTC_Tab2_Layout, mTC_Tab1_Layout, mTC_Tab3_Layout, pricesList, mTC_Price, mTC_EA_Tax, mTC_Recieve_EA_Tax));

            mTC_Tab3_Layout.setOnClickListener(new TaxTab3ClickListener(this, mTC_Tab3_Layout, mTC_Tab2_Layout, mTC_Tab1_Layout, pricesList, mTC_Price, mTC_EA_Tax, mTC_Recieve_EA_Tax));

            mTC_Cancel_ImageButton.setOnClickListener(new TaxDialogCancelListener(this, dialog));
            dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // A transparent window background lets the inflated layout's own shape show in place
            // of the default dialog frame.
            ColorDrawable c = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(c);
            dialog.show();
        } catch (RuntimeException e) {
            ErrorLogger.log("Show Tax Calculator: " + e.getMessage(), ctx);
        }

    }

    /**
     * Marks the first layout as selected and the other two as unselected, then reapplies the
     * padding, since a new background resource can reset it.
     */
    private void selectTaxTab(final LinearLayout mTC_Tab1_Layout, final LinearLayout mTC_Tab2_Layout, final LinearLayout mTC_Tab3_Layout) {
        mTC_Tab1_Layout.setBackgroundResource(R.drawable.tax_cal_tab_select_bg);
        mTC_Tab2_Layout.setBackgroundResource(R.drawable.tax_cal_tab_unselect_bg);
        mTC_Tab3_Layout.setBackgroundResource(R.drawable.tax_cal_tab_unselect_bg);
        mTC_Tab1_Layout.setPadding(0, 10, 10, 10);
        mTC_Tab2_Layout.setPadding(0, 10, 10, 10);
        mTC_Tab3_Layout.setPadding(0, 10, 10, 10);
    }

    /**
     * Fills the price, 5% tax and 95% after-tax texts. null, "" and "null" (compared ignoring
     * case) all become "0" before parsing. A non-numeric string throws NumberFormatException to
     * the caller.
     */
    private void setTaxValues(String price, TextView mPriceTextView, TextView mEA_Tax_TextView, TextView mRecieveEA_TaxTextView) {
        if (price == null) {
            price = "0";
        }
        if (price.equalsIgnoreCase("")) {
            price = "0";
        }
        if (price.equalsIgnoreCase("null")) {
            price = "0";
        }
        mPriceTextView.setText(price);
        if (price != null && !price.equalsIgnoreCase("") && !price.equalsIgnoreCase("null")) {
            int priceInt = Integer.parseInt(price);
            // Integer arithmetic truncates each share. For 1999 the tax is 9995 / 100 = 99 and the
            // amount received is 189905 / 100 = 1899, so together they give 1998. The products
            // stay in int, which holds 95 × price only up to a price of 22,605,091.
            int eatax = 5 * priceInt / 100;
            int recievetax = 95 * priceInt / 100;
            // NumberFormat.getInstance() uses the default locale, so grouping follows the device,
            // for example 1,899 in an English locale.
            NumberFormat format = NumberFormat.getInstance();

            mEA_Tax_TextView.setText("" + format.format(Double.parseDouble(Integer.toString(eatax))));
            mRecieveEA_TaxTextView.setText("" + format.format(Double.parseDouble(Integer.toString(recievetax))));
        }
    }

    /**
     * Switches between the search list and the detail panel. Showing details moves the pager to
     * its first tab. Hiding them resets the pager adapter, so pagerAdapter must already exist. The
     * search bar stays visible and the not-found text is hidden in both states.
     */
    private void showPlayerInfo(boolean showing) {
        if (showing) {
            mPlayersListView.setVisibility(View.GONE);
            mPlayerInfoScrollView.setVisibility(View.VISIBLE);
            noPlayersFound.setVisibility(View.GONE);
            searchPlayerLayout.setVisibility(View.VISIBLE);
            isShowingInfo = true;
            mPlayerTabsPager.setCurrentItem(0);
        } else {
            mPlayersListView.setVisibility(View.VISIBLE);
            mPlayerInfoScrollView.setVisibility(View.GONE);
            noPlayersFound.setVisibility(View.GONE);
            searchPlayerLayout.setVisibility(View.VISIBLE);
            isShowingInfo = false;
            pagerAdapter.reset();
        }
    }

    /**
     * Returns the name, top and middle text colors of a card for the given rating and rare type.
     */
    private List<Integer> getRareTypeColors(int overallRating, int rare_type_id) {
        // All three start at 0, so types 7 and 11 and any unlisted type return 0 for every entry,
        // which as an ARGB color is fully transparent.
        int topTextColor = 0;
        int bottemTextColor = 0;
        int middleTextColor = 0;
        switch (rare_type_id) {
            case 3:
                if (overallRating >= 75) {
                    bottemTextColor = mRareTyp3GoldIfTextColorName;
                    topTextColor = mRareTyp3GoldIfTextColorTop;
                    middleTextColor = mRareTyp3GoldIfTextColor;
                } else if (overallRating < 75 && overallRating >= 65) {
                    bottemTextColor = mRareTyp3SilverIfTextColorName;
                    topTextColor = mRareTyp3SilverIfTextColorTop;
                    middleTextColor = mRareTyp3SilverIfTextColor;
                } else {
                    bottemTextColor = mRareTyp3BronzIfTextColorName;
                    topTextColor = mRareTyp3BronzIfTextColorTop;
                    middleTextColor = mRareTyp3BronzIfTextColor;
                }
                break;
            case 4:
                bottemTextColor = mRareTyp4TextColorName;
                topTextColor = mRareTyp4TextColorTop;
                middleTextColor = mRareTyp4TextColor;
                break;
            case 5:
                bottemTextColor = mRareTyp5TextColorName;
                topTextColor = mRareTyp5TextColorTop;
                middleTextColor = mRareTyp5TextColor;
                break;
            case 6:
                bottemTextColor = mRareTyp6TextColorName;
                topTextColor = mRareTyp6TextColorTop;
                middleTextColor = mRareTyp6TextColor;
                break;
            case 7:
                break;
            case 8:
                bottemTextColor = mRareTyp8TextColorName;
                topTextColor = mRareTyp8TextColorTop;
                middleTextColor = mRareTyp8TextColor;
                break;
            case 9:
                bottemTextColor = mRareTyp9TextColorName;
                topTextColor = mRareTyp9TextColorTop;
                middleTextColor = mRareTyp9TextColor;
                break;
            case 12:
                bottemTextColor = mRareTyp12TextColorName;
                topTextColor = mRareTyp12TextColorTop;
                middleTextColor = mRareTyp12TextColor;
                break;
            // Types 1 and 2 return identical colors for each tier.
            case 1:
                if (overallRating >= 75) {
                    bottemTextColor = mRareTyp1GoldTextColorName;
                    topTextColor = mRareTyp1GoldTextColorTop;
                    middleTextColor = mRareTyp1GoldTextColorTop;
                } else if (overallRating < 75 && overallRating >= 65) {
                    bottemTextColor = mRareTyp1SilverTextColorName;
                    topTextColor = mRareTyp1SilverTextColorTop;
                    middleTextColor = mRareTyp1SilverTextColor;
                } else {
                    bottemTextColor = mRareTyp1BronzTextColorName;
                    topTextColor = mRareTyp1BronzTextColorTop;
                    middleTextColor = mRareTyp1BronzTextColor;
                }
                break;
            case 11:
                break;
            case 2:
                if (overallRating >= 75) {
                    bottemTextColor = mRareTyp1GoldTextColorName;
                    topTextColor = mRareTyp1GoldTextColorTop;
                    middleTextColor = mRareTyp1GoldTextColorTop;
                } else if (overallRating < 75 && overallRating >= 65) {
                    bottemTextColor = mRareTyp1SilverTextColorName;
                    topTextColor = mRareTyp1SilverTextColorTop;
                    middleTextColor = mRareTyp1SilverTextColor;
                } else {
                    bottemTextColor = mRareTyp1BronzTextColorName;
                    topTextColor = mRareTyp1BronzTextColorTop;
                    middleTextColor = mRareTyp1BronzTextColor;
                }
                break;
            // Type 0 has its own colors only in the top tier. Its 65 to 74 and below-65 tiers
            // reuse the type 1 colors.
            case 0:
                if (overallRating >= 75) {
                    bottemTextColor = mRareTyp0SilverTextColorName;
                    topTextColor = mRareTyp0SilverTextColorTop;
                    middleTextColor = mRareTyp0SilverTextColor;
                } else if (overallRating < 75 && overallRating >= 65) {
                    bottemTextColor = mRareTyp1SilverTextColorName;
                    topTextColor = mRareTyp1SilverTextColorTop;
                    middleTextColor = mRareTyp1SilverTextColor;
                } else {
                    bottemTextColor = mRareTyp1BronzTextColorName;
                    topTextColor = mRareTyp1BronzTextColorTop;
                    middleTextColor = mRareTyp1BronzTextColor;
                }
                break;
            default:
                break;
        }
        // The order is fixed: index 0 is the name color, 1 the top color and 2 the middle color.
        // Callers must read the list by these indices.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(bottemTextColor);
        colorList.add(topTextColor);
        colorList.add(middleTextColor);
        return colorList;

    }

    /**
     * Records position in selectedIndex, but hands the adapter the whole player list together with
     * selectedPosition.
     */
    protected void updatePagerData(int position) {
        selectedIndex = position;
        List<Player> players = PlayerRepository.getPlayers();
        pagerAdapter.setPlayers(players, selectedPosition);
    }

    /**
     * Shows the detail panel and fills it for position. loadPlayerWithDialog already selects,
     * fills, builds chips, sets prices and schedules refreshRunnable, and the following steps run
     * the same sequence again for the same position. position must be a valid index whenever the
     * repository has players, or players.get throws.
     */
    private void showPlayer(int position) {
        showPlayerInfo(true);
        loadPlayerWithDialog(position);
        setSelectedPosition(position);
        updatePlayerInfo(position);
        addRareTypeViews();
        List<Player> players = PlayerRepository.getPlayers();
        if (players != null && players.size() > 0) {
            String platform = ((RenvevanMainActivity) getActivity()).platform;
            showPlayerPrices(players.get(position).getLowestBinPrice(), players.get(position).getSecondBinPrice(), players.get(position).getThirdBinPrice(), players.get(position).getPriceUpdated(), platform, true);
            refreshHandler.postDelayed(refreshRunnable, 1000);
        }
    }

    /**
     * updatePlayerInfo calls this first and falls back to getSecondsSince only when the result is
     * 0 or less.
     */
    private int getMinutesSince(String dateTime) {
        final long dateTimeStamp = AppUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss", getContext());
        return AppUtils.minutesSince(dateTimeStamp);
    }

    /**
     * Creates and shows a cancelable progress dialog only when none exists yet. It then fills the
     * panel for position and stores the player's id in the static selectedPlayerId before asking
     * the pager adapter to load that id for the current platform. With an empty repository,
     * selectedPlayerId keeps its previous value, so the adapter is asked for the last selected
     * player. The dialog is dismissed at the end if showing, but the field still holds it, so
     * later calls neither create nor show one.
     */
    private void loadPlayerWithDialog(int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        setSelectedPosition(position);
        updatePlayerInfo(position);
        addRareTypeViews();
        List<Player> players = PlayerRepository.getPlayers();
        if (players != null && players.size() > 0) {
            selectedPlayerId = players.get(position).getId();
            String platform = ((RenvevanMainActivity) getActivity()).platform;
            showPlayerPrices(players.get(position).getLowestBinPrice(), players.get(position).getSecondBinPrice(), players.get(position).getThirdBinPrice(), players.get(position).getPriceUpdated(), platform, true);
            refreshHandler.postDelayed(refreshRunnable, 1000);
        }
        final String platform = ((RenvevanMainActivity) getActivity()).platform;
        pagerAdapter.loadPlayer(platform, selectedPlayerId);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Takes the difference between the current time and the timestamp parsed from dateTime, then
     * converts it with AppUtils.toSeconds. Used when the minute count is not positive.
     */
    private int getSecondsSince(String dateTime) {
        final long dateTimeStamp = AppUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss", getContext());
        final long lastUpdate = AppUtils.difference(System.currentTimeMillis(), dateTimeStamp);
        return AppUtils.toSeconds(lastUpdate);
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Decodes images/clubs/<clubId>.png from assets only when the activity lists that file name. A
     * missing name returns null; a failure while opening or decoding is logged and also returns
     * null.
     */
    private Bitmap loadClubImage(String clubId) {
        final ArrayList<String> clubImages = ((BaseActivity) getActivity()).getClubImages();
        if (clubImages.contains(clubId + ".png")) {
            try {
                InputStream ims = getContext().getAssets().open("images/clubs/" + clubId + ".png");
                Bitmap bm = BitmapFactory.decodeStream(ims);
                ims.close();
                return bm;
            } catch (Exception e) {
                ErrorLogger.log("Check Club Image and Set " + e.getMessage(), getContext());
            }
        }
        return null;
    }

    /**
     * Caches the player at position in selectedPlayer and rebuilds priceValues from the lowest,
     * second and last prices, turning null or "null" into "0". The texts are written only while
     * priceHidden is false, but the player image is requested either way. The update age prefers
     * minutes: 3 minutes gives "PS 3 mins ago", 1 minute "PS 1 min ago", and 0 minutes with 40
     * seconds "PS 40 secs ago".
     */
    private void updatePlayerInfo(int position) {
        List<Player> players = PlayerRepository.getPlayers();
        if (players != null && players.size() > 0) {
            selectedPlayer = players.get(position);
            selectedPlayer.getName();
            selectedPlayer.getRating();
            selectedPlayer.getPosition();
            String price1 = selectedPlayer.getLowestBinPrice();
            String price2 = selectedPlayer.getSecondBinPrice();
            String price3 = selectedPlayer.getLastBinPrice();
            if (price1 == null || price1.equalsIgnoreCase("null")) {
                price1 = "0";
            }
            if (price2 == null || price2.equalsIgnoreCase("null")) {
                price2 = "0";
            }
            if (price3 == null || price3.equalsIgnoreCase("null")) {
                price3 = "0";
            }
            priceValues.clear();
            priceValues.add(price1);
            priceValues.add(price2);
            priceValues.add(price3);
            NumberFormat format = NumberFormat.getInstance();
            // Parsing as double lets decimal strings format too; for example, "12500" becomes
            // 12,500 in an English locale.
            String strPrice1 = format.format(Double.parseDouble(price1));
            String strPrice2 = format.format(Double.parseDouble(price2));
            String strPrice3 = format.format(Double.parseDouble(price3));
            String dateText = players.get(position).getUpdatedDate();
            String platform = ((RenvevanMainActivity) getActivity()).platform;
            selectedPlayer.getClubId();
            selectedPlayer.getNationId();
            String playerImageName = selectedPlayer.getImageName();
            selectedPlayer.getRareType();
            int minuteTimeStamp = getMinutesSince(dateText);
            if (!priceHidden) {
                mPlayerLowestPriceTextView.setText(strPrice1);
                if (minuteTimeStamp > 0) {
                    if (minuteTimeStamp > 1) {
                        mPlatformUpdateTextView.setText(platform + " " + minuteTimeStamp + " mins ago");
                    } else {
                        mPlatformUpdateTextView.setText(platform + " " + minuteTimeStamp + " min ago");
                    }
                } else {
                    int secondsTimeStamp = getSecondsSince(dateText);
                    if (secondsTimeStamp > 1) {
                        mPlatformUpdateTextView.setText(platform + " " + secondsTimeStamp + " secs ago");
                    } else {
                        mPlatformUpdateTextView.setText(platform + " " + secondsTimeStamp + " sec ago");
                    }

                }
                mNextBin1PriceTextView.setText(strPrice2);
                mNextBin2PriceTextView.setText(strPrice3);
            }
            loadPlayerImage(playerImageName);
        }
    }

    /**
     * Same pattern as loadClubImage, but it checks the activity's nation image list and reads from
     * images/nation/.
     */
    private Bitmap loadNationImage(String nationId) {
        final ArrayList<String> natioImages = ((BaseActivity) getActivity()).getNationImages();
        if (natioImages.contains(nationId + ".png")) {
            try {
                InputStream ims = getContext().getAssets().open("images/nation/" + nationId + ".png");
                Bitmap bm = BitmapFactory.decodeStream(ims);
                ims.close();
                return bm;
            } catch (Exception e) {
                ErrorLogger.log("Check Nation Images and Set " + e.getMessage(), getContext());
            }
        }
        return null;
    }

    /**
     * Picasso loads the image asynchronously into imageTarget. Because every call uses the same
     * target object, a new request for another player replaces any earlier one still pending on
     * it.
     */
    private void loadPlayerImage(String imageName) {
        String URL = "http://www.cardsite.example/content/fifa16/img/players_min//" + imageName + ".png";
        Picasso.with(getContext()).load(URL).into(imageTarget);
    }

    /**
     * Decodes images/cards/<fileName> from assets. Any exception is logged and the method returns
     * null.
     */
    private Bitmap loadCardBackground(String fileName) {
        Bitmap bm;
        try {
            InputStream ims = getContext().getAssets().open("images/cards/" + fileName);
            bm = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (Exception e) {
            ErrorLogger.log("Set Rare Type Background:" + e.getMessage(), getContext());
            bm = null;
        }
        return bm;
    }

    /**
     * Without a connection, only the error dialog appears and lastSearchText stays unchanged.
     * Otherwise any queued searchRunnable is removed before posting again, so at most one search
     * waits on handler at a time. An empty text only cancels.
     */
    private void startSearch(String text) {
        if (!networkChecker.isConnected()) {
            showConnectionError();
        } else {
            lastSearchText = text;
            try {
                handler.removeCallbacks(searchRunnable);
            } catch (Exception e) {
                ErrorLogger.log("Load SearchPlayer Information On Search Error : " + e.getMessage(), getContext());
            }
            if (!text.equalsIgnoreCase("")) {
                handler.post(searchRunnable);
            }
        }
    }

    /**
     * With a non-empty searchQuery, selects the first player whose rating text equals it, ignoring
     * case. If none matches, selectedPosition keeps its previous value. Without a query, the first
     * player is shown. Either way showPlayer runs with that index.
     */
    public void reloadPlayer() {
        if (searchQuery != null && !searchQuery.equalsIgnoreCase("")) {
            final List<Player> players = PlayerRepository.getPlayers();
            if (players != null && players.size() > 0) {
                int playerNum = players.size();
                for (int i = 0; i < playerNum; i++) {
                    if (players.get(i).getRating().equalsIgnoreCase(searchQuery)) {
                        setSelectedPosition(i);
                        break;
                    }
                }
            }
            showPlayer(selectedPosition);
        } else {
            showPlayer(0);
        }
    }

    /**
     * Binding must come first, because every following line uses bound views. pagerAdapter comes
     * from a(), which must already have run, and setupWithViewPager makes the tabs follow the
     * pager's adapter and page. An offscreen limit of 4 keeps up to four pages on each side of the
     * current one alive. The flip meter setup is posted so it runs once the view is attached, and
     * applyPlatformColors relies on the bound color ints.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_player_screen, container, false);
        ButterKnife.bind(this, rootView);
        mPlayerTabsPager.setAdapter(pagerAdapter);
        mPlayerTabsPager.setOffscreenPageLimit(4);
        mPlayerTabsPager.setOnPageChangeListener(new PlayerTabsPageChangeListener(this));
        mPlayerTabs.setupWithViewPager(mPlayerTabsPager);
        mPriceRefreshCountTextLayout.setVisibility(View.GONE);
        mPlayerInfoCardView.setOnMeasuredCallback(measuredCallback);
        setTypefaces();
        flipMeter.post(new FlipmeterInitRunnable(this));
        applyPlatformColors();
        return rootView;
    }

    /**
     * Throws IllegalStateException when the host activity does not implement OnSearchListener, so
     * listener is non-null after a successful attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof OnSearchListener) {
            listener = (OnSearchListener) activity;
        } else {
            throw new IllegalStateException("activity must implement OnSearchListener");
        }
    }

    /**
     * Loads five fonts from assets and builds pagerAdapter; setTypefaces, onCreateView and d()
     * depend on these, so this must run before them. It also registers TAG with the host, which
     * must be a RenvevanMainActivity.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        networkChecker = new NetworkChecker(getActivity());
        final AssetManager am = getActivity().getAssets();
        oswaldLightFont = Typeface.createFromAsset(am, "fonts/Oswald-Light.ttf");
        openSansLightFont = Typeface.createFromAsset(am, "fonts/OpenSans-Light.ttf");
        openSansRegularFont = Typeface.createFromAsset(am, "fonts/OpenSans-Regular.ttf");
        openSansBoldFont = Typeface.createFromAsset(am, "fonts/OpenSans-Bold.ttf");
        easportsFont = Typeface.createFromAsset(am, "fonts/EASPORTS15.ttf");
        pagerAdapter = new PlayerPagerAdapter(k(), getActivity());
        ((RenvevanMainActivity) getActivity()).setFragmentTag(TAG);
    }

    /**
     * Only stores the query; reloadPlayer reads it later.
     */
    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    /**
     * Formats three prices and an update age, then sets the three price texts. A null or "null"
     * price shows "0" and adds "0" to priceValues. updated_date is a count of seconds, and null,
     * "null" or "0" gives "<platform> - Never". The age uses the largest unit that fits: 45 gives
     * "45 secs ago", 5400 is 90 minutes and so "1 hour ago", and 3,000,000 is 34 days, 4 weeks, 34
     * / 30.41 = 1 month, so "1 month ago".
     */
    public void showPlayerPrices(String price1, String price2, String price3, String updated_date, String platform, boolean show) {
        priceValues.clear();
        NumberFormat format = NumberFormat.getInstance();
        String strLB;
        String strNextLB;
        String strLastLB;
        if (price1 != null && !price1.equalsIgnoreCase("null")) {
            priceValues.add(price1);
            strLB = format.format(Double.parseDouble(price1));
        } else {
            strLB = "0";
            priceValues.add("0");
        }
        if (price2 != null && !price2.equalsIgnoreCase("null")) {
            priceValues.add(price2);
            strNextLB = format.format(Double.parseDouble(price2));
        } else {
            strNextLB = "0";
            priceValues.add("0");
        }
        if (price3 != null && !price3.equalsIgnoreCase("null")) {
            priceValues.add(price3);
            strLastLB = format.format(Double.parseDouble(price3));
        } else {
            strLastLB = "0";
            priceValues.add("0");
        }
        if (updated_date != null && updated_date.equalsIgnoreCase("null")) {
            updated_date = "0";
        } else if (updated_date == null) {
            updated_date = "0";
        }
        if (updated_date.equalsIgnoreCase("0")) {
            mPlatformUpdateTextView.setText(platform + " - Never");
        } else {
            // A value that is not an integer throws NumberFormatException to the caller. A
            // negative value matches no branch and leaves the previous update text.
            int updated_date_int = Integer.parseInt(updated_date);
            long seconds = updated_date_int;
            int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
            if (minutes == 0) {
                if (updated_date_int > 1) {
                    mPlatformUpdateTextView.setText(platform + " - " + updated_date_int + " secs ago");
                } else {
                    mPlatformUpdateTextView.setText(platform + " - " + updated_date_int + " sec ago");
                }
            } else if (minutes > 0) {
                if (minutes < 60) {
                    if (minutes > 1) {
                        mPlatformUpdateTextView.setText(platform + " - " + minutes + " mins ago");
                    } else {
                        mPlatformUpdateTextView.setText(platform + " - " + minutes + " min ago");
                    }
                } else if (minutes >= 60) {
                    int hours = (int) TimeUnit.SECONDS.toHours(seconds);
                    if (hours >= 24) {
                        int days = (int) TimeUnit.SECONDS.toDays(seconds);
                        if (days > 1) {
                            if (days >= 7) {
                                int weeks = days / 7;
                                if (weeks > 1) {
                                    // Months are days divided by 30.41 and truncated, so 30 days
                                    // still reads as 4 weeks and 31 days as 1 month. From 12
                                    // months on (365 days or more), years are days / 365.
                                    if ((int) (days / 30.41) >= 1) {
                                        int month = (int) (days / 30.41);
                                        if (month > 1) {
                                            if (month >= 12) {
                                                int year = 0;
                                                year = days / 365;
                                                if (year > 1) {
                                                    mPlatformUpdateTextView.setText(platform + " - " + year + " years ago");
                                                } else {
                                                    mPlatformUpdateTextView.setText(platform + " - " + year + " year ago");
                                                }
                                            } else {
                                                mPlatformUpdateTextView.setText(platform + " - " + month + " months ago");
                                            }
                                        } else {
                                            mPlatformUpdateTextView.setText(platform + " - " + month + " month ago");
                                        }
                                    } else {
                                        mPlatformUpdateTextView.setText(platform + " - " + weeks + " weeks ago");
                                    }
                                } else {
                                    mPlatformUpdateTextView.setText(platform + " - " + weeks + " week ago");
                                }
                            } else {
                                mPlatformUpdateTextView.setText(platform + " - " + days + " days ago");
                            }
                        } else {
                            mPlatformUpdateTextView.setText(platform + " - " + days + " day ago");
                        }
                    } else if (hours < 24 && hours > 1) {
                        mPlatformUpdateTextView.setText(platform + " - " + hours + " hours ago");
                    } else {
                        mPlatformUpdateTextView.setText(platform + " - " + hours + " hour ago");
                    }
                }
            }
        }


        mPlayerLowestPriceTextView.setText(strLB);
        mNextBin1PriceTextView.setText(strNextLB);
        mNextBin2PriceTextView.setText(strLastLB);
        // Stored after the texts are set. With show true, later updatePlayerInfo calls keep the
        // texts written here.
        priceHidden = show;
    }

    /**
     * Non-empty results replace searchResults. A fresh SearchResultAdapter is installed, and
     * PlayersListShowRunnable posted to the list, only while the list panel is active and
     * lastSearchText has at least 3 characters. lastSearchText must be non-null here, which
     * startSearch ensures before posting the search. Null or empty results show the not-found text
     * and hide the list.
     */
    void showSearchResults(final List<SearchResult> searchResults) {
        if (searchResults != null && !searchResults.isEmpty()) {
            noPlayersFound.setVisibility(View.GONE);
            this.searchResults = searchResults;
            if (!isShowingInfo) {
                if (!lastSearchText.equalsIgnoreCase("") && lastSearchText.length() > 2) {
                    SearchResultAdapter adapter = new SearchResultAdapter(getActivity(), searchResults);
                    mPlayersListView.setAdapter(adapter);
                    mPlayersListView.post(new PlayersListShowRunnable(this));
                }
            }
        } else {
            noPlayersFound.setVisibility(View.VISIBLE);
            mPlayersListView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when it closed the detail panel; on the list panel it returns false and
     * leaves handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        if (isShowingInfo) {
            showPlayerInfo(false);
            handled = true;
        }
        return handled;
    }

    /**
     * Starts in list mode, which resets pagerAdapter and so needs a() to have run. It then
     * attaches the list, refresh and tax listeners and the text watcher to the bound views.
     */
    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        showPlayerInfo(false);
        setListeners();
        mSearchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void p() {
        super.p();
    }
}
