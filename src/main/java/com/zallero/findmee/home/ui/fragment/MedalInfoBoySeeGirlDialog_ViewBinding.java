/*
 * Binds MedalInfoBoySeeGirlDialog's views. The constructor looks up each required view in the
 * source, assigns the five annotated fields and attaches a debouncing click listener to each of
 * the eight clickable views, and every listener calls target.onViewClicked. Each clickable view is
 * also kept in a private field so unbind can later detach its listener. unbind may run only once:
 * it clears the target's fields, removes the listeners and drops the target reference.
 */
package com.zallero.findmee.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.RoundButton;

public class MedalInfoBoySeeGirlDialog_ViewBinding<T extends MedalInfoBoySeeGirlDialog> implements Unbinder {
  protected T target;

  private View view2131297464;

  private View view2131297136;

  private View view2131297135;

  private View view2131297130;

  private View view2131297132;

  private View view2131297131;

  private View view2131297415;

  private View view2131297133;

  /**
   * findRequiredView throws if an id is missing from the inflated layout and uses the description
   * string in its message, so the layout must contain every id listed here.
   */
  public MedalInfoBoySeeGirlDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view2131297464 = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.honors_detail_text, "field 'honorsDetailText' and method 'onViewClicked'");
    target.honorsDetailText = finder.castView(view, R.id.honors_detail_text, "field 'honorsDetailText'", TextView.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.honors_detail_recycler, "field 'honorsDetailRecycler' and method 'onViewClicked'");
    target.honorsDetailRecycler = finder.castView(view, R.id.honors_detail_recycler, "field 'honorsDetailRecycler'", RecyclerView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.honors_detail_btn, "field 'honorsDetailBtn' and method 'onViewClicked'");
    target.honorsDetailBtn = finder.castView(view, R.id.honors_detail_btn, "field 'honorsDetailBtn'", RoundButton.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money text is bound as a field only. It gets no click listener and no stored view
    // reference.
    target.honorsDetailMoney = finder.findRequiredViewAsType(source, R.id.honors_detail_money, "field 'honorsDetailMoney'", TextView.class);
    // These four views are click targets only. No target field holds them, so the private
    // reference below is what unbind uses to reach them.
    view = finder.findRequiredView(source, R.id.honors_detail_image, "method 'onViewClicked'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.honors_detail_gary_btn, "method 'onViewClicked'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.honors_detail_layout, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the first call already cleared every
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled, any code that still uses the dialog's views will hit null.
    target.ivImg = null;
    target.honorsDetailText = null;
    target.honorsDetailRecycler = null;
    target.honorsDetailBtn = null;
    target.honorsDetailMoney = null;

    // Removing the listeners breaks the path from each view back to the target through its
    // anonymous listener.
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;

    // Cleared last, because the null check at the top of unbind relies on it.
    this.target = null;
  }
}
