/*
 * Walks the feedback path: log in, open the category list, tap a category to reach its questions,
 * then answer and submit. The helpers build on each other. categories logs in and waits for two
 * rows, openCategory taps one of them, and submit reads the message of the latest plain
 * AlertDialog, the kind HelperClass.showSimpleAlertDialog builds.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;
import jalriro.dda.com.ddafeedbackplot.R;

public class FeedbackTest extends AppTestBase {

    private RecyclerView categories() {
        start();
        logIn("1001", "asha123");
        click(R.id.btn_feedback);
        waitForScreen(Category.class);
        RecyclerView categories = view(R.id.recycler_view_golf_complex);
        // Rows appear only after the category loader returns, so the test waits until both stub
        // categories are shown.
        waitUntil(() -> categories.getChildCount() == 2);
        return categories;
    }

    private RecyclerView openCategory(int position) {
        categories().getChildAt(position).performClick();
        waitForScreen(QuestionScreen.class);
        RecyclerView questions = view(R.id.recycler_view);
        // Questions load in the background, so the test waits for both the adapter and its first
        // rows.
        waitUntil(() -> questions.getAdapter() != null && questions.getChildCount() > 0);
        return questions;
    }

    private View row(RecyclerView questions, int position) {
        // Gives null, and so a NullPointerException, if that position has not been laid out.
        return questions.findViewHolderForAdapterPosition(position).itemView;
    }

    private String submit() {
        click(R.id.ques_submit_btn);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void categoriesAreListedAndATapOpensItsQuestions() {
        RecyclerView categories = categories();
        assertEquals("Civil work", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("Common services", ((TextView) categories.getChildAt(1)).getText().toString());
        // Stopping the stub after the list is shown makes only the question request fail.
        stub.stop();
        categories.getChildAt(1).performClick();
        waitForScreen(QuestionScreen.class);
        // The tapped category is kept even though its questions never arrive.
        assertEquals("2", activity.selectedCategory);
        waitForSweetDialog("Server Error!");
        assertEquals("Please select atleast one field", submit());
    }

    @Test
    public void questionsStandUnderTheirHeaders() {
        RecyclerView questions = openCategory(0);
        RecyclerView.Adapter adapter = questions.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are made and bound through the adapter itself, so rows that are off screen
            // are listed as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(questions, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View header = holder.itemView.findViewById(R.id.header_txt);
            shown.add(header != null ? "# " + ((TextView) header).getText()
                    : ((TextView) holder.itemView.findViewById(R.id.question_txt)).getText().toString());
        }
        // Headers stand at positions 0, 3 and 5 among seven rows: four questions plus one header
        // per section.
        assertEquals(Arrays.asList("# Walls", "Plaster is even", "No seepage", "# Flooring",
                "Tiles are level", "# Doors and windows fit", "Doors and windows fit"), shown);
    }

    @Test
    public void answersAreCheckedSentAndTheAppReturnsToChoice() {
        RecyclerView questions = openCategory(1);
        assertEquals("Please select atleast one field", submit());

        row(questions, 3).findViewById(R.id.radio_no).performClick();
        // Answering No without a reason is enough to block the submit.
        assertEquals("Please Mention Reason if not satisfied", submit());

        ((EditText) row(questions, 3).findViewById(R.id.detail_problem_txt)).setText("Often \"stuck\"");
        row(questions, 1).findViewById(R.id.radio_yes).performClick();
        click(R.id.ques_submit_btn);
        waitForScreen(BlankFragment.class);

        JsonArray sent = stub.feedback();
        assertEquals(2, sent.size());
        JsonObject yes = sent.get(0).getAsJsonObject();
        JsonObject no = sent.get(1).getAsJsonObject();
        // Joined by Arrays.asList toString, the empty remark of the Yes answer leaves the string
        // ending in a comma, a space and the bracket.
        assertEquals("[2, 2, 21, 211, 1001, 1, ]", Arrays.asList(yes.get("SCHEMEID").getAsString(),
                yes.get("CATEGORYID").getAsString(), yes.get("PARAMETERID").getAsString(),
                yes.get("SUBPARAMETERID").getAsString(), yes.get("applicationno").getAsString(),
                yes.get("FEEDBACKSTATUS").getAsString(), yes.get("FEEDBACKREMARKS").getAsString()).toString());
        assertEquals("22", no.get("SUBPARAMETERID").getAsString());
        // Yes is sent as status 1 and No as status 2.
        assertEquals("2", no.get("FEEDBACKSTATUS").getAsString());
        assertEquals("Often \"stuck\"", no.get("FEEDBACKREMARKS").getAsString());

        // After sending, the app passes through BlankFragment before ChoiceFragment comes back.
        waitForScreen(ChoiceFragment.class);
    }
}
