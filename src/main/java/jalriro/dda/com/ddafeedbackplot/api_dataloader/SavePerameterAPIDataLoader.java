/*
 * Uploads a prepared JSON string to the save endpoint from a background thread and returns the
 * parsed UserInfoSave. callAPI checks the network, creates a Retrofit adapter whose Gson converter
 * targets UserInfoSave, and calls savePerameters with the map from getRequestParams. Offline, a
 * toast goes to the UI thread and no request is sent.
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

public class SavePerameterAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String jsonResult;

    /**
     * jsonResult is passed through unchanged as one form value; this loader does not build or
     * check it.
     */
    public SavePerameterAPIDataLoader(Context context, String jsonResult) {
        super(context);
        this.context = context;
        this.jsonResult = jsonResult;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    private UserInfoSave response;
    private UserInfoSave callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(UserInfoSave.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).savePerameters(getRequestParams());

            } catch (Exception e) {
                // Any exception from the request or from parsing is printed, and the result
                // becomes null.
                System.out.print(e);
                response = null;
            }
        } else {
            ((BaseActivity) context).runOnUiThread(runnable);
        }
        // loadInBackground hands this back as an IPoJo, so callers must check for null.
        return response;
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };

    public HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("jsonResult",  jsonResult);
        return hashMap;
    }
}
