/*
 * Looks up the contact photo for a phone number and shows it on a QuickContactBadge. applyPhoto
 * drives the flow: queryPhotoId filters phone entries by the URI-encoded number and reads the
 * first row's PHOTO_ID, then loadPhoto fetches that Data row's photo blob and decodes it, caching
 * the result in the photo field that getPhoto returns. The badge is left unchanged when no contact
 * matches or no image decodes.
 */
package com.pelnelio.watafakecall;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.QuickContactBadge;

public final class ContactPhotoLoader {

    private final QuickContactBadge badge;
    private final String phone;
    private final ContentResolver resolver;
    private Bitmap photo;

    public ContactPhotoLoader(Context context, QuickContactBadge customBadge, String phoneNumber) {
        badge = customBadge;
        phone = phoneNumber;
        resolver = context.getContentResolver();
    }

    private static final String[] photoIdProjection = new String[]{
            ContactsContract.Contacts.PHOTO_ID,
    };

    private static final String[] photoDataProjection = new String[]{
            ContactsContract.CommonDataKinds.Photo.PHOTO,
    };

    /**
     * Returns null when no phone entry matches; with several matches, ascending display-name order
     * decides whose photo id is used.
     */
    private Integer queryPhotoId() {
        Uri phoneUri = Uri.withAppendedPath(
                ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(phone));
        Cursor cursor = resolver.query(phoneUri, photoIdProjection, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        try {
            if (cursor.moveToFirst()) {
                int photoIdIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_ID);
                return cursor.getInt(photoIdIndex);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    final Bitmap loadPhoto(int photoId) {
        Uri photoUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
        Cursor cursor = resolver.query(photoUri, photoDataProjection, null, null, null);
        try {
            // Cleared first so a lookup that finds no row or no blob leaves getPhoto returning
            // null instead of an earlier bitmap.
            photo = null;
            if (cursor.moveToFirst()) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
        } finally {
            cursor.close();
        }
        return photo;
    }

    public void applyPhoto() {
        Integer photoId = queryPhotoId();
        if (photoId != null) {
            Bitmap photo = loadPhoto(photoId);
            if (photo != null) {
                this.badge.setImageBitmap(photo);
            }
        }
    }
}
