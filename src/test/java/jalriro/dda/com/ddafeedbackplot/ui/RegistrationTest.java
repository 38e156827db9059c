/*
 * Covers sign-up from the login screen. fetch looks up an application id on UserDetail. generate
 * types an e-mail and a mobile number, confirms them and returns the text of the dialog that
 * follows, whose title is empty. Matching contact details earn a password, sent by e-mail, SMS or
 * both as the message says. The tests then prove it by logging in, or they save new contact
 * details and reach the categories.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;
import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.api_dataloader.UserInfoSaveAPIDataLoader;

public class RegistrationTest extends AppTestBase {

    private void fetch(String applicationId) {
        start();
        click(R.id.btn_become_member);
        waitForScreen(UserDetail.class);
        type(R.id.member_id, applicationId);
        click(R.id.fetch_detail);
    }

    private String generate(String email, String mobile) {
        type(R.id.txt_email, email);
        type(R.id.txt_usermobile, mobile);
        click(R.id.user_detail_ok_btn);
        return waitForSweetDialog("").getContentText();
    }

    @Test
    public void newMemberGetsAPasswordThatLogsIn() {
        fetch("1002");
        waitUntil(() -> view(R.id.form_detail).getVisibility() == View.VISIBLE);
        EditText name = view(R.id.txt_username);
        assertEquals("Ravi Kumar", name.getText().toString());
        // The name comes from the fetched record and cannot be edited.
        assertFalse(name.isEnabled());
        assertEquals("Flat 202, Block B", ((EditText) view(R.id.txt_flatalot)).getText().toString());

        assertTrue(generate("ravi@example.com", "9810000002").endsWith("sent on your Email and phone!!"));

        start();
        // Uses a fresh activity and the password the stub generated and stored for 1002.
        logIn("1002", stub.user("1002").get("PASSWORD").getAsString());
    }

    @Test
    public void fetchTurnsAwayEmptyUnknownAndRegisteredIds() {
        fetch(" ");
        // A blank id is caught before any request.
        waitForSweetDialog("Empty Field");
        assertEquals(0, stub.requests());
        type(R.id.member_id, "9999");
        click(R.id.fetch_detail);
        assertEquals("No record found!!", waitForSweetDialog("Try again!").getContentText());
        type(R.id.member_id, "1001");
        click(R.id.fetch_detail);
        waitForSweetDialog("Already Registered");
        // An already registered id leaves the form hidden.
        assertEquals(View.GONE, view(R.id.form_detail).getVisibility());
    }

    @Test
    public void emailAndMobileAreCheckedAgainstTheRecord() {
        fetch("1003");
        waitUntil(() -> view(R.id.form_detail).getVisibility() == View.VISIBLE);
        type(R.id.txt_email, "");
        type(R.id.txt_usermobile, "");
        click(R.id.user_detail_ok_btn);
        assertEquals("Please fill email", ((EditText) view(R.id.txt_email)).getError().toString());
        assertEquals("Please fill phone", ((EditText) view(R.id.txt_usermobile)).getError().toString());

        type(R.id.txt_email, "other@example.com");
        type(R.id.txt_usermobile, "9000000000");
        click(R.id.user_detail_ok_btn);
        waitForSweetDialog("Wrong Information");
        // The one request is the fetch; the mismatch is found against the fetched record without
        // asking the server.
        assertEquals(1, stub.requests());

        // A match on only the e-mail or only the mobile still earns a password, sent just that
        // way.
        assertTrue(generate("meena@example.com", "9000000000").endsWith("sent on your Email!!"));
        assertTrue(generate("other@example.com", "9810000003").endsWith("sent on your Phone via SMS!!"));
    }

    @Test
    public void savedContactDetailsLeadToTheCategories() {
        fetch("1002");
        waitUntil(() -> view(R.id.form_detail).getVisibility() == View.VISIBLE);
        activity.saveUserInFoAsyncTask("1002", "ravi.k@example.com", "9811111111");
        waitForScreen(Category.class);
        // The saved user's id is passed to the category screen under UserId1.
        assertEquals("1002", screen().getArguments().getString("UserId1"));
        assertEquals("ravi.k@example.com", stub.user("1002").get("EMAILID").getAsString());
        assertEquals("9811111111", stub.user("1002").get("MOBILENO").getAsString());

        UserInfoSaveAPIDataLoader save = new UserInfoSaveAPIDataLoader(activity, "1002", "ravi@example.com", "9810000002");
        assertNotNull(save.loadInBackground());
        stub.stop();
        // The loader returns null once the server cannot be reached.
        assertNull(save.loadInBackground());
    }
}
