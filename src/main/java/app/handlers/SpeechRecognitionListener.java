package app.handlers;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.dalderex.parallellive.MainActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;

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
        om.l_2.f(bytes, "bytes");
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
                om.l_2.c(audioManager);
                audioManager.setStreamVolume(5, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        MainActivity mainActivity2 = activity;
        if (!mainActivity2.recognitionPaused) {
            SpeechRecognizer speechRecognizer = mainActivity2.speechRecognizer;
            om.l_2.c(speechRecognizer);
            speechRecognizer.startListening(intent);
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
        om.l_2.f(bundle, "bundle");
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        om.l_2.f(bundle, "bundle");
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        om.l_2.f(bundle, "bundle");
    }

    @Override
    public final void onResults(Bundle bundle) {
        om.l_2.f(bundle, "bundle");
        ArrayList<String> list = bundle.getStringArrayList("results_recognition");
        om.l_2.c(list);
        String s = list.get(0);
        om.l_2.e(s, "textSpoken");
        if (wm.q_2.R(s, "donation", false)) {
            MainActivity mainActivity = activity;
            if (mainActivity.donationsEnabled && mainActivity.isLive) {
                mainActivity.showNextSuggestion();
            }
        }

        String str = activity.haterMode ? "hater" : "normal";
        if (s.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://comments-api.example/?type=");
            sb.append(str);
            n7.z_2 httpRequest = m7.a_2.b.a(sb.toString(), null);
            String jsonBody = "{ \"text\" : " + JSONObject.quote(s) + " }";
            Charset charset = wm.a_2.a;
            om.l_2.g(jsonBody, "body");
            om.l_2.g(charset, "charset");
            httpRequest.i("application/json");
            httpRequest.f(jsonBody, charset).q(new SuggestionResponseHandler(activity));
        }

        try {
            MainActivity mainActivity4 = activity;
            if (!mainActivity4.recognitionPaused) {
                AudioManager audioManager2 = mainActivity4.audioManager;
                om.l_2.c(audioManager2);
                audioManager2.setStreamVolume(5, 0, 0);
            }
        } catch (Exception e) {
            // Volume change failures are ignored; listening restarts regardless
        }
        MainActivity mainActivity6 = activity;
        if (!mainActivity6.recognitionPaused) {
            SpeechRecognizer speechRecognizer2 = mainActivity6.speechRecognizer;
            om.l_2.c(speechRecognizer2);
            speechRecognizer2.startListening(intent);
        }
    }

    @Override
    public final void onRmsChanged(float f) {
        // Required method, no action needed here
    }

}
