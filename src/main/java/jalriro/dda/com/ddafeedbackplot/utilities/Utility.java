/*
 * Static helpers that check connectivity and show a SweetAlertDialog in one call.
 */
package jalriro.dda.com.ddafeedbackplot.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as offline. Connected only means a
        // link exists, not that the server answers.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * type is a SweetAlertDialog type, such as ERROR_TYPE or SUCCESS_TYPE.
     */
    public static void showAlertDialog(Context context, int type, String title, String message) {
        // Built and shown at once with an Ok button; nothing is returned, so the caller cannot
        // close it later.
        new SweetAlertDialog(context, type)
                .setConfirmText("Ok")
                .setTitleText(title)
                .setContentText(message)
                .show();
    }
}
