package com.pelvavex.live;

import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The whiteboard's native library (libpelvavex_whiteboard) does not exist on the JVM: its loading in
 * WhiteBoardView's static initializer is skipped; the native methods answer their defaults.
 */
@Implements(WhiteBoardView.class)
public class ShadowWhiteBoardView extends ShadowSurfaceView {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
