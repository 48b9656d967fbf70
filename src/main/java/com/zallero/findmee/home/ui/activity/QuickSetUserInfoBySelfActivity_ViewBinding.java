/*
 * Binds the views of a QuickSetUserInfoBySelfActivity and sends clicks on six of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id through the
 * Finder, casts it to the field's declared type and stores it on the target. The six clickable
 * views are also kept in private fields so unbind can later detach their listeners. unbind works
 * once: it nulls the target's eleven view fields, removes the six listeners and clears target, and
 * any later call throws IllegalStateException.
 */
package com.zallero.findmee.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;

/**
 * T is bounded to the activity type so the constructor can assign its view fields and call
 * onViewClicked without casts.
 */
public class QuickSetUserInfoBySelfActivity_ViewBinding<T extends QuickSetUserInfoBySelfActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Keeps the view bound under R.id.iv_headpho so unbind can take its click listener off; the five
   * fields below do the same for their own ids.
   */
  private View view2131297454;

  private View view2131296353;

  private View view2131297412;

  private View view2131297411;

  private View view2131299261;

  private View view2131298637;

  /**
   * Every lookup here uses a required-view call, so each of these ids must exist in source; the
   * description strings name the field and method when a lookup or cast fails.
   */
  public QuickSetUserInfoBySelfActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    // Reused for each clickable view in turn: found once, cast into the target field, saved for
    // unbind, then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_headpho, "field 'ivHeadpho' and method 'onViewClicked'");
    target.ivHeadpho = finder.castView(view, R.id.iv_headpho, "field 'ivHeadpho'", ImageView.class);
    view2131297454 = view;
    // A debouncing listener collapses rapid repeat taps into one onViewClicked call; the clicked
    // view is passed on so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addheadpho, "field 'addheadpho' and method 'onViewClicked'");
    target.addheadpho = finder.castView(view, R.id.addheadpho, "field 'addheadpho'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no private field, since
    // unbind has no listener to remove from them.
    target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_cleannickname, "field 'ivCleannickname' and method 'onViewClicked'");
    target.ivCleannickname = finder.castView(view, R.id.iv_cleannickname, "field 'ivCleannickname'", ImageView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemotext = finder.findRequiredViewAsType(source, R.id.et_memotext, "field 'etMemotext'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_cleanmemotext, "field 'ivCleanmemotext' and method 'onViewClicked'");
    target.ivCleanmemotext = finder.castView(view, R.id.iv_cleanmemotext, "field 'ivCleanmemotext'", ImageView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videopricecid, "field 'videopricecid' and method 'onViewClicked'");
    target.videopricecid = finder.castView(view, R.id.videopricecid, "field 'videopricecid'", SuperTextView.class);
    view2131299261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbVideopricecid = finder.findRequiredViewAsType(source, R.id.sb_videopricecid, "field 'sbVideopricecid'", SwitchButton.class);
    view = finder.findRequiredView(source, R.id.soundpricecid, "field 'soundpricecid' and method 'onViewClicked'");
    target.soundpricecid = finder.castView(view, R.id.soundpricecid, "field 'soundpricecid'", SuperTextView.class);
    view2131298637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbSoundpricecid = finder.findRequiredViewAsType(source, R.id.sb_soundpricecid, "field 'sbSoundpricecid'", SwitchButton.class);
    target.layoutPrice = finder.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears this.target, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields means code reaching them after unbind gets a NullPointerException
    // instead of working on views from a layout that is gone.
    target.ivHeadpho = null;
    target.addheadpho = null;
    target.etNickname = null;
    target.ivCleannickname = null;
    target.etMemotext = null;
    target.ivCleanmemotext = null;
    target.videopricecid = null;
    target.sbVideopricecid = null;
    target.soundpricecid = null;
    target.sbSoundpricecid = null;
    target.layoutPrice = null;

    // Each listener holds the target through its closure, so removing it drops the view's
    // reference back to the activity; the cached view fields are then nulled too.
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131299261.setOnClickListener(null);
    view2131299261 = null;
    view2131298637.setOnClickListener(null);
    view2131298637 = null;

    // Cleared last so the guard above sees a completed unbind.
    this.target = null;
  }
}
