/*
 * Draws a round refresh button that shows a clock face, a blue-tinted check mark or a gray cross,
 * chosen by currentType in onDraw. The clock hands come from one counter, point, which starts at
 * the current time and is advanced either by callers through addPoint or every 8 ms by
 * RefreshRunnable while load() is active. Switching from clock to affirm runs a 300 ms animation
 * whose progress, Clock2Affirm, drives the drawing of the check mark and then notifies a
 * ToClockAnimaOver listener. setBtnType and onDraw are synchronized on the view, so a type change
 * and a frame never interleave.
 */
package com.ixrarel.android.uiframwork.networkdisk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.ixrarel.android.uiframwork.recorder.utils.ColorUtils;
import com.ixrarel.android.uiframwork.recorder.utils.DimenUtils;
import com.ixrarel.android.uiframwork.recorder.utils.ObjectAnimationUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

/**
 * <br> Describe:时钟样式的刷新按钮，可切换为确认或错误状态</br>
 */
public class RefrechClock extends View {


    /**
     * Values of currentType; the error state has no constant and is the literal 2 in onDraw and
     * ToEorro.
     */
    public static final int affirmType = 1;
    public static final int clockType = 0;

    private static final int loadWhat = 0;
    private Paint bgPaint;

    RectF centreBtnRectf;
    private RectF bgRectf = new RectF();
    private RectF centreRectf = new RectF();

    /**
     * 4320 = 12 hours × 360, the range of point, where each unit is one degree of minute-hand
     * travel.
     */
    int max = 12 * 12 * 30;
    Context context;

    /**
     * Read by drawAffirmCenter to decide whether the clock-to-check animation applies.
     */
    private int prevType = 0;
    private int currentType = 0;

    private float shadowOffset = 1;
    /**
     * Progress of the clock-to-affirm animation, from 0 to 1, written by the animation callback
     * and read while drawing.
     */
    private float Clock2Affirm;
    private int hourHandLength;
    private int minuteHandLength;
    /**
     * How far each hand's tail extends past the centre on the opposite side.
     */
    private int moreLength;

    float viewWidth;
    float viewHight;

    /**
     * Clock position in minute-hand degrees over 12 hours; the hour angle is point / 12 and the
     * minute angle is point % 360.
     */
    private long point;
    private Paint centrePaint;

    public RefrechClock(Context context) {
        super(context);
        init(context);
    }

    public RefrechClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefrechClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        bgPaint = new Paint();
        bgPaint.setColor(Color.RED);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(FILL);
        bgPaint.setShadowLayer(shadowOffset, 1, 1, Color.DKGRAY);


        //初始化运行时钟
        centrePaint = new Paint();
        centrePaint.setColor(Color.parseColor("#8E8D92"));
        centrePaint.setAntiAlias(true);
        centrePaint.setStrokeWidth(DimenUtils.dip2px(1.3f));
        centrePaint.setStyle(STROKE);

