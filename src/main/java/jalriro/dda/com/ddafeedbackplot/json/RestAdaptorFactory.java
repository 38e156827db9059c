/*
 * Builds the Retrofit adapter against the base URL from APIUtils, using the converter supplied by
 * the caller.
 */
package jalriro.dda.com.ddafeedbackplot.json;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class RestAdaptorFactory {
    public static RestAdapter getRestAdapter(final Context context, GsonConverter gConverter) {

        // The base URL is read when build runs, so the fcms.url property must be set before this
        // call for it to take effect. LogLevel.NONE means no requests or replies are logged.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(APIUtils.getBaseUrl())
                .setConverter(gConverter)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        return restAdapter;
    }
}
