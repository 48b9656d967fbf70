/*
 * Shows a bottom sheet that lists a user's medals and lets the viewer grant one medal or all of
 * them. The user id comes in through the arguments. Creating the view attaches the adapter and the
 * row spacing, then requests the medal list; a successful response stores the total price and
 * fills the adapter. A row button or the bottom button opens a ConfirmDialog in the child fragment
 * manager with this sheet as listener. The confirmation returns through toConferring, which sends
 * the grant request and closes the sheet on success.
 */
package com.zallero.findmee.harem;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.zallero.findmee.utils.SendGiftUtil;
import com.dorrovel.meimi.utils.ToastUtil;

/**
 * 勋章状态页面
 */
public class HaremConferringDialog extends DialogFragment implements ConfirmDialog.OnConfirmConferringListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private String userId;
    /**
     * Total price for granting all medals. It is set only by a successful medal-list response, and
     * while it is null the bottom button does nothing.
     */
    private String price;
    /**
     * Created in initView and also read by the item decoration to detect the last row.
     */
    private ConferringAdapter adapter;

    public static HaremConferringDialog getInstance(String userId) {
        HaremConferringDialog haremConferringDialog = new HaremConferringDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        haremConferringDialog.setArguments(bundle);
        return haremConferringDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_harem_conferring, container, false);
        //设置Dialog的进入和退出动画
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.SelectHeadPicDialogAnimation;
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        adapter = new ConferringAdapter(getActivity());
        adapter.setOnClickListener(new ConferringAdapter.OnClickListener() {

            @Override
            public void onClick(ConferringBean.DataBean.MedalListBean listBean) {
                ConfirmDialog confirmDialog = ConfirmDialog.getInstance(listBean);
                confirmDialog.setOnConfirmConfrringListener(HaremConferringDialog.this);
                // The child fragment manager makes this sheet the confirm dialog's parent
                // fragment, which lets that dialog find its listener again after being recreated.
                confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing example with three rows: row 0 gets 18dp above, rows 1 and 2 get 16dp
                // above, and only row 2 gets 36dp below. A single row gets 18dp above and 36dp
                // below.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DimenUtil.dp2px(MiChatApplication.getContext(), 18);
                }else {
                    outRect.top = DimenUtil.dp2px(MiChatApplication.getContext(), 16);
                }
                if (position + 1 == adapter.getItemCount()){
                    outRect.bottom = DimenUtil.dp2px(MiChatApplication.getContext(), 36);
                }else {
                    outRect.bottom = 0;
                }
            }
        });
        // Runs on each view creation, so a recreated view requests the list again.
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 弹窗后，dialog外是否昏暗，一般的弹窗都需要，采用默认样式
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The sheet fills the screen height minus 280dp, leaving the gap at the top; for
            // example, if dp2px turns 280 into 840 pixels, a 1920-pixel screen gives a 1080-pixel
            // sheet.
            params.height = DimenUtil.getScreenHeight(MiChatApplication.getContext()) - DimenUtil.dp2px(MiChatApplication.getContext(), 280);
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.conferring_tv)
    public void onViewClicked() {
        if (price != null) {
            ConfirmDialog confirmDialog = ConfirmDialog.getInstance(price);
            confirmDialog.setOnConfirmConfrringListener(HaremConferringDialog.this);
            confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
        }
    }

    // 获取数据
    private void getData() {
        if (userId != null) {
            HaremConferringService.getService().getMedalList(userId, new ReqCallback<ConferringBean.DataBean>() {
                @Override
                public void onSuccess(ConferringBean.DataBean result) {
                    // The response can arrive after the sheet is detached; returning early keeps
                    // it from touching the adapter of a finished fragment.
                    if (!LifeCycleUtil.isAttach(HaremConferringDialog.this)){
                        return;
                    }
                    // A null result leaves both the price and the list as they were.
                    if (result != null){
                        // 全部册封
                        price = result.getTotal_price();
                        adapter.setList(result.getMedalList());
                    }

                }

                @Override
                public void onFail(int errType, String errMsg) {
                    // A failure only shows the server message; the price and the list keep their
                    // previous values.
                    ToastUtil.showShortToastCenter(errMsg);
                }
            });
        }

    }

    // 册封
    @Override
    public void toConferring(String giftId, String price) {
        // giftId is null when the confirmation covered all medals; the request is sent only when a
        // user id was supplied.
        if (userId != null){
            HaremConferringService.getService().conferring(userId, giftId, new ReqCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (!LifeCycleUtil.isAttach(HaremConferringDialog.this)){
                        return;
                    }
                    // The success result string is shown as a toast, then the whole sheet closes.
                    ToastUtil.showShortToastCenter(result);
                    dismiss();
                }

                @Override
                public void onFail(int errType, String errMsg) {
                    if (!LifeCycleUtil.isAttach(HaremConferringDialog.this)){
                        return;
                    }
                    // Error type 104 hands its message and the code 123 to
                    // SendGiftUtil.analysisGiftData and then closes the sheet; any other error
                    // only shows the message.
                    if (errType == 104){
                        SendGiftUtil sendGiftUtil = new SendGiftUtil();
                        sendGiftUtil.analysisGiftData(getActivity(), errMsg, 123);
                        dismiss();
                    } else {
                        ToastUtil.showShortToastCenter(errMsg);
                    }

                }

            });
        }

    }
}
