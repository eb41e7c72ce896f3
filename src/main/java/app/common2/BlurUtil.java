package app.common2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Image loading through Glide: remote or local images, bitmaps with rounded corners, and
 * blurred bitmaps.
 */
public class BlurUtil {

    /**
     * url may be an http(s) address or an absolute file path.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Shows the bitmap with its corners rounded by radius dp.
     */
    public static void loadInto(Context context, Bitmap bitmap, ImageView view, int radius) {
        int radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(bitmap).transform(new RoundedCorners(radiusPx)).into(view);
    }

    /**
     * Shows the bitmap box-blurred over radius pixels on each side, horizontally and then
     * vertically. The blur runs on Glide's worker thread; the given bitmap is left unchanged.
     */
    public static void blur(Context context, Bitmap bitmap, ImageView view, int radius) {
        Glide.with(context).load(bitmap).transform(new BlurTransformation(radius)).into(view);
    }

    public static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "app.common2.BlurUtil.BlurTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

        public int radius;

        public BlurTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            if (radius <= 0) {
                return toTransform;
            }
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int[] pixels = new int[width * height];
            int[] transposed = new int[width * height];
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
            // Each pass blurs rows and writes them as columns, so the second pass blurs the
            // original columns and turns the image back.
            blurRows(pixels, transposed, width, height, radius);
            blurRows(transposed, pixels, height, width, radius);
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Averages each pixel with radius neighbours on each side of its row, edge pixels
         * repeated, and stores the row as column y of out (height x width).
         */
        public static void blurRows(int[] in, int[] out, int width, int height, int radius) {
            int window = radius * 2 + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int c = in[row + Math.min(Math.max(i, 0), width - 1)];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                for (int x = 0; x < width; x++) {
                    out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                    int next = in[row + Math.min(x + radius + 1, width - 1)];
                    int last = in[row + Math.max(x - radius, 0)];
                    a += (next >>> 24) - (last >>> 24);
                    r += ((next >> 16) & 0xff) - ((last >> 16) & 0xff);
                    g += ((next >> 8) & 0xff) - ((last >> 8) & 0xff);
                    b += (next & 0xff) - (last & 0xff);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        }
    }
}
