/*
 * Hosts the soul-girl pages as fragments inside one FrameLayout and switches between them by tag.
 * initV lets content draw under a transparent status bar, sizes a spacer view to the bar's height,
 * and maps page tags to fragment instances. It then opens the page named by the intent's "action"
 * extra, or the select-label page when the extra is absent. OnEvent hides every added fragment,
 * then shows the one already added under the tag or adds the mapped instance. It is marked as an
 * EventBus subscriber on the main thread, so a posted PageEvent can also switch pages.
 */
package com.zallero.findmee.soul.girl;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zallero.findmee.R;
import com.zallero.findmee.base.BaseActivity;
import com.zallero.findmee.soul.PageEvent;
import com.dorrovel.meimi.utils.DimenUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoulGirlActivity extends BaseActivity {

    View statusBarView;
    FrameLayout frameLayout;
    private HashMap<String, Fragment> fragmentHashMap;

    @Override
    public int layoutRes() {
        return R.layout.activity_soul;
    }

    @Override
    public void initV() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Because the layout now extends under the status bar, the spacer takes the bar's height
        // so the content below it is not covered.
        int statusBarHeight = DimenUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        statusBarView.setLayoutParams(lp);

        // All three instances are created up front. Each is added to the fragment manager only the
        // first time its tag is requested; later requests reuse the added fragment, found by tag.
        fragmentHashMap = new HashMap<>();
        fragmentHashMap.put("SoulGirlSelectLabelFragment", new SoulGirlSelectLabelFragment());
        fragmentHashMap.put(SoulGirlLabelResultFragment.TAG, new SoulGirlLabelResultFragment());
        fragmentHashMap.put("SoulGirlLabelNoResultFragment", new SoulGirlLabelNoResultFragment());

        String action = getIntent().getStringExtra("action");
        if (action == null) {
            action = "SoulGirlSelectLabelFragment";
        }

        PageEvent event = new PageEvent(action);
        // Called directly rather than posted, so the first page is set up during initV itself.
        OnEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(PageEvent event) {
        if (event == null || event.getPageTag() == null) {
            return;
        }
        String tag = event.getPageTag();
        FragmentManager fm = getFm();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.old_left_frame_out_anim
                , R.anim.left_frame_out_anim, 0, 0);

        //隐藏所有
        for (Fragment fragment : fm.getFragments()) {
            // Every added fragment is hidden, the target included; a later show call in the same
            // transaction leaves only the requested page visible.
            ft.hide(fragment);
        }

        Fragment fragment = fm.findFragmentByTag(tag);
        if (null != fragment) {
            ft.show(fragment);
        } else {
            // A tag with no map entry, such as an unknown action extra, leaves every page hidden
            // and the container blank.
            Fragment fragmentTemp = fragmentHashMap.get(tag);
            if (null != fragmentTemp) {
                ft.add(frameLayout.getId(), fragmentTemp, tag);
            }
        }
        try {
            // The commit is still applied once state is saved, accepting that the change may be
            // lost on restore.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // If the first commit throws, the same transaction is committed once more, and a
            // second failure is only printed.
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void back() {
        finish();
    }
}
