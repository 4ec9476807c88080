package app.handlers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dalderex.parallellive.ApplicationClass;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PrefsStore {
    public static int maxViewers = 300;

    public static final class PrefsHelper {
        public static ArrayList loadList(Activity activity, String key) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(androidx.preference.e_2.a(activity), 0);
            uc.h_2 gson = new uc.h_2();
            String json = sharedPreferences.getString(key, "");
            Type type = new StringListType().b;
            bd.a_2 typeToken = new bd.a_2<>(type);
            Object result = null;
            if (json != null) {
                StringReader stringReader = new StringReader(json);
                cd.a_2 reader = new cd.a_2(stringReader);
                boolean empty = true;
                // Parse leniently while reading the stored document
                reader.t = true;
                try {
                    reader.k0();
                    empty = false;
                    result = gson.b(typeToken).a(reader);
                } catch (EOFException e) {
                    // An empty document reads as null
                    if (!empty) {
                        throw new uc.r(e);
                    }
                } catch (IllegalStateException e) {
                    throw new uc.r(e);
                } catch (IOException e) {
                    throw new uc.r(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                } finally {
                    reader.t = false;
                }
                if (result != null) {
                    try {
                        // Anything left after the value means the document was malformed
                        if (reader.k0() != 10) {
                            throw new uc.r("JSON document was not fully consumed.");
                        }
                    } catch (cd.d_2 e) {
                        throw new uc.r(e);
                    } catch (IOException e) {
                        throw new uc.m_2(e);
                    }
                }
            }
            return (ArrayList) result;
        }

        public static void saveList(ArrayList list, String str, Activity activity) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(androidx.preference.e_2.a(activity), 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            uc.h_2 h_2Var = new uc.h_2();
            String r;
            if (list == null) {
                StringWriter writer = new StringWriter();
                try {
                    h_2Var.f(uc.n_2.s, h_2Var.d(writer));
                } catch (IOException e) {
                    throw new uc.m_2(e);
                }
                r = writer.toString();
            } else {
                StringWriter writer = new StringWriter();
                try {
                    h_2Var.e(list, list.getClass(), h_2Var.d(writer));
                } catch (IOException e) {
                    throw new uc.m_2(e);
                }
                r = writer.toString();
            }
            edit.putString(str, r);
            edit.apply();
        }

        public static void resetProStatus() {
            SharedPreferences sharedPreferences = ApplicationClass.s.getSharedPreferences("preferences", 0);
            PrefsStore.maxViewers = 300;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("hasProSubscription", false);
            edit.putBoolean("level5", false);
            edit.putInt("max_viewers", 150);
            edit.putBoolean("show_profile", true);
            edit.putBoolean("show_verification", false);
            edit.putBoolean("auto_donations", false);
            edit.apply();
            if_.b_2.a().getUser().addTag("isPro", "false");
        }

        public static void grantProStatus(Boolean bool, Integer num) {
            SharedPreferences sharedPreferences = ApplicationClass.s.getSharedPreferences("preferences", 0);
            PrefsStore.maxViewers = 100000;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("hasProSubscription", true);
            edit.putBoolean("level5", true);
            if (num != null) {
                edit.putInt("max_viewers", num.intValue());
            }
            if (bool != null) {
                edit.putBoolean("show_verification", bool.booleanValue());
            }
            edit.putBoolean("show_profile", true);
            edit.apply();
            if_.b_2.a().getUser().addTag("isPro", "true");
        }
    }
}
