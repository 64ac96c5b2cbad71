/*
 * Drives a left-side menu panel. It switches between a login row and a logged-in header with
 * greeting, avatar or initials and badges. It keeps a main list and a slide-in submenu list
 * through two ItemListAdapter instances, and sends header, avatar and settings taps to a
 * LeftMenuPresenter. The view fields are filled by the matching ViewBinder, so binding must happen
 * before any public method runs. setMenuItems replaces the main list only when item names differ.
 * updateSelection later finds rows in that list by object identity.
 */
package com.renvevan.mvp.leftmenu;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import common.MenuListItem;
import app.core.Countable;
import app.core.ListItem;
import app.core.LeftMenuPresenter;
import app.core.MenuItem2;
import app.core.ItemListAdapter;
import app.core.ScreenRouter;
import app.core.User;
import core.ViewUtils;

public class LeftMenuView extends RelativeLayout {

    @Bind(R.id.text_logged_title)
    TextView userName;
    @Bind(R.id.leftmenu_list)
    RecyclerView leftMenuRecyclerView;
    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;
    @Bind(R.id.layout_logged_user)
    ViewGroup layoutLoggedUser;
    @Bind(R.id.layout_login)
    ViewGroup layoutLogin;
    @Bind(R.id.layout_submenu)
    ViewGroup layoutSubmenu;
    @Bind(R.id.recycler_submenu)
    RecyclerView recyclerSubmenu;
    @Bind(R.id.text_submenu_title)
    TextView textSubmenuItem;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.layout_user_badges)
    ViewGroup layoutUserBadges;

    /**
     * adapter backs the main list; submenuAdapter backs the submenu list. Both must be set before
     * setMenuItems, updateSelection or openSubmenu use them.
     */
    private ItemListAdapter adapter;
    private ItemListAdapter submenuAdapter;
    @Getter
    private ScreenRouter clickListener;
    private LeftMenuPresenter presenter;

    protected LeftMenuView() {
        super(null);
    }

    /**
     * bringToFront makes the submenu draw over the main list while it slides in. Visibility is set
     * just after the animation starts, so the slide plays from the first frame.
     */
    private void showSubmenu() {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.submenu_slide_in_ltr);
        layoutSubmenu.bringToFront();
        layoutSubmenu.startAnimation(animation);
        layoutSubmenu.setVisibility(VISIBLE);
    }

    /**
     * The submenu stays visible while it slides out. It is set GONE only in onAnimationEnd, then
     * the callback runs; a null callback is allowed.
     */
    private void hideSubmenu(SubmenuCloseCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.submenu_slide_out_ltr);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutSubmenu.setVisibility(GONE);
                if (callback != null) {
                    callback.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutSubmenu.startAnimation(animation);
    }

    @OnClick(R.id.text_submenu_title)
    void onSubmenuTitle() {
        hideSubmenu(() -> {
        });
    }

    @OnClick(R.id.image_submenu_back)
    void onSubmenuBack() {
        hideSubmenu(() -> {
                }
        );
    }

    /**
     * Returns true when the two lists differ in length or in the item name at any position, or
     * when either list holds a non-MenuListItem entry. Two nulls count as unchanged. Only one null
     * counts as changed. Example: first list [A,B,C] and second [A,B]: positions 0 and 1 match, so
     * the loop ends and the size check gives 3 != 2, so true. First [A] and second [A,B]: at index
     * 1 the first list is too short, so true.
     */
    private boolean isMenuChanged(List<Countable> menuItems1, List<Countable> menuItems2) {
        if (menuItems1 == null && menuItems2 == null) {
            return false;
        }
        if (menuItems1 == null || menuItems2 == null) {
            return true;
        }
        for (int a = 0; a < menuItems2.size(); a++) {
            if (menuItems1.size() <= a) { // size of the 1st list is lower than the index we use, so the list has changed.
                return true;
            }
            if (!(menuItems1.get(a) instanceof MenuListItem)) {
                return true;
            }
            if (!(menuItems2.get(a) instanceof MenuListItem)) {
                return true;
            }
            // compare item names
            if (!(((MenuListItem) menuItems1.get(a)).getMenuItem().getName().equals(((MenuListItem) menuItems2.get(a)).getMenuItem().getName()))) {
                return true;
            }
        }
        // the 1st list may still hold more items than the 2nd one
        return menuItems1.size() != menuItems2.size();
    }

    private void updateUserBadges(User user) {
        ViewUtils.populateBadges(layoutUserBadges, user.getUserBadges());
    }

    /**
     * Waits 200 ms on a Handler tied to the calling thread's Looper, then looks up item's row. If
     * found, it clears that row's active flag and marks each row in highlight as highlighted,
     * refreshing only the changed rows. If item's row is not found, nothing is changed, including
     * the highlights.
     */
    public void updateSelection(final MenuItem2 item, final MenuItem2[] highlight) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int oldSelectedPosition = findItemPosition(item);
                if (oldSelectedPosition != -1) {
                    MenuListItem oldBd = (MenuListItem) adapter.getItem(oldSelectedPosition);
                    if (oldBd != null) {
                        oldBd.setActive(false);
                        adapter.notifyItemChanged(oldSelectedPosition);
                        for (MenuItem2 curItem : highlight) {
                            int selectedPosition = findItemPosition(curItem);
                            if (selectedPosition != -1) {
                                MenuListItem bd = (MenuListItem) adapter.getItem(selectedPosition);
                                bd.setHighlighted(true);
                                adapter.notifyItemChanged(selectedPosition);
                            }
                        }
                    }
                }
            }
        }, 200);
    }

    /**
     * Walks every adapter position and skips entries that are not MenuListItem.
     */
    private int findItemPosition(MenuItem2 menuItem) {
        if (adapter == null || adapter.getItems() == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Countable bd = adapter.getItem(i);
            if (bd instanceof MenuListItem) {
                MenuListItem menuBd = (MenuListItem) bd;
                // Matches by reference, not equals(), so the caller must pass the same MenuItem2
                // instance the list entry holds. -1 means no adapter, no items or no match.
                if (menuBd.getMenuItem() != null && menuBd.getMenuItem() == menuItem) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Clearing the text and removing badge views stops a later login from briefly showing the
     * previous user's name or badges.
     */
    public void showLoggedOut() {
        layoutLoggedUser.setVisibility(GONE);
        layoutLogin.setVisibility(VISIBLE);
        userName.setText(null);
        userName.setVisibility(GONE);
        layoutUserBadges.removeAllViews();
    }

    public void showLoggedUser(User user) {
        layoutLoggedUser.setVisibility(VISIBLE);
        layoutLogin.setVisibility(GONE);
        userName.setText(FbApplication.getDataController().getFormattedString(R.string.greeting_text, user.getUsername()));
        userName.setVisibility(VISIBLE);
        // Badges are filled in a task posted to the badge layout, so they are added after the
        // current message, once the header is shown.
        layoutUserBadges.post(() -> updateUserBadges(user));
    }

    @OnClick(R.id.text_settings)
    public void onSettingsButton() {
        presenter.openAccount();
    }

    @OnClick(R.id.text_login)
    void onLoginPressed() {
        presenter.logout();
    }

    @OnClick(R.id.layout_logged_user)
    void onLayoutLoggedUser() {
        presenter.openAccount();
    }

    /**
     * Builds a new MenuListItem for each child with highlighting off, shows menuItem's title
     * resolved through the data controller, loads the list into submenuAdapter and slides the
     * submenu in. An empty children array gives an empty submenu that still opens.
     */
    public void openSubmenu(MenuItem2 menuItem, MenuItem2[] children) {
        List<ListItem> submenuItems = new ArrayList<>();
        for (MenuItem2 item : children) {
            MenuListItem bd = new MenuListItem(item);
            bd.setHighlighted(false);
            submenuItems.add(bd);
        }
        textSubmenuItem.setText(FbApplication.getDataController().getString(menuItem.getTitle()));
        submenuAdapter.setItems(submenuItems);
        showSubmenu();
    }

    /**
     * Reads the current user from the data controller. With no user, the avatar and initials are
     * cleared. With an avatar, the image is loaded and the initials are hidden. Without one, the
     * initials from the username replace the image. The background is loaded only when a user
     * exists.
     */
    public void updateAvatar() {
        User user = FbApplication.getDataController().getCurrentSquad();
        if (user == null) {
            textInitials.setVisibility(GONE);
            imageAvatar.setImageDrawable(null);
            return;
        }
        if (user.getAvatar() != null) {
            ViewUtils.loadImage(user.getAvatar(), imageAvatar);
            textInitials.setVisibility(GONE);
        } else {
            textInitials.setText(ViewUtils.getInitials(user.getUsername()));
            textInitials.setVisibility(VISIBLE);
            imageAvatar.setImageDrawable(null);
        }
        ViewUtils.loadAvatarBackground(imageAvatarBg, user.getAvatarBackground());
    }

    @OnClick(R.id.image_avatar)
    public void onAvatar() {
        presenter.openAccount();
    }

    /**
     * Redraws every row without changing the items. It does nothing before the adapter is set.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips setItems when names and order match, so an unchanged list keeps its row objects and
     * their active and highlight flags.
     */
    public void setMenuItems(List<Countable> items) {
        // check if the menu needs updates
        if (isMenuChanged(adapter.getItems(), items)) {
            adapter.setItems(items);
        }
    }

    /**
     * Called once the submenu has finished sliding out and has been set GONE.
     */
    interface SubmenuCloseCallback {
        void onHidden();
    }
}
