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
        MainActivity this$0 = this.activity;
        int i = MainActivity.defaultIndex;

        SpeechRecognizer speechRecognizer = this$0.speechRecognizer;
        Objects.requireNonNull(speechRecognizer);
        speechRecognizer.stopListening();

        this$0.navigatedAway = true;

        if (this$0.recordingEnabled && this$0.recordingStarted) {
            Intent recordIntent = new Intent(this$0, RecordService.class);
            recordIntent.setAction("action.STOP_RECORDING");
            this$0.startService(recordIntent);
        }

        this$0.startActivity(new Intent(this$0, ProfileActivity.class));
    }
}
