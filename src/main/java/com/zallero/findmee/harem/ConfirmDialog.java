/*
 * Asks the user to confirm granting either one medal or every medal at once, and reports the
 * choice through OnConfirmConferringListener. Each factory puts its inputs into the arguments
 * bundle. onCreate copies them back into fields, onCreateView binds the views and lets initView
 * fill them, and onStart sizes the window. The all-medals mode shows only a coin total, while the
 * single mode shows the gift image, name and price.
 */
package com.zallero.findmee.harem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.utils.GlideInstance;

public class ConfirmDialog extends DialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.medal_iv)
    ImageView medalIv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.gift_name_tv)
    TextView giftNameTv;
    Unbinder unbinder;

    /**
     * Receives giftId and giftPrice when submit is tapped; it is set by the host after creation or
     * recovered from the parent fragment in onCreate.
     */
    private OnConfirmConferringListener onConfirmConfrringListener;
    private String giftId;
    private String giftPrice;
    private String medalName;
    private String giftName;
    private String giftImg;
    /**
     * Chooses the layout initView shows; it defaults to true, so an instance built without
     * arguments shows the all-medals layout with a null price.
     */
    private boolean isAllGift = true;

    public void setOnConfirmConfrringListener(OnConfirmConferringListener onConfirmConfrringListener) {
        this.onConfirmConfrringListener = onConfirmConfrringListener;
    }

    /**
     * bean 不能为空
     */
    public static ConfirmDialog getInstance(ConferringBean.DataBean.MedalListBean bean) {
        // The bean is read at once, so it must be non-null here; each of its five strings is
        // copied into the arguments as it stands.
        Bundle bundle = new Bundle();
        bundle.putString("giftId", bean.getGift_id());
        bundle.putString("giftImg", bean.getGift_img());
        bundle.putString("giftName", bean.getGift_name());
        bundle.putString("giftPrice", bean.getGift_price());
        bundle.putString("medalName", bean.getMedal_name());
        bundle.putBoolean("isAllGift", false);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setArguments(bundle);
        // isAllGift is set directly on the new instance and also kept in the arguments, so a
        // recreated instance reads it back in onCreate.
        confirmDialog.isAllGift = false;
        return confirmDialog;
    }

    /**
     * 全部册封
     */
    public static ConfirmDialog getInstance(String giftPrice) {
        // Only the total price is stored, so giftId and the other single-medal fields stay null
        // and the listener later receives a null giftId.
        Bundle bundle = new Bundle();
        bundle.putString("giftPrice", giftPrice);
        bundle.putBoolean("isAllGift", true);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setArguments(bundle);
        confirmDialog.isAllGift = true;
        return confirmDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated from saved state has lost its listener; the hosting sheet is it.
        if (onConfirmConfrringListener == null && getParentFragment() instanceof OnConfirmConferringListener) {
            onConfirmConfrringListener = (OnConfirmConferringListener) getParentFragment();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The price is read in both modes; the other fields are read only for a single medal
            // and otherwise stay null.
            giftPrice = arguments.getString("giftPrice");
            // Falls back to the field's current value when the key is absent from the bundle.
            isAllGift = arguments.getBoolean("isAllGift", isAllGift);
            if (!isAllGift) {
                giftId = arguments.getString("giftId");
                giftImg = arguments.getString("giftImg");
                giftName = arguments.getString("giftName");
                medalName = arguments.getString("medalName");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        //设置Dialog的进入和退出动画
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.style_pop_animation;
        }
        // Binding has to come before initView, which writes to the bound views; the fields it
        // reads were already filled in onCreate.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (isAllGift){
            titleTv.setText("全部册封需扣除");
            // For example, a total price of "520" is shown as 520 followed by the coin suffix.
            giftNameTv.setText(giftPrice + "金币");
            medalIv.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText("确定册封她为" + medalName);
            giftNameTv.setText(giftName + "：" + giftPrice);
            medalIv.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            GlideInstance.with(this).load(giftImg).into(medalIv);
        }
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
            params.gravity = Gravity.CENTER;
            // Full width, centered vertically, with the height following the content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; a second call without a new bind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.close_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Only the submit button notifies the listener. Both buttons close the dialog, and the
        // dialog closes after the callback returns.
        if (view.getId() == R.id.submit_tv) {
            if (onConfirmConfrringListener != null) {
                onConfirmConfrringListener.toConferring(giftId, giftPrice);
            }
        }
        dismiss();
    }

    public interface OnConfirmConferringListener {
        void toConferring(String giftId, String giftPrice);
    }
}