        Date date = new Date();
        // For example, 3:20 gives 3 × 360 + 20 × 6 = 1200, which draws the hour hand at 100° and
        // the minute hand at 120°.
        point = (date.getHours() % 12) * (60 * 6) + date.getMinutes() * 6;

    }

    /**
     * prevType records the state being left before currentType is replaced. Only a clock-to-affirm
     * change animates, and its listener runs after the last frame plus a 200 ms sleep. Any other
     * change into affirm, including affirm to affirm, calls the listener at once.
     */
    public synchronized void setBtnType(final int type) {
        prevType = currentType;
        currentType = type;
        if (prevType == clockType && type == affirmType) {
            ObjectAnimationUtils.buildAndStartAnimation(this, new ObjectAnimationUtils.AnimationHandleListener() {
                @Override
                public void initAnima(Animation anim) {
                    anim.setDuration(300);
                    anim.setInterpolator(new DecelerateInterpolator());
                }

                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    Clock2Affirm = interpolatedTime;
                    postInvalidate();
                    // The listener must fire once, and only when the animation has reached its end
                    // value.
                    if (interpolatedTime == 1.0f) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (toClockAnimaOver != null)
                            toClockAnimaOver.anmaOver();
                    }
                }
            });
        } else if (type == affirmType && toClockAnimaOver != null) {
            toClockAnimaOver.anmaOver();
        }
        // The clock counter stops ticking once the check mark is shown.
        if (currentType == affirmType) {
            stopLoad();
        }
        postInvalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        bgRectf.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        centreRectf.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        //初始化时钟参数
        hourHandLength = (int) (viewWidth * 0.25f);
        // Hand lengths come from the width alone, so a non-square view still scales the hands by
        // width.
        minuteHandLength = (int) (viewWidth * 0.35f);
        moreLength = DimenUtils.dip2px(0.67f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any other value draws nothing.
        switch (currentType) {
            case clockType:
                drawClockCenter(canvas);
                break;
            case affirmType:
                drawAffirmCenter(canvas);
                break;
            case 2:
                drawErrorCenter(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * The listener is stored before setBtnType, so setBtnType can reach it either at the end of
     * the animation or in its immediate call.
     */
    public void ToAffirm(ToClockAnimaOver over) {
        toClockAnimaOver = over;
        setBtnType(affirmType);
    }

    public void ToClock() {
        setBtnType(clockType);
    }

    public void ToEorro() {
        setBtnType(2);
    }

    public interface ToClockAnimaOver {
        void anmaOver();
    }

    ToClockAnimaOver toClockAnimaOver;

    /**
     * Set only by RefreshRunnable, so addPoint calls from outside are ignored while the automatic
     * ticking runs.
     */
    boolean isLoading = false;

    /**
     * Has no effect outside the clock state. Removing the callbacks first keeps repeated calls
     * from starting a second ticking chain.
     */
    public void load() {

        if (currentType == clockType) {

            removeCallbacks(refreshRunnable);
            postDelayed(refreshRunnable, 8);
        }
    }

    /**
     * Cancels any pending tick and clears isLoading, so addPoint works again.
     */
    public void stopLoad() {
        removeCallbacks(refreshRunnable);
        isLoading = false;

    }

    private void drawClockCenter(Canvas canvas) {

        bgPaint.setColor(Color.parseColor("#F1F1F1"));
        bgPaint.setStyle(FILL);
        bgPaint.setShadowLayer(shadowOffset, 1, 1, Color.DKGRAY);
        bgPaint.clearShadowLayer();
        bgPaint.setColor(Color.parseColor("#CCCCCC"));
        bgPaint.setStyle(STROKE);
        bgPaint.setStrokeWidth(DimenUtils.dip2px(1.3f));
        // The radius is reduced by shadowOffset so the stroke stays inside the view bounds.
        canvas.drawCircle(bgRectf.centerX(), bgRectf.centerY(), bgRectf.width() / 2 - shadowOffset, bgPaint);


        bgPaint.setStyle(STROKE);
        DimenUtils.dip2px(4);

        centrePaint.setColor(Color.parseColor("#CCCCCC"));
        long pointRange = getPointRange();

        // Angles are measured clockwise from 12 o'clock. For example, point 1080 gives h = 90,
        // which points the hour hand to 3 o'clock.
        long h = pointRange / 12;
        double hourRadians = Math.abs(Math.toRadians(h));
        double cos = Math.abs(Math.cos(hourRadians));
        // The absolute cosine and sine are given signs by quadrant checks. The tip ends up at (cx
        // + sin·len, cy − cos·len), and the tail points the opposite way by moreLength. For h =
        // 90, sin is 1 and cos is 0, so the tip lies hourHandLength to the right of the centre.
        int y = h < 270 && h > 90 ? (int) (centreRectf.centerY() + cos * hourHandLength) : (int) (centreRectf.centerY() - cos
                * hourHandLength);
        int y1 = h < 270 && h > 90 ? (int) (centreRectf.centerY() - cos * moreLength) : (int) (centreRectf.centerY() + cos
                * moreLength);
        double sin = Math.abs(Math.sin(hourRadians));
        int x = h < 180 && h > 0 ? (int) (centreRectf.centerX() + sin * hourHandLength) : (int) (centreRectf.centerX() - sin
                * hourHandLength);
        int x1 = h < 180 && h > 0 ? (int) (centreRectf.centerX() - sin * moreLength) : (int) (centreRectf.centerX() + sin
                * moreLength);
        canvas.drawLine(x1, y1, x, y, centrePaint);

        // One full turn of the minute hand is 360 points, so the minute angle is the remainder.
        long m = pointRange % (60 * 6);
        double minuteRadians = Math.toRadians(m);
        double cos2 = Math.abs(Math.cos(minuteRadians));
        int y2 = m < 270 && m > 90 ? (int) (centreRectf.centerY() + cos2 * minuteHandLength) : (int) (centreRectf.centerY() - cos2
                * minuteHandLength);
        int y3 = m < 270 && m > 90 ? (int) (centreRectf.centerY() - cos2 * moreLength) : (int) (centreRectf.centerY() + cos2
                * moreLength);

        double sin2 = Math.abs(Math.sin(minuteRadians));
        int x2 = m < 180 && m > 0 ? (int) (centreRectf.centerX() + sin2 * minuteHandLength) : (int) (centreRectf.centerX() - sin2
                * minuteHandLength);
        int x3 = m < 180 && m > 0 ? (int) (centreRectf.centerX() - sin2 * moreLength) : (int) (centreRectf.centerX() + sin2
                * moreLength);
        canvas.drawLine(x3, y3, x2, y2, centrePaint);

    }

    private long getPointRange() {
        return point;
    }

    /**
     * This is the manual entry point; a negative value turns the hands backward.
     */
    public void addPoint(int addPoint) {
        if (!isLoading)
            addPoinRange(addPoint);
    }

    void addPoinRange(int addPoint) {

        // The counter wraps instead of going out of range: 4319 + 2 resets to 0, and 1 − 2 jumps
        // to max. point can equal max, which draws the same as 0.
        if (point + addPoint > max) {
            point = 0;
        } else if (point + addPoint < 0) {
            point = max;
        } else {
            point += addPoint;
        }
        postInvalidate();
    }

    private void drawAffirmCenter(Canvas canvas) {

        // When the previous state was not the clock, for example from error, the check mark is
        // drawn complete with no animation.
        if (prevType != clockType) {
            canvasClock2Affirm(canvas, 1);
        } else {
            canvasClock2Affirm(canvas, Clock2Affirm);
        }

    }

    private void canvasClock2Affirm(Canvas canvas, float progress) {

        // The first half of the animation still shows the clock face. The second half is rescaled
        // to 0..1 to blend the check color from gray toward blue; for example, progress 0.75 gives
        // 0.5.
        if (progress < 0.5) {
            centrePaint.setAlpha((int) (0.5 - progress) * 2);
            drawClockCenter(canvas);
        } else {
            int bgColor = (int) ColorUtils.evaluate((progress - 0.5f) * 2, Color.parseColor("#F1F1F1"),
                    Color.parseColor("#F1F1F1"));

            bgPaint.setColor(bgColor);
            bgPaint.setStyle(FILL);
            bgPaint.setShadowLayer(shadowOffset, 1, 1, Color.DKGRAY);
            bgPaint.clearShadowLayer();
            bgPaint.setColor(Color.parseColor("#CCCCCC"));
            bgPaint.setStyle(STROKE);
            bgPaint.setStrokeWidth(DimenUtils.dip2px(1.3f));
            canvas.drawCircle(bgRectf.centerX(), bgRectf.centerY(), bgRectf.width() / 2 - shadowOffset, bgPaint);

            int alpha = (int) ((progress - 0.5f) * 2 * 255);
            centrePaint.setAlpha(alpha);
            centrePaint.setColor((Integer) ColorUtils.evaluate((progress - 0.5f) * 2, Color.parseColor("#CCCCCC"),
                    Color.parseColor("#1E90E3")));
            // The check mark is two strokes placed by fractions of the view box: from (0.289, 0.5)
            // down to (0.488, 0.693), then up to (0.774, 0.357).
            canvas.drawLine(centreRectf.left + centreRectf.width() * 0.28869048f, centreRectf.top + centreRectf.height()
                    * 0.5f, centreRectf.left + centreRectf.width() * 0.48809522f, centreRectf.top + centreRectf
                    .height() * 0.69345236f, centrePaint);
            canvas.drawLine(centreRectf.left + centreRectf.width() * 0.48809522f, centreRectf.top + centreRectf.height()
                    * 0.69345236f, centreRectf.left + centreRectf.width() * 0.77380955f, centreRectf.top + centreRectf
                    .height() * 0.35714287f, centrePaint);

        }

    }


    private void drawErrorCenter(Canvas canvas) {
        int bgColor = (int) ColorUtils.evaluate((Clock2Affirm - 0.5f) * 2, Color.parseColor("#F1F1F1"),
                Color.parseColor("#F1F1F1"));
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(FILL);
        bgPaint.setShadowLayer(shadowOffset, 1, 1, Color.DKGRAY);
        bgPaint.clearShadowLayer();
        bgPaint.setColor(Color.parseColor("#CCCCCC"));
        bgPaint.setStyle(STROKE);
        bgPaint.setStrokeWidth(DimenUtils.dip2px(1.3f));
        canvas.drawCircle(bgRectf.centerX(), bgRectf.centerY(), bgRectf.width() / 2 - shadowOffset, bgPaint);

        // The cross fills a box inset by 34% of the width on each side, so each diagonal spans the
        // middle 32% of the view.
        float inset = (float) (centreRectf.width() * 0.34);
        RectF errorRectf = new RectF(centreRectf.left + inset, centreRectf.top + inset, centreRectf.right - inset, centreRectf.bottom
                - inset);
        int alpha = (int) ((Clock2Affirm - 0.5f) * 2 * 255);
        centrePaint.setAlpha(alpha);
        centrePaint.setColor(Color.parseColor("#9a9a9a"));
        canvas.drawLine(errorRectf.left, errorRectf.top, errorRectf.right, errorRectf.bottom, centrePaint);
        canvas.drawLine(errorRectf.left, errorRectf.bottom, errorRectf.right, errorRectf.top, centrePaint);
    }

    public int getBtnType() {
        return currentType;
    }

    /**
     * Reaches the view through a weak reference and stops reposting itself once the view has been
     * collected. Each run advances point by 2, so a full minute-hand turn takes at least 180
     * ticks, about 1.44 s.
     */
    private static class RefreshRunnable implements Runnable {
        WeakReference<RefrechClock> weakReference;

        RefreshRunnable(RefrechClock refrechClock) {
            weakReference = new WeakReference<>(refrechClock);
        }

        @Override
        public void run() {
            RefrechClock refrechClock = weakReference.get();
            if (refrechClock == null) {
                return;
            }

            // Marking the view as loading here, rather than in load(), means the flag is set only
            // once ticking has actually begun.
            refrechClock.isLoading = true;
            refrechClock.addPoinRange(2);
            refrechClock.postDelayed(this, 8);
        }
    }

    private RefreshRunnable refreshRunnable = new RefreshRunnable(this);
}
