// Stand-in for tv.ijk.media.player.TextureMediaPlayer of the custom ijkplayer fork (not served): a
// wrapper that keeps the render surface across background play; every call goes to the wrapped player.
package tv.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class TextureMediaPlayer implements IMediaPlayer {
    private final IMediaPlayer mBackEndMediaPlayer;

    public TextureMediaPlayer(IMediaPlayer backEndMediaPlayer) {
        mBackEndMediaPlayer = backEndMediaPlayer;
    }

    @Override public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException { mBackEndMediaPlayer.setDataSource(context, uri, headers); }
    @Override public void setDataSource(String path) throws IOException { mBackEndMediaPlayer.setDataSource(path); }
    @Override public void prepareAsync() { mBackEndMediaPlayer.prepareAsync(); }
    @Override public void start() { mBackEndMediaPlayer.start(); }
    @Override public void stop() { mBackEndMediaPlayer.stop(); }
    @Override public void pause() { mBackEndMediaPlayer.pause(); }
    @Override public void release() { mBackEndMediaPlayer.release(); }
    @Override public void seekTo(long msec) { mBackEndMediaPlayer.seekTo(msec); }
    @Override public boolean isPlaying() { return mBackEndMediaPlayer.isPlaying(); }
    @Override public long getCurrentPosition() { return mBackEndMediaPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return mBackEndMediaPlayer.getDuration(); }
    @Override public long getPlayableDuration() { return mBackEndMediaPlayer.getPlayableDuration(); }
    @Override public long getNativeMediaPlayer() { return mBackEndMediaPlayer.getNativeMediaPlayer(); }
    @Override public void openStream() { mBackEndMediaPlayer.openStream(); }
    @Override public void closeStream() { mBackEndMediaPlayer.closeStream(); }
    @Override public void setPlayRate(float rate) { mBackEndMediaPlayer.setPlayRate(rate); }
    @Override public void setVolume(float l, float r) { mBackEndMediaPlayer.setVolume(l, r); }
    @Override public void setAudioStreamType(int streamtype) { mBackEndMediaPlayer.setAudioStreamType(streamtype); }
    @Override public void setDisplay(SurfaceHolder sh) { mBackEndMediaPlayer.setDisplay(sh); }
    @Override public void setOnPreparedListener(OnPreparedListener l) { mBackEndMediaPlayer.setOnPreparedListener(l); }
    @Override public void setOnCompletionListener(OnCompletionListener l) { mBackEndMediaPlayer.setOnCompletionListener(l); }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { mBackEndMediaPlayer.setOnBufferingUpdateListener(l); }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { mBackEndMediaPlayer.setOnSeekCompleteListener(l); }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { mBackEndMediaPlayer.setOnVideoSizeChangedListener(l); }
    @Override public void setOnErrorListener(OnErrorListener l) { mBackEndMediaPlayer.setOnErrorListener(l); }
    @Override public void setOnInfoListener(OnInfoListener l) { mBackEndMediaPlayer.setOnInfoListener(l); }
}
