package com.dorrovel.meimi.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * The system parameters the backend sends: the menus the home tabs are built from (nearlist for
 * the user grid's tabs, messagemenu for the chat tab, hallmenu for the hall) and a little config.
 * It travels in fragment arguments, so it is Parcelable; the parcel carries its JSON.
 */
public class SysParamBean implements Parcelable {
    private static final Gson GSON = new Gson();

    public List<NearlistBean> nearlist;
    public List<MenuBean> messagemenu;
    public List<MenuBean> hallmenu;
    public ConfigBean config;

    /**
     * Reads the bean from a cached answer: the whole {errno, data} envelope or the data alone;
     * null where nothing is cached or it doesn't parse.
     */
    public static SysParamBean paseSysPamData(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement data = object.has("data") ? object.get("data") : object;
            SysParamBean bean = GSON.fromJson(data, SysParamBean.class);
            return bean == null ? new SysParamBean() : bean;
        } catch (Exception e) {
            return null;
        }
    }

    /** A tab of the home user grid: key is the list it asks for ("location" and "follow" are special). */
    public static class NearlistBean implements Parcelable {
        public String key;
        public String title;
        public String adheight;
        public String mainadurl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GSON.toJson(this));
        }

        public static final Creator<NearlistBean> CREATOR = new Creator<NearlistBean>() {
            @Override
            public NearlistBean createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), NearlistBean.class);
            }

            @Override
            public NearlistBean[] newArray(int size) {
                return new NearlistBean[size];
            }
        };
    }

    /** A page of the chat tab or of the hall: type says which page, titlename is its tab. */
    public static class MenuBean implements Parcelable {
        public String type;
        public String titlename;
        /** Height in dp of the page's ad strip. */
        public String adheight = "0";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GSON.toJson(this));
        }

        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), MenuBean.class);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };
    }

    /** An entry of the menu over the home user grid; a non-empty mark is the URL of its badge. */
    public static class TopMenuBean {
        public String mark;
        public String url;
        public String img;
        public String name;
    }

    public static class ConfigBean {
        public String face_compare_dif;
        /** The customer service's WeChat ids shown on the face check's result page. */
        public List<String> customer_service_wx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    public static final Creator<SysParamBean> CREATOR = new Creator<SysParamBean>() {
        @Override
        public SysParamBean createFromParcel(Parcel source) {
            return GSON.fromJson(source.readString(), SysParamBean.class);
        }

        @Override
        public SysParamBean[] newArray(int size) {
            return new SysParamBean[size];
        }
    };
}
