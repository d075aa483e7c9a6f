/*
 * Holds eight string fields describing a call entry and moves them through an Android Parcel with
 * writeToParcel, the Parcel constructor and the shared CREATOR. Entries sort by name ignoring case
 * and are equal when six of the fields match ignoring case. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class CallModel implements Parcelable, Comparable<CallModel> {
    private String photo;
    private String name;
    private String phone;
    private String email;
    private String duration;
    private String voice;
    private String app;
    private String includeLogs;


    public CallModel() {
    }

    /**
     * Reads the eight strings in the same order writeToParcel writes them, photo first and
     * includeLogs last; reordering either side would shift every later value into the wrong field.
     */
    protected CallModel(Parcel in) {
        photo = in.readString();
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        duration = in.readString();
        voice = in.readString();
        app = in.readString();
        includeLogs = in.readString();
    }

    public String getApp() {
        return app;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * Returns the stored string as is, not a boolean; it stays null until setIncludeLogs or the
     * Parcel constructor assigns it.
     */
    public String isIncludeLogs() {
        return includeLogs;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIncludeLogs(String includeLogs) {
        this.includeLogs = includeLogs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    @Override
    public String toString() {
        return "CallModel{" +
                "photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", duration='" + duration + '\'' +
                ", voice='" + voice + '\'' +
                ", app='" + app + '\'' +
                ", includeLogs='" + includeLogs + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order of the Parcel constructor, so a new field is
        // appended at the same position in both.
        dest.writeString(photo);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(duration);
        dest.writeString(voice);
        dest.writeString(app);
        dest.writeString(includeLogs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; it hands off to CallModelCreator,
     * which calls the Parcel constructor.
     */
    public static final Creator<CallModel> CREATOR = new CallModelCreator();

    @Override
    public int compareTo(CallModel compare) {
        // Compares names only, after lower-casing with the default locale, so "bob" and "Bob" give
        // 0; a null name on either side throws NullPointerException.
        return this.name.toLowerCase().compareTo(compare.name.toLowerCase());
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other instanceof CallModel) {
            CallModel that = (CallModel) other;
            // Voice and includeLogs are not compared, so entries that differ only there are equal;
            // a null compared field on this object throws NullPointerException when reached, while
            // a null on the other object just yields false.
            result = (this.name.equalsIgnoreCase(that.name) && this.phone.equalsIgnoreCase(that.phone)
                    && this.photo.equalsIgnoreCase(that.photo) && this.email.equalsIgnoreCase(that.email)
                    && this.app.equalsIgnoreCase(that.app) && this.duration.equalsIgnoreCase(that.duration));
        }
        // Stays false for null or for any object that is not a CallModel.
        return result;
    }

    /**
     * Uses the same six fields as equals, lower-cased as equals ignores case, and all of them must
     * be non-null.
     */
    @Override
    public int hashCode() {
        return this.name.toLowerCase(Locale.ROOT).hashCode()
                + this.phone.toLowerCase(Locale.ROOT).hashCode()
                + this.photo.toLowerCase(Locale.ROOT).hashCode()
                + this.email.toLowerCase(Locale.ROOT).hashCode()
                + this.app.toLowerCase(Locale.ROOT).hashCode()
                * this.duration.toLowerCase(Locale.ROOT).hashCode();
    }
}
