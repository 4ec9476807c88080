/*
 * Leaves the main screen for the profile. It stops speech recognition, marks the activity as
 * navigated away, asks RecordService to stop a running recording and then opens ProfileActivity.
 */
package app.handlers;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.dalderex.parallellive.MainActivity;
import com.dalderex.parallellive.ProfileActivity;
import com.dalderex.parallellive.RecordService;

import java.util.Objects;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SpeechRecognizer speechRecognizer = activity.speechRecognizer;
        // The recognizer must already exist; a null throws here before any other step runs.
        Objects.requireNonNull(speechRecognizer);
        speechRecognizer.stopListening();

        activity.navigatedAway = true;

        // The stop request is sent only when recording is both enabled and started.
        if (activity.recordingEnabled && activity.recordingStarted) {
            Intent recordIntent = new Intent(activity, RecordService.class);
            recordIntent.setAction("action.STOP_RECORDING");
            activity.startService(recordIntent);
        }

        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
