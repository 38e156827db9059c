/*
 * Base for the Robolectric tests. Before each test a stub server is built from
 * stubs/fcms-data.json and its address is put in the fcms.url property; afterwards both are
 * undone. Tests start MainActivity, then drive whatever fragment fills R.id.container by view id,
 * idling the main looper after each step. start must come first, since screen, view, type and
 * click all read the stored activity.
 */
package jalriro.dda.com.ddafeedbackplot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import jalriro.dda.com.ddafeedbackplot.ui.ChoiceFragment;
import jalriro.dda.com.ddafeedbackplot.ui.MainActivity;
import stub.FcmsStubServer;

/**
 * Starts the stub server for each test, points the app at it and drives MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected FcmsStubServer stub;
    protected MainActivity activity;

    @Before
    public void startStub() throws IOException {
        stub = new FcmsStubServer(0, "stubs/fcms-data.json");
        System.setProperty("fcms.url", stub.baseUrl());
    }

    @After
    public void stopStub() {
        stub.stop();
        // Cleared so that a later test never sees the address of a stopped server.
        System.clearProperty("fcms.url");
    }

    protected MainActivity start() {
        // setup takes the activity through create, start, resume and visible, so the first screen
        // is already added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, 100 ms of its clock a step, while loaders work, for 10 s at most. */
    protected void waitUntil(BooleanSupplier condition) {
        // The condition is checked before each step, so one that already holds costs no wait. The
        // real sleep gives loader threads time to finish, which moving the looper clock alone does
        // not.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition still does not hold after the last step.
        assertTrue(condition.getAsBoolean());
    }

    protected Fragment screen() {
        // Idling first commits pending fragment transactions, so the lookup sees the newest
        // screen.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void waitForScreen(Class<? extends Fragment> screen) {
        waitUntil(() -> screen.isInstance(screen()) && screen().isResumed());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        idle();
        return (T) screen().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Waits for a dialog with that title, closes it and returns it. */
    protected SweetAlertDialog waitForSweetDialog(String title) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof SweetAlertDialog && dialog.isShowing()
                    && title.equals(((SweetAlertDialog) dialog).getTitleText());
        });
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Closing it keeps a later wait from matching the same dialog again, since the check needs
        // isShowing.
        dialog.dismiss();
        return dialog;
    }

    protected void logIn(String applicationNo, String password) {
        type(R.id.application_no, applicationNo);
        type(R.id.txt_login_pass, password);
        click(R.id.btn_submit);
        waitForScreen(ChoiceFragment.class);
    }
}
