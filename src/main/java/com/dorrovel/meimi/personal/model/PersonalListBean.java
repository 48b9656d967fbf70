package com.dorrovel.meimi.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The signed-in user's own parameters (head picture, verify state), as the backend sends them.
 */
public class PersonalListBean {
    public String headpho;
    public String verify;

    /** Reads the bean from a cached answer: the whole {errno, data} envelope or the data alone. */
    public static PersonalListBean parseJsonData(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement data = object.has("data") ? object.get("data") : object;
            return new Gson().fromJson(data, PersonalListBean.class);
        } catch (Exception e) {
            return new PersonalListBean();
        }
    }
}
