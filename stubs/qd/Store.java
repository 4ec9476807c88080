// Stand-in for the tracker SDK's key-value storage, kept in a SharedPreferences file.
package qd;

import android.content.Context;
import android.content.SharedPreferences;

import id.DeviceIdentifiers;

public final class Store {
    private final SharedPreferences prefs;

    public Store(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(DeviceIdentifiers value, String key) {
        prefs.edit().putString(key, value.toString()).apply();
    }

    /** The stored object, empty if none. */
    public DeviceIdentifiers get(String key) {
        return new DeviceIdentifiers(prefs.getString(key, "{}"));
    }
}
