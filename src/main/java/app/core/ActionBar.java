/*
 * Declares the contract of an action bar. Subclasses must implement the title, display-option,
 * logo, navigation-mode, menu and key-shortcut operations. Overlay mode, tab creation,
 * configuration and destroy hooks, action-view collapse and shortcut handling have do-nothing
 * defaults. A nested LayoutParams adds a gravity value to margins for views placed in the bar.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActionBar {
   public abstract void setElevation(float elevation);

   public abstract Context getThemedContext();

   public boolean isOverlayMode() {
      return false;
   }

   public abstract void setTitle(CharSequence title);

   public abstract void setWindowTitle(CharSequence title);

   @Nullable
   public abstract CharSequence getSubtitle();

   public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

   public abstract void setDisplayUseLogoEnabled(boolean useLogo);

   public abstract void setDisplayShowTitleEnabled(boolean showTitle);

   public abstract void setDisplayShowCustomEnabled(boolean showCustom);

   public abstract void setLogo(Drawable logo);

   public abstract void setHomeButtonEnabled(boolean enabled);

   public abstract int getDisplayOptions();

   public abstract void setNavigationMode(int mode);

   /**
    * Returns null unless a subclass overrides it, so callers must handle a missing tab.
    */
   public Tab createTab(Tab.Builder tabBuilder) {
      return null;
   }

   void onDestroy() {
   }

   public void onConfigurationChanged(Configuration newConfig) {
   }

   public abstract boolean isShowingMenu();

   /**
    * Both collapse methods report false by default, meaning there is no expanded action view to
    * collapse.
    */
   public boolean collapseActionViewAvailable() {
      return false;
   }

   public boolean collapseActionView() {
      return false;
   }

   public boolean onKeyShortcut(KeyEvent event) {
      return false;
   }

   public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);

   public interface MenuVisibilityListener {
      void onMenuVisibilityChanged(boolean isVisible);
   }

   public static class LayoutParams extends ViewGroup.MarginLayoutParams {
      public int gravity = 0;

      public LayoutParams(@NonNull Context c, AttributeSet attrs) {
         super(c, attrs);
         // Reads gravity from the inflated attributes, defaulting to 0; recycle must follow so the
         // TypedArray is handed back once read.
         TypedArray a = c.obtainStyledAttributes(attrs, LayoutStyleable.ATTRS);
         this.gravity = a.getInt(LayoutStyleable.GRAVITY, 0);
         a.recycle();
      }

      public LayoutParams(int width, int height) {
         super(width, height);
         // Unlike the other constructors, this one sets a fixed nonzero default gravity rather
         // than 0.
         this.gravity = 8388627;
      }

      public LayoutParams(ActionBar.LayoutParams source) {
         super(source);
         // The zero assignment is overwritten at once by the source's gravity, so a copy keeps the
         // original alignment.
         this.gravity = 0;
         this.gravity = source.gravity;
      }

      public LayoutParams(ViewGroup.LayoutParams source) {
         super(source);
         // A plain ViewGroup.LayoutParams carries no gravity, so the copy falls back to 0.
         this.gravity = 0;
      }
   }

   @Deprecated
   public abstract static class ActionModeInfo {
      public abstract CharSequence getTitle();

      public abstract CharSequence getSubtitle();

      public abstract Drawable getIcon();

      public abstract View getCustomView();

      public abstract void finish();
   }
}
