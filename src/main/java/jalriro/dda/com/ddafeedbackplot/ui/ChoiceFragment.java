package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;

/**
 * Shown after login and after a password change. Leads to the categories, to give feedback, or
 * to ChangePassFragment; both are added to the back stack, so Back returns here.
 */
public class ChoiceFragment extends BaseFragment implements View.OnClickListener {

    public ChoiceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_feedback).setOnClickListener(this);
        view.findViewById(R.id.btn_change_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String screen = view.getId() == R.id.btn_feedback ? Category.class.getName()
                : ChangePassFragment.class.getName();
        ((MainActivity) getActivity()).replaceFragmentwithAnimmationLeft(
                screen, ChoiceFragment.class.getName(), true, null);
    }
}
