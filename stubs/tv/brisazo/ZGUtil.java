// Stand-in for tv.brisazo.ZGUtil of the live player SDK (native-backed, not served): its leveled log
// and the player-mode / open-type values the player reports.
package tv.brisazo;

import android.util.Log;

public class ZGUtil {
    /** Level 1 debug, 2 info, 3 warning, else error. */
    public static void Log(int level, String tag, String msg) {
        switch (level) {
            case 1: Log.d(tag, msg); break;
            case 2: Log.i(tag, msg); break;
            case 3: Log.w(tag, msg); break;
            default: Log.e(tag, msg); break;
        }
    }

    public enum CurPlayerMode {
        CURRENT_PLAYER_MODE_VIDEO,
        CURRENT_PLAYER_MODE_WHITEBOARD
    }

    public enum CurPlayerOpenType {
        CURRENT_PLAYER_OPEN_NONE,
        CURRENT_PLAYER_OPEN_WHITEBOARD,
        CURRENT_PLAYER_OPEN_COURSEWARE,
        CURRENT_PLAYER_OPEN_WHITEBOAR_AND_COURSEWARE
    }
}
