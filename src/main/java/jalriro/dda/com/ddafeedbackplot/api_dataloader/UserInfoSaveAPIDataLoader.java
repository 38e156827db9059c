/*
 * callAPI checks the network and builds a Retrofit adapter with a Gson converter for UserInfoSave.
 * It sends the map from getRequestParams to saveUserInfo as a blocking call on the loader's worker
 * thread. Offline, no request is made: a toast is posted to the UI thread and the stored response
 * is returned.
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
import jalriro.dda.com.ddafeedbackplot.json_models.UserInfoSave;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

/**
 * Saves the user's email and mobile number and returns the server's UserInfoSave reply. The result
 * is null when the call fails.
 */
public class UserInfoSaveAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String userId;
    private String email;
    private String mobile;
    private String address;

    /**
     * The argument order is id, email, mobile. All three are strings, so a swap at a call site
     * still compiles.
     */
    public UserInfoSaveAPIDataLoader(Context context, String userId, String email, String mobile) {
        super(context);
        this.context = context;
        this.email = email;
        this.userId = userId;
        this.mobile = mobile;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Starts null and becomes null again after a thrown call; the offline path leaves it
     * unchanged.
     */
    private UserInfoSave response;
    private UserInfoSave callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(UserInfoSave.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).saveUserInfo(getRequestParams());

            } catch (Exception e) {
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
        // userId goes out under the key appno, and email under mail.
        hashMap.put("appno", userId);
        hashMap.put("mail", email);
        hashMap.put("mobile", mobile  );
        // The type entry is the constant S, and no constructor argument changes it.
        hashMap.put("type", "S"  );
        return hashMap;
    }
}
