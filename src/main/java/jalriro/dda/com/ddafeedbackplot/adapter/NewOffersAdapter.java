/*
 * Lists yes/no questions from PerameterReply items, each row with two radio buttons and a detail
 * field that shows only when "No" is chosen. Taps write the yes and no flags back into the same
 * list objects. Typing in the detail field writes the reason into the item at the row's current
 * position through one TextWatcher per ViewHolder. Because rows are recycled, onBindViewHolder
 * retargets that watcher and then restores the radio state, visibility and text from the model, so
 * the list passed in holds the answers.
 */
package jalriro.dda.com.ddafeedbackplot.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.json_models.PerameterReply;

import java.util.List;

public class NewOffersAdapter extends RecyclerView.Adapter<NewOffersAdapter.ViewHolder> {

    private final int TYPE_ITEM = 0;
    private Context context;
    private View.OnClickListener onClick;
    private List<PerameterReply> offersList;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioYes;
        public RadioButton radioNo;
        public TextView txtQuestion;
        public MyCustomEditTextListener myCustomEditTextListener;
        public EditText txtDetailIssue;

        /**
         * The watcher is added once, when the holder is created, so a recycled row keeps a single
         * listener and only its position changes.
         */
        public ViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener) {
            super(v);
            radioYes = v.findViewById(R.id.radio_yes);
            radioNo = v.findViewById(R.id.radio_no);
            txtQuestion = v.findViewById(R.id.question_txt);
            txtDetailIssue = v.findViewById(R.id.detail_problem_txt);
            this.myCustomEditTextListener = myCustomEditTextListener;
            txtDetailIssue.addTextChangedListener(myCustomEditTextListener);
        }
    }


    public NewOffersAdapter(Context context, List<PerameterReply> offersList) {
        this.context = context;
        this.offersList = offersList;
    }

    private void checkDetailVisibility(ViewHolder viewHolder) {
        if(viewHolder.radioNo.isChecked())
        {
            viewHolder.txtDetailIssue.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.txtDetailIssue.setVisibility(View.GONE);
        }
    }

    @Override
    public NewOffersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_scroll1, parent, false);
        // Each holder gets its own listener instance, so the stored positions of different rows
        // never overwrite each other.
        ViewHolder vh = new ViewHolder(v, new MyCustomEditTextListener());
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        PerameterReply offer = offersList.get(position);

        // Point the text watcher at this row before any text is set
        viewHolder.myCustomEditTextListener.updatePosition(position);
        viewHolder.txtQuestion.setText(offer.getQuestion());

        // There are three cases. Neither flag set clears both buttons and hides the detail. Yes
        // set hides the detail. Otherwise yes is false and no is true, which shows the detail with
        // the stored reason.
        if (offer.getYes() == false  && offer.getNo() == false )
        {
            viewHolder.radioYes.setChecked(false);
            viewHolder.radioNo.setChecked(false);
            viewHolder.txtDetailIssue.setVisibility(View.GONE);
        }
        else if (offer.getYes()){
            viewHolder.radioYes.setChecked(offer.getYes());
            viewHolder.radioNo.setChecked(offer.getNo());
            viewHolder.txtDetailIssue.setVisibility(View.GONE);
        }else {
            viewHolder.radioNo.setChecked(offer.getNo());
            viewHolder.radioYes.setChecked(offer.getYes());
            viewHolder.txtDetailIssue.setVisibility(View.VISIBLE);
            viewHolder.txtDetailIssue.setText(offersList.get(position).getReasion());
        }


        // Setting the text fires the watcher, which already points at this position, so the same
        // reason is written back; a null reason comes back as an empty string.
        viewHolder.txtDetailIssue.setText(offer.getReasion());

        // Acts only on a select of "No". The other button is cleared by hand, and the item's flags
        // are updated so a later rebind restores the choice.
        viewHolder.radioNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.radioNo.isChecked() )
                {
                    // Uses the position captured when this row was last bound; each rebind
                    // installs a fresh listener.
                    offersList.get(position).setYes(false);
                    offersList.get(position).setNo(true);
                    viewHolder.radioYes.setChecked(false);
                    viewHolder.radioNo.setChecked(true);
                    viewHolder.txtDetailIssue.setVisibility(View.VISIBLE);
                }
            }
        });

        // Choosing "Yes" hides the detail field but keeps its text and the stored reason, so
        // switching back to "No" shows the earlier reason again.
        viewHolder.radioYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.radioYes.isChecked()  )
                {
                    offersList.get(position).setYes(true);
                    offersList.get(position).setNo(false);
                    viewHolder.radioYes.setChecked(true);
                    viewHolder.radioNo.setChecked(false);
                    viewHolder.txtDetailIssue.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return offersList.size();
    }

    /**
     * Holds the adapter position that its row is bound to and is set by updatePosition on each
     * bind.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        /**
         * Stores the whole current text, not just the change. For example, typing "ok" in row 4
         * stores "o" and then "ok" as that item's reason.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            offersList.get(position).setReasion(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }
    }
}
