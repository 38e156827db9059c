/*
 * Fetches the parameters for one scheme and category on the loader's worker thread. callAPI checks
 * connectivity, builds a Retrofit adapter with a Gson converter for PermetersModel, and passes the
 * two-entry map from getRequestParams to getPerameters as a blocking call. Without a network it
 * sends no request, posts a toast to the UI thread, and returns the stored response.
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
import jalriro.dda.com.ddafeedbackplot.json_models.permeters.PermetersModel;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

public class PerameterAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String categoryID;
    private String schemeId;

    /**
     * The argument order is scheme first, then category. Both are plain strings, so swapping them
     * at a call site would compile but send the wrong ids.
     */
    public PerameterAPIDataLoader(Context context, String schemeId, String categoryID) {
        super(context);
        this.context = context;
        this.schemeId = schemeId;
        this.categoryID = categoryID;
    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Not reset on the offline branch, so it is null there only when no earlier call on this
     * instance succeeded.
     */
    private PermetersModel response;
    private PermetersModel callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(PermetersModel.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).getPerameters(getRequestParams());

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
        hashMap.put("SchemeID",  schemeId);
        hashMap.put("CategoryID", categoryID );
        return hashMap;
    }
}
