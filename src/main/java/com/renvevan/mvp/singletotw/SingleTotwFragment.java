/*
 * Shows one team-of-the-week squad as a coloured header with name and date, an optional background
 * image, and a player list. onCreate reads the squad from the arguments and creates the adapter.
 * onCreateView binds the views, fills the header and attaches the adapter and the
 * PlayerSearchFragment tracker. onViewCreated then starts a player search by squad name. setItems
 * fills the adapter and redraws the header from the first player, and background bitmaps are
 * reused through BitmapCache under a key made from image id and size.
 */
package com.renvevan.mvp.singletotw;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.BitmapCache;
import app.core.ChildFragmentHost;
import app.core.Countable;
import app.core.DateUtils;
import core.ItemDiffCallback;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import core.PlayerListItem;
import app.core.PlayerSearchFragment;
import app.core.ScreenContract;
import app.core.TotwSquad;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

/**
 * Screen for one team-of-the-week squad. The tracker loads the players and passes them back
 * through setItems; the header colours come from the TotwSquad model.
 */
public class SingleTotwFragment extends BaseFragment implements ChildFragmentHost, ScreenContract {

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.totw_header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.squad_name)
    TextView squadNameTextView;
    @Bind(R.id.squad_date)
    TextView squadDateTextView;
    @Bind(R.id.totw_players)
    RecyclerView recyclerView;
    @Bind(R.id.no_totw_players_found)
    TextView noTotwPlayersFoundTextView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Getter
    private PlayerSearchFragment tracker = new PlayerSearchFragment();
    /**
     * Created in onCreate before any view exists, so it outlives view recreation and is set on
     * each new RecyclerView in onCreateView.
     */
    protected ItemListAdapter adapter;
    /**
     * Null when newInstance received no squad; populateViews and the search in onViewCreated are
     * then skipped.
     */
    private TotwSquad totwItem;

    public SingleTotwFragment() {
    }

    /**
     * The squad is stored under KEY_ITEM_TOTW only when non-null, but a bundle is always set.
     * readArguments then finds arguments without the key and leaves totwItem null.
     */
    public static SingleTotwFragment newInstance(TotwSquad totwItem) {
        SingleTotwFragment fragment = new SingleTotwFragment();
        Bundle args = new Bundle();
        if (totwItem != null) {
            args.putParcelable("KEY_ITEM_TOTW", totwItem);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new ItemDiffCallback());
        // Must run in onCreate, before onCreateView, because populateViews reads totwItem.
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("KEY_ITEM_TOTW")) {
            totwItem = (TotwSquad) args.getParcelable("KEY_ITEM_TOTW");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.screen_single_totw, container, false);
        // Binding has to come before populateViews and the adapter setup, which both use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        populateViews();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        tracker.attachFragment(this);
        applyBackground();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the tracker with the view; the next onCreateView attaches it again.
        tracker.unregisterScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds every row on each resume without changing the item list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (totwItem != null) {
            // Searches by the squad name; with no squad, no search starts.
            tracker.searchPlayers(totwItem.getName());
        }
    }

    @Override
    public void refresh() {
        // adapter is null only before onCreate has run.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        // Repeats the tracker's current query rather than searching by the squad name again.
        tracker.searchCurrentQuery();
    }

    @Override
    public TotwSquad getModel() {
        return totwItem;
    }

    @Override
    public void setItems(List<Countable> items) {
        // A null list is handled as empty, which shows the not-found text and hides nothing else.
        if (items == null) {
            items = new ArrayList<>();
        }
        noTotwPlayersFoundTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // Only the first item is inspected. If it is a PlayerListItem, its player feeds the
        // country-flag fallback in updateHeader. An empty list, or a first item of another
        // Countable type, leaves the header as it was.
        if(items.size() > 0 && (items.get(0) instanceof PlayerListItem)) {
            updateHeader(totwItem, ((PlayerListItem) items.get(0)).getPlayer());
        }
        adapter.setItems(items);
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getStringResource(R.string.drawer_totw);
    }

    @Override
    public boolean onBackPressed() {
        return tracker.handleBackPressed();
    }

    private void loadBackground(String countryIconId, final int imageWidth, final int imageHeight) {
        // For example, image id abc with width 300 and height 200 gives key
        // totw_small_bg_abc_300_200, so each size of the same image is cached separately.
        final String cacheKey = "totw_small_bg_" + countryIconId + "_" + String.valueOf(imageWidth) + "_" + String.valueOf(imageHeight);
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(cacheKey);
        // A cache hit shows the bitmap at once and skips both the load and the scaling.
        if (bitmap != null) {
            imageBg.setImageBitmap(bitmap);
            imageBg.setVisibility(View.VISIBLE);
            return;
        }
        ViewUtils3.loadBitmap(countryIconId, new ViewUtils3.BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(Bitmap squadFlagBitmap) {
                // For example, 300 by 200 scales the flag to 300 - 200/4 = 250 wide and round(200
                // * 0.45) = 90 high. Integer division drops the remainder, so a height of 202
                // still subtracts 50 and gives round(90.9) = 91.
                int newImageWidth = imageWidth - (imageHeight / 4);
                int newImageHeight = Math.round(imageHeight * 0.45f);
                Bitmap fitSquadFlagBitmap = ViewUtils3.scaleBitmap(squadFlagBitmap, newImageWidth, newImageHeight);
                imageBg.setImageBitmap(fitSquadFlagBitmap);
                imageBg.setVisibility(View.VISIBLE);
                // Only the scaled bitmap is cached, under the key built from the requested size,
                // so the next call with the same id and size hits the cache.
                BitmapCache.getInstance().cacheNonRemote(cacheKey, fitSquadFlagBitmap);
            }
        });
    }

    private void updateHeader(TotwSquad item, @Nullable PlayerInformationData onePlayer) {
        headerLayout.setBackgroundColor(ViewUtils3.parseColor(totwItem.getBackgroundColor()));
        // Hidden first, so a header whose squad has no image source ends without a previous
        // background left showing.
        imageBg.setVisibility(View.GONE);
        // Only background type 1 shows an image. The squad's own background image is used if set;
        // otherwise the flag of the given player's country is used. With no player or no country
        // id, nothing loads.
        if (item != null && item.getBackgroundType() == 1) {
            if (item.getBackgroundImage() != null) {
                loadBackground(item.getBackgroundImage(), item.getImageWidth(), item.getImageHeight());
            } else {
                if (onePlayer != null) {
                    String countryId = ViewUtils3.getCountryId(onePlayer);
                    if (countryId != null) {
                        loadBackground(FbApplication.getDataController().getCountryImageUrl(countryId), item.getImageWidth(), item.getImageHeight());
                    }
                }
            }
        }
    }

    private void populateViews() {
        if (totwItem == null) {
            return;
        }
        // The date is shown as day.month.year with two-digit day and month.
        String dateString = DateUtils.formatDate("dd.MM.yyyy", totwItem.getDate());
        int textColor = ViewUtils3.parseColor(totwItem.getTextColor());
        // Called with no player, so at this point only the squad's own background image can load;
        // the country-flag fallback has to wait for setItems.
        updateHeader(totwItem, null);
        squadNameTextView.setText(ViewUtils3.formatName(totwItem.getName()));
        squadNameTextView.setTextColor(textColor);
        squadDateTextView.setText(dateString);
        squadDateTextView.setTextColor(textColor);
    }

    private void applyBackground() {
        ThemeUtils2.setThemedBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
    }
}
