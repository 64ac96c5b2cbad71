/*
 * Groups cues with the presentation time they belong to, and converts the group to and from an
 * Android Bundle. toBundle writes only the cues that have no bitmap, plus the time. CREATOR reads
 * both back, so a round trip drops every bitmap cue. Both directions must use the same field keys
 * from keyOf.
 */
package app.core;

import android.os.Bundle;

import app.core.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class CueGroup implements Bundleable {

  /** A cue group with no cues. */
  public static final CueGroup EMPTY = new CueGroup(ImmutableList.of(), /* presentationTimeUs= */ 0);

  /** The cues in this group. */
  public final ImmutableList<Cue> cues;

  public final long presentationTimeUs;

  public CueGroup(List<Cue> cues, long presentationTimeUs) {
    this.cues = ImmutableList.copyOf(cues);
    this.presentationTimeUs = presentationTimeUs;
  }

  /**
   * Keeps the cues whose bitmap is null, in their original order. An empty list, or one where
   * every cue has a bitmap, gives an empty list.
   */
  private static ImmutableList<Cue> removeBitmapCues(List<Cue> cues) {
    ImmutableList.Builder<Cue> listBuilder = ImmutableList.builder();
    for (int i = 0; i < cues.size(); i++) {
      if (cues.get(i).bitmap == null) {
        listBuilder.add(cues.get(i));
      }
    }
    return listBuilder.build();
  }
  // Bundleable implementation

  private static final String FIELD_CUES = keyOf(0);
  private static final String FIELD_PRESENTATION_TIME_US = keyOf(1);

  public static final Creator<CueGroup> CREATOR =
      bundle -> {
        ArrayList<Bundle> cuesBundleList = bundle.getParcelableArrayList(FIELD_CUES);
        // A bundle without the cues key gives a group with no cues rather than a null list.
        ImmutableList<Cue> cues =
            cuesBundleList == null
                ? ImmutableList.of()
                : BundleableUtil.fromBundleList(Cue.CREATOR, cuesBundleList);
        long presentationTimeUs = bundle.getLong(FIELD_PRESENTATION_TIME_US);
        return new CueGroup(cues, presentationTimeUs);
      };

  /**
   * Renders the field index in base 36, so index 0 gives "0" and index 36 would give "10".
   */
  private static String keyOf(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(FIELD_CUES, BundleableUtil.toBundleList(removeBitmapCues(cues)));
    bundle.putLong(FIELD_PRESENTATION_TIME_US, presentationTimeUs);
    return bundle;
  }
}
