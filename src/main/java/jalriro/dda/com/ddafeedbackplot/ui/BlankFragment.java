/*
 * Shows a placeholder layout and, five seconds after creation, pops the fragment back stack four
 * times, but only if this fragment is still found under its class-name tag and is visible. The
 * delayed check runs on a Handler tied to the creating thread. Any exception inside it is dropped,
 * for example when a detached fragment has no activity.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;

public class BlankFragment extends BaseFragment {

    private Handler handler;

    public BlankFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }



    public static void onBackPressed(){
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        // After a short pause, unwind the back stack if this screen is still shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            try {
                // The lookup succeeds only if the fragment was added with its class name as tag. A
                // null result skips every pop.
                Fragment mFragment = getActivity().getSupportFragmentManager().findFragmentByTag(BlankFragment.class.getName());
                if (mFragment != null && mFragment.isVisible()) {
                    // Each popBackStack call is queued by the fragment manager, so the four
                    // requests together undo up to four entries.
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();

                    getFragmentManager().popBackStack();
                }
            }catch (Exception e){


            }

             }
        }, 5000);


    }


    public void moveToMainScreen(){


    }




}
