/*
 * Adapts a SubMenuCompat to the framework SubMenu interface: each header and icon call is
 * forwarded to the wrapped menu, and getItem wraps the returned item through the base class's
 * wrapMenuItem.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
  private final SubMenuCompat menu;

  SubMenuWrapper(Context context, SubMenuCompat subMenuCompat) {
    super(context, subMenuCompat);
    this.menu = subMenuCompat;
  }

  @Override
  public void clearHeader() {
    menu.clearHeader();
  }

  @Override
  public MenuItem getItem() {
    // The compat item goes through wrapMenuItem, so callers receive a framework MenuItem.
    return wrapMenuItem(menu.getItem());
  }

  @Override
  public SubMenu setHeaderIcon(int iconRes) {
    menu.setHeaderIcon(iconRes);
    // Each setter returns this wrapper, not the compat menu, so chained calls stay on the SubMenu
    // interface.
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(Drawable icon) {
    menu.setHeaderIcon(icon);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(int titleRes) {
    menu.setHeaderTitle(titleRes);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(CharSequence title) {
    menu.setHeaderTitle(title);
    return this;
  }

  @Override
  public SubMenu setHeaderView(View view) {
    menu.setHeaderView(view);
    return this;
  }

  @Override
  public SubMenu setIcon(int iconRes) {
    menu.setIcon(iconRes);
    return this;
  }

  @Override
  public SubMenu setIcon(Drawable icon) {
    menu.setIcon(icon);
    return this;
  }
}
