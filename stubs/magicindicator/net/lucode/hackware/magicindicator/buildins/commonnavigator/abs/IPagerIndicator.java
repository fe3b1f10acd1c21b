// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a library no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The indicator drawn over the titles; gets the titles' bounds and the pager position. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<Rect> titleBounds);
}
