/*
 * Lists category names. Once the view exists, it starts the shared progress indicator, sets a
 * vertical list layout and asks the hosting activity to load categories for the literal value "2".
 * When the data is in, categoryFetched reads the activity's category cargo, copies each
 * CATEGORYNAME into a list of strings and hands that list to a new CategoryAdapter.
 * categoryFetched needs the recycler view bound in onViewCreated, so it must not run before the
 * view is created.
 */
package jalriro.dda.com.ddafeedbackplot.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalriro.dda.com.ddafeedbackplot.R;
import jalriro.dda.com.ddafeedbackplot.adapter.CategoryAdapter;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseApi;
import jalriro.dda.com.ddafeedbackplot.base_classes.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Category extends BaseFragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<String> listCategory;

    public Category() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchId(view);
    }

    private void fetchId(View view) {
        MainActivity.progressCustom.start();
        recyclerView = view.findViewById(R.id.recycler_view_golf_complex);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        ((BaseApi)getActivity()).callCtegoryAsyncTask("2");
    }

    /**
     * Builds a fresh adapter on every call, replacing any earlier one on the list.
     */
    private void setCategoryAdapter(){
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(),listCategory);
        recyclerView.setAdapter(categoryAdapter);
    }

    public void  categoryFetched(){
        MainActivity.progressCustom.stop();
        listCategory = new ArrayList<>();
        // Reads the activity's category object on each pass. An empty cargo list yields an adapter
        // with no rows rather than no adapter.
        for (int i = 0 ; i < ((MainActivity)getActivity()).category.getCargo().size(); i++){
            listCategory.add(((MainActivity)getActivity()).category.getCargo().get(i).getCATEGORYNAME());

          }
        setCategoryAdapter();
        MainActivity.progressCustom.stop();
    }

}
