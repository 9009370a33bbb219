// Stands in for the sunrun framework's JsonDeal: gson parsing of the server's reply envelope and of plain JSON.
package com.sunrun.sunrunframwork.http.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class JsonDeal {
    private static final Gson gson = new Gson();

    public static BaseBean createBean(String json, TypeToken<?> token) {
        return createBean(json, token == null ? null : token.getType());
    }

    /**
     * Reads {"status", "msg", "data"}; data is parsed into the given type (null keeps its JSON text). Text that is no
     * such envelope gives status 0, and data that does not fit the type gives null data.
     */
    public static BaseBean createBean(String json, Type type) {
        JsonObject root;
        try {
            root = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new BaseBean(0, "数据解析失败", null, "");
        }
        int status = 0;
        try {
            status = root.has("status") ? root.get("status").getAsInt() : 0;
        } catch (RuntimeException e) {
            // not a number: status stays 0
        }
        String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
        JsonElement data = root.get("data");
        if (data == null || data.isJsonNull()) {
            return new BaseBean(status, msg, null, "");
        }
        String dataJson = data.isJsonPrimitive() ? data.getAsString() : data.toString();
        Object value = dataJson;
        if (type != null) {
            try {
                value = gson.fromJson(data, type);
            } catch (RuntimeException e) {
                value = null;
            }
        }
        return new BaseBean(status, msg, value, dataJson);
    }

    public static <T> T json2Object(String json, Class<T> c) {
        return gson.fromJson(json, c);
    }

    /** An empty object when the text is no JSON object. */
    public static JSONObject createJsonObj(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
