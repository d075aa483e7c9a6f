/*
 * Holds five string fields for a celebrity entry and parcels them with writeToParcel and the
 * Parcel constructor, while CREATOR rebuilds instances. Entries sort by name ignoring case. Fields
 * must be read back in the order they are written.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public class CelebModel implements Parcelable, Comparable<CelebModel> {
    private String celebName;
    private String celebIcon;
    private String celebImage;
    private String celebPhone;
    private String celebEmail;

    public CelebModel() {
    }

    /**
     * Reads in the exact order of writeToParcel: name, icon, image, phone, email. Changing one
     * side alone would put values in the wrong fields.
     */
    protected CelebModel(Parcel in) {
        celebName = in.readString();
        celebIcon = in.readString();
        celebImage = in.readString();
        celebPhone = in.readString();
        celebEmail = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances; it hands off to
     * CelebModelCreator.
     */
    public static final Creator<CelebModel> CREATOR = new CelebModelCreator();

    public String getCelebEmail() {
        return celebEmail;
    }

    public String getCelebIcon() {
        return celebIcon;
    }

    public String getCelebImage() {
        return celebImage;
    }

    public String getCelebName() {
        return celebName;
    }

    public String getCelebPhone() {
        return celebPhone;
    }

    public void setCelebEmail(String celebEmail) {
        this.celebEmail = celebEmail;
    }

    public void setCelebIcon(String celebIcon) {
        this.celebIcon = celebIcon;
    }

    public void setCelebImage(String celebImage) {
        this.celebImage = celebImage;
    }

    public void setCelebName(String celebName) {
        this.celebName = celebName;
    }

    public void setCelebPhone(String celebPhone) {
        this.celebPhone = celebPhone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(celebName);
        dest.writeString(celebIcon);
        dest.writeString(celebImage);
        dest.writeString(celebPhone);
        dest.writeString(celebEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(CelebModel compare) {
        // Lower-cases both names with the default locale, so case alone never changes the order; a
        // null celebName on either side throws NullPointerException.
        return this.celebName.toLowerCase().compareTo(compare.celebName.toLowerCase());
    }
}
