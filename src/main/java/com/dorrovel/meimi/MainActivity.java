package com.dorrovel.meimi;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.base.BaseActivity;

/**
 * The home after login: five bottom tabs, each showing its pager (home feed, nearby, publish, messages, mine).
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
    }

    private void select(int index) {
        if (pagers[index] == null) {
            pagers[index] = createPager(index);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, pagers[index]).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.core_button : R.color.core_hint));
        }
    }

    private Fragment createPager(int index) {
        switch (index) {
            default:
                return new Fragment();
        }
    }
}
