/*
 * Fragment that looks up an application by its member id, shows the returned name and allotted
 * flat address, and then asks for a generated password once the user confirms an email and a
 * mobile number. The fetch button starts the host MainActivity's lookup and the shared progress
 * indicator. userDataFetched then reads MainActivity.userInfo, and if the first record has no
 * password it reveals the form and the OK button. OK compares the typed email and phone with that
 * same first record and sends a match code to callGenratePassword, whose reply passwordChanged
 * turns into a message.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseActivity;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;
import jalriro.dda.com.ddafeedbackplot.json_models.LoginReply;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;
import jalriro.dda.com.ddafeedbackplot.utilities.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDetail extends BaseFragment implements View.OnClickListener{

    private TextView txtTitle;
    private LinearLayout lineaFormDetail,mLinearLayout;
    private EditText txtxName;
    private EditText txtEmail;
    private EditText txtMobile;
    private EditText txtPlotAlot;
    private Button btnShowDetail;
    private boolean flagEmail,flagPhone;

    private List<String> localityList;
    private EditText txtMember;
    private Button mBtnOk;
    private Handler handler;

    /**
     * Application id captured in userDataFetched's success branch; it stays null until then, and
     * infoSaved passes it on under the key UserId1.
     */
    private String userId;

    /**
     * Match code sent to callGenratePassword; after a successful OK press it is 1, 2 or 3, because
     * that branch is reached only when at least one of email and phone matches.
     */
    int type =0;

    public UserDetail() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, so infoSaved may only run after the view exists; a Handler built without a
        // Looper argument binds to the looper of the thread creating it.
        handler = new Handler();
        fetchId(view);
    }

    /**
     * Binds every view, wires both buttons and puts the screen in its lookup state: fetch button
     * shown, OK button and detail form hidden.
     */
    private void fetchId(View view) {

        lineaFormDetail = view.findViewById(R.id.form_detail);

        mBtnOk = view.findViewById(R.id.user_detail_ok_btn);
        mBtnOk.setOnClickListener(this);

        txtxName = view.findViewById(R.id.txt_username);
        txtMember= view.findViewById(R.id.member_id);
        txtEmail= view.findViewById(R.id.txt_email);
        txtMobile= view.findViewById(R.id.txt_usermobile);
        txtPlotAlot= view.findViewById(R.id.txt_flatalot);
        mLinearLayout = view.findViewById(R.id.linear_user_info);
        txtTitle = view.findViewById(R.id.title_user);
        btnShowDetail=view.findViewById(R.id.fetch_detail);
        btnShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is trimmed, so a field holding only spaces counts as empty.
                if (!txtMember.getText().toString().trim().equals("")) {
                    MainActivity.progressCustom.start();
                    ((MainActivity) getActivity()).callUserInFoAsyncTask(txtMember
                            .getText().toString().trim());
                } else {
                    Utility.showAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE, "Empty Field", "Please fill up Application Id");
                }
            }
        });

        mBtnOk.setVisibility(View.GONE);
        btnShowDetail.setVisibility(View.VISIBLE);
        lineaFormDetail.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.user_detail_ok_btn:

                // Emptiness is tested on the raw text, so a field of spaces passes here and is
                // then judged by the trimmed comparisons in checkemail and checkPhone.
                if (!txtEmail.getText().toString().equals("") && !txtMobile.getText().toString().equals(""))  {
                    // checkemail and checkPhone read record 0 of MainActivity.userInfo; the OK
                    // button only becomes visible after userDataFetched found a non-empty record
                    // list, which keeps that index in range.
                    if (!checkemail() && !checkPhone()) {
                        Utility.showAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE, "Wrong Information", "Please check your Email Id or Phone number");
                    } else {
                        // 1 = email matches, 2 = phone matches, 3 = both match
                        type = 0;
                        // Example: email matches and phone differs, so type ends as 1 and is sent
                        // as the string "1" with the raw mobile and email text.
                        if (checkemail() && checkPhone()) {
                            type = 3;
                        }
                        if (checkemail() && !checkPhone()) {
                            type = 1;
                        }
                        if (!checkemail() && checkPhone()) {
                            type = 2;
                        }
                        MainActivity.progressCustom.start();
                        ((MainActivity) getActivity()).callGenratePassword(String.valueOf(type),
                                txtMobile.getText().toString(), txtEmail.getText().toString());
                    }
                } else {
                    // Both fields are checked separately so both can show an error at once.
                    if (txtEmail.getText().toString().equals("")) {
                        txtEmail.setError("Please fill email");
                    }
                    if (txtMobile.getText().toString().equals("")) {
                        txtMobile.setError("Please fill phone");
                    }
                }


                break;



        }
    }



    public void setUserData() {
        try {
            txtxName.setText(((MainActivity)getActivity()).userInfo.getCargo().get(0).getUSERNAME());
            txtPlotAlot.setText(((MainActivity)getActivity()).userInfo.getCargo().get(0).getALLOTEDFLATADDRESS());

            txtxName.setEnabled(false);
            txtPlotAlot.setEnabled(false);
            // Any exception while filling the fields is swallowed, and the info block below is
            // shown even then.
            MainActivity.progressCustom.stop();
        }catch (Exception e){

        }

        mLinearLayout.setVisibility(View.VISIBLE);
    }

    public void infoSaved(){


        // The screen change is delayed 100 ms on the handler; the bundle carries userId, which is
        // null if no lookup succeeded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("UserId1", userId);
                ((BaseActivity) getActivity()).replaceFragment(Category.class.getName(), UserDetail.class.getName(), true, bundle);

            }
        }, 100);



    }


    /**
     * True only when all four fields are non-empty; there is no trimming, so spaces count as
     * content.
     */
    private boolean checkFieldValidity(){
        if(!txtxName.getText().toString().equals("")&&
                (!txtEmail.getText().toString().equals(""))&&
                (!txtMobile.getText().toString().equals(""))&&
                (!txtPlotAlot.getText().toString().equals(""))){

            return true;

        }else{
            return false;
        }
    }

    private boolean checkFieldValidityPhoneMail(){
        if((!txtEmail.getText().toString().equals(""))&&(!txtMobile.getText().toString().equals("")))   {
            return true;
        } else{
            return false;
        }
    }

    /**
     * True only when the server's email is non-null, equals the typed email once both are trimmed,
     * and the typed text also passes isEditTextContainEmail.
     */
    private boolean checkemail(){
        if(((MainActivity)getActivity()).userInfo.getCargo().get(0).getEMAILID()!=null&&((MainActivity)getActivity()).userInfo.getCargo().get(0).getEMAILID().trim().equals(txtEmail.getText().toString().trim()))
        {
            if(isEditTextContainEmail(txtEmail)){
                return true;
            }else {
                return false;
            }
        }
        else{
            return false;
        }
    }

    /**
     * Phone needs only a trimmed exact string match against the string form of MOBILENO; no format
     * check is made.
     */
    private boolean checkPhone(){

        if(((MainActivity)getActivity()).userInfo.getCargo().get(0).getMOBILENO()!=null&&((MainActivity)getActivity()).userInfo.getCargo().get(0).getMOBILENO().toString().trim().equals(txtMobile.getText().toString().trim()))
        {
            return true;
        }
        else{
            return false;
        }
    }

    public static boolean isEditTextContainEmail(EditText argEditText){
        try{
            String regExpn =
                    "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

            Pattern pattern = Pattern.compile(regExpn);
            // matches() requires the whole text to fit, so leading or trailing spaces make it fail
            // even when the trimmed comparison in checkemail succeeded.
            Matcher matcher = pattern.matcher(argEditText.getText());

            if (matcher.matches()) {
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }



    /**
     * The progress indicator is stopped and the keyboard hidden whatever the outcome.
     */
    public void userDataFetched() {

        MainActivity.progressCustom.stop();
        Utils.hideSoftKeyboard(getActivity());

        if (((MainActivity)getActivity()).userInfo != null && ((MainActivity)getActivity()).userInfo.getCargo() != null && ((MainActivity)getActivity()).userInfo.getCargo().size() >= 1) {

            // A non-null PASSWORD marks the member as already registered, so the form stays
            // hidden.
            if (((MainActivity)getActivity()).userInfo.getCargo().get(0).getPASSWORD()!=null){

                Utility.showAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE, "Already Registered", "This user is already Registered");
            }else{

                // The id is read from the field again here, so whatever the field holds when the
                // reply arrives is what gets stored.
                userId = txtMember.getText().toString().trim();
                ((MainActivity)getActivity()).userId = userId;
                mBtnOk.setVisibility(View.VISIBLE);
                btnShowDetail.setVisibility(View.GONE);
                lineaFormDetail.setVisibility(View.VISIBLE);
                setUserData();
            }

        } else {
            try {
                // Any exception while showing this dialog is swallowed.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setConfirmText("Ok").setTitleText("Try again!").setContentText("No record found!!").show();
            } catch (Exception e) {

            }

        }
    }

    public void passwordChanged(LoginReply data ){
        MainActivity.progressCustom.stop();


        // Reply code 1 reports the password sent by SMS, 10 by email and 11 by both; any other
        // code shows nothing, though the progress indicator is still stopped.
        if (data.getCargo() == 1) {
            Utility.showAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE, "","Kindly use your application number and password to give feedback. Generated password is  sent on your Phone via SMS!!");
        } else if (data.getCargo() == 1) {
            Utility.showAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE, "","Kindly use your application number and password to give feedback. Generated password is  sent on your Phone via SMS!!");
        }else if(data.getCargo()==10){
            Utility.showAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE, "","Kindly use your application number and password to give feedback. Generated password is sent on your Email!!");
        }else if(data.getCargo()==11){
            Utility.showAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE, "","Kindly use your application number and password to give feedback. Generated password is sent on your Email and phone!!");
        }
    }



}
