package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.util.DrawableUtils;

public class RoundBitmapDrawable extends Drawable {

  public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public float cornerRadius;
  public Bitmap bitmap;
  public BitmapShader shader;
  public RectF bounds;
  public float borderWidth = 0.0f;
  public int borderColor = 0;
  public boolean circle = false;
  /** Whether bitmap was made here from another kind of drawable, and so is this one's to recycle. */
  public boolean ownsBitmap = false;

  public RoundBitmapDrawable(float cornerRadius) {
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeJoin(Paint.Join.ROUND);
    borderPaint.setStrokeCap(Paint.Cap.ROUND);
    this.cornerRadius = cornerRadius;
  }

  /**
   * Uses the larger ratio so the bitmap covers the whole rect. For a 200x100 rect and a 100x100
   * bitmap, the scale is 2 and the bottom half falls outside. No translation is applied.
   */
  public void updateShaderMatrix() {
    if (bounds == null) return;
    if (bitmap == null || shader == null) {
      return;
    }
    Matrix scaleMatrix = new Matrix();
    float scale;
    float scaleX = bounds.width() / bitmap.getWidth();
    float scaleY = bounds.height() / bitmap.getHeight();
    if (scaleX > scaleY) {
      scale = scaleX;
    } else {
      scale = scaleY;
    }
    scaleMatrix.postScale(scale, scale);
    shader.setLocalMatrix(scaleMatrix);
  }

  /**
   * Half the shorter side of the inset rect, so a square yields a full circle.
   */
  public void updateCircleRadius() {
    if (bounds == null) return;
    if (circle) {
      cornerRadius = Math.min(bounds.width(), bounds.height()) * 0.5f;
    }
  }

  public void setBorder(int color, float width) {
    if (this.borderColor != color || this.borderWidth != width) {
      this.borderColor = color;
      this.borderWidth = width;
      borderPaint.setColor(borderColor);
      borderPaint.setStrokeWidth(this.borderWidth);
      // The inset rect, shader matrix and circle radius all follow the border width.
      if (bounds != null) onBoundsChange(getBounds());
      invalidateSelf();
    }
  }

  /**
   * Only stores the flag. The radius follows on the next bounds change.
   */
  public void setCircle(boolean circle) {
    this.circle = circle;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, bitmapPaint);
    if (borderWidth > 0) {
      if (circle) {
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), cornerRadius, borderPaint);
      } else {
        canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, borderPaint);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
    bitmapPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    bitmapPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * A null drawable changes nothing. The old bitmap is recycled before the new one is taken only if
   * it was made here, since a caller's bitmap may still be shown elsewhere. A shader is built only
   * when a bitmap results, and it is scaled to bounds already set.
   */
  public void setDrawable(Drawable drawable) {
    if (drawable == null) {
      return;
    }
    if (this.bitmap != null && ownsBitmap) {
      this.bitmap.recycle();
    }
    ownsBitmap = !(drawable instanceof BitmapDrawable);
    if (drawable instanceof BitmapDrawable) {
      this.bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else {
      this.bitmap = DrawableUtils.toBitmap(drawable);
    }
    if (this.bitmap == null) return;
    this.shader =
        new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    bitmapPaint.setShader(shader);
    updateShaderMatrix();
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // This rect must be set before the two updates below, since both read it.
    this.bounds = new RectF(bounds);
    this.bounds.inset(borderWidth, borderWidth);
    updateShaderMatrix();
    updateCircleRadius();
  }

}
