/*
 * Navigation helpers for the activity, built on BaseApi. Each replace method swaps the fragment in
 * R.id.container. It uses the fragment's fully qualified class name both as the class to
 * instantiate and as its tag, and BaseApi's loader callbacks search for that same tag. Dialogs are
 * tagged by class name too. Small utilities check email text, derive orientation from the display
 * size and toggle an optional menu item.
 */
package jalriro.dda.com.ddafeedbackplot.base_classes;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Patterns;
import android.view.Display;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jalriro.dda.com.ddafeedbackplot.R;

public class BaseActivity extends BaseApi {
    protected MenuItem menuRupee;
    protected TextView txtMenu;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * TAG must be a Fragment class name such as Category.class.getName(), because
     * Fragment.instantiate loads the class by that name. A fragment already holding the tag is
     * removed first, so findFragmentByTag then finds only the new instance. Commits run
     * asynchronously, so the new fragment can't be found until the manager executes them.
     */
    public void replaceFragment(String TAG, String backStackTag,
                                boolean addToBackStack, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment f = manager.findFragmentByTag(TAG);
        if (f != null) {
            manager.beginTransaction().remove(f).commit();
        }
        Fragment fragment = Fragment.instantiate(context, TAG, bundle);
        // With the back stack, Back undoes the replace and brings back the previous fragment.
        // Without it, Back can't undo the replace.
        if (addToBackStack) {
            manager.beginTransaction().replace(R.id.container, fragment, TAG).addToBackStack(backStackTag)
                    .commit();
        } else {
            manager.beginTransaction().replace(R.id.container, fragment, TAG).commit();
        }

    }
    /**
     * Same steps as replaceFragment, with slide animations. The new fragment enters from the left
     * and the old one leaves to the left. On pop, slide_in_right and slide_out_right run.
     */
    public void replaceFragmentwithAnimmationLeft(String TAG, String backStackTag,
                                boolean addToBackStack, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment f = manager.findFragmentByTag(TAG);
        if (f != null) {
            manager.beginTransaction().remove(f).commit();
        }
        Fragment fragment = Fragment.instantiate(context, TAG, bundle);
        if (addToBackStack) {
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_left,
                            R.anim.slide_in_right,R.anim.slide_out_right)
                    .replace(R.id.container, fragment, TAG).addToBackStack(backStackTag)
                    .commit();
        } else {
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_left,
                            R.anim.slide_in_right,R.anim.slide_out_right)
                    .replace(R.id.container, fragment, TAG).commit();
        }

    }

    /**
     * The new fragment slides in from the top and slides out at the bottom when popped. The two
     * zeros leave the outgoing fragment and the re-entering one unanimated.
     */
    public void replaceFragmentwithAnimBottom(String TAG, String BACKSTACK_TAG, boolean addtoBackStack, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment f = manager.findFragmentByTag(TAG);
        if (f != null) {
            manager.beginTransaction().remove(f).commit();
        }
        Fragment fragment = Fragment.instantiate(context, TAG, bundle);
        if (fragment.getTag() != null) {
            manager.popBackStack(fragment.getTag(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (addtoBackStack) {
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_top, 0, 0, R.anim.slide_out_bottom)
                    .replace(R.id.container, fragment, TAG).addToBackStack(BACKSTACK_TAG)
                    .commit();
        } else {
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_top, 0, 0, R.anim.slide_out_bottom)
                    .replace(R.id.container, fragment, TAG)
                    .commit();
        }

    }
    /**
     * The dialog is tagged with its class name, so getCurrentFrag(dialogClass.getName()) finds it.
     * A null args keeps the arguments the fragment already has.
     */
    public void showDialog(DialogFragment dialogFragment, Bundle args) {
        if (args != null)
            dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
    }

    protected Fragment getCurrentFrag(String searchFrag) {
        FragmentManager manager = getSupportFragmentManager();
        return manager.findFragmentByTag(searchFrag);
    }

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Orientation comes from the display's pixel size: 1080 wide by 1920 high gives PORTRAIT, 1920
     * by 1080 gives LANDSCAPE, and equal sides give SQUARE.
     */
    public int getScreenOrientation() {
        Display getOrient = getWindowManager().getDefaultDisplay();
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        if (getOrient.getWidth() == getOrient.getHeight()) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else {
            if (getOrient.getWidth() < getOrient.getHeight()) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }


    /**
     * Does nothing while menuRupee is null.
     */
    protected void showHideRupeeMenu(boolean isVisible) {
        if (menuRupee != null) {
            menuRupee.setVisible(isVisible);
        }

    }
}
