// Stand-in for the tracker SDK's JSON object (custom device identifiers by name), on org.json.
package id;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdentifiers {
    private final JSONObject json;

    /** Parses JSON object text. */
    public DeviceIdentifiers(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public DeviceIdentifiers copy() {
        return new DeviceIdentifiers(toString());
    }

    public void put(String name, IdentifierSource value) {
        try {
            json.put(name, value.value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void remove(String name) {
        json.remove(name);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
