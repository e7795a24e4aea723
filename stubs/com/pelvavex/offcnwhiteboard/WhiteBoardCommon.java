// Stand-in for com.pelvavex.offcnwhiteboard.WhiteBoardCommon, the type holder of the native
// whiteboard library (libpelvavex_whiteboard, not served): the enums whose ordinals WhiteBoardView
// hands to the native side, and the point type. Constant names are those of a drawing board.
package com.pelvavex.offcnwhiteboard;

public class WhiteBoardCommon {
    public enum EventType {
        UNKNOWN, PAGE_CHANGED, PAGE_LOST, IMAGE_LOST, VOTE_START, VOTE_END;

        /** The event for a native code; codes outside the list give UNKNOWN. */
        public static EventType valueOf(int code) {
            EventType[] values = values();
            return code >= 0 && code < values.length ? values[code] : UNKNOWN;
        }
    }

    public enum EntityType {PEN, LINE, RECT, ELLIPSE, TEXT, ERASER}

    public enum MotionType {DRAW, SELECT, MOVE}

    public enum PaintStyle {STROKE, FILL, FILL_AND_STROKE}

    public enum TextAction {ADD, EDIT, DELETE}

    public enum WBPlayerMode {WB_PLAYER_LIVING, WB_PLAYER_VOD}

    public static class WBPoint {
        public int x;
        public int y;

        public WBPoint() {
        }

        public WBPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
