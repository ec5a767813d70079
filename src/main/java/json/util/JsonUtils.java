/*
 * Reports whether a value, or anything nested in it through JSONArray and JSONObject, is a byte
 * array, searching depth first.
 */
package json.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	private static final Logger logger = Logger.getLogger(JsonUtils.class.getName());
	
	private JsonUtils() {
		
	}
	
	/**
	 * Stops at the first byte array found. For example, an array holding 1 and an object whose
	 * value is a byte array yields true, while strings, numbers and other types yield false.
	 */
	private static boolean containsBytes(Object obj) {
		
		if (obj == null) {
			return false;
		}
		
		if (obj instanceof byte[]) {
			return true;
		}
		
		if (obj instanceof JSONArray) {
			JSONArray array = (JSONArray) obj;
			int len = array.length();
			
			for (int i = 0; i < len; ++i) {
				Object content;
				try {
					content = array.isNull(i) ? null : array.get(i);
				} catch (JSONException e) {
					// A read error ends the whole search with false, even if later entries would
					// hold bytes.
					logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
					return false;
				}
				if (containsBytes(content)) {
					return true;
				}
			}
			
		} else if (obj instanceof JSONObject) {
			JSONObject json = (JSONObject) obj;
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				Object content;
				try {
					content = json.get(iterator.next());
				} catch (JSONException e) {
					logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
					return false;
				}
				if (containsBytes(content)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static boolean hasBinaryContent(Object object) {
		return containsBytes(object);
	}
}
