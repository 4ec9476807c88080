package app.handlers;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dalderex.parallellive.IntroVideoActivity;

public final class LoopingVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public LoopingVideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        int i = IntroVideoActivity.STABILITY;
        mediaPlayer.setLooping(true);
        videoView.start();
    }
}
