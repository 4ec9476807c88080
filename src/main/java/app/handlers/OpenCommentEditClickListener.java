/*
 * Opens CommentEditActivity for one category button. It first stops MainActivity's speech
 * recognizer, then passes the button index as the string extra "button".
 */
package app.handlers;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.dalderex.parallellive.CommentEditActivity;
import com.dalderex.parallellive.MainActivity;

import java.util.Objects;

public final class OpenCommentEditClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int button;

    public OpenCommentEditClickListener(MainActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, CommentEditActivity.class);
        SpeechRecognizer speechRecognizer = activity.speechRecognizer;
        // Throws NullPointerException if the recognizer was never created; MainActivity.onCreate
        // creates it before attaching this listener.
        Objects.requireNonNull(speechRecognizer);
        speechRecognizer.stopListening();
        // Sent as text, so button 2 arrives as "2".
        intent.putExtra("button", String.valueOf(button));
        activity.startActivity(intent);
    }
}
