/*
 * Fills and can also stroke a rounded rectangle or a circle sized to its bounds. Each setter that
 * changes geometry rebuilds path through updatePath, and draw paints that path with one shared
 * paint. State variants are separate child drawables held in a StateListDrawable, and applyTo puts
 * either that list or this drawable on a view.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ViewUtils;

import java.util.Arrays;

public class RoundRectDrawable extends Drawable {

    /**
     * Eight values in Path.addRoundRect order: an x and a y radius for each corner, starting
     * top-left and going clockwise.
     */
    public final float[] radii = new float[8];
    /**
     * Shared by the fill and stroke passes, so draw sets color and style again before each one.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public boolean circle = false;

    public float strokeWidth = 0;
    public int strokeColor = Color.TRANSPARENT;

    public final Path path = new Path();
    public int fillColor = Color.TRANSPARENT;
    public final RectF rect = new RectF();

    public StateListDrawable stateList;

    public RoundRectDrawable(int color) {
        super();
        setFillColor(color);
    }

    public RoundRectDrawable(float[] radii, int color) {
        this(color);
        setRadii(radii);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(this.fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // The stroke is drawn over the fill along the same path, and a zero width skips it.
        if (strokeWidth != 0) {
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * A color change only needs a redraw, but a width change also rebuilds the path because the
     * inset depends on the width.
     */
    public void setStroke(int strokeColor, float strokeWidth) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            invalidateSelf();
        }

        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            updatePath();
            invalidateSelf();
        }
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        updatePath();
        invalidateSelf();
    }

    public void setFillColor(int fillColor) {
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor;
            invalidateSelf();
        }
    }

    public void setRadii(float[] radii) {
        if (radii == null) {
            Arrays.fill(this.radii, 0);
        } else {
            // Copies exactly eight values, so the array must hold at least eight.
            System.arraycopy(radii, 0, this.radii, 0, 8);
        }
        updatePath();
        invalidateSelf();
    }

    public void setRadius(float radius) {
        Arrays.fill(this.radii, radius);
        updatePath();
        invalidateSelf();
    }

    /**
     * Insets by half the stroke so that a stroke centered on the path stays inside the bounds. For
     * bounds 0,0,100,60 and a stroke of 4, the rect becomes 2,2,98,58, and a circle gets radius
     * min(96, 56) / 2 = 28 centered at 50,30. Afterwards the rect is widened back to the full
     * bounds.
     */
    public final void updatePath() {
        path.reset();
        rect.set(getBounds());
        rect.inset(strokeWidth / 2, strokeWidth / 2);

        if (circle) {
            float radius = Math.min(rect.width(), rect.height()) / 2;
            path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        rect.inset(-strokeWidth / 2, -strokeWidth / 2);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath();
    }

    public RoundRectDrawable addStateColor(int state, int color) {
        return addStateColors(new int[]{state}, color);
    }

    public RoundRectDrawable addStateColors(int[] state, int color) {
        return addStateWithStroke(state, color, 0);
    }

    public RoundRectDrawable addStateWithStroke(int[] state, int fillColor, int strokeColor) {
        if (stateList == null) {
            stateList = new StateListDrawable();
        }
        // The child copies the radii, circle flag and stroke as they are now; later changes to
        // this drawable do not reach it.
        final RoundRectDrawable drawable = new RoundRectDrawable(radii, fillColor);
        drawable.setCircle(this.circle);
        // Zero means the child inherits this drawable's stroke color, so a fully transparent
        // stroke cannot be asked for here; the width is always this drawable's.
        if (strokeColor == 0) {
            strokeColor = this.strokeColor;
        }
        drawable.setStroke(strokeColor, strokeWidth);
        stateList.addState(state, drawable);
        return this;
    }

    public void applyTo(View view) {
        Drawable drawable = stateList;
        if (drawable != null) {
            // The empty state set matches every state, and StateListDrawable takes the first
            // match, so this default entry goes last; each call to applyTo adds one more.
            stateList.addState(new int[]{}, this);
        } else {
            drawable = this;
        }
        ViewUtils.setBackground(view, drawable);
    }

    public static RoundRectDrawable fromColor(ColorDrawable drawable) {
        return new RoundRectDrawable(drawable.getColor());
    }
}
