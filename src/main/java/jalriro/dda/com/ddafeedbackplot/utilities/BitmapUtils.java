/*
 * Fits a bitmap inside a bounding box, keeping its aspect ratio and never enlarging it, and can
 * rotate it as well.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

	/**
	 * Same as the four-argument form with no rotation.
	 */
	public static Bitmap resizeBitmap(final Bitmap input, int destWidth, int destHeight) throws OutOfMemoryError {

		return resizeBitmap(input,destWidth,destHeight,0);
	}
    public static Bitmap resizeBitmap(final Bitmap input, int destWidth, int destHeight,int rotation) throws OutOfMemoryError {

        int srcWidth = input.getWidth();
        int srcHeight = input.getHeight();

		// For 90 or 270 the box is swapped so that it bounds the image before it is rotated.
		if(rotation == 90 || rotation == 270)
		{
			int tmp = destWidth;
			destWidth = destHeight;
			destHeight = tmp;
		}

        boolean needsResize = false;
        float p;
        if (srcWidth > destWidth || srcHeight > destHeight) {
            needsResize = true;
            // Example: 4000x3000 into 1280x1280 takes the smaller factor 0.32 from the width,
            // giving 1280x960.
            if ((float) destWidth / srcWidth < (float) destHeight / srcHeight) {
                p = (float) destWidth / (float) srcWidth;
                destHeight = (int) (srcHeight * p);
            } else {
                p = (float) destHeight / (float) srcHeight;
                destWidth = (int) (srcWidth * p);
            }
        } else {
            destWidth = srcWidth;
            destHeight = srcHeight;
        }

        Bitmap output;

        if(!needsResize && rotation == 0)
        {
            // The input object itself is returned, so recycling the input also recycles the
            // result.
            output = input;
        }
        else if(rotation == 0)
        {
            output = Bitmap.createScaledBitmap(input, destWidth, destHeight,
                    true);
        }
        else{
            Matrix mat = new Matrix();
            mat.postScale((float) destWidth / (float) srcWidth, (float) destHeight/ (float) srcHeight);
            mat.postRotate(rotation);
            output = Bitmap.createBitmap(input, 0, 0, srcWidth, srcHeight, mat,true);
        }

        return output;
    }
}
