/*
 * Static JSON helpers that serialize and deserialize through one shared default Gson instance.
 */
package com.makeramen.statistics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class GsonUtils {
    /**
     * Created once at class load and reused by both toJson and fromJson.
     */
    public static final Gson gson = new Gson();

    static {
        new JsonParser();
        new GsonBuilder().setPrettyPrinting().create();
    }
    
    public GsonUtils() {
    }
    
    public static String toJson(Object src) {
        return gson.toJson(src);
    }
    
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
