/*
 * Drives MainActivity, the live screen. It has a category bar whose buttons load comments into a
 * chat list, a trigger button with a cooldown and a camera switch. It also sends recognised speech
 * to a comments service, opens CommentEditActivity in edit mode and records the screen through
 * RecordService. live seeds preferences and lists before setup, chat reads the displayed comments,
 * and idle advances the main looper clock so delayed posts run.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ChatMessage;
import app.handlers.CommentAdapter;
import app.handlers.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> live(boolean edit, String flag) {
        // The flag is committed before the activity is built, so onCreate already sees it.
        if (flag != null) {
            app.getSharedPreferences("preferences", 0).edit().putBoolean(flag, true).commit();
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isEditComments", edit));
        // These lists are written after the activity object exists but before setup, so they are
        // in place when it creates its views. Category 0 holds "Hello" and category 1 holds "One".
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("General", "Agree")), "categories", c.get());
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("Hello")), "0", c.get());
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("One")), "1", c.get());
        return c.setup();
    }

    private static View button(MainActivity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.categoryBar)).getChildAt(i);
    }

    private static List<String> chat(MainActivity a) {
        List<String> texts = new ArrayList<>();
        // Collects the senderId of each ChatMessage in the adapter, which is the field the tests
        // compare against comment texts.
        for (ChatMessage m : ((CommentAdapter) ((RecyclerView) a.findViewById(R.id.comments)).getAdapter()).comments) {
            texts.add(m.senderId);
        }
        return texts;
    }

    private static void idle(long ms) {
        // Advances the paused main looper clock by ms, running every post due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void liveChatCategoryButtonsTriggerAndCamera() {
        MainActivity a = live(false, null).get();
        assertTrue(a.isLive);
        // The chat starts with category 0's comments.
        assertEquals(Arrays.asList("Hello"), chat(a));
        assertEquals("Agree", ((Button) button(a, 1)).getText().toString());
        button(a, 1).performClick();
        assertEquals(Arrays.asList("One"), a.activeComments);
        // Clicking a category swaps activeComments at once. Its comment reaches the chat only
        // after a delay, which 2 s covers.
        idle(2000);
        List<String> chat = chat(a);
        assertEquals("One", chat.get(chat.size() - 1));

        View trigger = a.findViewById(R.id.trigger);
        // Category 8 gets an empty comment list; its button drives the trigger view.
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(), "8", a);
        a.triggerEnabled = false;
        button(a, 8).performClick();
        a.triggerEnabled = true;
        a.triggerReady = false;
        // Pressing does nothing unless triggerEnabled and triggerReady are both true.
        button(a, 8).performClick();
        assertEquals(View.GONE, trigger.getVisibility());
        a.triggerReady = true;
        button(a, 8).performClick();
        assertEquals(View.VISIBLE, trigger.getVisibility());
        // Showing the trigger clears triggerReady. It is set again within 1.1 s while the view
        // stays visible, and by 4.1 s the view is hidden.
        assertFalse(a.triggerReady);
        idle(1100);
        assertTrue(a.triggerReady);
        assertEquals(View.VISIBLE, trigger.getVisibility());
        idle(3000);
        assertEquals(View.GONE, trigger.getVisibility());

        View camera = a.findViewById(R.id.cameraSwitch);
        assertTrue(a.streamController.lens instanceof cl.LensPosition.Front);
        camera.performClick();
        // Each press flips toggleMode between 1 and 2 and the lens between front and back,
        // starting from front.
        assertEquals(2, a.toggleMode);
        assertTrue(a.streamController.lens instanceof cl.LensPosition.Back);
        camera.performClick();
        assertEquals(1, a.toggleMode);
        assertTrue(a.streamController.lens instanceof cl.LensPosition.Front);
    }

    private static void say(SpeechRecognizer r, String text) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        // Delivers the text as recognition results to the recognizer's listener, as the system
        // would.
        shadowOf(r).triggerOnResults(b);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits up to 30 s, idling the main looper every 50 ms so that replies posted from the
        // network thread are handled.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("no reply from the comments service", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void speechGoesToTheCommentsServiceAndRepliesComeBack() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a free loopback port for the stub
        // server.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        // Runs the stub as a single Java source file with the current JDK's launcher. Its first
        // output line must say it is listening before the app is pointed at it.
        Process server = new ProcessBuilder(java, "stubs/comments-api/CommentsApi.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        try {
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertTrue(line, line != null && line.contains("listening"));
            app.getSharedPreferences("preferences", 0).edit()
                    .putString("comments_api_url", "http://127.0.0.1:" + port + "/").commit();
            MainActivity a = live(false, null).get();
            a.activeComments = null;
            SpeechRecognizer r = a.speechRecognizer;

            say(r, "great stream");
            // "great stream" yields one reply per word. With hater_mode off, both replies go
            // straight to the chat and the queue stays empty.
            await(() -> chat(a).contains("So true about great"));
            assertTrue(chat(a).contains("Love what you said about stream!"));
            assertTrue(a.suggestionQueue.isEmpty());

            app.getSharedPreferences("preferences", 0).edit().putBoolean("hater_mode", true).commit();
            // With hater_mode and auto_donations on, replies are queued in suggestionQueue instead
            // of being shown, so the chat size stays the same.
            MainActivity d = live(false, "auto_donations").get();
            d.activeComments = null;
            int shown = chat(d).size();
            say(d.speechRecognizer, "hello");
            await(() -> !d.suggestionQueue.isEmpty());
            assertEquals(Arrays.asList("Nobody cares about hello"), d.suggestionQueue);
            assertEquals(shown, chat(d).size());
            say(d.speechRecognizer, "donation");
            // After "donation" is said, the queued suggestion is in the chat at the first new
            // position. The new reply then takes its place, so the queue holds one entry again.
            assertEquals("Nobody cares about hello", chat(d).get(shown));
            await(() -> d.suggestionQueue.size() == 1);
            assertEquals(Arrays.asList("Nobody cares about donation"), d.suggestionQueue);

            a.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(a);
            a.recognitionPaused = true;
            // The errors go to the old recognizer r's listener, and the fresh recognizer in
            // speechRecognizer shows whether listening restarted. While paused, nothing starts;
            // once unpaused, the current recognizer is started again.
            shadowOf(r).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
            assertNull(shadowOf(a.speechRecognizer).getLastRecognizerIntent());
            a.recognitionPaused = false;
            shadowOf(r).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
            assertNotNull(shadowOf(a.speechRecognizer).getLastRecognizerIntent());
        } finally {
            // destroy runs in finally, so the stub process is stopped even when an assertion
            // fails.
            server.destroy();
        }
    }

    @Test
    public void editModeIsNotLiveAndOpensTheCategoryEditor() {
        ActivityController<MainActivity> c = live(true, null);
        MainActivity a = c.get();
        // With isEditComments set, the screen is not live, and a category click opens the editor
        // with its index in the string extra "button".
        assertFalse(a.isLive);
        button(a, 1).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("button"));
        PrefsStore.PrefsHelper.saveList(new ArrayList<>(Arrays.asList("General", "Renamed")), "categories", a);
        // Cycling through restart rebuilds the bar from the stored categories and picks up the new
        // name.
        c.pause().stop().restart().start().resume();
        assertEquals("Renamed", ((Button) button(a, 1)).getText().toString());
    }

    @Test
    public void recordsTheScreenAndTheProfileButtonEndsTheLive() {
        ActivityController<MainActivity> c = live(false, "should_record");
        MainActivity a = c.get();
        ShadowActivity sa = shadowOf(a);
        // should_record makes the activity ask for capture consent with startActivityForResult.
        // Feeding back RESULT_OK with a marked intent shows that intent being passed on to
        // RecordService as data.
        Intent consent = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(consent, Activity.RESULT_OK, new Intent("granted"));
        ShadowApplication sApp = shadowOf(app);
        Intent record = sApp.getNextStartedService();
        assertEquals(RecordService.class.getName(), record.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, record.getIntExtra("resultCode", 0));
        assertEquals("granted", ((Intent) record.getParcelableExtra("data")).getAction());
        // The recording size is the display's size in pixels.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, record.getIntExtra("width", 0));
        assertEquals(a.getResources().getDisplayMetrics().heightPixels, record.getIntExtra("height", 0));

        a.findViewById(R.id.profileButton).performClick();
        // The profile button first tells RecordService to stop and then opens ProfileActivity.
        assertEquals("action.STOP_RECORDING", sApp.getNextStartedService().getAction());
        assertEquals(ProfileActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        c.pause().stop();
        // After pause and stop, the live state and the trigger are off and the activity is
        // finishing.
        assertFalse(a.isLive);
        assertFalse(a.triggerEnabled);
        assertTrue(a.isFinishing());
    }
}
