/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central): only the members the app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> dataList);
}
