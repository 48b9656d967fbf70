package com.zallero.findmee.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallero.findmee.chat.entity.CallCheck;

/**
 * Reads the JSON the call side gets back: a call check (whole answer or its data part) and the
 * userAction of a call message.
 */
public class JsonParse {

    public static CallCheck jsonParseCallCheck(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement data = object.get("data");
            if (data != null && data.isJsonObject()) {
                object = data.getAsJsonObject();
            }
            return new Gson().fromJson(object, CallCheck.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int getUserAction(String json) {
        try {
            JsonElement action = new JsonParser().parse(json).getAsJsonObject().get("userAction");
            return action == null ? 0 : action.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
