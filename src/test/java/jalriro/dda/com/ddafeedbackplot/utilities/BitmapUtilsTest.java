/*
 * Tests that resizeBitmap fits a bitmap inside a box while keeping its aspect ratio, returns one
 * that already fits unchanged, and can rotate the result.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    private final Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

    @Test
    public void resizeKeepsTheShapeWithinTheBounds() {
        // 100/400 is the tighter scale, a quarter, so height 200 becomes 50.
        Bitmap small = BitmapUtils.resizeBitmap(wide, 100, 100);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());
        Bitmap tall = BitmapUtils.resizeBitmap(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
        // A bitmap that already fits comes back as the same instance, not enlarged.
        assertSame(wide, BitmapUtils.resizeBitmap(wide, 800, 800));
        // Width bounds again because 100/200 is smaller than 1000/300, so 300 becomes 150.
        Bitmap narrow = BitmapUtils.resizeBitmap(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888), 100, 1000);
        assertEquals(100, narrow.getWidth());
        assertEquals(150, narrow.getHeight());
    }

    @Test
    public void rotationTurnsTheResizedPicture() {
        // The bitmap is scaled to 100 by 50 first, then the 90 degree turn swaps the sides.
        Bitmap turned = BitmapUtils.resizeBitmap(wide, 100, 100, 90);
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
        // It already fits, so nothing is scaled and the 270 degree turn only swaps 400 by 200.
        Bitmap unscaled = BitmapUtils.resizeBitmap(wide, 800, 800, 270);
        assertEquals(200, unscaled.getWidth());
        assertEquals(400, unscaled.getHeight());
    }
}
