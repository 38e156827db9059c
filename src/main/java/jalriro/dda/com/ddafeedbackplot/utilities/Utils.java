/*
 * Small static helpers: a short toast for a missing network, and hiding the soft keyboard.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class Utils {

    public static void showNetworkNotAvailToast(Context context) {
        // LoadersTest matches this exact text.
        Toast.makeText(context, "network not available", Toast.LENGTH_SHORT).show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
