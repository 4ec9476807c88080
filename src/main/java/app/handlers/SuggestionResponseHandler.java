package app.handlers;

import com.dalderex.parallellive.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

/**
 * Handles the response from the comment service.
 *
 * Parses the JSON array in the response body and adds each entry to the
 * main activity's suggestion queue, showing the next one when enabled.
 */
public final class SuggestionResponseHandler extends om.m_2 implements nm.q_2 {
    public final MainActivity activity;

    public SuggestionResponseHandler(MainActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        try {
            n7.z_2 request = (n7.z_2) p1;
            n7.d0_2 response = (n7.d0_2) p2;
            t7.a_2 result = (t7.a_2) p3;
            om.l_2.f(request, "request");
            om.l_2.f(response, "response");
            om.l_2.f(result, "result");
            Object deserialize = result.a();
            Object serialize = result.b();
            if (deserialize != null) {
                byte[] byteArray = (byte[]) deserialize;
                JSONArray suggestions = new JSONArray(new String(byteArray, wm.a_2.a));
                activity.getClass();
                ArrayList<String> suggestionList = new ArrayList<>();
                int jsonLen = suggestions.length();
                for (int i = 0; i < jsonLen; i++) {
                    suggestionList.add(suggestions.getString(i));
                }
                Iterator<String> iterator = suggestionList.iterator();
                while (iterator.hasNext()) {
                    String suggestion = iterator.next();
                    activity.suggestionQueue.add(suggestion);
                    MainActivity mainActivity = activity;
                    if (mainActivity.autoReply && mainActivity.isLive) {
                        mainActivity.showNextSuggestion();
                    }
                }
            }

            return am.z_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
