/*
 * Adapts an ActionBarContextView and a caller-supplied ActionMode.Callback into an ActionMode.
 * Title, subtitle and custom view are stored on the context view rather than here, while the menu
 * is a MenuBuilder that reports item selection back to this object. Menu clicks go to the
 * callback's onActionItemClicked, and a menu mode change re-runs onPrepareActionMode through
 * invalidate before calling the context view. finish notifies onDestroyActionMode at most once.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    private Context context;

    private ActionBarContextView contextView;

    private Callback callback;

    private MenuBuilder menu;

    /**
     * Only a weak reference is held, so getCustomView returns null once the view has been
     * collected or after setCustomView(null).
     */
    private WeakReference<View> customViewRef;

    /**
     * Set by the first finish call so later calls return without notifying the callback again.
     */
    private boolean finished;

    private boolean titleOptional;

    public ActionModeImpl(Context context, ActionBarContextView contextView,
                          Callback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu is built from the context view's context, not the constructor's, and this
        // object becomes its callback so selections reach onMenuItemSelected.
        menu = new MenuBuilder(contextView.getContext()).S(1);
        menu.setCallback(this);
        this.titleOptional = isFloating;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull final MenuBuilder menu, @NonNull final MenuItem item) {
        // The callback's answer is returned unchanged as whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull final MenuBuilder menu) {
        // Preparation runs on the same menu before the context view is called.
        invalidate();
        contextView.l();
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call, bound to the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.j();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource ids are resolved with the constructor context and then handled like the
        // CharSequence overload.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // The base class records the flag and the context view gets it too; isTitleOptional reads
        // from the context view, not the base.
        super.setTitleOptional(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

}
