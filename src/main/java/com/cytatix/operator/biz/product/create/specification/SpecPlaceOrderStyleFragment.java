/*
 * Previews specification blocks by building SpecStyle items from its arguments and handing them to
 * SpecPlaceOrderStyleAdapter. initViews turns the deserialized spec list into pending styles,
 * initData binds the adapter to the styles list, and loadData moves the pending styles into that
 * list after a short delay while a loading label shows.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecPlaceOrderStyleFragment extends LazyFragment {

    TextView loadingView;
    RecyclerView recyclerView;

    private SpecPlaceOrderStyleAdapter adapter;
    private List<SpecStyle> pendingStyles;
    private int eleStyle;

    /**
     * The same list instance the adapter is built on, so adding to it and calling
     * notifyDataSetChanged updates the screen.
     */
    private final List<SpecStyle> styles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_place_order_style;
    }

    @Override
    protected void initViews() {
        loadingView = rootView.findViewById(R.id.tv_loading);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        pendingStyles = new ArrayList<>();
        // Arguments must be set; a missing spec_ele_style key gives 0, which matches neither
        // branch and leaves nothing to show.
        eleStyle = getArguments().getInt("spec_ele_style", 0);
        List<Spec> specList = (List<Spec>) SerializeUtils.deserialize(getArguments().getByteArray("spec_ele_list"));

        // Both branches read specs 0 and 1, so the list needs at least two entries; a third spec
        // is queued first as a type 4 block, putting it at the top.
        if (eleStyle == 1) {
            if (specList.size() > 2) {
                List<Spec> spec3List = new ArrayList<>();
                spec3List.add(specList.get(2));
                pendingStyles.add(new SpecStyle(spec3List, 4));
            }

            List<Spec> leftSpecList = new ArrayList<>();
            leftSpecList.add(specList.get(0));
            leftSpecList.add(specList.get(1));
            // Style 1 shows the first two specs together as one type 3 table.
            pendingStyles.add(new SpecStyle(leftSpecList, 3));

        } else if (eleStyle == 2) {
            if (specList.size() > 2) {
                List<Spec> spec3List = new ArrayList<>();
                spec3List.add(specList.get(2));
                pendingStyles.add(new SpecStyle(spec3List, 4));
            }

            List<Spec> spec2List = new ArrayList<>();
            spec2List.add(specList.get(1));
            // Style 2 shows the second spec as a type 1 block, then the first as a type 2 list.
            pendingStyles.add(new SpecStyle(spec2List, 1));

            List<Spec> spec1List = new ArrayList<>();
            spec1List.add(specList.get(0));
            pendingStyles.add(new SpecStyle(spec1List, 2));
        }

    }

    @Override
    protected void initData() {
        adapter = new SpecPlaceOrderStyleAdapter(styles, eleStyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    @Override
    protected void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        // After 100 ms the pending styles are appended and the loading label is hidden; adapter
        // and pendingStyles must already be set by initData and initViews.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                styles.addAll(pendingStyles);
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
        }, 100);
    }
}
