/*
 * Looks up the views of a HomeActivity2 layout by resource id, assigns them to the activity's
 * fields and attaches two click handlers, then undoes all of it on unbind. The constructor
 * resolves each view through the Finder and casts it to the class it expects. It keeps the two
 * clickable views in its own fields so that unbind can detach their listeners later. unbind nulls
 * every bound field, removes both listeners and drops the target, so it may run only once per
 * binding.
 */
package com.zallero.findmee.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.widget.RevampSwitchButton;
import com.zallero.findmee.douyin.view.NoticeView;
import com.zallero.findmee.home.ui.widget.BottomTabsIndicator;
import com.zallero.findmee.home.ui.widget.HomeNoticeView;
import com.mm.framework.widget.BottomTabView;

public class HomeActivity2_ViewBinding<T extends HomeActivity2> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the toLogin click listener from this view.
   */
  private View view2131298810;

  /**
   * Kept only so unbind can remove the speedTest click listener; the target has no field for this
   * view.
   */
  private View view2131298643;

  public HomeActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes the Finder raise an error, and the quoted text
    // names the field in that error.
    target.sbCanaudio = finder.findRequiredViewAsType(source, R.id.sb_canaudio, "field 'sbCanaudio'", RevampSwitchButton.class);
    target.sbCanvoido = finder.findRequiredViewAsType(source, R.id.sb_canvoido, "field 'sbCanvoido'", RevampSwitchButton.class);
    target.llSwitch = finder.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.bottomTabsIndicator = finder.findRequiredViewAsType(source, R.id.bottomTabsIndicator, "field 'bottomTabsIndicator'", BottomTabsIndicator.class);
    target.viewPger = finder.findRequiredViewAsType(source, R.id.viewPger, "field 'viewPger'", ViewPager.class);
    target.btvMain = finder.findRequiredViewAsType(source, R.id.btv_main, "field 'btvMain'", BottomTabView.class);
    target.btvSV = finder.findRequiredViewAsType(source, R.id.btv_sv, "field 'btvSV'", BottomTabView.class);
    target.btvTrind = finder.findRequiredViewAsType(source, R.id.btv_trind, "field 'btvTrind'", BottomTabView.class);
    target.btvRank = finder.findRequiredViewAsType(source, R.id.btv_rank, "field 'btvRank'", BottomTabView.class);
    target.btvChat = finder.findRequiredViewAsType(source, R.id.btv_chat, "field 'btvChat'", BottomTabView.class);
    target.btvPerson = finder.findRequiredViewAsType(source, R.id.btv_person, "field 'btvPerson'", BottomTabView.class);
    target.homeFuwuzaixia = finder.findRequiredViewAsType(source, R.id.iv_home_fuwuzaixia, "field 'homeFuwuzaixia'", ImageView.class);
    target.noticeView = finder.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", NoticeView.class);
    target.homeNoticeView = finder.findRequiredViewAsType(source, R.id.home_notice_view, "field 'homeNoticeView'", HomeNoticeView.class);
    // One view fills the to_login_bt field and also drives toLogin, so the description names both.
    View view = finder.findRequiredView(source, R.id.to_login_bt, "field 'to_login_bt' and method 'toLogin'");
    target.to_login_bt = view;
    view2131298810 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls toLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
      }
    });
    target.toLoginLayout = finder.findRequiredView(source, R.id.to_login_layout, "field 'toLoginLayout'");
    target.toLoginTv = finder.findRequiredViewAsType(source, R.id.to_login_tv, "field 'toLoginTv'", TextView.class);
    // The speed_test view is not stored on the target; only the binding holds it.
    view = finder.findRequiredView(source, R.id.speed_test, "method 'speedTest'");
    view2131298643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedTest();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the checks and assignments below all use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sbCanaudio = null;
    target.sbCanvoido = null;
    target.llSwitch = null;
    target.bottomTabsIndicator = null;
    target.viewPger = null;
    target.btvMain = null;
    target.btvSV = null;
    target.btvTrind = null;
    target.btvRank = null;
    target.btvChat = null;
    target.btvPerson = null;
    target.homeFuwuzaixia = null;
    target.noticeView = null;
    target.homeNoticeView = null;
    target.to_login_bt = null;
    target.toLoginLayout = null;
    target.toLoginTv = null;

    // Both anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views after unbind.
    view2131298810.setOnClickListener(null);
    view2131298810 = null;
    view2131298643.setOnClickListener(null);
    view2131298643 = null;

    // Cleared last, so a second call to unbind hits the guard above instead of touching the views
    // again.
    this.target = null;
  }
}
