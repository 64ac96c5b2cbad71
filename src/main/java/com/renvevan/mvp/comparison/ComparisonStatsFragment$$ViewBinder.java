package com.renvevan.mvp.comparison;

import butterknife.ButterKnife;

/**
 * Binds every view field of ComparisonStatsFragment to its view in the inflated layout and reads
 * the goalkeeper label. Every lookup is required. The layout must therefore hold all rows of both
 * the outfield and goalkeeper sections, even though only one section is shown at a time.
 */
public class ComparisonStatsFragment$$ViewBinder<T extends ComparisonStatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses a fixed numeric view id. If source has no view with that id,
    // findRequiredView fails with a message naming the field. castView then casts the view to the
    // field's declared type, so the view in the layout must be of a matching type.
    target.rowGeneral = finder.castView(finder.findRequiredView(source, 2131361956, "field 'rowGeneral'"), 2131361956, "field 'rowGeneral'");
    target.rowPrice = finder.castView(finder.findRequiredView(source, 2131361985, "field 'rowPrice'"), 2131361985, "field 'rowPrice'");
    target.rowFoot = finder.castView(finder.findRequiredView(source, 2131361955, "field 'rowFoot'"), 2131361955, "field 'rowFoot'");
    target.rowSkills = finder.castView(finder.findRequiredView(source, 2131361992, "field 'rowSkills'"), 2131361992, "field 'rowSkills'");
    target.rowWeakFoot = finder.castView(finder.findRequiredView(source, 2131362006, "field 'rowWeakFoot'"), 2131362006, "field 'rowWeakFoot'");
    target.rowHeight = finder.castView(finder.findRequiredView(source, 2131361959, "field 'rowHeight'"), 2131361959, "field 'rowHeight'");
    target.rowAge = finder.castView(finder.findRequiredView(source, 2131361937, "field 'rowAge'"), 2131361937, "field 'rowAge'");
    target.rowDefWorkRate = finder.castView(finder.findRequiredView(source, 2131361948, "field 'rowDefWorkRate'"), 2131361948, "field 'rowDefWorkRate'");
    target.rowAttWorkRate = finder.castView(finder.findRequiredView(source, 2131361940, "field 'rowAttWorkRate'"), 2131361940, "field 'rowAttWorkRate'");
    // The two section containers are bound like the rows. updateRows sets the visibility of both
    // on every pass, so both must be present.
    target.layoutNoGK = finder.castView(finder.findRequiredView(source, 2131363198, "field 'layoutNoGK'"), 2131363198, "field 'layoutNoGK'");
    target.rowPaceTitle = finder.castView(finder.findRequiredView(source, 2131361970, "field 'rowPaceTitle'"), 2131361970, "field 'rowPaceTitle'");
    target.rowAcceleration = finder.castView(finder.findRequiredView(source, 2131361935, "field 'rowAcceleration'"), 2131361935, "field 'rowAcceleration'");
    target.rowSprintSpeed = finder.castView(finder.findRequiredView(source, 2131361996, "field 'rowSprintSpeed'"), 2131361996, "field 'rowSprintSpeed'");
    target.rowShootingTitle = finder.castView(finder.findRequiredView(source, 2131361989, "field 'rowShootingTitle'"), 2131361989, "field 'rowShootingTitle'");
    target.rowPositioning = finder.castView(finder.findRequiredView(source, 2131361983, "field 'rowPositioning'"), 2131361983, "field 'rowPositioning'");
    target.rowFinishing = finder.castView(finder.findRequiredView(source, 2131361953, "field 'rowFinishing'"), 2131361953, "field 'rowFinishing'");
    target.rowShotPower = finder.castView(finder.findRequiredView(source, 2131361991, "field 'rowShotPower'"), 2131361991, "field 'rowShotPower'");
    target.rowLongShots = finder.castView(finder.findRequiredView(source, 2131361966, "field 'rowLongShots'"), 2131361966, "field 'rowLongShots'");
    target.rowVolleys = finder.castView(finder.findRequiredView(source, 2131362005, "field 'rowVolleys'"), 2131362005, "field 'rowVolleys'");
    target.rowPenalties = finder.castView(finder.findRequiredView(source, 2131361972, "field 'rowPenalties'"), 2131361972, "field 'rowPenalties'");
    target.rowDribblingTitle = finder.castView(finder.findRequiredView(source, 2131361952, "field 'rowDribblingTitle'"), 2131361952, "field 'rowDribblingTitle'");
    target.rowAgility = finder.castView(finder.findRequiredView(source, 2131361939, "field 'rowAgility'"), 2131361939, "field 'rowAgility'");
    target.rowBalance = finder.castView(finder.findRequiredView(source, 2131361941, "field 'rowBalance'"), 2131361941, "field 'rowBalance'");
    target.rowReactions = finder.castView(finder.findRequiredView(source, 2131361987, "field 'rowReactions'"), 2131361987, "field 'rowReactions'");
    target.rowBallControl = finder.castView(finder.findRequiredView(source, 2131361942, "field 'rowBallControl'"), 2131361942, "field 'rowBallControl'");
    target.rowDribbling = finder.castView(finder.findRequiredView(source, 2131361951, "field 'rowDribbling'"), 2131361951, "field 'rowDribbling'");
    target.rowDefendingTitle = finder.castView(finder.findRequiredView(source, 2131361949, "field 'rowDefendingTitle'"), 2131361949, "field 'rowDefendingTitle'");
    target.rowInterceptions = finder.castView(finder.findRequiredView(source, 2131361961, "field 'rowInterceptions'"), 2131361961, "field 'rowInterceptions'");
    target.rowHeadingAccuracy = finder.castView(finder.findRequiredView(source, 2131361958, "field 'rowHeadingAccuracy'"), 2131361958, "field 'rowHeadingAccuracy'");
    target.rowMarking = finder.castView(finder.findRequiredView(source, 2131361967, "field 'rowMarking'"), 2131361967, "field 'rowMarking'");
    target.rowStandingTackle = finder.castView(finder.findRequiredView(source, 2131361998, "field 'rowStandingTackle'"), 2131361998, "field 'rowStandingTackle'");
    target.rowSlidingTackle = finder.castView(finder.findRequiredView(source, 2131361993, "field 'rowSlidingTackle'"), 2131361993, "field 'rowSlidingTackle'");
    target.rowPassingTitle = finder.castView(finder.findRequiredView(source, 2131361971, "field 'rowPassingTitle'"), 2131361971, "field 'rowPassingTitle'");
    target.rowVision = finder.castView(finder.findRequiredView(source, 2131362004, "field 'rowVision'"), 2131362004, "field 'rowVision'");
    target.rowCrossing = finder.castView(finder.findRequiredView(source, 2131361946, "field 'rowCrossing'"), 2131361946, "field 'rowCrossing'");
    target.rowFkAccuracy = finder.castView(finder.findRequiredView(source, 2131361954, "field 'rowFkAccuracy'"), 2131361954, "field 'rowFkAccuracy'");
    target.rowShortPassing = finder.castView(finder.findRequiredView(source, 2131361990, "field 'rowShortPassing'"), 2131361990, "field 'rowShortPassing'");
    target.rowLongPassing = finder.castView(finder.findRequiredView(source, 2131361965, "field 'rowLongPassing'"), 2131361965, "field 'rowLongPassing'");
    target.rowCurve = finder.castView(finder.findRequiredView(source, 2131361947, "field 'rowCurve'"), 2131361947, "field 'rowCurve'");
    target.rowPhysicalityTitle = finder.castView(finder.findRequiredView(source, 2131361973, "field 'rowPhysicalityTitle'"), 2131361973, "field 'rowPhysicalityTitle'");
    target.rowJumping = finder.castView(finder.findRequiredView(source, 2131361962, "field 'rowJumping'"), 2131361962, "field 'rowJumping'");
    target.rowStamina = finder.castView(finder.findRequiredView(source, 2131361997, "field 'rowStamina'"), 2131361997, "field 'rowStamina'");
    target.rowStrength = finder.castView(finder.findRequiredView(source, 2131361999, "field 'rowStrength'"), 2131361999, "field 'rowStrength'");
    target.rowAggression = finder.castView(finder.findRequiredView(source, 2131361938, "field 'rowAggression'"), 2131361938, "field 'rowAggression'");
    target.rowComposure = finder.castView(finder.findRequiredView(source, 2131361944, "field 'rowComposure'"), 2131361944, "field 'rowComposure'");
    // The goalkeeper container is required too, even when only outfield players are ever compared.
    target.layoutGK = finder.castView(finder.findRequiredView(source, 2131363195, "field 'layoutGK'"), 2131363195, "field 'layoutGK'");
    target.rowDivingTitle = finder.castView(finder.findRequiredView(source, 2131361950, "field 'rowDivingTitle'"), 2131361950, "field 'rowDivingTitle'");
    target.rowSpeedTitle = finder.castView(finder.findRequiredView(source, 2131361995, "field 'rowSpeedTitle'"), 2131361995, "field 'rowSpeedTitle'");
    target.rowKickingTitle = finder.castView(finder.findRequiredView(source, 2131361963, "field 'rowKickingTitle'"), 2131361963, "field 'rowKickingTitle'");
    target.rowReflexesTitle = finder.castView(finder.findRequiredView(source, 2131361988, "field 'rowReflexesTitle'"), 2131361988, "field 'rowReflexesTitle'");
    target.rowHandlingTitle = finder.castView(finder.findRequiredView(source, 2131361957, "field 'rowHandlingTitle'"), 2131361957, "field 'rowHandlingTitle'");
    target.rowPositioningTitle = finder.castView(finder.findRequiredView(source, 2131361984, "field 'rowPositioningTitle'"), 2131361984, "field 'rowPositioningTitle'");
    // The goalkeeper label is read once, at bind time, from the resources of the source's context.
    // updateRows compares positions against this text.
    target.gkText = finder.getContext(source).getResources().getString(2131821104);
  }

  /**
   * Clears every view reference so the fragment holds no views once unbound. gkText is left set.
   * After this every row is null again, so updateRows must not run until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.rowGeneral = null;
    target.rowPrice = null;
    target.rowFoot = null;
    target.rowSkills = null;
    target.rowWeakFoot = null;
    target.rowHeight = null;
    target.rowAge = null;
    target.rowDefWorkRate = null;
    target.rowAttWorkRate = null;
    target.layoutNoGK = null;
    target.rowPaceTitle = null;
    target.rowAcceleration = null;
    target.rowSprintSpeed = null;
    target.rowShootingTitle = null;
    target.rowPositioning = null;
    target.rowFinishing = null;
    target.rowShotPower = null;
    target.rowLongShots = null;
    target.rowVolleys = null;
    target.rowPenalties = null;
    target.rowDribblingTitle = null;
    target.rowAgility = null;
    target.rowBalance = null;
    target.rowReactions = null;
    target.rowBallControl = null;
    target.rowDribbling = null;
    target.rowDefendingTitle = null;
    target.rowInterceptions = null;
    target.rowHeadingAccuracy = null;
    target.rowMarking = null;
    target.rowStandingTackle = null;
    target.rowSlidingTackle = null;
    target.rowPassingTitle = null;
    target.rowVision = null;
    target.rowCrossing = null;
    target.rowFkAccuracy = null;
    target.rowShortPassing = null;
    target.rowLongPassing = null;
    target.rowCurve = null;
    target.rowPhysicalityTitle = null;
    target.rowJumping = null;
    target.rowStamina = null;
    target.rowStrength = null;
    target.rowAggression = null;
    target.rowComposure = null;
    target.layoutGK = null;
    target.rowDivingTitle = null;
    target.rowSpeedTitle = null;
    target.rowKickingTitle = null;
    target.rowReflexesTitle = null;
    target.rowHandlingTitle = null;
    target.rowPositioningTitle = null;
  }
}
