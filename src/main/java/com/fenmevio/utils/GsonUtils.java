/*
 * Wraps one shared Gson configured with the "yyyy-MM-dd HH:mm:ss" date format and reads a response
 * envelope. The envelope is a JSON object whose "success", "msg" or "message", and "data" members
 * are extracted by separate helpers. Most readers catch every exception and fall back to false,
 * "", null or 0. getListFromResult and sonToMap let parsing exceptions reach the caller.
 */
package com.fenmevio.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonUtils {
	/**
	 * Gson instances are thread-safe, so this single instance serves all callers. The date format
	 * governs both how Date fields are written and how they are read.
	 */
	private static final Gson GSON = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static Gson getGson() {
		return GSON;
	}

	/**
	 * 对象转json字符串
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	/**
	 * json字符串转对象
	 * 
	 * @param json
	 * @param classOfT
	 * @return
	 */
	public static <T> T fromJson(String json, Class<T> classOfT) {
		return GSON.fromJson(json, classOfT);
	}

	/**
	 * json字符串转对象
	 * 
	 * @param json
	 * @param typeOfT
	 * @return
	 */
	public static <T> T fromJson(String json, Type typeOfT) {
		return GSON.fromJson(json, typeOfT);
	}

	/**
	 * 将json转成Map<String, Object>
	 * 
	 * @param objectiveText
	 * @param Type
	 *            如果有list类型，格式为: new TypeToken<List<*>>(){}.getType(); 无list类型，<*>
	 *            为 <Object>
	 * @return
	 */
	public static Map<String, Object> sonToMap(String objectiveText, Type Type) {
		Map<String, Object> map = new HashMap<String, Object>();
		JsonParser parser = new JsonParser();
		JsonObject jsonObject = parser.parse(objectiveText)
				.getAsJsonObject();
		// Each member is serialized back to text and decoded again. Array members use the caller's
		// Type and all others use Object, so with Gson defaults, nested objects become maps and
		// numbers become Double. Input that is not an object throws from getAsJsonObject.
		for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
			if (jsonObject.get(entry.getKey()).isJsonArray()) {
				map.put(entry.getKey(),
						fromJson(entry.getValue().toString(), Type));
			} else {
				map.put(entry.getKey(),
						fromJson(entry.getValue().toString(), Object.class));
			}
		}
		return map;
	}

	public static boolean isSuccess(String json) {
		JsonParser jsonParser = new JsonParser();
		JsonElement element;
		boolean success = false;
		try {
			// A missing "success" member, a non-object or unparseable text all end in the catch
			// and give false.
			element = jsonParser.parse(json).getAsJsonObject().get("success");
			success = element.getAsBoolean();
		} catch (Exception e) {
		}
		return success;
	}

	public static String getMsg(String json) {
		JsonParser jsonParser = new JsonParser();
		JsonElement element;
		String msg = "";
		try {
			JsonObject jobj = jsonParser.parse(json).getAsJsonObject();
            // "msg" wins when present, and "message" is read only when it is absent. If neither
            // exists, or the value is JSON null, the exception is caught and "" is returned.
            if (jobj.has("msg")) {
                element = jobj.get("msg");
                msg = element.getAsString();
            }else{
                element = jobj.get("message");
                msg = element.getAsString();
            }
		} catch (Exception e) {
			msg = "";
		}
		return msg;
	}

	/**
	 * Unlike getObjFromResult, this has no try. Bad JSON, a non-object or a missing "data" member
	 * (a null element) throw to the caller.
	 */
	public static <T> T getListFromResult(String jsonStr, Type TypeT) {
		JsonParser jsonParser = new JsonParser();
		JsonElement element;
		element = jsonParser.parse(jsonStr).getAsJsonObject().get("data");
		return fromJson(element.toString(), TypeT);
	}

	public static <T> T getObjFromResult(String jsonStr, Class<T> classOfT) {
		JsonParser jsonParser = new JsonParser();
		JsonElement element;
		T t = null;
		try {
			element = jsonParser.parse(jsonStr).getAsJsonObject().get("data");
			t = GsonUtils.fromJson(element.toString(), classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

    public static int getMsgCount(String jsonStr){
        int count = 0;
        JsonParser jsonParser = new JsonParser();
        JsonElement element;
        try {
            // Reads data.count. Any missing level or a non-numeric count prints the stack trace
            // and leaves 0.
            element = jsonParser.parse(jsonStr).getAsJsonObject().get("data");
            JsonObject object = element.getAsJsonObject();
            element = object.get("count");
            count = element.getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }


    /**
     * Only text the lenient parser rejects counts as non-JSON. A bare scalar passes as well, so
     * this does not check for an object.
     */
    public static boolean isJson(String jsonStr) {
        JsonParser parser = new JsonParser();
        boolean isjson = true;
        try {
            parser.parse(jsonStr);
        } catch (JsonParseException e) {
            isjson = false;
        }
        return isjson;
    }

}
