package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class AnimatorTracker {

  private final ArrayList<AnimationEntry> entries;

  @Nullable private AnimationEntry currentEntry;

  /**
   * This class never sets runningAnimator; it only clears it when that animator ends.
   */
  @Nullable ValueAnimator runningAnimator;

  /** Creates a new instance. */
  public AnimatorTracker() {
    entries = new ArrayList<>();
    currentEntry = null;
    runningAnimator = null;

  }

  /**
   * Adds a {@link ValueAnimator} together with its int array and listens for its end.
   *
   * @param isLargerThan int array stored with {@code animator}
   * @param animator The animator to track.
   */
  public void addAnimation(int[] isLargerThan,ValueAnimator animator) {
      AnimationEntry entry = new AnimationEntry(isLargerThan,animator);
      // All tracked animators share one end listener. Entries are never removed here, so the list
      // grows with every call.
      animator.addListener(animatorEndListener);
      entries.add(entry);

  }

  static class AnimationEntry {
      final int[] colors;
      final ValueAnimator animator;

    /**
     * Creates a new instance.
     *
     */
    AnimationEntry(int[] colors,ValueAnimator animator) {
        this.colors = colors;
        this.animator = animator;
    }
  }

  // clears the running animator once it has ended
  private final Animator.AnimatorListener animatorEndListener =
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              // Identity check: the end of any other animator leaves the current runningAnimator
              // in place.
              if (runningAnimator == animation) {
                runningAnimator = null;
              }
            }
          };


}
