package jalriro.dda.com.ddafeedbackplot.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class HelperClass {

    /**
     * A message with an OK button; a null listener just closes the dialog.
     */
    public static void showSimpleAlertDialog(Context context, String message,
                                             DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .show();
    }
}
