/*
 * Configures a page layout from a target, given the status switcher, reload listener and top view.
 */
package com.pelvavex.ui.loadhelper.protocol;

import android.view.View;

public interface LayoutInfoParse<T>{
    void parseLayoutInfo( T  target , ILoadSwitchShow loadStatusShow, ILoadStatusShow.OnReloadListener onReloadListener, View topView);

}
