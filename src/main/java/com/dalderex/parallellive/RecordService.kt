/*
 * Runs screen capture as a foreground service: a start intent with a granted MediaProjection
 * result and a width and height sets up a MediaRecorder that encodes microphone audio and a
 * mirrored virtual display into an MP4 in the app's external files directory. Recording ends
 * either on an "action.STOP_RECORDING" intent or on the projection's own onStop callback; both run
 * stopAndSaveRecording on a background thread, which tears down recorder, display and projection
 * and then publishes the file. On Android Q and later the file is copied into the shared Movies
 * collection through MediaStore; on older versions the media scanner indexes it in place.
 */
package com.dalderex.parallellive

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log

import app.handlers.GalleryScanListener

import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

import androidx.core.app.NotificationCompat

/**
 * Foreground service to record screen
 */
class RecordService : Service() {
    /**
     * Each is set to null once torn down in stopAndSaveRecording.
     */
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Taken from the start intent; a missing extra leaves 0.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Assigned only when the capture grant is valid, and read while saving.
     */
    private lateinit var videoFile: File

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.action == "action.STOP_RECORDING") {
            // Saving copies the whole video, so it runs off the main thread
            thread { stopAndSaveRecording() }
        } else {
            // Notification channels exist only from Android O; IMPORTANCE_NONE keeps this one
            // silent.
            val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val chan = NotificationChannel(
                    "screen_record",
                    "Screen Recording Service", NotificationManager.IMPORTANCE_NONE
                )
                chan.lightColor = Color.BLUE
                chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(chan)
                chan.id
            } else {
                ""
            }
            val notification = NotificationCompat.Builder(this, notificationChannelId)
                .setContentTitle("Screen Recording")
                .setContentText("Recording is running...")
                .build()
            // The service must be in the foreground before a media projection can be obtained, so
            // this precedes getMediaProjection.
            startForeground(1, notification)

            // Extract data from intent once
            val resultCode = intent.getIntExtra("resultCode", 0)
            val data = intent.getParcelableExtra<Intent>("data")
            videoWidth = intent.getIntExtra("width", 0)
            videoHeight = intent.getIntExtra("height", 0)

            if (resultCode == Activity.RESULT_OK && data != null) {
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data)
                // The callback has to be registered before the virtual display is created on newer
                // Android versions; it also makes a system-side stop save the recording.
                mediaProjection!!.registerCallback(projectionCallback, null)
                // The file name carries the current time in milliseconds, e.g.
                // screen_record_1700000000000.mp4, so separate recordings do not overwrite each
                // other.
                videoFile =
                    File(getExternalFilesDir(null)?.absolutePath + "/screen_record_" + System.currentTimeMillis() + ".mp4")
                // MediaRecorder enforces this order: sources, then output format, then file, size
                // and encoders, with prepare last, before the surface can be read.
                mediaRecorder = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setVideoSource(MediaRecorder.VideoSource.SURFACE)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(videoFile.absolutePath)
                    setVideoSize(videoWidth, videoHeight)
                    setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setVideoFrameRate(30)
                    // 30 frames per second at 5,000,000 bits per second, which is about 5 Mbit/s.
                    setVideoEncodingBitRate(5000000)
                    prepare()
                }
                mediaProjection?.let { projection ->
                    val density = resources.displayMetrics.densityDpi
                    // The virtual display renders the mirrored screen into the recorder's input
                    // surface, which exists only after prepare.
                    virtualDisplay = projection.createVirtualDisplay(
                        "ScreenRecordService", videoWidth, videoHeight, density,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder?.surface, null, null
                    )
                }
                mediaRecorder?.start()
            } else {
                // Without a granted capture there is nothing to record
                stopForeground(true)
                stopSelf()
            }
        }
        // The projection grant cannot be replayed, so the system is told not to restart the
        // service after killing it.
        return START_NOT_STICKY
    }

    /**
     * The stop intent and the projection's onStop can each start a thread calling this, so calls
     * are serialized.
     */
    @Synchronized
    private fun stopAndSaveRecording() {
        // stop() throws when no frame was encoded yet; there is then no video to save
        val recorded = try {
            mediaRecorder?.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        mediaRecorder?.release()
        mediaRecorder = null
        virtualDisplay?.release()
        virtualDisplay = null
        // Unregistering first keeps stop() below from firing onStop and starting another save
        // thread.
        mediaProjection?.unregisterCallback(projectionCallback)
        mediaProjection?.stop()
        mediaProjection = null
        // Nothing was encoded, so the empty file is removed and no gallery entry is created.
        if (!recorded) {
            videoFile.delete()
            stopForeground(true)
            stopSelf()
            return
        }

        val finalVideoFile = videoFile

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, finalVideoFile.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // IS_PENDING 1 hides the new entry from other apps until the copy finishes; it is
                // reset to 0 afterwards to publish it.
                put(MediaStore.Video.Media.IS_PENDING, 1)
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            // If insert returns null, nothing is copied and the code falls through to the final
            // stop, leaving only the app-private file.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (uri != null) {
                resolver.openFileDescriptor(uri, "w", null).use { pfd ->
                    FileOutputStream(pfd?.fileDescriptor).use { out ->
                        finalVideoFile.inputStream().use { input ->
                            input.copyTo(out, DEFAULT_BUFFER_SIZE)
                        }
                    }
                }
                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
                // Stop the foreground service
                stopForeground(true)
                stopSelf()
                return
            }
        } else {
             // Before Q the file is scanned at its current path rather than copied.
             MediaScannerConnection.scanFile(applicationContext, arrayOf(videoFile.toString()), null, GalleryScanListener())
        }
        stopForeground(true)
        stopSelf()

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaRecorder?.stop()
        mediaRecorder?.release()
        virtualDisplay?.release()
        mediaProjection?.stop()
    }


    /**
     * Resolved on first use, which is in onStartCommand after the service context exists.
     */
    private val mediaProjectionManager by lazy {
        getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    private val projectionCallback = object : MediaProjection.Callback() {
        // Saving runs on a new thread so the callback returns without waiting for the file copy.
        override fun onStop() {
            thread { stopAndSaveRecording() }
            Log.i("RecordService", "MediaProjection stopped")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
