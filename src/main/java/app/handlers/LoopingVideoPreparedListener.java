/*
 * Once the player is prepared, turns on looping and starts the video view, so the clip plays over
 * and over from the moment it is ready.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class LoopingVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public LoopingVideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        videoView.start();
    }
}
