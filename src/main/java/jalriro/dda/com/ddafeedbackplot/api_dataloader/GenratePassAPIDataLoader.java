/*
 * callAPI checks connectivity and makes a Retrofit adapter whose Gson converter targets
 * LoginReply. It then calls GenratePass with the four form values built by getRequestParams. When
 * offline it posts a network toast to the UI thread and returns the stored response without
 * sending a request.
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
 * Asks the server to generate a password from the given type, phone and email, and returns a
 * LoginReply. The result is null when the call fails.
 */
public class GenratePassAPIDataLoader extends AsyncTaskLoader<IPoJo> {

    private Context context;
    private String type;
    private String phone;
    private String email;

    public GenratePassAPIDataLoader(Context context, String type, String phone, String email) {
        super(context);
        this.context = context;
        this.type=type ;
        this.phone=phone;
        this.email=email;

    }

    @Override
    public IPoJo loadInBackground() {
        return callAPI();
    }


    /**
     * Starts null, and a thrown call resets it to null; the offline branch leaves it unchanged.
     */
    private LoginReply response;
    private LoginReply callAPI() {
        if (Utility.isNetworkAvailable(context)) {
            RestAdapter restAdapter = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(LoginReply.class,
                    new Deserializer()));
            try {
                // Retrofit's synchronous call blocks this worker thread until the reply is parsed
                // or an exception is thrown. Any exception, including a cast failure in
                // getRequestParams, is printed and gives null.
                response = restAdapter.create(IDdaAPI.class).GenratePass(getRequestParams());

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
        // The account number is read from MainActivity.userId, so the loader's context must be
        // that activity.
        hashMap.put("Appno", ((MainActivity)context).userId);
        hashMap.put("email", email);
        hashMap.put("mobile",    phone  );
        // The constructor's type argument is sent under the key value.
        hashMap.put("value",    type  );
        return hashMap;
    }
}
