/*
 * Parcelable that carries no data. writeToParcel writes nothing and the creator reads nothing, so
 * the two sides stay matched and each unparcel returns a fresh instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelableState extends ParcelableBase {

  public final static Parcelable.Creator<EmptyParcelableState> CREATOR = new Parcelable.Creator<EmptyParcelableState>() {
    @Override
    public EmptyParcelableState createFromParcel(Parcel source) {
      return new EmptyParcelableState();
    }

    @Override
    public EmptyParcelableState[] newArray(int size) {
      return new EmptyParcelableState[size];
    }
  };

  /**
   * Writing nothing matches createFromParcel, which reads nothing.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {

  }

}
