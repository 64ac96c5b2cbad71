package app.core;

import android.annotation.SuppressLint;
import android.view.View;

class bge extends age {

  /**
   * Static, so after one NoSuchMethodError, d does nothing for every bge in the process.
   */
  private static boolean f = true;

  /**
   * Any missing-method failure is caught below, so the API level is not checked.
   */
  @SuppressLint("NewApi")
  @Override
  public void d(View view, int left, int top, int right, int bottom) {
    if (f) {
      try {
        bge.a.a(view, left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        // the hidden method is missing on this device, so stop trying it
        f = false;
      }
    }
  }

  static class a {

    static void a(View view, int left, int top, int right, int bottom) {
      view.setLeftTopRightBottom(left, top, right, bottom);
    }
  }
}
