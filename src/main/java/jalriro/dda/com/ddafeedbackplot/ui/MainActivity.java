package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.view.View;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseActivity;

/**
 * The launcher activity. Every screen is a fragment in R.id.container, starting with Login.
 */
public class MainActivity extends BaseActivity {

    public static ProgressCustom progressCustom;
    public String userId;
    public String selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseApi's loaders, dialogs and fragments all take context, so it is set first.
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressCustom = new ProgressCustom(findViewById(R.id.progress));
        if (savedInstanceState == null) {
            replaceFragment(Login.class.getName(), null, false, null);
        }
    }

    /**
     * The busy indicator over the screen. start and stop may be called in either state.
     */
    public static class ProgressCustom {
        private final View view;

        ProgressCustom(View view) {
            this.view = view;
        }

        public void start() {
            view.setVisibility(View.VISIBLE);
        }

        public void stop() {
            view.setVisibility(View.GONE);
        }
    }
}
