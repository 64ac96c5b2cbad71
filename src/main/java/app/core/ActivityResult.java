package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Convenience class that wraps {@link #getResultCode()} and {@link #getData()} from an {@link
 * android.app.Activity#onActivityResult(int, int, Intent)} call.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

  @NonNull
  public static final Creator<ActivityResult> CREATOR =
      new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(@NonNull Parcel in) {
          return new ActivityResult(in);
        }

        @Override
        public ActivityResult[] newArray(int size) {
          return new ActivityResult[size];
        }
      };

  /**
   * Returns string representation of the given {@code resultCode}.
   *
   * @param resultCode the result code to represent as a string
   */
  @NonNull
  public static String resultCodeToString(int resultCode) {
    // Example: RESULT_OK gives "RESULT_OK", and an unknown code such as 1 gives "1".
    switch (resultCode) {
      case Activity.RESULT_OK:
        return "RESULT_OK";
      case Activity.RESULT_CANCELED:
        return "RESULT_CANCELED";
      default:
        return String.valueOf(resultCode);
    }
  }

  private final int resultCode;
  @Nullable private final Intent data;

  /**
   * Constructs ActivityResult.
   *
   * @param resultCode the integer result code returned by the child activity through its {@code
   *     setResult()}
   * @param data an Intent, which can return result data to the caller (various data can be attached
   *     to Intent "extras")
   */
  public ActivityResult(int resultCode, @Nullable Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  @Nullable
  public Intent getData() {
    return data;
  }

  public int getResultCode() {
    return resultCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "ActivityResult{" +
        "resultCode=" + resultCodeToString(resultCode) +
        ", data=" + data +
        '}';
  }

  /**
   * Parcel layout: the result code, then a presence flag (0 means no data), then the Intent only
   * when the flag is 1.
   */
  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
    out.writeInt(resultCode);
    out.writeInt(data == null ? 0 : 1);
    if (data != null) {
      data.writeToParcel(out, flags);
    }
  }

  /**
   * Reads fields in the same order writeToParcel writes them. Changing one side breaks the other.
   */
  ActivityResult(Parcel in) {
    this.resultCode = in.readInt();
    this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
  }
}
