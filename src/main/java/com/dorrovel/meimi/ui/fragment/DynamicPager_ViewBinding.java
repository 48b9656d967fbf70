/*
 * Connects DynamicPager's annotated fields to views found in a source and sends their clicks to
 * onViewClicked. The constructor looks up each required view by id and casts it to its field's
 * type. For each of the ten clickable views, it also keeps the view and attaches a debouncing
 * click listener. unbind reverses this: it sets the target's fields to null, removes those
 * listeners and drops the target. A binding can therefore be unbound only once.
 */
package com.dorrovel.meimi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class DynamicPager_ViewBinding<T extends DynamicPager> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The click-view fields exist only so that unbind can remove their listeners after the target's
   * own fields have been set to null.
   */
  private View llSaySomethingsClickView;

  private View cvZiseClickView;

  private View cvZongseClickView;

  private View cvJianlanClickView;

  private View cvChengseClickView;

  private View cvHeseClickView;

  private View cvShenlanClickView;

  private View cvZhuseClickView;

  private View ivSelectPicClickView;

  private View tvPublishClickView;

  /**
   * findRequiredView fails when source lacks the id, with a message naming the field and method
   * that need it; castView then checks the view's type. The single view variable is reused for
   * each clickable view in turn.
   */
  public DynamicPager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_say_somethings, "field 'llSaySomethings' and method 'onViewClicked'");
    target.llSaySomethings = finder.castView(view, R.id.ll_say_somethings, "field 'llSaySomethings'", LinearLayout.class);
    llSaySomethingsClickView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession. The clicked view is
    // passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_zise, "field 'cvZise' and method 'onViewClicked'");
    target.cvZise = finder.castView(view, R.id.cv_zise, "field 'cvZise'", LinearLayout.class);
    cvZiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_zongse, "field 'cvZongse' and method 'onViewClicked'");
    target.cvZongse = finder.castView(view, R.id.cv_zongse, "field 'cvZongse'", LinearLayout.class);
    cvZongseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_jianlan, "field 'cvJianlan' and method 'onViewClicked'");
    target.cvJianlan = finder.castView(view, R.id.cv_jianlan, "field 'cvJianlan'", LinearLayout.class);
    cvJianlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_chengse, "field 'cvChengse' and method 'onViewClicked'");
    target.cvChengse = finder.castView(view, R.id.cv_chengse, "field 'cvChengse'", LinearLayout.class);
    cvChengseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_hese, "field 'cvHese' and method 'onViewClicked'");
    target.cvHese = finder.castView(view, R.id.cv_hese, "field 'cvHese'", LinearLayout.class);
    cvHeseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_shenlan, "field 'cvShenlan' and method 'onViewClicked'");
    target.cvShenlan = finder.castView(view, R.id.cv_shenlan, "field 'cvShenlan'", LinearLayout.class);
    cvShenlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_zhuse, "field 'cvZhuse' and method 'onViewClicked'");
    target.cvZhuse = finder.castView(view, R.id.cv_zhuse, "field 'cvZhuse'", LinearLayout.class);
    cvZhuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no separate reference to
    // them is kept.
    target.tvYesOne = finder.findRequiredViewAsType(source, R.id.tv_yes_one, "field 'tvYesOne'", TextView.class);
    target.tvYesTwo = finder.findRequiredViewAsType(source, R.id.tv_yes_two, "field 'tvYesTwo'", TextView.class);
    target.tvYesThree = finder.findRequiredViewAsType(source, R.id.tv_yes_three, "field 'tvYesThree'", TextView.class);
    target.tvYesFour = finder.findRequiredViewAsType(source, R.id.tv_yes_four, "field 'tvYesFour'", TextView.class);
    target.tvYesFive = finder.findRequiredViewAsType(source, R.id.tv_yes_five, "field 'tvYesFive'", TextView.class);
    target.tvYesSix = finder.findRequiredViewAsType(source, R.id.tv_yes_six, "field 'tvYesSix'", TextView.class);
    target.tvYesEight = finder.findRequiredViewAsType(source, R.id.tv_yes_eight, "field 'tvYesEight'", TextView.class);
    target.nearly = finder.findRequiredViewAsType(source, R.id.nearly, "field 'nearly'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_select_pic, "field 'ivSelectPic' and method 'onViewClicked'");
    target.ivSelectPic = finder.castView(view, R.id.iv_select_pic, "field 'ivSelectPic'", ImageView.class);
    ivSelectPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound here; DynamicPager attaches its layout manager and adapter only after bind
    // returns.
    target.rvPyq = finder.findRequiredViewAsType(source, R.id.rv_pyq, "field 'rvPyq'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last among the fields; DynamicPager reads its text when publish is tapped.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  /**
   * Clears every binding made by the constructor. A second call throws IllegalStateException,
   * because the final step sets target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any code that runs after onDestroyView finds null fields and must
    // check them before use.
    target.llSaySomethings = null;
    target.cvZise = null;
    target.cvZongse = null;
    target.cvJianlan = null;
    target.cvChengse = null;
    target.cvHese = null;
    target.cvShenlan = null;
    target.cvZhuse = null;
    target.tvYesOne = null;
    target.tvYesTwo = null;
    target.tvYesThree = null;
    target.tvYesFour = null;
    target.tvYesFive = null;
    target.tvYesSix = null;
    target.tvYesEight = null;
    target.nearly = null;
    target.ivSelectPic = null;
    target.rvPyq = null;
    target.tvPublish = null;
    target.etContent = null;

    // Each listener captures the target, so removing the listeners stops the views from keeping
    // the fragment reachable.
    llSaySomethingsClickView.setOnClickListener(null);
    llSaySomethingsClickView = null;
    cvZiseClickView.setOnClickListener(null);
    cvZiseClickView = null;
    cvZongseClickView.setOnClickListener(null);
    cvZongseClickView = null;
    cvJianlanClickView.setOnClickListener(null);
    cvJianlanClickView = null;
    cvChengseClickView.setOnClickListener(null);
    cvChengseClickView = null;
    cvHeseClickView.setOnClickListener(null);
    cvHeseClickView = null;
    cvShenlanClickView.setOnClickListener(null);
    cvShenlanClickView = null;
    cvZhuseClickView.setOnClickListener(null);
    cvZhuseClickView = null;
    ivSelectPicClickView.setOnClickListener(null);
    ivSelectPicClickView = null;
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;

    // Setting target to null is the state the guard at the top of unbind checks for.
    this.target = null;
  }
}
