/*
 * Rebuilds a CelebModel from a Parcel through its protected constructor and allocates CelebModel
 * arrays for CelebModel.CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

final class CelebModelCreator implements Parcelable.Creator {
    @Override
    public CelebModel createFromParcel(Parcel source) {
        return new CelebModel(source);
    }

    @Override
    public CelebModel[] newArray(int size) {
        return new CelebModel[size];
    }
}
