/*
 * Immutable value holding a capture frame rate and an SVC temporal layer count, passed as a
 * Parcelable. writeToParcel and the private Parcel constructor handle the fields in the same
 * order, float then int, and CREATOR routes unparcelling through that constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Frame rate settings of an smta metadata entry. */
public final class FrameRateSettings implements StreamMetadata.ConfigPayload {

  // Creates an FrameRateSettings instance using the provided parameters.
  public FrameRateSettings(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  /** The capture frame rate. */
  public final float captureFrameRate;

  /** The SVC temporal layer count. */
  public final int svcTemporalLayerCount;

  // ConfigPayload implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order here must match the reads in the Parcel constructor, because swapping them
    // would misread both values.
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || FrameRateSettings.class != obj.getClass()) {
      return false;
    }
    FrameRateSettings other = (FrameRateSettings) obj;
    // The floats are compared with ==, so two distinct instances holding a NaN rate are never
    // equal, while 0.0 and -0.0 are.
    return this.captureFrameRate == other.captureFrameRate
        && this.svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // This is a 31-multiplier hash seeded with 17. For example, a rate hash h and a count of 2
    // give 31*(31*17+h)+2.
    result = 31 * result + FloatUtils.hashCode(captureFrameRate);
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }

  // Parcelable.Creator implementation.

  private FrameRateSettings(Parcel in) {
    captureFrameRate = in.readFloat();
    svcTemporalLayerCount = in.readInt();
  }

  public static final Parcelable.Creator<FrameRateSettings> CREATOR =
      new Parcelable.Creator<FrameRateSettings>() {

        @Override
        public FrameRateSettings createFromParcel(Parcel in) {
          return new FrameRateSettings(in);
        }

        @Override
        public FrameRateSettings[] newArray(int size) {
          return new FrameRateSettings[size];
        }
      };

}
