/*
 * Tests the intro video screen, the privacy screen and RecordService. RecordService turns a
 * granted screen-capture result into a MediaRecorder recording and, on a stop action, copies the
 * file into MediaStore. Media is registered under the MediaStore authority, so the service's
 * insert, file write and update land in static fields the tests read. start builds the service
 * with a fake projection token, and recorder reads the service's private recorder by reflection.
 * stopAndWait sends the stop action and then polls, because the copy runs off the main thread.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IntroPrivacyRecordTest {
    @Test
    public void introLoopsBundledVideoAndPrivacyShowsText() {
        VideoView video = Robolectric.buildActivity(IntroVideoActivity.class).setup().get().findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        // The URI ends in the raw resource id, and the next assertion ties that id to
        // R.raw.intro_video, so a change in resource ids breaks both lines together.
        assertEquals("android.resource://com.dalderex.parallellive/2131886082", shadow.getVideoURIString());
        assertEquals(2131886082, R.raw.intro_video);
        MediaPlayer player = new MediaPlayer();
        // Firing the prepared callback with a fresh player lets the test check that the activity
        // turns on looping and starts playback.
        shadow.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        TextView text = Robolectric.buildActivity(PrivacyActivity.class).setup().get().findViewById(R.id.privacyText);
        // Only checks that a substantial text was loaded, not its wording.
        assertTrue(text.getText().length() > 50);
    }

    /** The system's MediaStore: keeps the values and writes the row's bytes to a file. */
    public static class Media extends ContentProvider {
        /**
         * The fields are static because Robolectric creates the provider itself, so the tests can
         * reach what it saw only through the class.
         */
        static File file;
        static ContentValues inserted, updated;
        static Thread copiedOn;
        @Override public boolean onCreate() { return true; }
        /**
         * The values are copied so that later changes by the caller cannot alter what the test
         * checks. The returned URI is the insert URI with row 1 appended.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { inserted = new ContentValues(v); return Uri.withAppendedPath(uri, "1"); }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { updated = new ContentValues(v); return 1; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Records the thread that opens the row's file, so the test can assert the copy ran
            // off the test thread.
            copiedOn = Thread.currentThread();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    private static ServiceController<RecordService> start(int resultCode) {
        Binder token = new Binder(); // the system's granted projection
        // A proxy implementing IMediaProjection: methods returning boolean give true, int methods
        // give 0, and everything else gives null. attachInterface makes queryLocalInterface return
        // the proxy, so no real binder call is made.
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (p, m, a) -> m.getReturnType() == boolean.class ? true
                        : m.getReturnType() == int.class ? 0 : null), IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        Intent intent = new Intent().putExtra("resultCode", resultCode).putExtra("data", new Intent().putExtras(extras))
                .putExtra("width", 720).putExtra("height", 1280);
        // startCommand uses start id 1; the stop command later uses id 2.
        return Robolectric.buildService(RecordService.class, intent).create().startCommand(0, 1);
    }

    private static MediaRecorder recorder(RecordService service) throws Exception {
        // mediaRecorder is private, so it is read by reflection. It stays null when recording
        // never started.
        Field f = RecordService.class.getDeclaredField("mediaRecorder");
        f.setAccessible(true);
        return (MediaRecorder) f.get(service);
    }

    private static void stopAndWait(ServiceController<RecordService> controller) throws InterruptedException {
        controller.withIntent(new Intent("action.STOP_RECORDING")).startCommand(0, 2);
        // Polls every 20 ms, for up to 10 s, until the service has called stopSelf, since the save
        // completes on another thread. The assertion fails the test once the deadline passes.
        for (long end = System.currentTimeMillis() + 10000; !shadowOf(controller.get()).isStoppedBySelf(); Thread.sleep(20)) {
            assertTrue("service did not stop", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void grantedProjectionRecordsAndStopSavesToMovies() throws Exception {
        Media.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "movie.mp4");
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ServiceController<RecordService> controller = start(Activity.RESULT_OK);
        // The service runs in the foreground with notification id 1 while recording.
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        ShadowMediaRecorder rec = Shadow.extract(recorder(controller.get()));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, rec.getState());
        // The video size comes from the width and height extras passed in start.
        assertEquals(720, rec.getVideoWidth());
        assertEquals(1280, rec.getVideoHeight());
        // Three known bytes are written to the recorder's output path, so the copy into the
        // provider's file can be compared afterwards.
        Files.write(new File(rec.getOutputPath()).toPath(), new byte[] {1, 2, 3});

        stopAndWait(controller);
        assertNotSame(Thread.currentThread(), Media.copiedOn);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, rec.getState());
        // The insert places the video under Movies, and the follow-up update sets IS_PENDING to 0
        // once the bytes are written.
        assertEquals("Movies", Media.inserted.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        assertEquals(0, (int) Media.updated.getAsInteger(MediaStore.Video.Media.IS_PENDING));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Media.file.toPath()));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        // With RESULT_CANCELED, the service creates no recorder and stops itself straight away.
        RecordService denied = start(Activity.RESULT_CANCELED).get();
        assertNull(recorder(denied));
        assertTrue(shadowOf(denied).isStoppedBySelf());
    }

    /** A recorder stopped before any frame was encoded, which MediaRecorder.stop() reports by throwing. */
    @Implements(MediaRecorder.class)
    public static class NoFramesRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // stop() always throws, so the service's stop path takes its failure branch.
            throw new RuntimeException("stop failed.");
        }
    }

    @Test
    @Config(shadows = NoFramesRecorder.class)
    public void stopBeforeAnyFrameReleasesAndSavesNothing() throws Exception {
        // inserted is static and may still hold the previous test's row, so it is cleared first
        // for the null check to mean anything.
        Media.inserted = null;
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ServiceController<RecordService> controller = start(Activity.RESULT_OK);
        ShadowMediaRecorder rec = Shadow.extract(recorder(controller.get()));
        Files.write(new File(rec.getOutputPath()).toPath(), new byte[0]);
        stopAndWait(controller);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, rec.getState());
        // After a failed stop, the recorder is still released, the empty output file is deleted
        // and no MediaStore row is inserted.
        assertFalse(new File(rec.getOutputPath()).exists());
        assertNull(Media.inserted);
    }
}
