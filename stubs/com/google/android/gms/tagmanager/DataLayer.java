// Stand-in for Google Tag Manager's data layer, which no registry here serves: it merges the pushed
// values into its model and logs each event with them.
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
	private final Map<String, Object> model = new HashMap<String, Object>();

	public static Map<String, Object> mapOf(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	public synchronized void pushEvent(String event, Map<String, Object> update) {
		model.putAll(update);
		model.put("event", event);
		Log.i("DataLayer", event + " " + update);
	}
}
