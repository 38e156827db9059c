/*
 * Calls the API loaders' loadInBackground directly on the test thread and checks the models they
 * build from the stub data. It then checks how an offline call and a failed call are reported.
 */
package jalriro.dda.com.ddafeedbackplot.api_dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;
import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.json_models.category.CategoryModel;
import jalriro.dda.com.ddafeedbackplot.json_models.permeters.PermetersModel;
import jalriro.dda.com.ddafeedbackplot.json_models.scheme.SchemeModel;

public class LoadersTest extends AppTestBase {

    @Test
    public void schemesAreLoaded() {
        SchemeModel schemes = (SchemeModel) new SchemeAPIDataLoader(start()).loadInBackground();
        assertEquals(2, schemes.getCargo().size());
        assertEquals(Integer.valueOf(2), schemes.getCargo().get(0).getSCHEMEID());
        assertEquals("Housing Scheme 3", schemes.getCargo().get(1).getSCHEMENAME());
    }

    @Test
    public void categoriesAndParametersAreAskedForTheGivenScheme() {
        CategoryModel categories = (CategoryModel) new CategoryAPIDataLoader(start(), "3").loadInBackground();
        assertEquals("Parking", categories.getCargo().get(0).getCATEGORYNAME());
        PermetersModel parameters = (PermetersModel) new PerameterAPIDataLoader(activity, "3", "1").loadInBackground();
        // An empty cargo array gives an empty list, not null.
        assertEquals(0, parameters.getCargo().size());
    }

    @Test
    public void offlineCallsOfferRetryAndLoadersSayNetworkNotAvailable() {
        start();
        // With no active network, Utility.isNetworkAvailable returns false, so neither the login
        // nor the loader reaches the stub.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        type(R.id.application_no, "1001");
        type(R.id.txt_login_pass, "asha123");
        click(R.id.btn_submit);
        assertEquals("Retry", waitForSweetDialog("Network Error!").getConfirmText());

        assertNull(new SchemeAPIDataLoader(activity).loadInBackground());
        // Runs the main looper so that any work the loader posted there, such as the toast, has
        // happened before the toast is read.
        idle();
        assertEquals("network not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stub.requests());
    }

    @Test
    public void failedCallShowsServerError() {
        start();
        // With the server stopped, the request itself fails, unlike the offline case, and the app
        // shows Server Error rather than Network Error.
        stub.stop();
        activity.callCtegoryAsyncTask("2");
        waitForSweetDialog("Server Error!");
    }
}
