/*
 * Binds the views of an EditDataActivity layout to the activity's fields and routes their clicks
 * to one handler. The constructor looks up each view in `source` through the Finder, casts it into
 * the matching `target` field, and gives each clickable view a debouncing listener that calls
 * `target.onViewClicked`. Those clickable views are also kept in private fields, so `unbind` can
 * later detach exactly the listeners it attached. `unbind` clears the activity's fields, the
 * listeners and this object's own references, and must run at most once per binding.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.wight.NiceImageView;

/**
 * The generic bound lets this binding serve EditDataActivity or any subclass of it, and it writes
 * directly into the target's fields. Those fields therefore must not be private.
 */
public class EditDataActivity_ViewBinding<T extends EditDataActivity> implements Unbinder {
    /**
     * Non-null from construction until `unbind` finishes. `unbind` uses it as the marker that
     * tells whether the bindings have already been cleared.
     */
    protected T target;

    /**
     * Each `...ViewRef` field keeps the raw View that received a click listener, so `unbind` can
     * remove that listener without looking the view up again.
     */
    private View llPicViewRef;
    private View ivPhotoOneViewRef;
    private View ivPhotoTwoViewRef;
    private View ivPhotoThreeViewRef;
    private View ivQuestionOneViewRef;
    private View ivQuestionTwoViewRef;
    private View ivQuestionThreeViewRef;
    private View tvNameViewRef;
    private View tvBirthadyViewRef;
    private View tvTallViewRef;
    private View tvZhiyeViewRef;
    private View tvSchoolViewRef;
    private View tvCityViewRef;
    private View tvMudiViewRef;
    private View tvPostViewRef;
    private View llOneViewRef;
    private View llTwoViewRef;
    private View llThreeViewRef;
    private View ivBackViewRef;

