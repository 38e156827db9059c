/*
 * callAPI tests the network, builds a Retrofit adapter with a Gson converter for UserModel, and
 * calls getUserData with a one-entry map holding UserID. Offline, it posts a toast to the UI
 * thread and returns the response field unchanged, which is null on a fresh loader.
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
import jalriro.dda.com.ddafeedbackplot.json_models.user.UserModel;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

/**
 * Loads one user's data by id and returns a UserModel. The result is null when the call fails.
 */
public class UserDataAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String userId;

    public UserDataAPIDataLoader(Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    private UserModel response;
    private UserModel callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter( UserModel.class,
                    new Deserializer()));
            try {
                // This call blocks the worker thread until Retrofit returns the parsed model or
                // throws.
                response = restAdapter.create(IDdaAPI.class).getUserData(getRequestParams());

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

    /**
     * runOnUiThread moves this toast off the worker thread. getContext() here is the loader's own
     * context, not the activity stored in the context field.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };

    public HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("UserID",  userId );
        return hashMap;
    }
}
