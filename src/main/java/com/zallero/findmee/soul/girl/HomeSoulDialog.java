/*
 * Shows a dialog of swipeable cards: a RecyclerView laid out by SlideLayoutManager, with an
 * ItemTouchHelper driving the swipes. Two lists back it: attachList, which the adapter displays,
 * and cacheList, which starts with nine placeholder beans. Each completed slide calls
 * reAttachList, which tops attachList back up to two from the head of the cache and appends the
 * slid bean to the cache. The close and submit buttons are wired by the generated binding, and
 * both hide the dialog; submit first opens SoulGirlActivity.
 */
package com.zallero.findmee.soul.girl;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dingmouren.layoutmanagergroup.slide.ItemTouchHelperCallback;
import com.dingmouren.layoutmanagergroup.slide.OnSlideListener;
import com.dingmouren.layoutmanagergroup.slide.SlideLayoutManager;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.base.BaseDialog;
import com.zallero.findmee.soul.SoulIntentManager;
import com.dorrovel.meimi.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSoulDialog extends BaseDialog {

    RecyclerView recyclerView;
    private HomeSoulDialogAdapter adapter;
    private List<SoulGirlLabelInfoBean> attachList; //附加到adapter
    private List<SoulGirlLabelInfoBean> cacheList;  //缓存列表

    @Override
    public void initView() {
        adapter = new HomeSoulDialogAdapter();
        attachList = new ArrayList<>();
        cacheList = new ArrayList<>();

        // Nine placeholders built with a null argument. The first reAttachList(null) below moves
        // two of them into attachList, leaves seven in the cache and adds nothing back.
        for (int i=0;i<9;i++) {
            cacheList.add(new SoulGirlLabelInfoBean(null));
        }

        reAttachList(null);

        // The adapter keeps this same list object, so beans that reAttachList adds later appear
        // after notifyDataSetChanged without another setList call.
        adapter.setList(attachList);


        recyclerView.setAdapter(adapter);

        OnSlideListener<SoulGirlLabelInfoBean> mOnSlideListener = new OnSlideListener<SoulGirlLabelInfoBean>() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, SoulGirlLabelInfoBean bean, int direction) {
                reAttachList(bean);
            }

            @Override
            public void onClear() {

            }
        };
        // The callback gets the same attachList the adapter shows, together with the listener
        // whose onSlided refills that list.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback<>(adapter, attachList, mOnSlideListener);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        SlideLayoutManager layoutManager = new SlideLayoutManager(recyclerView, helper);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecoration());
    }

    // Keeps two cards attached, refilled from the cache; a slid-away card goes back to the cache
    private void reAttachList(SoulGirlLabelInfoBean bean) {
        // Trace: if attachList holds one card after a slide, needCount is 1. The cache head moves
        // over, then the slid bean goes to the cache tail, so beans cycle in order. With two or
        // more cards attached, the method returns early and the slid bean is not put back.
        int needCount = 2-attachList.size();
        if (needCount <= 0) {
            return;
        }
        for (int i=0;i<needCount;i++) {
            // cacheList must not be empty here, or remove(0) throws IndexOutOfBoundsException.
            SoulGirlLabelInfoBean tBean = cacheList.remove(0);
            attachList.add(tBean);
            adapter.notifyDataSetChanged();
        }
        if (bean != null) {
            cacheList.add(bean);
        }
    }

    @Override
    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getAnimation() {
        return R.style.base_dialog_animation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_home_soul;
    }

    /**
     * Called by the binding's debounced click listeners. Submit uses the one-argument toSoul, so
     * SoulGirlActivity opens its default page before the dialog hides.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                hideDialog();
                break;
            case R.id.submit_tv:
                SoulIntentManager.toSoul(getActivity());
                hideDialog();
                break;
        }
    }

    static class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Static, so 60dp is converted to pixels once, when the class loads, using the application
         * context, and every decoration shares the value.
         */
        static int DP60 = DimenUtil.dp2px(MiChatApplication.getContext(), 60);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each card gets the same 60dp inset on all four sides.
            outRect.top = DP60;
            outRect.bottom = DP60;
            outRect.left = DP60;
            outRect.right = DP60;
        }
    }
}
