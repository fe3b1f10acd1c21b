/*
 * Turns JSON into objects with one shared Gson, created on first use, that writes nulls. An
 * instance reads consecutive JSON values from a stream and passes each to its listener, while the
 * static helpers map a JsonObject, one of its members or a string onto a class, taking the member
 * named body by default. Classes given as package and simple name are resolved with Class.forName;
 * the typed jsonToObj and jsonToObjArr wrappers derive those names from a Class and check the
 * result type. Failures are printed and reported as null rather than thrown.
 */
package com.teldalin.support.jgjsonparser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonStreamParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JGJsonParser {
    /**
     * Receives every JSON value read by Parser; when null, values are still read but not passed
     * on.
     */
    private JGJsonParserListener g_jsonParserListener = null;
    /**
     * Created lazily by getGsonInstance(). The static helpers obtain it through
     * getGsonInstance(), so they work before any constructor has run.
     */
    private static Gson g_gson = null;

    public JGJsonParser(JGJsonParserListener jsonParserListener) {
        this.g_jsonParserListener = jsonParserListener;
        getGsonInstance();
    }

    /**
     * serializeNulls makes toJson write fields holding null as JSON null instead of leaving them
     * out.
     */
    public static Gson getGsonInstance() {
        if (g_gson == null) {
            g_gson = new GsonBuilder().serializeNulls().create();
        }
        return g_gson;
    }

    /**
     * Uses the Gson the constructor ensured exists; any exception during serialization yields
     * null.
     */
    public String toJson(Object src) {
        try {
            return g_gson.toJson(src);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads top-level JSON values until the stream ends, handing each with userData to the
     * listener, and returns the last one. With no values it returns null; on a read or parse error
     * it stops and returns the last value parsed before the error. synchronized keeps two calls on
     * one instance from interleaving listener callbacks.
     */
    public synchronized JsonElement Parser(InputStream socketInputStream, Object userData) {
        JsonElement je = null;
        try {
            InputStream is = socketInputStream;
            InputStreamReader isr = null;
            isr = new InputStreamReader(is);
            JsonStreamParser jsp = new JsonStreamParser(isr);
            while (jsp.hasNext()) {
                je = jsp.next();
                if (g_jsonParserListener != null) {
                    g_jsonParserListener.handleJsonNode(je, userData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return je;
    }

    /**
     * Resolves packageName.className, so com.a and User give com.a.User, then deserializes the
     * body member; a failing class lookup or parse yields null.
     */
    public static Object formatObj(final String packageName, final String className, JsonObject jsonObj) {
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(packageName + "." + className);
            JsonObject boby = jsonObj.getAsJsonObject("body");
            obj = getGsonInstance().fromJson(boby, clazz);
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Same lookup as above, but reads the member named key instead of body.
     */
    public static Object formatObj(final String packageName, final String className, JsonObject jsonObj,
            final String key) {
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(packageName + "." + className);
            JsonObject boby = jsonObj.getAsJsonObject(key);
            obj = getGsonInstance().fromJson(boby, clazz);
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Each array element must be a JSON object. A missing key ends in the catch and returns null;
     * if an element fails part way, the array comes back with earlier slots filled and the rest
     * null.
     */
    public static Object[] formatObjArr(final String packageName, final String className, JsonObject jsonObj,
            final String key) {
        Object[] objs = null;
        try {
            Class<?> clazz = Class.forName(packageName + "." + className);
            JsonArray boby = jsonObj.getAsJsonArray(key);
            if (boby.isJsonNull()) {
                return null;
            }
            int len = boby.size();
            objs = new Object[len];
            for (int i = 0; i < len; i++) {
                JsonObject objJson = boby.get(i).getAsJsonObject();
                objs[i] = getGsonInstance().fromJson(objJson, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objs;
    }

    /**
     * Uses type directly, with no class-name lookup, and reads the body member.
     */
    public static <T> T formatObj(Class<T> type, JsonObject jsonObj) {
        T obj = null;
        try {
            JsonObject body = jsonObj.getAsJsonObject("body");
            obj = getGsonInstance().fromJson(body, type);
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Maps the whole object, not a member of it, onto the named class.
     */
    public static Object formatNoticeObj(final String packageName, final String className, JsonObject jsonObj) {
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(packageName + "." + className);
            obj = getGsonInstance().fromJson(jsonObj, clazz);
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds the class name from type's package and simple name; isInstance also turns a null
     * result into null.
     */
    public static <T> T jsonToObj(Class<T> type, JsonObject jsonObj) {
        T objReturn = null;
        Object obj = JGJsonParser.formatNoticeObj(type.getPackage().getName(), type.getSimpleName(), jsonObj);
        if (type.isInstance(obj)) {
            objReturn = (T) obj;
        }
        return objReturn;
    }

    public static <T> T jsonToObj(Class<T> type, JsonObject jsonObj, final String key) {
        T objReturn = null;
        Object obj = JGJsonParser.formatObj(type.getPackage().getName(), type.getSimpleName(), jsonObj, key);
        if (type.isInstance(obj)) {
            objReturn = (T) obj;
        }
        return objReturn;
    }

    /**
     * Only the first element is type-checked. An empty or missing array returns null rather than
     * an empty list, so a key holding [] gives null.
     */
    public static <T> List<T> jsonToObjArr(Class<T> type, JsonObject jsonObj, final String key) {
        Object[] objs = JGJsonParser.formatObjArr(type.getPackage().getName(), type.getSimpleName(), jsonObj, key);

        List<T> listReturn = null;
        if (objs != null && objs.length > 0 && type.isInstance(objs[0])) {
            listReturn = new ArrayList<T>();
            int len = objs.length;
            for (int i = 0; i < len; i++) {
                listReturn.add((T) objs[i]);
            }
        }
        return listReturn;
    }

    /**
     * Parses the string as a whole with no body unwrapping; a result that is null or not of type
     * yields null.
     */
    public static <T> T jsonToObj(Class<T> type, String strJson) {
        Object obj = JGJsonParser.getGsonInstance().fromJson(strJson, type);
        T objReturn = null;
        if (type.isInstance(obj)) {
            objReturn = (T) obj;
        }
        return objReturn;
    }
}
