/*
 * callAPI tests the network and builds a Retrofit adapter with a Gson converter for LoginReply. It
 * passes the map from getRequestParams to changePass as a blocking call on the worker thread. With
 * no network it skips the request, shows a toast through the UI thread, and returns the response
 * field as it stands.
 */
package jalriro.dda.com.ddafeedbackplot.api_dataloader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import jalriro.dda.com.ddafeedbackplot.base_classes.BaseActivity;
import jalriro.dda.com.ddafeedbackplot.json.Deserializer;
import jalriro.dda.com.ddafeedbackplot.json.GsonConverterFactory;
import jalriro.dda.com.ddafeedbackplot.json.IDdaAPI;
import jalriro.dda.com.ddafeedbackplot.json.IPoJo;
import jalriro.dda.com.ddafeedbackplot.json.RestAdaptorFactory;
import jalriro.dda.com.ddafeedbackplot.json_models.LoginReply;
import jalriro.dda.com.ddafeedbackplot.ui.MainActivity;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

/**
 * Sends a password change and returns the server's LoginReply. The result is null when the call
 * fails.
 */
public class ChangePassAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String userName;
    private String pass;

    public ChangePassAPIDataLoader(Context context, String userName, String pass) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.pass = pass;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Null until a call succeeds, and not cleared on the offline path.
     */
    private LoginReply response;
    private LoginReply callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(LoginReply.class,
                    new Deserializer()));
            try {
                // getRequestParams runs inside the try, so if the context is not a MainActivity
                // the cast error is caught here and the result is null.
                response = restAdapter.create(IDdaAPI.class).changePass(getRequestParams());

            } catch (Exception e) {
                // A failed call is printed and gives null.
                System.out.print(e);
                response = null;
            }
        } else {
            ((BaseActivity) context).runOnUiThread(runnable);
        }
        return response;
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };

    public HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        // The account number is read from MainActivity.userId at call time, so this loader needs
        // that activity as its context.
        hashMap.put("appno", ((MainActivity)context).userId);
        hashMap.put("newpassword",    pass  );
        return hashMap;
    }
}
