/*
 * Stores and reads int values by key in the context's default SharedPreferences, shared app-wide.
 */
package selritor.com.guidezombietsunami.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Small store of values kept in the app's SharedPreferences. */
public class TinyDB {
	
	private final SharedPreferences preferences;
	
	public TinyDB(Context ctx) {
		preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
	}
	
	public int getInt(String key) {
		// A key that was never written reads as 0.
		return preferences.getInt(key, 0);
	}
	
	public void putInt(String key, int value) {
		// apply() writes to disk in the background but updates the in-memory value at once.
		preferences.edit().putInt(key, value).apply();
	}
}
