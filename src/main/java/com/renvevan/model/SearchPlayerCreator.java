package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SearchPlayer from the parcel its writeToParcel filled.
 */
class SearchPlayerCreator implements Parcelable.Creator<SearchPlayer> {

    @Override
    public SearchPlayer createFromParcel(Parcel in) {
        return new SearchPlayer(in);
    }

    @Override
    public SearchPlayer[] newArray(int size) {
        return new SearchPlayer[size];
    }
}
