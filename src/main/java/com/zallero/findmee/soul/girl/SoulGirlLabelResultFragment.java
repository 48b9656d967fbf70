/*
 * Fragment for the label result page, showing its items in a three-column grid. All setup happens
 * in lazyFetchData, while initView and initData are empty. lazyFetchData creates the adapter,
 * makes items of view type 0 span the full row while every other item takes one column, and adds
 * an 11dp gap above each item.
 */
package com.zallero.findmee.soul.girl;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.common.base.MichatBaseFragment;
import com.dorrovel.meimi.utils.DimenUtil;

public class SoulGirlLabelResultFragment extends MichatBaseFragment {

    /**
     * SoulGirlActivity uses this value as the page's key in its fragment map, and it becomes the
     * fragment-manager tag once the page is added.
     */
    public static final String TAG = "SoulGirlLabelResultFragment";
    RecyclerView recyclerView;
    private SoulGirlLabelResultAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_soul_girl_label_result;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {

        adapter = new SoulGirlLabelResultAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Example: a type-0 item takes all three spans and sits alone on its row; the items of
        // other types after it fill three per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 0) {
                    return 3;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Decoration());
    }

    static class Decoration extends RecyclerView.ItemDecoration {

        /**
         * Converted once, when the class loads, with the application context, and shared by every
         * decoration.
         */
        private static final int DP_11 = DimenUtil.dp2px(MiChatApplication.getContext(), 11);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the top offset is set, so each item has 11dp above it and no side or bottom
            // gap.
            outRect.top = DP_11;
        }
    }
}
