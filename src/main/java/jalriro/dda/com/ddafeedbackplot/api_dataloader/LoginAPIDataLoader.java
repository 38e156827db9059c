/*
 * callAPI checks the network, creates a Retrofit adapter with a Gson converter for LoginReply, and
 * calls getLogin synchronously with the map from getRequestParams. When the network is missing, a
 * toast is shown on the UI thread and no request is made.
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
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

/**
 * Sends the account number and password and returns the server's LoginReply. The result is null if
 * offline or if the call throws.
 */
public class LoginAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String userName;
    private String password;

    public LoginAPIDataLoader(Context context, String userName, String password) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.password = password;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Kept between calls on one instance. A thrown call sets it to null, but the offline path
     * returns whatever it already holds.
     */
    private LoginReply response;
    private LoginReply callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(LoginReply.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).getLogin(getRequestParams());

            } catch (Exception e) {
                System.out.print(e);
                response = null;
            }
        } else {
            ((BaseActivity) context).runOnUiThread(runnable);
        }
        return response;
    }

    /**
     * runOnUiThread moves this toast to the main thread, since loadInBackground runs on a worker
     * thread. The cast to BaseActivity means the context must be one.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };

    public HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        // Both values come straight from the constructor, and userName is sent under the key
        // appno.
        hashMap.put("appno", userName);
        hashMap.put("password", password);
        return hashMap;
    }
}
