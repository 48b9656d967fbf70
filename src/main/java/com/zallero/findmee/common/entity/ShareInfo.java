/*
 * Holds a share's three strings and carries them between components as a Parcelable.
 * ShareBottomDialog stores one in its fragment arguments and reads it back from there.
 */
package com.zallero.findmee.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share offers: a title, a text and the link.
 */
public class ShareInfo implements Parcelable {
    public String title;
    public String content;
    public String url;

    public ShareInfo(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them: title, content, url.
     * Changing one order without the other swaps the fields.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getParcelable uses this creator to rebuild the object from a Parcel.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
