/*
 * Checks BaseActivity's helpers: fragment replacement with tags, arguments and slide animations,
 * dialog lookup by class name, e-mail checks, orientation from display size, and the rupee menu
 * item. Screen and Other are bare fragments that only record which animation resource each
 * transition hands them.
 */
package jalriro.dda.com.ddafeedbackplot.base_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalriro.dda.com.ddafeedbackplot.AppTestBase;

public class BaseActivityTest extends AppTestBase {

    /** Notes the animation that each fragment change asks of it. */
    public static class Screen extends Fragment {
        /**
         * Static, so both fragments and the test read one list. It outlives each test, so every
         * check clears it first.
         */
        static final List<String> animations = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }

        @Override
        public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
            // Zero means no animation resource was set for this transition, so nothing is
            // recorded.
            if (nextAnim != 0) {
                animations.add(getClass().getSimpleName() + " " + getResources().getResourceEntryName(nextAnim));
            }
            return null;
        }
    }

    public static class Other extends Screen {
    }

    private void changeAndReturn(Runnable change) {
        change.run();
        idle();
        // The change must have been added to the back stack, which each call here asks for, or the
        // pop has nothing to undo.
        activity.getSupportFragmentManager().popBackStack();
        idle();
    }

    @Test
    public void fragmentChangesSlide() {
        start();
        Bundle arguments = new Bundle();
        arguments.putString("key", "value");
        activity.replaceFragment(Screen.class.getName(), null, false, arguments);
        assertEquals("value", screen().getArguments().getString("key"));
        // replaceFragment tags the fragment with the class name it was given.
        assertEquals(Screen.class.getName(), screen().getTag());

        Screen.animations.clear();
        changeAndReturn(() -> activity.replaceFragmentwithAnimmationLeft(Other.class.getName(), null, true, null));
        // Going forward, Screen leaves to the left and Other enters from the left; the pop
        // reverses this with right-hand slides.
        assertEquals(Arrays.asList("Screen slide_out_left", "Other slide_in_left",
                "Other slide_out_right", "Screen slide_in_right"), Screen.animations);

        Screen.animations.clear();
        changeAndReturn(() -> activity.replaceFragmentwithAnimBottom(Other.class.getName(), null, true, null));
        // Only Other is recorded, so the bottom variant gives the covered Screen no animation on
        // either step.
        assertEquals(Arrays.asList("Other slide_in_top", "Other slide_out_bottom"), Screen.animations);
        assertTrue(screen() instanceof Screen);
    }

    @Test
    public void dialogsAreFoundByTheirClassName() {
        start();
        Bundle arguments = new Bundle();
        arguments.putInt("n", 7);
        DialogFragment dialog = new DialogFragment();
        activity.showDialog(dialog, arguments);
        idle();
        // showDialog tags the dialog with its class name, which getCurrentFrag looks up.
        assertSame(dialog, activity.getCurrentFrag(DialogFragment.class.getName()));
        assertEquals(7, dialog.getArguments().getInt("n"));
    }

    @Test
    public void emailsAreChecked() {
        assertTrue(BaseActivity.isValidEmail("asha@example.com"));
        assertFalse(BaseActivity.isValidEmail("asha@"));
        // Null gives false rather than an exception.
        assertFalse(BaseActivity.isValidEmail(null));
    }

    @Test
    public void orientationFollowsTheDisplaySize() {
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        // A new activity is started after each qualifier change so that it reads the new
        // configuration. Equal width and height count as square.
        assertEquals(Configuration.ORIENTATION_PORTRAIT, start().getScreenOrientation());
        RuntimeEnvironment.setQualifiers("w470dp-h320dp");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, start().getScreenOrientation());
        RuntimeEnvironment.setQualifiers("w400dp-h400dp");
        assertEquals(Configuration.ORIENTATION_SQUARE, start().getScreenOrientation());
    }

    @Test
    public void rupeeMenuIsShownOrHiddenOnceItIsSet() {
        // Called before menuRupee is set, it must do nothing rather than fail.
        start().showHideRupeeMenu(false);
        activity.menuRupee = new RoboMenuItem();
        activity.showHideRupeeMenu(false);
        assertFalse(activity.menuRupee.isVisible());
        activity.showHideRupeeMenu(true);
        assertTrue(activity.menuRupee.isVisible());
    }
}
