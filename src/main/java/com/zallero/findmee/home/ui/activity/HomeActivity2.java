package com.zallero.findmee.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.adapter.FragmentPagerAdapter;
import com.dorrovel.meimi.home.ui.fragment.MainFragment;
import com.dorrovel.meimi.home.ui.fragment.PersonalFragment;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.login.ui.activity.LoginActivity2;
import com.dorrovel.meimi.personal.model.PersonalListBean;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.service.SettingService;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.mm.framework.widget.BottomTabView;
import com.quatetia.DebugConversationFragment;
import com.quatetia.DebugPersonalFragment;
import com.zallero.findmee.R;
import com.zallero.findmee.common.widget.RevampSwitchButton;
import com.zallero.findmee.douyin.view.NoticeView;
import com.zallero.findmee.home.ui.fragment.HallFragment;
import com.zallero.findmee.home.ui.fragment.TrendsListFollowFragment;
import com.zallero.findmee.home.ui.widget.BottomTabsIndicator;
import com.zallero.findmee.home.ui.widget.HomeNoticeView;
import com.zallero.findmee.message_center.v1.left.ConversationFragment;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.newcall.EventDto;
import com.zallero.findmee.newcall.dialog.SpeedTestDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The other version's home screen. Its pager holds the tab pages built from the SysParamBean the
 * backend sends: main (MainFragment), the hall and its matching (HallFragment), trends
 * (TrendsListFollowFragment), chat (DebugConversationFragment) and person (DebugPersonalFragment).
 * The rank tab has no page in this tree and stays hidden. A woman sets here whether she takes
 * audio and video calls; gift, system and greeting messages show as notices; a visitor gets a
 * login bar.
 */
public class HomeActivity2 extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /** The last known position; empty until a location fix, which makes the nearby tab ask for one. */
    public static String STR_LONGITUDE = "";
    public static String STR_LATITUDE = "";
    /** The user config keys of the two switches, and the local copies of their last saved state. */
    public static final String KEY_CANAUDIO = "canaudio";
    public static final String KEY_CANVIDEO = "canvideo";

    RevampSwitchButton sbCanaudio;
    RevampSwitchButton sbCanvoido;
    LinearLayout llSwitch;
    BottomTabsIndicator bottomTabsIndicator;
    ViewPager viewPger;
    BottomTabView btvMain;
    BottomTabView btvSV;
    BottomTabView btvTrind;
    BottomTabView btvRank;
    BottomTabView btvChat;
    BottomTabView btvPerson;
    ImageView homeFuwuzaixia;
    NoticeView noticeView;
    HomeNoticeView homeNoticeView;
    View to_login_bt;
    View toLoginLayout;
    TextView toLoginTv;

    private Unbinder unbinder;
    private final UserService userService = new UserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        boolean visitor = UserLoginHelper.isVisitor();
        toLoginLayout.setVisibility(visitor ? View.VISIBLE : View.GONE);
        // Only a signed-in woman takes calls, so only she gets the two switches.
        llSwitch.setVisibility(!visitor && "2".equals(UserSession.getUserSex()) ? View.VISIBLE : View.GONE);
        sbCanaudio.setCheckedNoEvent(!"0".equals(SharedPreferencesUtil.getData(KEY_CANAUDIO, "1")));
        sbCanvoido.setCheckedNoEvent(!"0".equals(SharedPreferencesUtil.getData(KEY_CANVIDEO, "1")));
        sbCanaudio.setOnCheckedChangeListener(this);
        sbCanvoido.setOnCheckedChangeListener(this);
        if (!visitor) {
            // The user's own parameters: the head picture and the verify state the home grid reads.
            new SettingService().getMyPam(new ReqCallback<PersonalListBean>() {
                @Override
                public void onSuccess(PersonalListBean data) {
                    UserSession.setSelfHeadpho(data.headpho);
                    PersonalFragment.VERIFY = data.verify == null ? "" : data.verify;
                }

                @Override
                public void onFail(int error, String message) {
                }
            });
        }
        new SettingService().getSysParam(new ReqCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean data) {
                showPages(data);
            }

            @Override
            public void onFail(int error, String message) {
                ToastUtil.showShortToastCenter(HomeActivity2.this, getString(R.string.net_error));
                showPages(new SysParamBean());
            }
        });
    }

    private void showPages(SysParamBean sysParamBean) {
        if (isFinishing() || viewPger == null) {
            return;
        }
        List<Fragment> pages = new ArrayList<>();
        pages.add(MainFragment.newInstance(sysParamBean));
        pages.add(HallFragment.newInstance(sysParamBean));
        pages.add(new TrendsListFollowFragment());
        pages.add(DebugConversationFragment.newInstance(sysParamBean));
        pages.add(new DebugPersonalFragment());
        viewPger.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), pages));
        // Every page stays alive, so a tab switch keeps its list and the person page is visible
        // (and reloads) only once its views exist.
        viewPger.setOffscreenPageLimit(pages.size());
        bottomTabsIndicator.setViewPager(viewPger);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final String key = buttonView == sbCanaudio ? KEY_CANAUDIO : KEY_CANVIDEO;
        final String value = isChecked ? "1" : "0";
        userService.setUserConfig(key, value, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                SharedPreferencesUtil.putData(key, value);
            }

            @Override
            public void onFail(int error, String message) {
                // Not saved: the switch goes back to what the server has.
                ((RevampSwitchButton) buttonView).setCheckedNoEvent(!isChecked);
                ToastUtil.showShortToastCenter(HomeActivity2.this, message);
            }
        });
    }

    /**
     * A gift shows on the notice strip; a system message or a greeting on the home notice strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventDto event) {
        if (event.getCode() == EventDto.Chat_GIFT) {
            noticeView.show(ConversationFragment.messageText(event.getMessage()));
        } else if (event.getCode() == EventDto.Chat_SYSTEM || event.getCode() == EventDto.Chat_SAYHI) {
            homeNoticeView.show(ConversationFragment.messageText(event.getMessage()));
        }
    }

    public void toLogin(View view) {
        startActivity(new Intent(this, LoginActivity2.class));
    }

    public void speedTest() {
        new SpeedTestDialog().showDialog(getSupportFragmentManager(), "SpeedTestDialog");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
