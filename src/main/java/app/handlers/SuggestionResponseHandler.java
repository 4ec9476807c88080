/*
 * Turns the comment service's reply into queued suggestions. The body bytes are decoded as UTF-8,
 * parsed as a JSON array, and each entry is appended to MainActivity.suggestionQueue in array
 * order. Any exception, such as a body that is not an array, is rethrown unchecked from invoke.
 */
package app.handlers;

import com.dalderex.parallellive.MainActivity;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;

/**
 * Handles the response from the comment service.
 *
 * Parses the JSON array in the response body and adds each entry to the
 * main activity's suggestion queue, showing the next one when enabled.
 */
public final class SuggestionResponseHandler extends Lambda implements Function3 {
    public final MainActivity activity;

    public SuggestionResponseHandler(MainActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        try {
            Request request = (Request) p1;
            Response response = (Response) p2;
            Result result = (Result) p3;
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(result, "result");
            // component1 is the success value; a failed request gives null here, and nothing is
            // queued.
            Object body = result.component1();
            if (body != null) {
                byte[] byteArray = (byte[]) body;
                JSONArray suggestions = new JSONArray(new String(byteArray, Charsets.UTF_8));
                ArrayList<String> suggestionList = new ArrayList<>();
                int jsonLen = suggestions.length();
                for (int i = 0; i < jsonLen; i++) {
                    // getString coerces non-string entries, so [\"a\", 2] gives "a" and "2".
                    suggestionList.add(suggestions.getString(i));
                }
                Iterator<String> iterator = suggestionList.iterator();
                while (iterator.hasNext()) {
                    String suggestion = iterator.next();
                    activity.suggestionQueue.add(suggestion);
                    // Checked once per added suggestion. With autoReply on and the activity live,
                    // a reply of three strings calls showNextSuggestion three times.
                    if (activity.autoReply && activity.isLive) {
                        activity.showNextSuggestion();
                    }
                }
            }

            // Unit is returned because the Kotlin function type expects a value.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }

}
