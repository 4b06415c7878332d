/*
 * Static helpers built on one shared Gson instance: JSON text to beans or lists, objects to JSON,
 * and substring counting. The public gson field is created in the static initializer. Each method
 * creates it again if it has been set to null, so none of them is left without an instance.
 */
package com.yn.shianzhuli.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static Gson gson;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }


    /**
     * Counts non-overlapping matches by repeatedly cutting the string just after the first match;
     * for example, countStr("a,b,c", ",") leaves "b,c" and then "c" and returns 2.
     */
    public static int countStr(String str, String target) {
        int count = 0;
        while (str.contains(target)) {
            //      重新赋值为后面部分的字符串
            str = str.substring(str.indexOf(target) + target.length());
            count++;
        }
        return count;
    }

    public static <T> ArrayList<T> stringToDoubleList(String data, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        if (gson == null) {
            gson = new Gson();
        }
        JsonParser jsonParser = new JsonParser();

        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array;
        // each element is converted to clazz in array order.
        for (JsonElement element : jsonParser.parse(data).getAsJsonArray()) {


            list.add(gson.fromJson(element, clazz));

        }

        return list;
    }


    /**
     * Same steps as stringToDoubleList: each parsed element is converted to clazz and added in
     * order.
     */
    public static <T> ArrayList<T> stringToList(String data, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        if (gson == null) {
            gson = new Gson();
        }
        JsonParser jsonParser = new JsonParser();

        for (JsonElement element : jsonParser.parse(data).getAsJsonArray()) {


            list.add(gson.fromJson(element, clazz));

        }

        return list;
    }

    public static <T> T toBean(String jsonData, Class<T> beanClass) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(jsonData, beanClass);
    }

    public static String toJson(Object object) {
        if (object == null) {
            // A null object gives an empty string rather than the JSON text null.
            return "";
        }
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(object);
    }

    /**
     * The type must describe a list, for example the TypeToken of List<String> that HisUtils
     * passes.
     */
    public static <T> List<T> toList(String jsonData, Type type) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(jsonData, type);
    }

    /**
     * Reads the next value from the caller's reader with the given type; the caller keeps
     * ownership of the reader.
     */
    public static <T> T toBean(JsonReader jsonReader, Type type) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(jsonReader, type);
    }


}
