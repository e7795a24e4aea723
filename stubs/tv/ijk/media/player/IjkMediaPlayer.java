// Stand-in for tv.ijk.media.player.IjkMediaPlayer of the custom ijkplayer fork (libijkplayer_zg.so,
// not served): the options ZGMediaPlayer sets are kept by category; playback is AbstractMediaPlayer's
// clock (no decoding, no whiteboard data from the stream).
package tv.ijk.media.player;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_SILENT = 8;
    public static final int SDL_FCC_RV32 = 0x32335652;
    public static final int SDL_FCC_RV = SDL_FCC_RV32;

    private static int sLogLevel;
    private final Map<String, Object> mOptions = new HashMap<>();
    private OnNativeInvokeListener mOnNativeInvokeListener;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    /**
     * Options are only kept in the map under "category:name" and change nothing here, while
     * ijkplayer passes each option on to its native core.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        mOnNativeInvokeListener = listener;
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);

        boolean onInternalWhiteboardData(byte[] bytes, int offset);
    }
}
