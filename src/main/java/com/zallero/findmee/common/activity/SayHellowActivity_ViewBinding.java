/*
 * Fills SayHellowActivity's nine view fields by resource id and clears them in unbind. No click
 * listeners are attached here. The activity registers itself as listener in initView, so unbind
 * leaves those listeners in place.
 */
package com.zallero.findmee.common.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;

public class SayHellowActivity_ViewBinding<T extends SayHellowActivity> implements Unbinder {
  protected T target;

  public SayHellowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class makes the
    // bind fail. rbSendCard is looked up again by the activity's findViewById with the same id.
    target.etSayhellow = finder.findRequiredViewAsType(source, R.id.et_sayhellow, "field 'etSayhellow'", EditText.class);
    target.rbSendmessage = finder.findRequiredViewAsType(source, R.id.rb_sendmessage, "field 'rbSendmessage'", RoundButton.class);
    target.rbOftenone = finder.findRequiredViewAsType(source, R.id.rb_oftenone, "field 'rbOftenone'", RoundButton.class);
    target.rbOftentwo = finder.findRequiredViewAsType(source, R.id.rb_oftentwo, "field 'rbOftentwo'", RoundButton.class);
    target.rbOftenthree = finder.findRequiredViewAsType(source, R.id.rb_oftenthree, "field 'rbOftenthree'", RoundButton.class);
    target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rbSendCard = finder.findRequiredViewAsType(source, R.id.rb_send_card, "field 'rbSendCard'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSayhellow = null;
    target.rbSendmessage = null;
    target.rbOftenone = null;
    target.rbOftentwo = null;
    target.rbOftenthree = null;
    target.ivHeadpho = null;
    target.tvNickname = null;
    target.ivClose = null;
    target.rbSendCard = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
