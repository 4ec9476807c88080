/*
 * Helpers around SharedPreferences. String lists are kept as JSON text in the default preferences.
 * The subscription state lives in the "preferences" file and is copied into the static maxViewers
 * and a OneSignal "isPro" tag. grantProStatus and resetProStatus write the whole pro state
 * together. All writes use apply, so they show in memory at once and reach disk later.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.dalderex.parallellive.ApplicationClass;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.onesignal.OneSignal;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PrefsStore {
    /**
     * Process-wide viewer limit, 300 by default; 100000 marks the pro state and is the value
     * MenuClickListener checks. Nothing here reads it back from preferences, so it returns to 300
     * whenever the process restarts.
     */
    public static int maxViewers = 300;

    public static final class PrefsHelper {
        /**
         * Returns the list stored under key, or null when the key is missing or holds an empty
         * string or JSON null. A document that stops partway, or has content after its value, is
         * rethrown as a Gson exception.
         */
        public static ArrayList loadList(Activity activity, String key) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            Gson gson = new Gson();
            String json = sharedPreferences.getString(key, "");
            Type type = new StringListType().getType();
            TypeToken typeToken = TypeToken.get(type);
            Object result = null;
            if (json != null) {
                StringReader stringReader = new StringReader(json);
                JsonReader reader = new JsonReader(stringReader);
                // Stays true until peek finds a first token, so an EOFException counts as empty
                // input only when it came from that first peek.
                boolean empty = true;
                // Parse leniently while reading the stored document
                reader.setLenient(true);
                try {
                    reader.peek();
                    empty = false;
                    result = gson.getAdapter(typeToken).read(reader);
                } catch (EOFException e) {
                    // An empty document reads as null
                    if (!empty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                } finally {
                    // Leniency is turned off before the trailing check, so any content after the
                    // value is judged strictly.
                    reader.setLenient(false);
                }
                if (result != null) {
                    try {
                        // Anything left after the value means the document was malformed
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            return (ArrayList) result;
        }

        /**
         * Turns the list into JSON using its runtime class and stores it under key. A null list is
         * stored as the text null, which loadList reads back as null.
         */
        public static void saveList(ArrayList list, String key, Activity activity) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Gson gson = new Gson();
            String json;
            if (list == null) {
                StringWriter writer = new StringWriter();
                try {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                json = writer.toString();
            } else {
                StringWriter writer = new StringWriter();
                try {
                    gson.toJson(list, list.getClass(), gson.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                json = writer.toString();
            }
            edit.putString(key, json);
            edit.apply();
        }

        /**
         * Removes the pro state: the static limit goes back to 300, the stored flags are cleared,
         * max_viewers is set to 150 and the OneSignal tag becomes false.
         */
        public static void resetProStatus() {
            SharedPreferences sharedPreferences = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            PrefsStore.maxViewers = 300;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("hasProSubscription", false);
            edit.putBoolean("level5", false);
            edit.putInt("max_viewers", 150);
            edit.putBoolean("show_profile", true);
            edit.putBoolean("show_verification", false);
            edit.putBoolean("auto_donations", false);
            edit.apply();
            OneSignal.getUser().addTag("isPro", "false");
        }

        /**
         * Grants the pro state. max_viewers and show_verification are written only when their
         * arguments are non-null, so a null keeps the value already stored.
         */
        public static void grantProStatus(Boolean showVerification, Integer maxViewers) {
            SharedPreferences sharedPreferences = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            PrefsStore.maxViewers = 100000;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("hasProSubscription", true);
            edit.putBoolean("level5", true);
            if (maxViewers != null) {
                edit.putInt("max_viewers", maxViewers.intValue());
            }
            if (showVerification != null) {
                edit.putBoolean("show_verification", showVerification.booleanValue());
            }
            edit.putBoolean("show_profile", true);
            edit.apply();
            OneSignal.getUser().addTag("isPro", "true");
        }
    }
}
