/*
 * Connects a FaceAuthActivity to its layout: the constructor looks up each required view in source
 * through the Finder, stores it in the target's fields, and attaches click listeners that call
 * target.replaceHead, openCamera, startFace and restartFace. The four clicked views are also kept
 * in private fields so that unbind can detach their listeners later. unbind clears every field and
 * listener it set and then drops target, so a second call throws IllegalStateException.
 */
package com.zallero.findmee.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class FaceAuthActivity_ViewBinding<T extends FaceAuthActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind uses its null state to detect
   * that it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; these views are not all exposed on the
   * target.
   */
  private View imgModifyHeadView;

  private View cameraView;

  private View startFaceIvView;

  private View restartFaceIvView;

  public FaceAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.img_user_headpho = finder.findRequiredViewAsType(source, R.id.img_user_headpho, "field 'img_user_headpho'", ImageView.class);
    target.tv_notice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.real_head_iv = finder.findRequiredViewAsType(source, R.id.real_head_iv, "field 'real_head_iv'", ImageView.class);
    target.successView = finder.findRequiredView(source, R.id.face_auth_success_view, "field 'successView'");
    target.waitView = finder.findRequiredView(source, R.id.review_view, "field 'waitView'");
    target.unAuthView = finder.findRequiredView(source, R.id.start_face_view, "field 'unAuthView'");
    target.reviewTv = finder.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    // img_modify_head is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and given the listener; the description names both uses for the
    // error text.
    view = finder.findRequiredView(source, R.id.img_modify_head, "field 'img_modify_head' and method 'replaceHead'");
    target.img_modify_head = finder.castView(view, R.id.img_modify_head, "field 'img_modify_head'", ImageView.class);
    imgModifyHeadView = view;
    // The Debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so replaceHead is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replaceHead();
      }
    });
    target.auth_face_bottom_image = finder.findRequiredViewAsType(source, R.id.auth_face_bottom_image, "field 'auth_face_bottom_image'", ImageView.class);
    // camera_view has no field on the target; it is looked up only to receive the openCamera
    // listener.
    view = finder.findRequiredView(source, R.id.camera_view, "method 'openCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.start_face_iv, "method 'startFace'");
    startFaceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFace();
      }
    });
    view = finder.findRequiredView(source, R.id.restart_face_iv, "method 'restartFace'");
    restartFaceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restartFace();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of dereferencing the view fields, which the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_user_headpho = null;
    target.tv_notice = null;
    target.real_head_iv = null;
    target.successView = null;
    target.waitView = null;
    target.unAuthView = null;
    target.reviewTv = null;
    target.img_modify_head = null;
    target.auth_face_bottom_image = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture
    // target, before the references are cleared.
    imgModifyHeadView.setOnClickListener(null);
    imgModifyHeadView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    startFaceIvView.setOnClickListener(null);
    startFaceIvView = null;
    restartFaceIvView.setOnClickListener(null);
    restartFaceIvView = null;

    this.target = null;
  }
}
