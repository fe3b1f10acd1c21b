// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a library no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** One title view per adapter item in a horizontal scrolling row, with the adapter's indicator over it. */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int currentIndex;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        build();
    }

    private void build() {
        titleContainer.removeAllViews();
        if (indicator instanceof View) content.removeView((View) indicator);
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) onPageSelected(Math.min(currentIndex, count - 1));
    }

    private IPagerTitleView title(int index) {
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            int offset = titleContainer.getLeft();
            bounds.add(new Rect(offset + child.getLeft(), child.getTop(), offset + child.getRight(), child.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer.getChildCount();
        if (positionOffset <= 0 || position + 1 >= count) return;
        IPagerTitleView leaving = title(position);
        IPagerTitleView entering = title(position + 1);
        // This stub always passes leftToRight as true, while MagicIndicator's navigator works out
        // the scroll direction.
        if (leaving != null) leaving.onLeave(position, count, positionOffset, true);
        if (entering != null) entering.onEnter(position + 1, count, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = title(i);
            if (title == null) continue;
            if (i == position) title.onSelected(i, count); else title.onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageScrolled(position, 0f, 0);
        View selected = titleContainer.getChildAt(position);
        if (selected != null && scrollView.getWidth() > 0) {
            scrollView.smoothScrollTo(selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    /**
     * This is empty in this stub, while MagicIndicator's CommonNavigator passes the scroll state
     * on to its indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
