/*
 * Runs one session in a fixed order. onCreate reads the settings, wires the buttons, camera and
 * recognizer, and, unless in edit mode, starts the chat tick and the optional screen capture. The
 * lifecycle methods drive shared state: onStart and onStop run the camera stream, onResume and
 * onPause toggle listening and recognitionPaused, and onStop ends the session only once
 * navigatedAway is set. Other classes reach in through public fields such as speechRecognizer,
 * suggestionQueue, activeComments and triggerReady, and through showNextSuggestion and runTrigger.
 */
package com.dalderex.parallellive;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.handlers.ChatAccount;
import app.handlers.ChatMessage;
import app.handlers.ChatPresets;
import app.handlers.CommentAdapter;
import app.handlers.OpenCommentEditClickListener;
import app.handlers.MenuClickListener;
import app.handlers.MenuOptionClickListener;
import app.handlers.PrefsStore;
import app.handlers.ProfileOpenClickListener;
import app.handlers.RecorderErrorLogger;
import app.handlers.ScreenCaptureResultHandler;
import app.handlers.SpeechRecognitionListener;
import app.handlers.ViewAnimationEndListener;

import com.bumptech.glide.Glide;
import com.dalderex.parallellive.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * The live screen: camera preview, simulated chat, category buttons, speech to the comments
 * service, trigger animation and screen recording. With the extra "isEditComments" the category
 * buttons open the comment lists instead and the screen does not go live.
 */
public class MainActivity extends AppCompatActivity {
    public SpeechRecognizer speechRecognizer;
    public AudioManager audioManager;
    /**
     * True from onPause until the next onResume.
     */
    public boolean recognitionPaused;
    /**
     * Set only by a non-edit onCreate and cleared by onStop once navigatedAway is set; onResume
     * starts listening only while it holds.
     */
    public boolean isLive;
    public boolean haterMode;
    public boolean donationsEnabled;
    public boolean autoReply;
    /**
     * showNextSuggestion takes entries from the front, so they post in the order they were added.
     */
    public final ArrayList<String> suggestionQueue = new ArrayList<>();
    /**
     * The list chatTick draws from; while it is null or empty, ticks post nothing but still move
     * the viewer count.
     */
    public ArrayList activeComments;
    public boolean triggerEnabled;
    /**
     * Cleared when runTrigger starts and set again by the fade-in's end action.
     */
    public boolean triggerReady = true;
    public boolean recordingEnabled;
    public boolean recordingStarted;
    /**
     * When set, the next onStop ends the session and finishes the activity rather than only
     * stopping the camera.
     */
    public boolean navigatedAway;
    public int toggleMode = 1;
    /**
     * Started in onStart and stopped in onStop, in edit mode too.
     */
    public zk.Fotoapparat streamController;

    private ActivityMainBinding binding;
    private final CommentAdapter commentAdapter = new CommentAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private Intent recognizerIntent;
    private int maxViewers;
    /**
     * Starts at 0 and climbs in random steps, never above maxViewers.
     */
    private int viewers;

