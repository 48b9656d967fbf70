/*
 * Shows a centered dialog for one medal, with its image, its tip text, a horizontal row of gift
 * items and one action button, all filled from a JSON string passed in as an argument. getInstance
 * stores the viewed user's id and the JSON in the arguments, getBundle reads them back into
 * fields, and initView parses the JSON and fills the bound views. Taps on the buttons and on gifts
 * are not handled here but passed to the OnClickListener set by the host, so that listener must be
 * set before those taps do anything.
 */
package com.zallero.findmee.home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.base.BaseDialog;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.home.entity.MedalInfoBean;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.framework.widget.RoundButton;

import java.util.List;

public class MedalInfoBoySeeGirlDialog extends BaseDialog {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.honors_detail_text)
    TextView honorsDetailText;
    @BindView(R.id.honors_detail_recycler)
    RecyclerView honorsDetailRecycler;
    @BindView(R.id.honors_detail_btn)
    RoundButton honorsDetailBtn;
    @BindView(R.id.honors_detail_money)
    TextView honorsDetailMoney;

    /**
     * Parsed from dataInfo in initView. It stays null when the JSON is empty or fails to parse,
     * and then the dialog keeps the views as inflated.
     */
    private MedalInfoBean.DataBean.MedalBean.ListBean listBean;
    private OnClickListener onClickListener;
    /**
     * Compared with the session user's id to choose between the own-medal and other-user button
     * labels.
     */
    private String userId;
    private String dataInfo;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = Gravity.CENTER;
        // Makes the dialog 36dp narrower than the screen, which with center gravity leaves an 18dp
        // gap on each side, while the height follows the content.
        layoutParams.width = DimenUtil.getScreenWidth(MiChatApplication.getContext()) - DimenUtil.dp2px(MiChatApplication.getContext(), 36);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    @Override
    public int getAnimation() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_honorsdetail_dialog;
    }

    /**
     * dataInfo is expected to be the JSON of a single medal ListBean, because initView parses it
     * into that type.
     */
    public static MedalInfoBoySeeGirlDialog getInstance(String userId, String dataInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("dataInfo", dataInfo);
        MedalInfoBoySeeGirlDialog dialog = new MedalInfoBoySeeGirlDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void getBundle(Bundle bundle) {
        // Missing keys fall back to empty strings, so the later equals check and the parse see an
        // empty string rather than null.
        userId = bundle.getString("userId", "");
        dataInfo = bundle.getString("dataInfo", "");
    }

    @Override
    public void initView() {
        // A parse failure is only logged. listBean then stays null and the early return below
        // skips all view setup.
        try {
            listBean = new Gson().fromJson(dataInfo, MedalInfoBean.DataBean.MedalBean.ListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listBean == null) return;
        GlideLoadUtil.getInstance().glideLoadNoDefault(getActivity(), listBean.getImg(), ivImg);
        final GiftViewHolder adapter = new GiftViewHolder(listBean.getGift());
        honorsDetailRecycler.setAdapter(adapter);
        honorsDetailRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Puts 6dp between gift items in the horizontal row. The decoration flags turn off padding
        // for the edge side and the start, and turn it on for the header and footer.
        int space = DimenUtil.dp2px(MiChatApplication.getContext(), 6f);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(true);
        honorsDetailRecycler.addItemDecoration(itemDecoration);
        // Four labels are possible. When the viewed user is the session user, the button asks
        // friends to light the medal, and otherwise it offers to light it. Status 1 picks the
        // repeat variant of either, so another user's medal with status 0 shows 一键点亮.
        if (UserSession.getUserid().equals(userId)) {
            if (1 == listBean.getStatus()) {
                honorsDetailBtn.setText("再次请求好友点亮");
            } else {
                honorsDetailBtn.setText("请求好友点亮");
            }
        } else {
            honorsDetailBtn.setText("一键点亮");
            if (1 == listBean.getStatus())
                honorsDetailBtn.setText("再次点亮");
        }
        honorsDetailText.setText(listBean.getMedal_tips());
        // The host receives the outer adapter captured here, not the callback's adapter1, along
        // with the tapped position. Nothing happens if no listener has been set.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onClickListener != null && adapter1 != null) {
                onClickListener.adapterItemClick(adapter, position);
            }
        });
        // The reward line is set only when money is non-empty and AppConstants.SELF_SEX is "2",
        // and otherwise the money view keeps what its layout shows. For example, money "5" puts 5
        // between the reward prefix and suffix.
        if (listBean.getMoney() != null && listBean.getMoney().length() > 0
                && "2".equals(AppConstants.SELF_SEX)) {
            String showMoney = "点亮勋章奖励：" + listBean.getMoney() + "元现金红包";
            honorsDetailMoney.setText(showMoney);
        }
    }

    @OnClick({R.id.iv_img, R.id.honors_detail_text, R.id.honors_detail_recycler, R.id.honors_detail_btn, R.id.honors_detail_image, R.id.honors_detail_gary_btn, R.id.iv_close, R.id.honors_detail_layout})
    public void onViewClicked(View view) {
        // Only the close icon and the two buttons do anything. Taps on the other bound views
        // arrive here but match no case, so nothing happens.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.honors_detail_btn:
            case R.id.honors_detail_gary_btn:
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                break;
        }
    }

    /**
     * The host implements this: onClick runs for either button, and adapterItemClick runs for a
     * tapped gift.
     */
    public interface OnClickListener {
        void onClick();

        void adapterItemClick(GiftViewHolder adapter, int position);
    }

    /**
     * A BaseQuickAdapter that binds each GiftBean of the medal's gift list to an
     * item_honors_details_gift row.
     */
    public static class GiftViewHolder extends BaseQuickAdapter<MedalInfoBean.DataBean.MedalBean.ListBean.GiftBean, BaseViewHolder> {

        public GiftViewHolder(List<MedalInfoBean.DataBean.MedalBean.ListBean.GiftBean> data) {
            super(R.layout.item_honors_details_gift, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MedalInfoBean.DataBean.MedalBean.ListBean.GiftBean item) {
            ImageView imgs = holder.getView(R.id.item_honors_detail_image);
            TextView text = holder.getView(R.id.item_honors_detail_text);
            text.setText(item.getName());
            GlideLoadUtil.getInstance().glideLoadNoDefault(imgs.getContext(), item.getUrl(), imgs);
            imgs.setBackgroundColor(Color.parseColor("#F3F3F3"));
            TextView medal_num_tv = holder.getView(R.id.medal_num_tv);
            // The count badge shows only for a positive count, so 3 shows "3" while 0 hides the
            // badge. The text is set in both branches, so a recycled row never keeps an old
            // number.
            if (item.getGiftNum() > 0) {
                medal_num_tv.setVisibility(View.VISIBLE);
                medal_num_tv.setText(String.valueOf(item.getGiftNum()));
            } else {
                medal_num_tv.setVisibility(View.GONE);
                medal_num_tv.setText(String.valueOf(item.getGiftNum()));
            }
        }
    }


}
