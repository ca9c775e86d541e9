/*
 * Converts between Java objects and JSON text with Gson, for single beans, lists and string-keyed
 * maps. Most methods share the one static Gson instance, while jsonToList makes its own and
 * converts the array element by element. Malformed JSON makes the Gson and JsonParser calls throw
 * instead of returning null.
 */
package com.vellenia.bs_lamp1.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static Gson gson = new Gson();

    private GsonUtils() {
    }

    /**
     * json String
     * @param object bean
     * @return String
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * json bean
     * @param gsonString str
     * @param cls Class<T>
     * @return bean
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     * @param json str
     * @param cls Class<T>
     * @return list
     */
    public  static  <T> List<T> jsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // The synchronized view wraps the same backing list, so elements added to list below show
        // up in the returned view; callers get locking only through that view.
        List<T> synchronizedList = Collections.synchronizedList(list);
        // The whole text must be a JSON array: getAsJsonArray throws IllegalStateException for an
        // object, so "{}" fails while "[]" gives an empty list.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return  synchronizedList;
    }

    /**
     * json - >List<T>
     * @param gsonString str
     * @return List<T>
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> t = null;
        if (gson != null) {
            // getParameterized builds List<cls> at runtime, so each element comes back as a cls
            // instance and not as Gson's default map form.
            t = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        }
        return t;
    }

    /**
     * json- > List<Map<String,T>
     * @param gsonString str
     * @return List<Map<String,T>
     */
    public static <T> List<Map<String, T>>  GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is a type variable here, so Gson cannot learn the value class and reads values in
            // its default forms, e.g. 3 becomes the Double 3.0.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {}.getType());
        }
        return list;

    }

    /**
     * json-> Map<String, T>
     * @param gsonString str
     * @return Map<String,T>
     */
    public static <T> Map<String, T>  GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken< Map<String, T>>() {}.getType());
        }
        return map;
    }
}
