package com.yn.shianzhuli.utils;

import c.d.a.e_2;
import c.d.a.o;
import c.d.a.t;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * Public and mutable; the per-method null checks only matter if other code sets it back to
     * null.
     */
    public static e_2 gson;
    static {
        if (gson == null) {
            gson = new e_2();
        }
    }


    /**
     * Counts non-overlapping matches, e.g. ("aaaa", "aa") gives 2. Target must be non-empty: an
     * empty one always matches and the string never shrinks.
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

    public static <T> ArrayList<T> stringToDoubleList(String data, Class<T> clss) {
        ArrayList<T> splan = new ArrayList<T>();
        if (gson == null) {
            gson = new e_2();
        }
        t jsonParser = new t();

        for (o mJson : jsonParser.a(data).a()) {


            splan.add(gson.a(mJson, clss));

        }

        return splan;
    }


    /**
     * Same steps as stringToDoubleList: each parsed element is converted to clss and added in
     * order.
     */
    public static <T> ArrayList<T> stringToList(String data, Class<T> clss) {
        ArrayList<T> splan = new ArrayList<T>();
        if (gson == null) {
            gson = new e_2();
        }
        t jsonParser = new t();

        for (o mJson : jsonParser.a(data).a()) {


            splan.add(gson.a(mJson, clss));

        }

        return splan;
    }

    public static <T> T toBean(String jsonData, Class<T> beanClass) {
        if (gson == null) {
            gson = new e_2();
        }
        T result = gson.a(jsonData, beanClass);
        return c.d.a.d0.t.a(beanClass).cast(result);
    }

    public static String toJson(Object object) {
        // Null serializes to an empty string rather than a JSON value.
        if (object == null) {
            return "";
        }
        if (gson == null) {
            gson = new e_2();
        }
        return gson.a(object);
    }

    public static <T> List<T> toList(String jsonData, Type type) {
        if (gson == null) {
            gson = new e_2();
        }
        List<T> result = gson.a(jsonData, type);
        return result;
    }

    public static <T> T toBean(c.d.a.f0.a_2 jsonReader, Type type) {
        if (gson == null) {
            gson = new e_2();
        }
        T result = gson.a(jsonReader, type);
        return result;
    }


}
