/*
 * Receives recognizer callbacks for MainActivity and keeps listening in a loop: after every result
 * or error it sets the notification stream volume to zero and restarts the activity's recognizer
 * with the same intent, unless recognitionPaused is set. Each non-empty result is posted as JSON
 * to a comments URL read from preferences, with a type chosen from haterMode.
 * SuggestionResponseHandler then feeds the reply into the activity's suggestion queue. A result
 * that contains "donation" can also show a queued suggestion at once.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.dalderex.parallellive.MainActivity;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Headers;
import com.github.kittinunf.fuel.core.Request;

import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Listener for handling speech recognition events.
 *
 * Spoken text is sent to the comment service, and listening is restarted
 * after every result or error.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final MainActivity activity;

    public SpeechRecognitionListener(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Reused on every restart, so each listening round uses the same recognition settings.
     */
    public final Intent intent;

    @Override
    public final void onBeginningOfSpeech() {
        // Prints without a newline and is for diagnostics only.
        System.out.print("BEGIN SPEECH");
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
    }

    @Override
    public final void onEndOfSpeech() {
        // Required method, no action needed here
    }

    @Override
    public final void onError(int i) {
        // Any exception from the volume change is swallowed so the restart below still runs.
        try {
            if (!activity.recognitionPaused) {
                AudioManager audioManager = activity.audioManager;
                Intrinsics.checkNotNull(audioManager);
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        // recognitionPaused is checked again here; when it is set, the loop stops at this point.
        if (!activity.recognitionPaused) {
            SpeechRecognizer speechRecognizer = activity.speechRecognizer;
            Intrinsics.checkNotNull(speechRecognizer);
            speechRecognizer.startListening(intent);
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onResults(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Android orders recognition results by decreasing confidence, so index 0 is the best
        // match. The list must be non-null and non-empty, or get(0) throws.
        ArrayList<String> list = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Intrinsics.checkNotNull(list);
        String textSpoken = list.get(0);
        Intrinsics.checkNotNullExpressionValue(textSpoken, "textSpoken");
        // Case-sensitive substring match: "donation" and "donations" match, but "Donation" does
        // not.
        if (StringsKt.contains(textSpoken, "donation", false)) {
            if (activity.donationsEnabled && activity.isLive) {
                // Shows a queued suggestion at once, only when donations are enabled and the
                // activity is live.
                activity.showNextSuggestion();
            }
        }

        // haterMode picks the query type sent with every request: "hater" or "normal".
        String commentType = activity.haterMode ? "hater" : "normal";
        // Empty text sends no request but still reaches the volume change and restart below.
        if (textSpoken.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // The base URL comes from preferences, with a built-in fallback, and the type is
            // appended as a query parameter, giving base plus "?type=normal". This assumes the
            // stored base has no query string of its own.
            sb.append(activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("comments_api_url", "https://comments-api.example/") + "?type=");
            sb.append(commentType);
            Request httpRequest = Fuel.INSTANCE.post(sb.toString(), null);
            // JSONObject.quote escapes quotes and backslashes so the body stays valid JSON. For
            // example, say "hi" becomes { "text" : "say \"hi\"" }.
            String jsonBody = "{ \"text\" : " + JSONObject.quote(textSpoken) + " }";
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkParameterIsNotNull(jsonBody, "body");
            Intrinsics.checkParameterIsNotNull(charset, "charset");
            httpRequest.set(Headers.CONTENT_TYPE, "application/json");
            // Fuel runs this request asynchronously and calls the handler when the reply arrives,
            // so the restart below does not wait for the server.
            httpRequest.body(jsonBody, charset).response(new SuggestionResponseHandler(activity));
        }

        // Same volume-then-restart ending as onError, so listening resumes after every result,
        // whether or not a request was sent.
        try {
            if (!activity.recognitionPaused) {
                AudioManager audioManager = activity.audioManager;
                Intrinsics.checkNotNull(audioManager);
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        if (!activity.recognitionPaused) {
            SpeechRecognizer speechRecognizer = activity.speechRecognizer;
            Intrinsics.checkNotNull(speechRecognizer);
            speechRecognizer.startListening(intent);
        }
    }

    @Override
    public final void onRmsChanged(float f) {
        // Required method, no action needed here
    }

}
