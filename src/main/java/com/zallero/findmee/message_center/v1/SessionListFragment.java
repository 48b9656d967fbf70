/*
 * Hosts two tabs in a radio group that swap child fragments inside a frame layout, and pulses a
 * matching view that opens a matching route when tapped. getInstance stores the system-parameter
 * bean in the arguments, and initView reads it back before the conversation child is created from
 * it. Checking a tab runs initRadio, which animates both labels' text sizes, sets bold and colour,
 * and calls switchFragment to hide every child fragment and then show or add the chosen one. The
 * second tab needs a login, otherwise the group is forced back to the first tab. View fields are
 * filled in onCreateView and released in onDestroyView; the pulse runs between onResume and
 * onPause.
 */
package com.zallero.findmee.message_center.v1;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.base.MichatBaseFragment;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.zallero.findmee.home.ui.widget.MlppGuideDialog;
import com.zallero.findmee.message_center.v1.left.ConversationFragment;
import com.zallero.findmee.message_center.v1.right.ZifuFragment;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.zallero.findmee.speed_call.entity.SpringScaleInterpolator;
import com.zallero.findmee.utils.ClickUtil;
import com.zallero.findmee.utils.SpTimeUtil;

import java.util.List;

public class SessionListFragment extends MichatBaseFragment {
    /**
     * Key shared by getInstance, which writes the bean into the arguments bundle, and initView,
     * which reads it back.
     */
    public static final String SYS_PARAMS = "sysParams";
    private SysParamBean sysParamBean;
    RadioButton tabRadioButton1;
    RadioButton tabRadioButton2;
    RadioGroup tabRadioGroup;
    FrameLayout frameLayout;
    View matching_view;
    Unbinder unbinder;

    /**
     * Passing the bean through arguments rather than a field lets Android restore it when it
     * recreates the fragment.
     */
    public static SessionListFragment getInstance(SysParamBean sysParamBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SYS_PARAMS, sysParamBean);
        SessionListFragment fragment = new SessionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
       return R.layout.fragment_new_session_list_v1;
    }

    @Override
    protected void initView() {
        // getArguments() is null unless the fragment was built with getInstance, so this line
        // needs that factory.
        sysParamBean = getArguments().getParcelable(SYS_PARAMS);
        // This listener also fires when the check changes in code, which the login guard in
        // initRadio relies on.
        tabRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            initRadio(checkedId);
        });
        // Applies first-tab styling and shows the conversation child directly, without changing
        // the group's checked state.
        initRadio(tabRadioButton1.getId());
    }

    /**
     * 初始化 tab, ui 显示
     */
    private void initRadio(int checkedId) {
        // The selected label grows from 14 to 20 while the other shrinks from 20 to 14, both over
        // the same 300 ms.
        if (checkedId == tabRadioButton1.getId()) {
            showAnimator(tabRadioButton1, 14f, 20);
            showAnimator(tabRadioButton2, 20, 14f);
            // Sets the shrinking label to its end size at once; the animator's frames still step
            // it from 20 down to 14.
            tabRadioButton2.setTextSize(14.0f);
            tabRadioButton1.getPaint().setFakeBoldText(true);//加粗
            tabRadioButton2.getPaint().setFakeBoldText(false);//取消加粗
            // Opaque black marks the selected tab and opaque dark grey 0x343434 the other, as ARGB
            // values.
            tabRadioButton1.setTextColor(0xFF000000);
            tabRadioButton2.setTextColor(0xFF343434);
            switchFragment("ConversationFragment");
        }else if (checkedId == tabRadioButton2.getId()) {
            // For a user who is not logged in, checking the first tab re-enters this method
            // through the listener, so styling and content follow the first tab, and the return
            // keeps the second tab's content from ever being shown.
            if (!UserLoginHelper.isLogin(getActivity())) {
                tabRadioGroup.check(tabRadioButton1.getId());
                return;
            }
            showAnimator(tabRadioButton2, 14f, 20);
            showAnimator(tabRadioButton1, 20, 14f);
            tabRadioButton1.setTextSize(14.0f);
            tabRadioButton1.setTextColor(0xFF343434);
            tabRadioButton2.getPaint().setFakeBoldText(true);//加粗
            tabRadioButton1.getPaint().setFakeBoldText(false);//取消加粗
            tabRadioButton2.setTextColor(0xFF000000);
            switchFragment("ZifuFragment");
        }
    }

    /**
     * Text sizes are in sp, since setTextSize(float) uses that unit; each call starts a new 300 ms
     * animator.
     */
    private void showAnimator(RadioButton radioButton, float start, float end) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(animation -> {
            Float f = (Float) animation.getAnimatedValue();
            radioButton.setTextSize(f);
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Children are hidden, not removed, so each tab's fragment keeps its state when the user
     * switches back.
     */
    private void switchFragment(String fragmentTag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                ft.hide(fragment);
            }
        }

        // The tag is both the lookup key and the type switch: any tag other than
        // "ConversationFragment" creates a ZifuFragment.
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            if ("ConversationFragment".equals(fragmentTag)) {
                fragment = ConversationFragment.newInstance(sysParamBean);
            } else {
                fragment = new ZifuFragment();
            }
            ft.add(frameLayout.getId(), fragment, fragmentTag);
        } else {
            ft.show(fragment);
        }
        // Allows the switch after the state has been saved, at the cost that this transaction may
        // be missing on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {
        // mlpp 指引弹框, 非游客只显示一次
        if (!UserLoginHelper.isVisitor()) {
            // The flag is saved before the dialog is shown, so it appears at most once even if the
            // dialog never finishes.
            if (SpTimeUtil.getInstance().isFirst("key_is_show_mlpp")) {
                SpTimeUtil.getInstance().saveFirst("key_is_show_mlpp");
                MlppGuideDialog mlppGuideDialog = new MlppGuideDialog();
                mlppGuideDialog.showDialog(getChildFragmentManager(), "MlppGuideDialog");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the view built by the superclass; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        showIconAnimation();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clearing first makes each call restart the pulse from the beginning rather than continue the
     * old one.
     */
    private void showIconAnimation() {
        if (matching_view != null) {
            matching_view.clearAnimation();
            matching_view.startAnimation(getAnimation());
        }
    }

    private Animation getAnimation() {
        // Width stays at 1 while height goes from 0.8 to 1, pivoting at the horizontal centre and
        // bottom edge, so the view springs upward from its base every 1.5 s without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new SpringScaleInterpolator(0.6f));
        return scaleAnimation;
    }

    private void clearIconAnimation() {
        if (matching_view != null) {
            matching_view.clearAnimation();
        }
    }

    /**
     * Restarting here and clearing in onPause keeps the pulse running only while the fragment is
     * resumed.
     */
    @Override
    public void onResume() {
        showIconAnimation();
        super.onResume();
    }

    @Override
    public void onPause() {
        clearIconAnimation();
        super.onPause();
    }

    /**
     * Wired to matching_view clicks; it does nothing for users who are not logged in, and
     * ClickUtil drops fast repeat taps.
     */
    public void onViewClicked() {
        if (!UserLoginHelper.isLogin(getActivity())) {
            return;
        }
        if (!ClickUtil.isFastClick()) {
            PaseJsonData.parseWebViewTag("in://charm_matching", getActivity());
        }
    }
}
