/*
 * Shows each category name as a list row that slides in from alternating sides while fading in.
 * Tapping a row stores the matching category id on the hosting MainActivity and asks it to swap in
 * the QuestionScreen fragment, passing the tapped text in a Bundle. The context given to the
 * adapter must be a MainActivity, because the click handler casts it.
 */
package jalriro.dda.com.ddafeedbackplot.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.ui.Category;
import jalriro.dda.com.ddafeedbackplot.ui.MainActivity;
import jalriro.dda.com.ddafeedbackplot.ui.QuestionScreen;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final int TYPE_ITEM = 0;
    private Context context;
    private View.OnClickListener onClick;
    private List<String> categoryList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtOne;

        public ViewHolder(View v) {
            super(v);
            txtOne = v.findViewById(R.id.txt_zone_row);
        }
    }


    /**
     * The list is kept by reference, so rows always read the caller's current list.
     */
    public CategoryAdapter(Context context, List<String> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built from it.
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_options, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String category = categoryList.get(position);
        // The animation runs on every bind, so a recycled row scrolled back into view animates
        // again.
        slideAndFadeIn(viewHolder.itemView, position);
        viewHolder.txtOne.setText(category);

        // The id comes from MainActivity's category cargo at the same position as the tapped row.
        // categoryList must therefore be in the same order as that cargo list.
        viewHolder.txtOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "userId2" key carries the row's displayed category text, not a numeric id.
                bundle.putString("userId2",  ((TextView) v).getText().toString());
                ((MainActivity)context).selectedCategory = ((MainActivity)context).category.getCargo().get(position).getCATEGORYID().toString();
                ((MainActivity)context).replaceFragment(QuestionScreen.class.getName(),
                        Category.class.getName(), true,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    private void slideAndFadeIn(View view, int i) {
        // Both slides end at 0, leaving the row in its normal place. The fade runs 1000 ms against
        // the slide's 500 ms, so the row is still fading after it stops moving.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 400f, 0f);
        animator.setDuration(500);

        ObjectAnimator animator2 =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -400f, 0f);
        animator2.setDuration(500);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(1000);

        // Even positions start 400 px to the right and odd ones 400 px to the left; for example,
        // position 3 gives 3 % 2 = 1, so it starts at -400.
        if (i % 2 == 0) {
            startAnimation(animator, fadeIn);
        } else {
            startAnimation(animator2, fadeIn);
        }
    }

    /**
     * Each call builds a new AnimatorSet, and the slide and the fade start together.
     */
    private void startAnimation(Animator... animator) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.start();
    }
}
