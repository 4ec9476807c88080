package app.handlers;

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

    public final Intent intent;

    @Override
    public final void onBeginningOfSpeech() {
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
        try {
            MainActivity mainActivity = activity;
            if (!mainActivity.recognitionPaused) {
                AudioManager audioManager = mainActivity.audioManager;
                Intrinsics.checkNotNull(audioManager);
                audioManager.setStreamVolume(5, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        MainActivity mainActivity2 = activity;
        if (!mainActivity2.recognitionPaused) {
            SpeechRecognizer speechRecognizer = mainActivity2.speechRecognizer;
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
        ArrayList<String> list = bundle.getStringArrayList("results_recognition");
        Intrinsics.checkNotNull(list);
        String s = list.get(0);
        Intrinsics.checkNotNullExpressionValue(s, "textSpoken");
        if (StringsKt.contains(s, "donation", false)) {
            MainActivity mainActivity = activity;
            if (mainActivity.donationsEnabled && mainActivity.isLive) {
                mainActivity.showNextSuggestion();
            }
        }

        String str = activity.haterMode ? "hater" : "normal";
        if (s.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getSharedPreferences("preferences", 0).getString("comments_api_url", "https://comments-api.example/") + "?type=");
            sb.append(str);
            Request httpRequest = Fuel.INSTANCE.post(sb.toString(), null);
            String jsonBody = "{ \"text\" : " + JSONObject.quote(s) + " }";
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkParameterIsNotNull(jsonBody, "body");
            Intrinsics.checkParameterIsNotNull(charset, "charset");
            httpRequest.set(Headers.CONTENT_TYPE, "application/json");
            httpRequest.body(jsonBody, charset).response(new SuggestionResponseHandler(activity));
        }

        try {
            MainActivity mainActivity4 = activity;
            if (!mainActivity4.recognitionPaused) {
                AudioManager audioManager2 = mainActivity4.audioManager;
                Intrinsics.checkNotNull(audioManager2);
                audioManager2.setStreamVolume(5, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        MainActivity mainActivity6 = activity;
        if (!mainActivity6.recognitionPaused) {
            SpeechRecognizer speechRecognizer2 = mainActivity6.speechRecognizer;
            Intrinsics.checkNotNull(speechRecognizer2);
            speechRecognizer2.startListening(intent);
        }
    }

    @Override
    public final void onRmsChanged(float f) {
        // Required method, no action needed here
    }

}
