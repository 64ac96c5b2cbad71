/*
 * Shows the age gate fragment under the tag OT_AGE_GATE once the activity reaches ON_RESUME, and
 * logs any failure instead of rethrowing it. The observer is meant for one use: after the first
 * ON_RESUME it passes itself to d on the activity's lifecycle in a finally block, whether the show
 * succeeded or threw.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment;

import app.core.k97;

public final class AgeGateResumeObserver implements androidx.lifecycle.j {
  public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment ageGateFragment;
  public final androidx.fragment.app.i activity;

  public AgeGateResumeObserver(com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment ageGateFragment, androidx.fragment.app.i activity) {
    this.ageGateFragment = ageGateFragment;
    this.activity = activity;
  }

  @Override
  public final void G(@NonNull k97 source, @NonNull androidx.lifecycle.g.a event) {
    // Any other event is ignored, so it neither shows the fragment nor reaches the finally step.
    if (event.compareTo(androidx.lifecycle.g.a.ON_RESUME) == 0) {
      try {
        com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.FragmentUtils.showFragment(
          ageGateFragment,
          activity.getSupportFragmentManager(),
          "OT_AGE_GATE"
        );
      } catch (Exception e) {
        OTLogger.log(
          "OneTrust",
          6,
          "Failed to show AG fragment on resume: " + e.getMessage()
        );
      } finally {
        activity.getLifecycle().d(this);
      }
    }
  }
}