    /**
     * Binding happens in layout order, one view at a time. Each lookup is a required one, so a
     * missing id or a view of the wrong type stops construction with an exception, and no later
     * fields get bound.
     */
    public EditDataActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Bound as a field only; no click handler is attached to this view.
        target.nearly = finder.findRequiredViewAsType(source, R.id.nearly, "field 'nearly'", TextView.class);
        // A single local is reused for every clickable view, because each raw View is needed both
        // for the cast and for the listener.
        View view;
        // A clickable view is bound in two steps, `findRequiredView` and then `castView`, so the
        // same uncast View can be stored in its `...ViewRef` field. The description string names
        // both the field and the method, for the error message if the lookup fails.
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onViewClicked'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
        llPicViewRef = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled. This keeps a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same `onViewClicked`. The
                // activity must therefore tell sources apart by the id of the passed view.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo_one, "field 'ivPhotoOne' and method 'onViewClicked'");
        target.ivPhotoOne = finder.castView(view, R.id.iv_photo_one, "field 'ivPhotoOne'", NiceImageView.class);
        ivPhotoOneViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo_two, "field 'ivPhotoTwo' and method 'onViewClicked'");
        target.ivPhotoTwo = finder.castView(view, R.id.iv_photo_two, "field 'ivPhotoTwo'", NiceImageView.class);
        ivPhotoTwoViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo_three, "field 'ivPhotoThree' and method 'onViewClicked'");
        target.ivPhotoThree = finder.castView(view, R.id.iv_photo_three, "field 'ivPhotoThree'", NiceImageView.class);
        ivPhotoThreeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_question_one, "field 'ivQuestionOne' and method 'onViewClicked'");
        target.ivQuestionOne = finder.castView(view, R.id.iv_question_one, "field 'ivQuestionOne'", NiceImageView.class);
        ivQuestionOneViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_question_two, "field 'ivQuestionTwo' and method 'onViewClicked'");
        target.ivQuestionTwo = finder.castView(view, R.id.iv_question_two, "field 'ivQuestionTwo'", NiceImageView.class);
        ivQuestionTwoViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_question_three, "field 'ivQuestionThree' and method 'onViewClicked'");
        target.ivQuestionThree = finder.castView(view, R.id.iv_question_three, "field 'ivQuestionThree'", NiceImageView.class);
        ivQuestionThreeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The user-head image is bound without a listener, so it gets no `ViewRef` field and
        // `unbind` only nulls the field.
        target.ivUserHead = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_birthady, "field 'tvBirthady' and method 'onViewClicked'");
        target.tvBirthady = finder.castView(view, R.id.tv_birthady, "field 'tvBirthady'", TextView.class);
        tvBirthadyViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tall, "field 'tvTall' and method 'onViewClicked'");
        target.tvTall = finder.castView(view, R.id.tv_tall, "field 'tvTall'", TextView.class);
        tvTallViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye' and method 'onViewClicked'");
        target.tvZhiye = finder.castView(view, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        tvZhiyeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
        target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
        tvSchoolViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mudi, "field 'tvMudi' and method 'onViewClicked'");
        target.tvMudi = finder.castView(view, R.id.tv_mudi, "field 'tvMudi'", TextView.class);
        tvMudiViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        tvPostViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The question and answer text views for each of the three entries are display-only. Only
        // the enclosing `ll_one` / `ll_two` / `ll_three` rows respond to clicks.
        target.tvQueOne = finder.findRequiredViewAsType(source, R.id.tv_que_one, "field 'tvQueOne'", TextView.class);
        target.tvAnswetOne = finder.findRequiredViewAsType(source, R.id.tv_answet_one, "field 'tvAnswetOne'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQueTwo = finder.findRequiredViewAsType(source, R.id.tv_que_two, "field 'tvQueTwo'", TextView.class);
        target.tvAnswetTwo = finder.findRequiredViewAsType(source, R.id.tv_answet_two, "field 'tvAnswetTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        llTwoViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQueThree = finder.findRequiredViewAsType(source, R.id.tv_que_three, "field 'tvQueThree'", TextView.class);
        target.tvAnswetThree = finder.findRequiredViewAsType(source, R.id.tv_answet_three, "field 'tvAnswetThree'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        llThreeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon goes through the same shared handler. Any back navigation must therefore
        // be decided inside `onViewClicked`, by this view's id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor in three stages: first the activity fields, then the listeners, then
     * this object's own target reference.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds `target` already null and throws, so callers must call `unbind`
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields means it no longer holds references to these views after
        // unbinding.
        target.nearly = null;
        target.llPic = null;
        target.ivPhotoOne = null;
        target.ivPhotoTwo = null;
        target.ivPhotoThree = null;
        target.ivQuestionOne = null;
        target.ivQuestionTwo = null;
        target.ivQuestionThree = null;
        target.ivUserHead = null;
        target.tvName = null;
        target.tvBirthady = null;
        target.tvTall = null;
        target.tvZhiye = null;
        target.tvSchool = null;
        target.tvCity = null;
        target.tvMudi = null;
        target.tvPost = null;
        target.tvQueOne = null;
        target.tvAnswetOne = null;
        target.llOne = null;
        target.tvQueTwo = null;
        target.tvAnswetTwo = null;
        target.llTwo = null;
        target.tvQueThree = null;
        target.tvAnswetThree = null;
        target.llThree = null;
        target.ivBack = null;

        // The anonymous listeners capture `target`, so each is removed from its view. Otherwise a
        // view that outlives the activity would still keep the activity reachable.
        llPicViewRef.setOnClickListener(null);
        llPicViewRef = null;
        ivPhotoOneViewRef.setOnClickListener(null);
        ivPhotoOneViewRef = null;
        ivPhotoTwoViewRef.setOnClickListener(null);
        ivPhotoTwoViewRef = null;
        ivPhotoThreeViewRef.setOnClickListener(null);
        ivPhotoThreeViewRef = null;
        ivQuestionOneViewRef.setOnClickListener(null);
        ivQuestionOneViewRef = null;
        ivQuestionTwoViewRef.setOnClickListener(null);
        ivQuestionTwoViewRef = null;
        ivQuestionThreeViewRef.setOnClickListener(null);
        ivQuestionThreeViewRef = null;
        tvNameViewRef.setOnClickListener(null);
        tvNameViewRef = null;
        tvBirthadyViewRef.setOnClickListener(null);
        tvBirthadyViewRef = null;
        tvTallViewRef.setOnClickListener(null);
        tvTallViewRef = null;
        tvZhiyeViewRef.setOnClickListener(null);
        tvZhiyeViewRef = null;
        tvSchoolViewRef.setOnClickListener(null);
        tvSchoolViewRef = null;
        tvCityViewRef.setOnClickListener(null);
        tvCityViewRef = null;
        tvMudiViewRef.setOnClickListener(null);
        tvMudiViewRef = null;
        tvPostViewRef.setOnClickListener(null);
        tvPostViewRef = null;
        llOneViewRef.setOnClickListener(null);
        llOneViewRef = null;
        llTwoViewRef.setOnClickListener(null);
        llTwoViewRef = null;
        llThreeViewRef.setOnClickListener(null);
        llThreeViewRef = null;
        ivBackViewRef.setOnClickListener(null);
        ivBackViewRef = null;

        // Cleared last, after every field and listener is gone. This is what makes a repeated
        // `unbind` fail at the null check.
        this.target = null;
    }
}
