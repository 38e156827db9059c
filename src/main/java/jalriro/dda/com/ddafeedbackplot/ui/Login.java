/*
 * Collects a username and password, checks that neither is empty and asks MainActivity to verify
 * them. The reply arrives in passwordCheckReply, which opens ChoiceFragment on a value of 1 and
 * records the username as the activity's userId. A second path, onClick followed by
 * userDataFetched, requests user details for the trimmed username. When at least one record comes
 * back, it stores that username as userId and opens UserDetail with it in the bundle. Every reply
 * handler uses the Handler made in fetchId, so replies must not arrive before the view is created.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseActivity;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseApi;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Login extends BaseFragment implements View.OnClickListener {
    private Button mButtonSubmit,btnRegister;
    private EditText applicationNoTxt, txtPass;
    private CheckBox mCbShowPwd;
    private Handler handler;


    public Login() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchId(view);
    }

    /**
     * Binds the views and attaches every listener. It runs from onViewCreated and creates the
     * handler that the reply methods depend on.
     */
    private void fetchId(View view) {

        handler=new Handler();
        mButtonSubmit = view.findViewById(R.id.btn_submit);
        btnRegister = view.findViewById(R.id.btn_become_member);
        applicationNoTxt = view.findViewById(R.id.application_no);
        txtPass = view.findViewById(R.id.txt_login_pass);

        mCbShowPwd = view.findViewById(R.id.cbShowPwd);


        mCbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the password; checked swaps in a transformation that shows the
                // characters.
                if (!isChecked) {
                    // hide password
                    txtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // show password
                    txtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });


        applicationNoTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {

            }

            // Strips every space as the user types. Setting the cleaned text fires this watcher
            // again, but the second pass finds no spaces, so the loop ends after one extra call.
            // For example, "AB 12" becomes "AB12", and the re-entry sees no change.
            @Override
            public void afterTextChanged( Editable editable) {

                String s=editable.toString();
                s=s.replaceAll(" ","");
                if(!editable.toString().equals(s)){
                    applicationNoTxt.setText(s);
                }

            }
        });


        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither field is trimmed here, but the watcher has already removed every space
                // from the username, so a username of only spaces counts as empty.
                if(applicationNoTxt.getText().toString().equals("") || txtPass.getText().toString().equals("") ){

                    // When both fields are empty, only the username warning appears, because that
                    // check comes first.
                    if(applicationNoTxt.getText().toString().equals("")){
                        try {
                            // Any exception while building or showing the dialog is dropped, for
                            // example when the fragment is detached.
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setConfirmText("Ok")
                                    .setTitleText("Username!")
                                    .setContentText("Username can not be empty!!")
                                    .show();
                        } catch (Exception e) {

                        }

                    }else if(txtPass.getText().toString().equals("")){
                        try {
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setConfirmText("Ok")
                                    .setTitleText("Password!")
                                    .setContentText("Password can not be empty!!")
                                    .show();
                        } catch (Exception e) {

                        }

                    }



                }else {

                    // passwordCheckReply and hideProgress are the methods here that stop this
                    // indicator.
                    MainActivity.progressCustom.start();
                    ((MainActivity) getActivity()).callLoginAsyncTask(applicationNoTxt.getText().toString(), txtPass.getText().toString());
                }
            }
        });


        // Opens UserDetail with Login's class name, true and a null bundle, so this path carries
        // no UserId.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).replaceFragmentwithAnimmationLeft(
                        UserDetail.class.getName(), Login.class.getName(), true, null);
            }
        });

    }

    /**
     * Shows the submit button only while the username has at least one character. INVISIBLE keeps
     * the button's layout space while it is hidden.
     */
    private void checkSubmit() {
        try {
            if (applicationNoTxt.getText() != null && applicationNoTxt.getText().length() > 0) {
                showSubmit();
            } else {
                hideSubmit();
            }
        } catch (Exception e) {

        }
    }

    private void hideSubmit() {
        mButtonSubmit.setVisibility(View.INVISIBLE);
    }

    private void showSubmit() {
        mButtonSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * The submit branch clears the activity's previous userInfo first, so userDataFetched sees
     * null unless the new request filled it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_submit:

                ((MainActivity) getActivity()).userInfo = null;

                MainActivity.progressCustom.start();
                ((BaseApi) getActivity()).callUserInFoAsyncTask(applicationNoTxt.getText().toString().trim());
                break;


        }
    }


    /**
     * Runs its check 100 ms later on the handler. A userInfo that is null, has null cargo or has
     * an empty cargo list leads to the "No record found" dialog.
     */
    public void userDataFetched() {


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.progressCustom.stop();
                if (((MainActivity) getActivity()).userInfo != null &&
                        ((MainActivity) getActivity()).userInfo.getCargo() != null && ((MainActivity) getActivity()).userInfo.getCargo().size() >= 1) {

                    ((MainActivity) getActivity()).userId = applicationNoTxt.getText().toString().trim();



                    // The same trimmed username stored as userId is passed to UserDetail under the
                    // key "UserId".
                    Bundle bundle = new Bundle();
                    bundle.putString("UserId", applicationNoTxt.getText().toString().trim());
                    ((BaseActivity) getActivity()).replaceFragment(UserDetail.class.getName(), Login.class.getName(), true, bundle);


                } else {

                    try {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                .setConfirmText("Ok")
                                .setTitleText("Try again!")
                                .setContentText("No record found!!")
                                .show();
                    } catch (Exception e) {

                    }

                }
            }
        }, 100);


    }


    public void hideProgress() {
        MainActivity.progressCustom.stop();
    }

    public void passwordCheckReply(Integer data) {
        MainActivity.progressCustom.stop();

        // A value of 1 means the credentials were accepted; any other value shows the error
        // dialog.
        if(data==1){
            // userId takes the username untrimmed, which equals the trimmed form because the
            // watcher strips every space.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).replaceFragmentwithAnimmationLeft(
                            ChoiceFragment.class.getName(), null, false, null);
                    ((MainActivity) getActivity()).userId = applicationNoTxt.getText().toString();

                }
            }, 100);
        } else {


            try {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setConfirmText("Ok")
                        .setTitleText("Try again!")
                        .setContentText("Please enter correct username and password!!")
                        .show();
            } catch (Exception e) {

            }


        }
    }
}
