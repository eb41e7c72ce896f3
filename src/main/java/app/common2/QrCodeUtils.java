/*
 * Renders QR codes to bitmaps with ZXing and can overlay a logo at the centre. createQrCode
 * encodes the text into a BitMatrix at the requested pixel size and copies it row by row into an
 * ARGB pixel array. When a logo is given, it passes the result to addWatermark, which draws the
 * logo scaled to a fifth of the image width. Failures come back as null rather than being thrown.
 */
package app.common2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /**
     * 在图片中央绘制水印
     */
    public static Bitmap addWatermark(Bitmap bitmap, Bitmap mark) {
        if (bitmap == null) {
            return null;
        }
        if (mark == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int markWidth = mark.getWidth();
        int markHeight = mark.getHeight();
        // A null or empty base gives null, while a null or empty mark returns the base bitmap
        // itself rather than a copy.
        if (w == 0 || h == 0) {
            return null;
        }
        if (markWidth == 0 || markHeight == 0) {
            return bitmap;
        }
        //水印缩放为图片宽度的1/5
        float scale = 1.0f * w / 5 / markWidth;
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = null;
        try {
            canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The canvas is scaled about the image centre, and the mark is then drawn with its own
            // centre on that point, so the shrunk mark stays centred.
            canvas.scale(scale, scale, w >> 1, h >> 1);
            canvas.drawBitmap(mark, (w - markWidth) >> 1, (h - markHeight) >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }

    /**
     * 生成二维码图案
     */
    public static Bitmap createQrCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            //配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Level H lets a code stay readable with about 30% of it damaged, which leaves room
            // for a logo drawn over the centre. The margin is counted in modules.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 1);

            //生成二维码
            BitMatrix matrix = null;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            } catch (WriterException e) {
                e.printStackTrace();
                // An encoding failure returns null before any bitmap is allocated.
                return null;
            }

            // The array is row-major: column x of row y sits at y * widthPix + x, which matches
            // the stride passed to setPixels below.
            int[] pixels = new int[widthPix * heightPix];
            //二维矩阵转为一维像素数组,也就是一直横着排了
            if (matrix != null) {
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (matrix.get(x, y)) {
                            // Dark modules use this ARGB colour, and light modules are opaque
                            // white.
                            pixels[y * widthPix + x] = -8433584;
                        } else {
                            pixels[y * widthPix + x] = Color.WHITE;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logoBm != null) {
                return addWatermark(bitmap, logoBm);
            }
            return bitmap;
        } catch (Exception e) {
            // Other failures, such as a bitmap that can't be created for a zero size, also end in
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
