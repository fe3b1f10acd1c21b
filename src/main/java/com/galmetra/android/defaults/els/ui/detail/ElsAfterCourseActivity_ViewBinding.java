/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * view by id, casts it into the target's field, and gives the four clickable views a listener that
 * forwards to the activity's onClick. The one-argument form searches the window's decor view.
 * unbind clears the fields and listeners, and throws if it is called after the bindings have
 * already been cleared.
 */
package com.galmetra.android.defaults.els.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.NoScrollViewPager;

public class ElsAfterCourseActivity_ViewBinding implements Unbinder {
    private ElsAfterCourseActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners. The back view has no
     * field in the activity, so this is its only reference.
     */
    private View answerSheetView;
    private View beforeView;
    private View nextView;
    private View backView;

    public ElsAfterCourseActivity_ViewBinding( ElsAfterCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElsAfterCourseActivity_ViewBinding( final ElsAfterCourseActivity target,  View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout, so a
        // missing view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tvCourseAfterAnswerSheet, "field 'tvCourseAfterAnswerSheet' and method 'onClick'");
        target.tvCourseAfterAnswerSheet = Utils.castView(view, R.id.tvCourseAfterAnswerSheet, "field 'tvCourseAfterAnswerSheet'", TextView.class);
        answerSheetView = view;
        // The debouncing listener drops further clicks that arrive before the current one is
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vpCourseAfterQuestions = Utils.findRequiredViewAsType(source, R.id.vpCourseAfterQuestions, "field 'vpCourseAfterQuestions'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tvCourseAfterBefore, "field 'tvCourseAfterBefore' and method 'onClick'");
        target.tvCourseAfterBefore = Utils.castView(view, R.id.tvCourseAfterBefore, "field 'tvCourseAfterBefore'", TextView.class);
        beforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCourseAfterNext, "field 'tvCourseAfterNext' and method 'onClick'");
        target.tvCourseAfterNext = Utils.castView(view, R.id.tvCourseAfterNext, "field 'tvCourseAfterNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCourseAfterTimer = Utils.findRequiredViewAsType(source, R.id.tvCourseAfterTimer, "field 'tvCourseAfterTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCourseAfterBack, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElsAfterCourseActivity target = this.target;
        // A null target marks bindings that are already cleared, which makes a second unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseAfterAnswerSheet = null;
        target.vpCourseAfterQuestions = null;
        target.tvCourseAfterBefore = null;
        target.tvCourseAfterNext = null;
        target.tvCourseAfterTimer = null;

        // Listeners are removed before the references are dropped, so later taps no longer call
        // into the activity.
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
        beforeView.setOnClickListener(null);
        beforeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
