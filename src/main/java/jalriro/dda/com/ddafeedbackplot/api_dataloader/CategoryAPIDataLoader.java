/*
 * callAPI, called from loadInBackground, checks connectivity and builds a Retrofit adapter whose
 * Gson converter is set up for CategoryModel. It then sends the SchemeID map from getRequestParams
 * as a blocking call. Offline, no request goes out: a toast is posted to the UI thread and the
 * stored response is returned unchanged.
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
import jalriro.dda.com.ddafeedbackplot.json_models.category.CategoryModel;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.HashMap;

import retrofit.RestAdapter;

/**
 * Loads the category list on the loader's worker thread and returns it as an IPoJo. The result is
 * null when the call fails.
 */
public class CategoryAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String schemeId;

    public CategoryAPIDataLoader(Context context, String schemeId) {
        super(context);
        this.context = context;
        this.schemeId = schemeId;
    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Holds the last result across calls on this instance. It starts as null, so a fresh loader
     * that finds no network returns null.
     */
    private CategoryModel response;
    private CategoryModel callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(CategoryModel.class,
                    new Deserializer()));
            try {
                response = restAdapter.create(IDdaAPI.class).getCategory(getRequestParams());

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
     * Posted through runOnUiThread because callAPI runs on the loader's worker thread. The context
     * must be a BaseActivity, or the cast in callAPI fails.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Utils.showNetworkNotAvailToast(getContext());
        }
    };

    public HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        // A null schemeId is stored as it is, since HashMap accepts null values.
        hashMap.put("SchemeID",  schemeId);
        return hashMap;
    }
}
