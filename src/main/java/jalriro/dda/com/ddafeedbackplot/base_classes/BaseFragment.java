/*
 * Base fragment that swaps child fragments inside its own R.id.container, guarded by a pause flag
 * kept by the lifecycle callbacks.
 */
package jalriro.dda.com.ddafeedbackplot.base_classes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jalriro.dda.com.ddafeedbackplot.R;

public class BaseFragment extends Fragment {
    /**
     * True between onPause and onResume. It starts false, so swaps are allowed before the first
     * resume.
     */
    private boolean pause;

    /**
     * This method use to replace the child Fragment with new One.
     * Nothing happens while this fragment is paused.
     */
    public void replaceFragment(String TAG, String BACKSTACK_TAG,
                                boolean addtoBackStack, Bundle bundle) {
        if (!pause) {
            // Uses the child manager, so R.id.container must be in this fragment's own layout. TAG
            // must be a Fragment class name for instantiate.
            FragmentManager manager = getChildFragmentManager();
            Fragment f = manager.findFragmentByTag(TAG);
            if (f != null) {
                manager.beginTransaction().remove(f).commit();
            }
            Fragment fragment = Fragment.instantiate(getActivity(), TAG,
                    bundle);
            if (addtoBackStack) {
                manager.beginTransaction().replace(R.id.container, fragment, TAG)
                        .addToBackStack(BACKSTACK_TAG).commit();
            } else {
                manager.beginTransaction().replace(R.id.container, fragment, TAG).commit();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        pause = false;
    }
}