    /** While live: one simulated comment from the active category, and the viewer count moves. */
    private final Runnable chatTick = new Runnable() {
        @Override
        public void run() {
            if (activeComments != null && !activeComments.isEmpty()) {
                postComment((String) activeComments.get(random.nextInt(activeComments.size())));
            }
            // The step is random from 0 to maxViewers / 20 + 1: with the default 100 it is 0 to 6,
            // and with a maximum of 0 the min keeps viewers at 0.
            viewers = Math.min(maxViewers, viewers + random.nextInt(maxViewers / 20 + 2));
            binding.viewerCount.setText(String.valueOf(viewers));
            // Reschedules itself 1000 to 1999 ms later, so the tick repeats until its callback is
            // removed in onStop or onDestroy.
            handler.postDelayed(this, 1000 + random.nextInt(1000));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        recordingEnabled = prefs.getBoolean("should_record", false);
        haterMode = prefs.getBoolean("hater_mode", false);
        donationsEnabled = prefs.getBoolean("auto_donations", false);
        maxViewers = prefs.getInt("max_viewers", 100);
        // Auto-reply is on exactly when auto donations are off.
        autoReply = !donationsEnabled;
        String photo = prefs.getString("profilePhotoUri", null);
        // The stored username and photo replace the layout's defaults only when show_profile is
        // set; Glide loads the photo from the stored URI.
        if (prefs.getBoolean("show_profile", false)) {
            binding.username.setText(prefs.getString("username", ""));
            if (photo != null) {
                Glide.with(this).load(Uri.parse(photo)).into(binding.profileButton);
            }
        }
        binding.verified.setVisibility(prefs.getBoolean("show_verification", false) ? View.VISIBLE : View.GONE);
        binding.comments.setAdapter(commentAdapter);

        boolean editMode = getIntent().getBooleanExtra("isEditComments", false);
        for (int i = 0; i < binding.categoryBar.getChildCount(); i++) {
            Button button = (Button) binding.categoryBar.getChildAt(i);
            // The loop index is the category number: in edit mode it becomes the editor's "button"
            // extra, otherwise MenuClickListener gets it with kind 0.
            button.setOnClickListener(editMode ? new OpenCommentEditClickListener(this, i) : new MenuClickListener(i, 0, this));
        }
        binding.cameraSwitch.setOnClickListener(new MenuOptionClickListener(this, 0));
        binding.profileButton.setOnClickListener(new ProfileOpenClickListener(this));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // One free-form intent is reused by every startListening call and is also handed to the
        // recognition listener.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(this, recognizerIntent));
        streamController = new zk.Fotoapparat(this, binding.preview, new wl.LensPositionSelector(cl.LensPosition.Front.INSTANCE), RecorderErrorLogger.INSTANCE);

        // The camera controller and the recognizer are created before this return because onStart,
        // onPause, onStop and onDestroy use them in edit mode too.
        if (editMode) {
            return;
        }
        // Listening does not wait for the answer; onResume starts it whenever isLive is set.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        // The chat starts from the list stored under "0".
        activeComments = PrefsStore.PrefsHelper.loadList(this, "0");
        isLive = true;
        triggerEnabled = true;
        // Posts the first tick at once; each tick then reschedules itself.
        handler.post(chatTick);
        if (recordingEnabled) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // registerForActivityResult must be called before the activity is started, which is
            // why capture is requested from onCreate; the result handler receives the screen size
            // in pixels.
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ScreenCaptureResultHandler(this, metrics.widthPixels, metrics.heightPixels))
                    .launch(((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        streamController.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so that a category renamed in the comment lists shows at once.
        ArrayList categories = PrefsStore.PrefsHelper.loadList(this, "categories");
        // Stops at the shorter of the stored names and the buttons, and skips everything when no
        // list is stored: 3 names for 5 buttons relabel only the first 3.
        for (int i = 0; categories != null && i < categories.size() && i < binding.categoryBar.getChildCount(); i++) {
            ((Button) binding.categoryBar.getChildAt(i)).setText((String) categories.get(i));
        }
        recognitionPaused = false;
        if (isLive) {
            // Listening restarts on each resume only while live, so edit mode never listens.
            speechRecognizer.startListening(recognizerIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        recognitionPaused = true;
        // Listening stops whenever the screen leaves the foreground, and onResume starts it again.
        speechRecognizer.stopListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        streamController.stop();
        // Without navigatedAway, leaving the screen only stops the camera; the queued chat tick
        // stays on the main looper until onDestroy.
        if (navigatedAway) {
            isLive = false;
            triggerEnabled = false;
            handler.removeCallbacks(chatTick);
            // cancel() discards speech captured so far, whereas stopListening still has it
            // recognized.
            speechRecognizer.cancel();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, chatTick included.
        handler.removeCallbacksAndMessages(null);
        // The recognizer must not be used after destroy.
        speechRecognizer.destroy();
    }

    /** Posts the next reply of the comments service to the chat, as a viewer's comment. */
    public void showNextSuggestion() {
        if (!suggestionQueue.isEmpty()) {
            // remove(0) takes the oldest entry; an empty queue posts nothing.
            postComment(suggestionQueue.remove(0));
        }
    }

    /** Shows the trigger view; it hides 3 s after its animation ends. */
    public void runTrigger() {
        // Stays false for the whole 1000 ms fade-in.
        triggerReady = false;
        View trigger = binding.trigger;
        // Starting at alpha 0 makes the view fade in rather than appear at once.
        trigger.setAlpha(0f);
        trigger.setVisibility(View.VISIBLE);
        trigger.animate().alpha(1f).setDuration(1000)
                .setListener(new ViewAnimationEndListener(trigger))
                .withEndAction(() -> triggerReady = true);
    }

    private void postComment(String text) {
        // Each message gets a random preset account, so ChatPresets.profiles must not be empty.
        ChatAccount account = ChatPresets.profiles.get(random.nextInt(ChatPresets.profiles.size()));
        commentAdapter.comments.add(new ChatMessage(account.username, text, account.label));
        // Reports the single insert at the end and scrolls to it, so the newest comment comes into
        // view.
        commentAdapter.notifyItemInserted(commentAdapter.comments.size() - 1);
        binding.comments.scrollToPosition(commentAdapter.comments.size() - 1);
    }
}
