/*
 * Passes a greet-all batch between components as a Parcelable by turning the whole object into a
 * single JSON string with Gson. writeToParcel writes that string and CREATOR reads it back, so the
 * nested users and the phrase list travel by their JSON field names rather than as separate parcel
 * writes.
 */
package com.zallero.findmee.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * A batch of users to greet at once, with the suggested greeting and the other phrases to pick from.
 */
public class RandSendUserBean implements Parcelable {
    private List<DataBean> data;
    private String willmsg;
    private List<String> willmsg_list;

    public List<DataBean> getData() {
        return data;
    }

    public String getWillmsg() {
        return willmsg;
    }

    public List<String> getWillmsg_list() {
        return willmsg_list;
    }

    public static class DataBean {
        private String userid;
        private String smallheadpho;

        public String getUserid() {
            return userid;
        }

        public String getSmallheadpho() {
            return smallheadpho;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored, and the parcel gets exactly one string, which createFromParcel must
        // read back in the same order.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<RandSendUserBean> CREATOR = new Creator<RandSendUserBean>() {
        @Override
        public RandSendUserBean createFromParcel(Parcel source) {
            // If the parcel holds a null string, Gson returns null here instead of an object.
            return new Gson().fromJson(source.readString(), RandSendUserBean.class);
        }

        @Override
        public RandSendUserBean[] newArray(int size) {
            return new RandSendUserBean[size];
        }
    };
}
