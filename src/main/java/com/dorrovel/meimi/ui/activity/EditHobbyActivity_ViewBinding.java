/*
 * Connects EditHobbyActivity's fields to the views in its layout and sends every click on the
 * clickable views to the activity. The constructor looks up each required view by id through the
 * Finder, casts it to the field's declared type and stores it on the target. For the back button,
 * the next button and each hobby CheckBox it also installs a DebouncingOnClickListener that calls
 * target.onViewClicked. The raw View of each clickable view is kept in a private field. unbind()
 * then nulls every target field and detaches each listener from those saved views, and it may run
 * only once per binding.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class EditHobbyActivity_ViewBinding<T extends EditHobbyActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind(), so a null here means the bindings are already gone and a second
   * unbind() throws.
   */
  protected T target;

  /**
   * Each of these saved views is the same object as the matching target field. It is kept here
   * because unbind() nulls the target fields before it detaches listeners, and this reference is
   * still needed for that.
   */
  private View backView;

  private View tvNextView;

  private View musicView;

  private View bodybuildingView;

  private View travelView;

  private View dogView;

  private View artView;

  private View twoView;

  private View literatureView;

  private View sideView;

  private View moiveView;

  private View watchingView;

  private View picView;

  private View foodView;

  /**
   * The target parameter is final because each anonymous listener captures it. Every lookup is
   * "required", so if the source has no view with a given id, or the view has the wrong type,
   * binding stops with an error that names the field through the description string.
   */
  public EditHobbyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps, not with findRequiredViewAsType,
    // because the uncast View is also stored and given a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a fast
    // double tap yields one onViewClicked call. Every clickable view shares that single method, so
    // the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handling are looked up and cast in a single call.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each hobby is a pair: a CheckBox that takes clicks and an ImageView that only gets a field.
    // The cast fails if the layout's view with this id is not a CheckBox.
    view = finder.findRequiredView(source, R.id.ll_music, "field 'llMusic' and method 'onViewClicked'");
    target.llMusic = finder.castView(view, R.id.ll_music, "field 'llMusic'", CheckBox.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The matching image of the music hobby needs no listener, so nothing is saved for it in this
    // class.
    target.ivMusic = finder.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_bodybuilding, "field 'llBodybuilding' and method 'onViewClicked'");
    target.llBodybuilding = finder.castView(view, R.id.ll_bodybuilding, "field 'llBodybuilding'", CheckBox.class);
    bodybuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBodybuilding = finder.findRequiredViewAsType(source, R.id.iv_bodybuilding, "field 'ivBodybuilding'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_travel, "field 'llTravel' and method 'onViewClicked'");
    target.llTravel = finder.castView(view, R.id.ll_travel, "field 'llTravel'", CheckBox.class);
    travelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTravel = finder.findRequiredViewAsType(source, R.id.iv_travel, "field 'ivTravel'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_dog, "field 'llDog' and method 'onViewClicked'");
    target.llDog = finder.castView(view, R.id.ll_dog, "field 'llDog'", CheckBox.class);
    dogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDog = finder.findRequiredViewAsType(source, R.id.iv_dog, "field 'ivDog'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_art, "field 'llArt' and method 'onViewClicked'");
    target.llArt = finder.castView(view, R.id.ll_art, "field 'llArt'", CheckBox.class);
    artView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArt = finder.findRequiredViewAsType(source, R.id.iv_art, "field 'ivArt'", ImageView.class);
    // The llTwo and ivTwo pair follows the same CheckBox-plus-ImageView pattern as the other
    // hobbies.
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'", CheckBox.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTwo = finder.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_literature, "field 'llLiterature' and method 'onViewClicked'");
    target.llLiterature = finder.castView(view, R.id.ll_literature, "field 'llLiterature'", CheckBox.class);
    literatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLiterature = finder.findRequiredViewAsType(source, R.id.iv_literature, "field 'ivLiterature'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_side, "field 'llSide' and method 'onViewClicked'");
    target.llSide = finder.castView(view, R.id.ll_side, "field 'llSide'", CheckBox.class);
    sideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSide = finder.findRequiredViewAsType(source, R.id.iv_side, "field 'ivSide'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_moive, "field 'llMoive' and method 'onViewClicked'");
    target.llMoive = finder.castView(view, R.id.ll_moive, "field 'llMoive'", CheckBox.class);
    moiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoive = finder.findRequiredViewAsType(source, R.id.iv_moive, "field 'ivMoive'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_watching, "field 'llWatching' and method 'onViewClicked'");
    target.llWatching = finder.castView(view, R.id.ll_watching, "field 'llWatching'", CheckBox.class);
    watchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWatching = finder.findRequiredViewAsType(source, R.id.iv_watching, "field 'ivWatching'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onViewClicked'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'", CheckBox.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onViewClicked'");
    target.llFood = finder.castView(view, R.id.ll_food, "field 'llFood'", CheckBox.class);
    foodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivFood is the last binding. The constructor adds fourteen listeners in all: back, next and
    // twelve hobby CheckBoxes.
    target.ivFood = finder.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
  }

  /**
   * Must run after the constructor and at most once. It undoes the binding in two phases: it
   * clears the target's view fields, then detaches and forgets the listened views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The local copy lets the check and all later writes use one reference, even though
    // this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views, so they are not
    // held past the point where unbind() is called.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvNext = null;
    target.llMusic = null;
    target.ivMusic = null;
    target.llBodybuilding = null;
    target.ivBodybuilding = null;
    target.llTravel = null;
    target.ivTravel = null;
    target.llDog = null;
    target.ivDog = null;
    target.llArt = null;
    target.ivArt = null;
    target.llTwo = null;
    target.ivTwo = null;
    target.llLiterature = null;
    target.ivLiterature = null;
    target.llSide = null;
    target.ivSide = null;
    target.llMoive = null;
    target.ivMoive = null;
    target.llWatching = null;
    target.ivWatching = null;
    target.llPic = null;
    target.ivPic = null;
    target.llFood = null;
    target.ivFood = null;

    // Each listener captures the target. Setting it to null cuts the view-to-activity reference,
    // so later clicks no longer reach onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    bodybuildingView.setOnClickListener(null);
    bodybuildingView = null;
    travelView.setOnClickListener(null);
    travelView = null;
    dogView.setOnClickListener(null);
    dogView = null;
    artView.setOnClickListener(null);
    artView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    literatureView.setOnClickListener(null);
    literatureView = null;
    sideView.setOnClickListener(null);
    sideView = null;
    moiveView.setOnClickListener(null);
    moiveView = null;
    watchingView.setOnClickListener(null);
    watchingView = null;
    picView.setOnClickListener(null);
    picView = null;
    foodView.setOnClickListener(null);
    foodView = null;

    // This is done last, so the already-cleared guard fires only once all fields and listeners are
    // released.
    this.target = null;
  }
}
