// Stand-in for tv.ijk.media.player.AbstractMediaPlayer of the custom ijkplayer fork (native decoder,
// not served). No decoding happens: prepareAsync() reads the source (an HLS playlist from a file or
// over HTTP) to learn the media duration (sum of #EXTINF; a playlist without #EXT-X-ENDLIST, or
// any non-HLS stream, is live: duration 0), then the clock advances while started, at the play
// rate, and the listeners get prepared / rendering start / seek complete / completion / error on
// the main looper, as the native player reports them.
package tv.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_IO = -1004;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    private String mSource;
    private Map<String, String> mHeaders;
    private volatile boolean mPrepared;
    private boolean mReleased;
    private boolean mPlaying;
    private boolean mRendered;
    private long mDurationMs;
    private long mPositionMs;
    private long mStartedAt;
    private float mRate = 1f;
    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPositionMs = currentPosition();
            mPlaying = false;
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(AbstractMediaPlayer.this);
        }
    };

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mHeaders = headers;
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        mSource = path;
        mPrepared = false;
        mPositionMs = 0;
        mDurationMs = 0;
    }

    @Override
    public void prepareAsync() {
        final String source = mSource;
        if (source == null) throw new IllegalStateException("no data source");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long duration;
                try {
                    duration = readDuration(source);
                } catch (final IOException e) {
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!mReleased && mOnErrorListener != null) mOnErrorListener.onError(AbstractMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                        }
                    });
                    return;
                }
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReleased || !source.equals(mSource)) return;
                        mDurationMs = duration;
                        mPrepared = true;
                        if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(AbstractMediaPlayer.this, 100);
                        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(AbstractMediaPlayer.this);
                    }
                });
            }
        }, "media-prepare").start();
    }

    /** Media length in ms from the source: an HLS VOD playlist sums its segments; others are live (0). */
    private long readDuration(String source) throws IOException {
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (mHeaders != null) for (Map.Entry<String, String> e : mHeaders.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode());
            in = conn.getInputStream();
        } else if (source.startsWith("file://") || source.startsWith("/")) {
            in = new FileInputStream(new File(Uri.parse(source).getPath()));
        } else {
            return 0; // rtmp and other stream protocols: live
        }
        if (!source.toLowerCase().contains("m3u8")) {
            in.close();
            return 0;
        }
        double seconds = 0;
        boolean ended = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    ended = true;
                }
            }
        } catch (NumberFormatException e) {
            throw new IOException("bad playlist", e);
        }
        return ended ? Math.round(seconds * 1000) : 0;
    }

    private long currentPosition() {
        if (!mPlaying) return mPositionMs;
        long pos = mPositionMs + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mRate);
        return mDurationMs > 0 ? Math.min(pos, mDurationMs) : pos;
    }

    private void scheduleCompletion() {
        mMain.removeCallbacks(mCompletion);
        if (mPlaying && mDurationMs > 0) {
            mMain.postDelayed(mCompletion, (long) Math.max(0, (mDurationMs - mPositionMs) / mRate));
        }
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) return;
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!mRendered) {
            mRendered = true;
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (mReleased) return;
                    if (mOnInfoListener != null) mOnInfoListener.onInfo(AbstractMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        mPositionMs = currentPosition();
        mPlaying = false;
        mMain.removeCallbacks(mCompletion);
    }

    @Override
    public void stop() {
        pause();
        mPositionMs = 0;
        mRendered = false;
    }

    @Override
    public void release() {
        stop();
        mReleased = true;
        mMain.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        mPositionMs = mDurationMs > 0 ? Math.max(0, Math.min(msec, mDurationMs)) : Math.max(0, msec);
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased && mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete(AbstractMediaPlayer.this);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition();
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    @Override
    public long getPlayableDuration() {
        return mDurationMs > 0 ? mDurationMs : currentPosition();
    }

    @Override
    public long getNativeMediaPlayer() {
        return mReleased ? 0 : 1;
    }

    @Override
    public void openStream() {
        if (mPrepared) start();
    }

    @Override
    public void closeStream() {
        pause();
    }

    @Override
    public void setPlayRate(float rate) {
        if (rate <= 0) return;
        mPositionMs = currentPosition();
        mStartedAt = SystemClock.uptimeMillis();
        mRate = rate;
        scheduleCompletion();
    }

    /**
     * Volume is ignored here because the clock plays no audio, while a real player applies the
     * left and right channel gains.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    /**
     * The holder is ignored and nothing is drawn, while a real player renders decoded frames onto
     * the holder's surface.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * The listener is stored but never called in this stub, since no frames are decoded, while a
     * real player calls it once the video size is known.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
