/*
 * Shows the UCP fragment under the tag OT_UC_PURPOSES when the activity reaches ON_RESUME, and
 * logs a failure rather than rethrowing it. The try-finally makes the observer pass itself to d on
 * the activity's lifecycle after that first resume attempt, whether the show succeeded or not.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import app.core.k97;

public final class UcpResumeObserver implements androidx.lifecycle.j {
  public final com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpFragment ucpFragment;
  public final androidx.fragment.app.i activity;

  public UcpResumeObserver(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpFragment ucpFragment, androidx.fragment.app.i activity) {
    this.ucpFragment = ucpFragment;
    this.activity = activity;
  }

  @Override
  public final void G(@NonNull k97 source, @NonNull androidx.lifecycle.g.a event) {
    // Events other than ON_RESUME skip both the show and the finally step.
    if (event.compareTo(androidx.lifecycle.g.a.ON_RESUME) == 0) {
      try {
        com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.FragmentUtils.showFragment(
          ucpFragment,
          activity.getSupportFragmentManager(),
          "OT_UC_PURPOSES"
        );
      } catch (Exception e) {
        OTLogger.log(
          "OneTrust",
          6,
          "Failed to show UCP fragment on resume: " + e.getMessage()
        );
      } finally {
        activity.getLifecycle().d(this);
      }
    }
  }
}
