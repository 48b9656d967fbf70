/*
 * The constructor looks up fifteen views by id and writes them straight into the fragment's
 * fields, and unbind nulls the same fields. One instance serves one bind: after unbind it refuses
 * a second call.
 */
package com.zallero.findmee.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Fills HallMatchFragment's view fields from source. Each lookup throws if the id is missing or
 * the view is of another type; unbind clears them all.
 */
public class HallMatchFragment_ViewBinding<T extends HallMatchFragment> implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null once the bindings are cleared.
   */
  protected T target;

  public HallMatchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails. A failure part
    // way leaves the earlier fields set and the later ones untouched.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rvCardpanel = finder.findRequiredViewAsType(source, R.id.rv_cardpanel, "field 'rvCardpanel'", RecyclerView.class);
    target.llLadyLayout = finder.findRequiredViewAsType(source, R.id.ll_lady_layout, "field 'llLadyLayout'", LinearLayout.class);
    target.llManLayout = finder.findRequiredViewAsType(source, R.id.ll_man_layout, "field 'llManLayout'", LinearLayout.class);
    // The video, sound and match views are bound as CheckBox, so the layout must use CheckBox or a
    // subclass at those ids.
    target.rbVideo = finder.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", CheckBox.class);
    target.rbSound = finder.findRequiredViewAsType(source, R.id.rb_sound, "field 'rbSound'", CheckBox.class);
    target.rbMatch = finder.findRequiredViewAsType(source, R.id.rb_match, "field 'rbMatch'", CheckBox.class);
    target.llBottomLayout = finder.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvMatchhint = finder.findRequiredViewAsType(source, R.id.tv_matchhint, "field 'tvMatchhint'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // llEmpty is bound as a RelativeLayout, unlike the LinearLayout rows above it.
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvSoundPrice = finder.findRequiredViewAsType(source, R.id.tv_sound_price, "field 'tvSoundPrice'", TextView.class);
    target.tvVideoPrice = finder.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.title = null;
    target.rvCardpanel = null;
    target.llLadyLayout = null;
    target.llManLayout = null;
    target.rbVideo = null;
    target.rbSound = null;
    target.rbMatch = null;
    target.llBottomLayout = null;
    target.tvMatchhint = null;
    target.webview = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.tvSoundPrice = null;
    target.tvVideoPrice = null;

    this.target = null;
  }
}
