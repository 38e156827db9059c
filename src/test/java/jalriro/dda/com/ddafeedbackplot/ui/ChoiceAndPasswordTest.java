/*
 * Covers the screen shown after login. Each of its buttons opens its screen and Back returns to
 * it, and the password change is checked for blank input, success and refusal. Success is proved
 * by logging in again with the new password in a fresh activity.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;
import jalriro.dda.com.ddafeedbackplot.R;

public class ChoiceAndPasswordTest extends AppTestBase {

    @Test
    public void choiceOpensCategoriesAndPasswordChangeAndBackReturns() {
        start();
        logIn("1001", "asha123");
        click(R.id.btn_feedback);
        waitForScreen(Category.class);
        // Back pops the back-stack entry that ChoiceFragment added when it opened the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ChoiceFragment.class);
        click(R.id.btn_change_password);
        waitForScreen(ChangePassFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(ChoiceFragment.class);
    }

    @Test
    public void changedPasswordReturnsToChoiceAndLogsIn() {
        start();
        logIn("1001", "asha123");
        click(R.id.btn_change_password);
        waitForScreen(ChangePassFragment.class);
        type(R.id.txt_old_password, "asha123");
        type(R.id.txt_new_password, "  ");
        click(R.id.btn_submit);
        // A password made only of spaces counts as empty and is caught before any request.
        assertEquals("can not be empty", ((EditText) view(R.id.txt_new_password)).getError().toString());
        assertEquals("only the login reached the server", 1, stub.requests());

        type(R.id.txt_new_password, "newpass");
        click(R.id.btn_submit);
        assertEquals("Password Changed", waitForSweetDialog("Done").getContentText());
        waitForScreen(ChoiceFragment.class);

        // A fresh activity starts again at Login, and the new password logs in only if the stub
        // stored it.
        start();
        logIn("1001", "newpass");
    }

    @Test
    public void refusedChangeShowsAnError() {
        start();
        logIn("1001", "asha123");
        click(R.id.btn_change_password);
        waitForScreen(ChangePassFragment.class);
        // An id the stub does not know makes the server refuse the change.
        activity.userId = "9999";
        type(R.id.txt_new_password, "newpass");
        click(R.id.btn_submit);
        waitForSweetDialog("Error");
        assertTrue(screen() instanceof ChangePassFragment);
    }
}
