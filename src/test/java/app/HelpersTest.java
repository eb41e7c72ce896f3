/*
 * Robolectric tests with native graphics, so real bitmaps and shaders are built and read back.
 * Each test builds its own objects, so the tests share no state and can run in any order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import app.drawable.RoundBitmapDrawable;
import app.drawable.RoundRectDrawable;
import app.wheel.view.IndexRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drawing and wheel helpers under app: rounded bitmaps, state strokes and index ranges.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {

    @Test
    public void roundBitmapKeepsCallersBitmapAndScalesOneSetAfterBounds() {
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapDrawable callers = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), shown);
        RoundBitmapDrawable round = new RoundBitmapDrawable(8);
        // The bounds are set before the drawable, so the shader scale is worked out against them:
        // a 100-wide bitmap in a 200-wide box gives an x scale of 2.
        round.setBounds(0, 0, 200, 100);
        round.setDrawable(callers);
        // Setting the same drawable a second time must not recycle the caller's bitmap.
        round.setDrawable(callers);
        assertFalse(shown.isRecycled());
        Matrix matrix = new Matrix();
        // The scale is read back from the shader's local matrix.
        round.shader.getLocalMatrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0f);

        // A bitmap the drawable made itself is its own to recycle.
        round.setDrawable(new ColorDrawable(Color.RED));
        // Keeps the bitmap the colour drawable was drawn into, so it can be checked after the
        // drawable is replaced.
        Bitmap made = round.bitmap;
        round.setDrawable(callers);
        assertTrue(made.isRecycled());
    }

    @Test
    public void stateStrokeKeepsAGivenOpaqueColourElseTakesTheOwn() {
        RoundRectDrawable drawable = new RoundRectDrawable(Color.WHITE);
        drawable.setStroke(Color.GRAY, 2);
        // The pressed state is given its own opaque stroke. The selected state is given none, so
        // it falls back to the GRAY set above.
        drawable.addStateWithStroke(new int[]{android.R.attr.state_pressed}, Color.BLACK, Color.RED);
        drawable.addStateColors(new int[]{android.R.attr.state_selected}, Color.BLUE);
        // State drawables are indexed in the order they were added: 0 is pressed, 1 is selected.
        assertEquals(Color.RED, ((RoundRectDrawable) drawable.stateList.getStateDrawable(0)).strokeColor);
        assertEquals(Color.GRAY, ((RoundRectDrawable) drawable.stateList.getStateDrawable(1)).strokeColor);
    }

    @Test
    public void indexRangeLengthCountsItsItems() {
        // Both ends are counted: 4, 5 and 6 make 3.
        assertEquals(3, new IndexRange(4, 6).getLength());
    }
}
