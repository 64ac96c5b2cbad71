/*
 * Reports scroll progress and scroll-limit events for a view. On API 35 and above it forwards them
 * to the platform ScrollFeedbackProvider. On older devices every call is silently ignored. create
 * picks one delegate for the view, and both report methods pass their arguments straight through
 * to it.
 */
package app.core;

import android.os.Build;
import android.view.ScrollFeedbackProvider;
import android.view.View;

import androidx.annotation.RequiresApi;

public class ScrollFeedbackCompat {

  /**
   * Built only on API 35 and above, where ScrollFeedbackProvider exists. The provider is created
   * once per attached view and reused for every report.
   */
  @RequiresApi(35)
  private static class PlatformScrollFeedback implements ScrollFeedbackCompat.ScrollFeedbackDelegate {
    private final ScrollFeedbackProvider provider;

    PlatformScrollFeedback(View attachedView)
    {
      this.provider = ScrollFeedbackProvider.createProvider(attachedView);
    }

    @Override
    public void onScrollLimit(int axis, int pointerId, int source, boolean isStart)
    {
      provider.onScrollLimit(axis, pointerId, source, isStart);
    }

    @Override
    public void onScrollProgress(int axis, int pointerId, int source, int deltaInPixels)
    {
      provider.onScrollProgress(axis, pointerId, source, deltaInPixels);
    }
  }

  /**
   * Used below API 35 so callers never need their own version checks.
   */
  private static class NoOpScrollFeedback implements ScrollFeedbackCompat.ScrollFeedbackDelegate {
    @Override
    public void onScrollLimit(int axis, int pointerId, int source, boolean isStart) {}

    @Override
    public void onScrollProgress(int axis, int pointerId, int source, int deltaInPixels) {}
  }

  private final ScrollFeedbackCompat.ScrollFeedbackDelegate delegate;

  private ScrollFeedbackCompat(View attachedView)
  {
    // The version is checked once, at construction. Loading the platform class only on this branch
    // keeps older devices from touching the API 35 type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      this.delegate = new ScrollFeedbackCompat.PlatformScrollFeedback(attachedView);
    } else {
      this.delegate = new ScrollFeedbackCompat.NoOpScrollFeedback();
    }
  }

  public static ScrollFeedbackCompat create(View attachedView)
  {
    return new ScrollFeedbackCompat(attachedView);
  }

  /**
   * Behaves like reportScrollLimit: the call only has an effect on API 35 and above.
   */
  public void reportScrollProgress(int axis, int pointerId, int source, int deltaInPixel)
  {
    this.delegate.onScrollProgress(axis, pointerId, source, deltaInPixel);
  }

  /**
   * Reports that the current scroll offset in a scrollable view has hit the limit in a certain
   * direction. This function is only effective on devices running API level 35 or higher.
   */
  public void reportScrollLimit(int axis, int pointerId, int source, boolean isStart)
  {
    this.delegate.onScrollLimit(axis, pointerId, source, isStart);
  }

  /**
   * Gives both delegates one shape, so the outer class never branches after construction.
   */
  private interface ScrollFeedbackDelegate {
    void onScrollLimit(int axis, int pointerId, int source, boolean isStart);

    void onScrollProgress(int axis, int pointerId, int source, int deltaInPixels);
  }
}
