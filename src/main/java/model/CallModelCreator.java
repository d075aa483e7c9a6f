/*
 * Rebuilds a CallModel from a Parcel through its protected constructor and allocates CallModel
 * arrays for CallModel.CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

final class CallModelCreator implements Parcelable.Creator {
    @Override
    public CallModel createFromParcel(Parcel source) {
        return new CallModel(source);
    }

    @Override
    public CallModel[] newArray(int size) {
        return new CallModel[size];
    }
}
