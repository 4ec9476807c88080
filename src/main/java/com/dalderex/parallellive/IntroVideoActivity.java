/*
 * Plays the app's bundled intro_video resource in the VideoView of video_layout.
 * LoopingVideoPreparedListener receives the same VideoView and is invoked once the URI has been
 * prepared.
 */
package com.dalderex.parallellive;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import app.handlers.LoopingVideoPreparedListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;


public final class IntroVideoActivity extends AppCompatActivity {
    private LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.video_layout);
        View videoView = this.findViewById(R.id.videoView);
        // The layout must contain a VideoView with this id, or the cast fails.
        final VideoView video = (VideoView) videoView;
        // Plays a video bundled in the app's resources.
        String videoPath = new StringBuilder("android.resource://").append(this.getPackageName()).append('/').append(R.raw.intro_video).toString();
        Uri uri = Uri.parse(videoPath);
        video.setVideoURI(uri);
        // Set after the URI, but it still fires because preparing completes asynchronously.
        video.setOnPreparedListener(new LoopingVideoPreparedListener(video));
    }
}
