/*
 * Fetches the scheme list on the loader's worker thread with no request parameters. callAPI checks
 * connectivity, builds a Retrofit adapter with a Gson converter for SchemeModel, and calls
 * getScheme synchronously. When offline it shows a toast through the UI thread and returns the
 * stored response.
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
import jalriro.dda.com.ddafeedbackplot.json_models.scheme.SchemeModel;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import retrofit.RestAdapter;

public class SchemeAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;

    public SchemeAPIDataLoader(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Null on a fresh instance and after a thrown call; the offline path leaves it as it was.
     */
    private SchemeModel response;
    private SchemeModel callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(SchemeModel.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).getScheme();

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
     * callAPI casts the loader's context to BaseActivity to post this, so the loader must be built
     * with such an activity.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };
}
