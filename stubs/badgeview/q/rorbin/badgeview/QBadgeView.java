// Stand-in for BadgeView (q.rorbin.badgeview), a library no registry serves.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws a red badge with the number in the top end corner of the target, through its overlay. */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int badgeNumber;
    private float gravityOffset;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        gravityOffset = density;
    }

    /** Overlays the badge on the target; a null target leaves the badge unbound. */
    public Badge bindTarget(View target) {
        if (this.target != null) this.target.getOverlay().remove(drawable);
        this.target = target;
        if (target != null) {
            // The badge is drawn in the target's overlay and the view tree is left as it was,
            // unlike the library, whose bindTarget moves the target into a container view in its
            // parent and adds the badge view there.
            target.getOverlay().add(drawable);
            target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> refresh());
            refresh();
        }
        return this;
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        refresh();
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * density : offset;
        refresh();
        return this;
    }

    private void refresh() {
        if (target == null) return;
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.invalidate();
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (badgeNumber == 0) return;
            Rect bounds = getBounds();
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            if (badgeNumber < 0) {
                float radius = textHeight / 4;
                canvas.drawCircle(bounds.right - gravityOffset - radius, bounds.top + gravityOffset + radius, radius, backgroundPaint);
                return;
            }
            // The number is drawn in full, so 150 shows as "150", unlike the library, which shows
            // numbers above 99 as "99+" unless exact mode is set.
            String text = String.valueOf(badgeNumber);
            float height = textHeight + 2 * density;
            float width = Math.max(height, textPaint.measureText(text) + height / 2);
            float right = bounds.right - gravityOffset;
            float top = bounds.top + gravityOffset;
            canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, backgroundPaint);
            canvas.drawText(text, right - width / 2, top + (height - fm.ascent - fm.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
