/*
 * Shows the feedback questions for the activity's selected category under sticky section headers
 * and submits the answers. After the view exists, it requests parameters for that category.
 * setSubPerameters turns the activity's perameters cargo into one PerameterReply per row, plus a
 * header list with per-header row counts, and setStickyAdapter derives the section start
 * positions. On submit, checkValidity counts the answered rows and requires a reason for every
 * "no". onClick then builds a JSON array of the answered rows for MainActivity to save. sendData
 * stops the indicator and moves on to BlankFragment.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.adapter.NewOffersAdapter;
import jalriro.dda.com.ddafeedbackplot.adapter.SectionAdapterIcon;
import jalriro.dda.com.ddafeedbackplot.adapter.SectionAdapterIcon.Section;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseActivity;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseApi;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;
import jalriro.dda.com.ddafeedbackplot.json_models.PerameterReply;
import jalriro.dda.com.ddafeedbackplot.utilities.HelperClass;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuestionScreen extends BaseFragment implements View.OnClickListener {
    private RecyclerView.LayoutManager mLayoutManager;
    private NewOffersAdapter mAdapter;
    private Handler handler;
    private List<String> listPerameters, listPerametersHeader;
    /**
     * For each header, the number of rows after its first one. It is filled in setSubPerameters
     * and read in setStickyAdapter.
     */
    private Integer[] count;
    private List<Section> sections;
    private List<PerameterReply> allPerameterData;
    private Button btnSubmit;
    /**
     * Answered-row total from checkValidity. It is counted down while the JSON is built to decide
     * where the commas go.
     */
    private int noOfFieldReply;

    /**
     * Set by checkValidity when any row has yes or no.
     */
    private boolean flagAtleastOne;


    private RecyclerView mRecyclerView;


    public QuestionScreen() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        fetchId(view);
    }


    private void fetchId(View view) {
        sections = new ArrayList<Section>();
        allPerameterData = new ArrayList<>();
        btnSubmit = view.findViewById(R.id.ques_submit_btn);
        btnSubmit.setOnClickListener(this);

        mRecyclerView = view.findViewById(R.id.recycler_view);


        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // With no selected category, no request is made and the list stays empty.
        if (((MainActivity) getActivity()).selectedCategory != null) {
            ((BaseApi) getActivity()).callPerameterAsyncTask("2", ((MainActivity) getActivity()).selectedCategory);
            MainActivity.progressCustom.start();
        }


    }

    private void setAdapter() {
        mAdapter = new NewOffersAdapter(getActivity(), allPerameterData);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void setQuestion() {

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ques_submit_btn:
                Boolean flag = checkValidity();

                // A row marked no sets flagAtleastOne before its reason is checked, so this outer
                // test fails only when no row is answered at all.
                if (flagAtleastOne) {

                    if (flag) {
                        // call an async task
                        StringBuilder data = new StringBuilder();
                        data.append("[");
                        // Only rows with yes or no are written. Each object carries scheme "2",
                        // the category, the header id as PARAMETERID, the row id as SUBPARAMETERID
                        // and the activity's userId.
                        for (int i = 0; i < allPerameterData.size(); i++) {
                            if (allPerameterData.get(i).getYes() || allPerameterData.get(i).getNo()) {
                                data.append("{" +
                                        "\"SCHEMEID\":" + "\"" + "2\",\"" +
                                        "CATEGORYID\":" + "\"" + ((MainActivity) getActivity()).selectedCategory + "\",\"" +
                                        "PARAMETERID\":" + "\"" + allPerameterData.get(i).getHeaderId() + "\",\"" +
                                        "SUBPARAMETERID\":" + "\"" + allPerameterData.get(i).getId() + "\",\"" +
                                        "applicationno\":" + "\"" + ((MainActivity) getActivity()).userId + "\",\"" +
                                        "FEEDBACKSTATUS\":" + "\"");
                                // No wins when both flags are set, giving status "2" with the
                                // reason; otherwise the row gets status "1" and an empty remark.
                                // JSONObject.quote wraps and escapes the reason, and the substring
                                // drops its outer quotes because the quotes are already written
                                // here.
                                if (allPerameterData.get(i).getNo()) {
                                    // escape the free-text reason so it stays inside the JSON string
                                    String reason = JSONObject.quote(allPerameterData.get(i).getReasion());
                                    data.append("2\",\"" +
                                            "FEEDBACKREMARKS\":" + "\"" + reason.substring(1, reason.length() - 1));
                                } else {
                                    data.append("1\",\"" +
                                            "FEEDBACKREMARKS\":" + "\"" + "");
                                }
                                data.append("\"}");
                                // A comma only while answered rows remain to follow.
                                if (--noOfFieldReply > 0) {
                                    // With three answered rows the counter goes from 3 to 2, then
                                    // 1, then 0, giving commas after the first two objects only.
                                    // This relies on checkValidity having just recounted.
                                    data.append(",");
                                }
                            }
                        }
                        data.append("]");


                        ((MainActivity) getActivity()).savePerametersAsyncTask(data.toString());
                        MainActivity.progressCustom.start();
                    } else {
                        HelperClass.showSimpleAlertDialog(getActivity(), "Please Mention Reason if not satisfied", null);
                    }
                } else {

                    HelperClass.showSimpleAlertDialog(getActivity(), "Please select atleast one field", null);
                }
                break;
        }
    }

    /**
     * Resets both counters, then walks the rows. It returns false at the first no whose reason is
     * null or empty, leaving noOfFieldReply counting only the rows up to that one; otherwise it
     * returns true.
     */
    private Boolean checkValidity() {
        noOfFieldReply = 0;
        flagAtleastOne = false;
        for (int i = 0; i < allPerameterData.size(); i++) {
            if (allPerameterData.get(i).getNo() || allPerameterData.get(i).getYes()) {
                flagAtleastOne = true;
                noOfFieldReply++;
            }

            if (allPerameterData.get(i).getNo()) {
                if (allPerameterData.get(i).getReasion() == null || allPerameterData.get(i).getReasion().equals("")) {
                    return false;
                }


            }

        }


        return true;
    }

    /**
     * Stops the indicator, then 100 ms later replaces this screen with BlankFragment, passing this
     * class name and true.
     */
    public void sendData() {
        MainActivity.progressCustom.stop();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ((BaseActivity) getActivity()).replaceFragmentwithAnimmationLeft(
                        BlankFragment.class.getName(), QuestionScreen.class.getName(), true, null);
            }
        }, 100);
    }

    /**
     * Must run after the activity's perameters field is filled. Each cargo row becomes one
     * PerameterReply. With a sub-parameter name, its id is SUBPARAMETERID; without one, both id
     * and header id are PARAMETERID. The list created in fetchId is replaced here.
     */
    public void setSubPerameters() {
        listPerameters = new ArrayList<>();
        listPerametersHeader = new ArrayList<>();
        allPerameterData = new ArrayList<>();
        // Holds at most 100 distinct headers; a 101st would index past the array.
        count = new Integer[100];
        for (int i = 0; i < ((MainActivity) getActivity()).perameters.getCargo().size(); i++) {
            // A repeated name adds one to the count of the most recently added header. Counts
            // therefore match their headers only when rows sharing a name arrive next to each
            // other.
            if (listPerametersHeader.contains(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERNAME().toString())) {

                count[listPerametersHeader.size() - 1] += 1;

            } else {

                listPerametersHeader.add(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERNAME().toString());
                count[listPerametersHeader.size() - 1] = 0;

            }

            if (((MainActivity) getActivity()).perameters.getCargo().get(i).getSUBPARAMETERNAME() != null) {


                listPerameters.add(((MainActivity) getActivity()).perameters.getCargo().get(i).getSUBPARAMETERNAME().toString());

                PerameterReply perameterReply = new PerameterReply();
                perameterReply.setId(((MainActivity) getActivity()).perameters.getCargo().get(i).getSUBPARAMETERID().toString());
                perameterReply.setQuestion(((MainActivity) getActivity()).perameters.getCargo().get(i).getSUBPARAMETERNAME().toString());
                perameterReply.setHeaderId(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERID().toString());
                allPerameterData.add(perameterReply);

            } else {
                listPerameters.add(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERNAME().toString());


                // for the class that display question.........
                PerameterReply perameterReply = new PerameterReply();
                perameterReply.setHeaderId(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERID().toString());
                perameterReply.setId(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERID().toString());
                perameterReply.setQuestion(((MainActivity) getActivity()).perameters.getCargo().get(i).getPARAMETERNAME().toString());
                allPerameterData.add(perameterReply);

            }

        }


        MainActivity.progressCustom.stop();
        setStickyAdapter();


    }


    /**
     * Each section starts where its header's first row sits in allPerameterData. With header A
     * counted 2 and header B counted 1, A starts at 0 and B at 0 + 1 + 2 = 3, covering rows 0 to 2
     * and 3 to 4.
     */
    private void setStickyAdapter()
    {
        mAdapter = new NewOffersAdapter(getActivity(), allPerameterData);

        int count = 0;
        for (int i = 0; i < listPerametersHeader.size(); i++) {

            sections.add(new Section(count, listPerametersHeader.get(i)));
            // this.count is the field array; the plain count is the running start position.
            count = count + 1 + this.count[i];

        }


        // An array sized to the list lets toArray fill it directly.
        Section[] dummy = new Section[sections.size()];

        SectionAdapterIcon mSectionedAdapter = new
                SectionAdapterIcon(getActivity(), R.layout.row_header_section, R.id.header_txt, mRecyclerView, mAdapter);

        mSectionedAdapter.setSections(sections.toArray(dummy));


        mRecyclerView.setAdapter(mSectionedAdapter);


    }



}
