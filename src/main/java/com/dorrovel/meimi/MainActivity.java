package com.dorrovel.meimi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.entity.MessageWrap;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.ui.fragment.DynamicPager;
import com.dorrovel.meimi.ui.fragment.HomePager;
import com.dorrovel.meimi.ui.fragment.MessagePager;
import com.dorrovel.meimi.ui.fragment.MinePager;
import com.dorrovel.meimi.ui.fragment.PosotionPager;
import com.zallero.findmee.login.service.InitImService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home after login: five bottom tabs, each showing its pager (home feed, nearby, publish, messages, mine).
 * Each pager is built once and then hidden and shown, so its view is not built again. MinePager's
 * MessageWrap("dyn") (no posts yet) switches to the publish tab.
 */
public class MainActivity extends BaseActivity {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_position, R.id.tab_dynamic, R.id.tab_message,
            R.id.tab_mine};
    private final Fragment[] pagers = new Fragment[TABS.length];

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_main;
    }

    @Override
    protected void initUI() {
        // Every sign-in and the stored login at start arrive here: the session's mirrors are loaded and the
        // user is signed into the IM, unless the start's set-up already did that.
        UserSession.initSession();
        InitImService.start(this);
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        select(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(MessageWrap message) {
        if ("dyn".equals(message.message)) {
            select(2);
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment pager : pagers) {
            if (pager != null) {
                transaction.hide(pager);
            }
        }
        if (pagers[index] == null) {
            pagers[index] = createPager(index);
            transaction.add(R.id.fl_content, pagers[index]);
        } else {
            transaction.show(pagers[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.core_button : R.color.core_hint));
        }
    }

    private Fragment createPager(int index) {
        switch (index) {
            case 0:
                return new HomePager();
            case 1:
                return new PosotionPager();
            case 2:
                return new DynamicPager();
            case 3:
                return new MessagePager();
            default:
                return new MinePager();
        }
    }
}
