/*
 * Animation-end callback that does nothing, passed where the dialog's slide-in needs no follow-up
 * step.
 */
package com.renvevan.mvp.sbc;

class SbcSolutionsDetailsDialog$NoOpEndCallback
  implements SbcSolutionsDetailsDialog.AnimationEndCallback
{
  final SbcSolutionsDetailsDialog this$0;
  
  SbcSolutionsDetailsDialog$NoOpEndCallback(SbcSolutionsDetailsDialog dialog) {
    this$0 = dialog;
  }
  
  @Override
  public void onFinished() {}
}
