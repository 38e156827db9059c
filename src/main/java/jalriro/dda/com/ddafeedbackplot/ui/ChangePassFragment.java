/*
 * Lets the user submit an old and a new password. The click handler rejects a new password that is
 * blank after trimming. Otherwise it starts the shared progress indicator and passes both raw
 * field texts to the hosting MainActivity. The reply comes back through passwordChanged, which
 * stops the indicator and then either confirms and moves to ChoiceFragment or shows an error. The
 * handler is created in onViewCreated, so passwordChanged must only be called after the view
 * exists.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.json_models.LoginReply;
import jalriro.dda.com.ddafeedbackplot.utilities.Utility;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChangePassFragment extends Fragment {

    private EditText old, new1;
    private Button submit;
    private Handler handler;

    public ChangePassFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler=new Handler();
        old = view.findViewById(R.id.txt_old_password);
        new1 = view.findViewById(R.id.txt_new_password);

        submit = view.findViewById(R.id.btn_submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the new password is checked, and only after trimming, so "  " is refused
                // while the old password may be empty. The untrimmed text is what gets sent.
                if(new1.getText().toString().trim().equals("")){
                    new1.setError("can not be empty");
                }else {

                    MainActivity.progressCustom.start();
                    ((MainActivity)getActivity()).callchangePassAsyncTask(old.getText().toString(),new1.getText().toString());

                }
            }
        });
    }

    public void passwordChanged(LoginReply data){
        MainActivity.progressCustom.stop();
        // A cargo value of 1 means success; any other value takes the error branch.
        if(data.getCargo()==1){

            Utility.showAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE,"Done","Password Changed");

            // The switch to ChoiceFragment is posted 100 ms later rather than done inside the
            // reply callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ((MainActivity) getActivity()).replaceFragmentwithAnimmationLeft(
                            ChoiceFragment.class.getName(), null, false, null);
                }
            }, 100);


        }else {
            Utility.showAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE, "Error", "Password change error");
        }
    }

}
