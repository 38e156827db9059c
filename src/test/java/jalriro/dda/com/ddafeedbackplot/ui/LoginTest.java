/*
 * Checks the login screen. It is the first fragment and is tagged with its class name. A good
 * login moves to ChoiceFragment and keeps the number on MainActivity. A wrong password or an empty
 * field shows a dialog and stays on Login. The number field and the show-password box change what
 * is typed and what is shown.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;
import jalriro.dda.com.ddafeedbackplot.R;

public class LoginTest extends AppTestBase {

    @Test
    public void startShowsLogin() {
        start();
        assertTrue(screen() instanceof Login);
        assertEquals(Login.class.getName(), screen().getTag());
    }

    @Test
    public void goodLoginShowsChoiceAndKeepsTheNumber() {
        start();
        logIn("1001", "asha123");
        assertEquals("1001", activity.userId);
    }

    @Test
    public void wrongPasswordAsksToTryAgain() {
        start();
        type(R.id.application_no, "1001");
        type(R.id.txt_login_pass, "wrong");
        click(R.id.btn_submit);
        waitForSweetDialog("Try again!");
        assertTrue(screen() instanceof Login);
    }

    @Test
    public void emptyNumberOrPasswordWarnsWithoutARequest() {
        start();
        type(R.id.txt_login_pass, "asha123");
        click(R.id.btn_submit);
        waitForSweetDialog("Username!");
        type(R.id.application_no, "1001");
        type(R.id.txt_login_pass, "");
        click(R.id.btn_submit);
        waitForSweetDialog("Password!");
        // Both checks happen before any request, so the stub has counted none.
        assertEquals(0, stub.requests());
    }

    @Test
    public void numberLosesItsSpacesAndShowPasswordShowsIt() {
        start();
        type(R.id.application_no, "10 0 1");
        // Spaces are removed as they are typed, not when the form is sent.
        assertEquals("1001", ((EditText) view(R.id.application_no)).getText().toString());
        EditText password = view(R.id.txt_login_pass);
        click(R.id.cbShowPwd);
        // Checking the box drops the masking, and unchecking it restores the masking.
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        click(R.id.cbShowPwd);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
