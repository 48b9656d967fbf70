/*
 * Connects TailorGiftCompileActivity to its layout and its clicks. Ten views are stored on the
 * activity's fields, and seven of them also get debouncing listeners that each call onViewClicked
 * with the tapped view. unbind clears all ten fields, detaches the seven listeners and drops
 * target. After that, another call to unbind throws IllegalStateException.
 */
package com.zallero.findmee.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class TailorGiftCompileActivity_ViewBinding<T extends TailorGiftCompileActivity>implements Unbinder{
    protected T target;

    /**
     * Untyped copies of the seven clickable views, kept so unbind can still detach listeners after
     * the typed fields on the activity are nulled.
     */
    private View addgiftpicView;
    private View ivCleangiftnameView;
    private View tvGiftpriceView;
    private View llGiftpriceView;
    private View llGiftbackgroudView;
    private View ivTopbackView;
    private View tvRightView;

    public TailorGiftCompileActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ivGiftpic = finder.findRequiredViewAsType(source, R.id.iv_giftpic, "field 'ivGiftpic'", ImageView.class);
        View view;
        // Looked up once as a plain View for the listener, then cast for the typed field; castView
        // fails if this id names a view that is not an ImageView.
        view = finder.findRequiredView(source, R.id.addgiftpic, "field 'addgiftpic' and method 'onViewClicked'");
        target.addgiftpic = finder.castView(view, R.id.addgiftpic, "field 'addgiftpic'", ImageView.class);
        addgiftpicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        // etGiftname, like ivGiftpic and tvCentertitle, is only stored and gets no click listener.
        target.etGiftname = finder.findRequiredViewAsType(source, R.id.et_giftname, "field 'etGiftname'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_cleangiftname, "field 'ivCleangiftname' and method 'onViewClicked'");
        target.ivCleangiftname = finder.castView(view, R.id.iv_cleangiftname, "field 'ivCleangiftname'", ImageView.class);
        ivCleangiftnameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        // tv_giftprice and ll_giftprice both call onViewClicked, so that method has to handle
        // either id.
        view = finder.findRequiredView(source, R.id.tv_giftprice, "field 'tvGiftprice' and method 'onViewClicked'");
        target.tvGiftprice = finder.castView(view, R.id.tv_giftprice, "field 'tvGiftprice'", TextView.class);
        tvGiftpriceView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.ll_giftprice, "field 'llGiftprice' and method 'onViewClicked'");
        target.llGiftprice = finder.castView(view, R.id.ll_giftprice, "field 'llGiftprice'", LinearLayout.class);
        llGiftpriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.ll_giftbackgroud, "field 'llGiftbackgroud' and method 'onViewClicked'");
        target.llGiftbackgroud = finder.castView(view, R.id.ll_giftbackgroud, "field 'llGiftbackgroud'", LinearLayout.class);
        llGiftbackgroudView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        target.tvCentertitle = finder.findRequiredViewAsType(source, R.id.tv_centertitle, "field 'tvCentertitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
        // The field is cast from the same view that gets the listener, so the field and
        // ivTopbackView point to one object.
        target.ivTopback =finder.castView(view, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
        ivTopbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight =finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Unlike the others, this listener is the last one wired, and it is detached last in
        // unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

    }

    @Override
    public void unbind(){
        T target = this.target;
        // target is nulled at the end of unbind, so this check rejects a second call before any
        // view is touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Typed fields on the activity are cleared before the listeners are detached through this
        // binding's own View copies.
        target.ivGiftpic = null;
        target.addgiftpic = null;
        target.etGiftname = null;
        target.ivCleangiftname = null;
        target.tvGiftprice = null;
        target.llGiftprice = null;
        target.llGiftbackgroud = null;
        target.tvCentertitle = null;
        target.ivTopback = null;
        target.tvRight=null;

        addgiftpicView.setOnClickListener(null);
        addgiftpicView = null;

        ivCleangiftnameView.setOnClickListener(null);
        ivCleangiftnameView = null;

        tvGiftpriceView.setOnClickListener(null);
        tvGiftpriceView = null;

        llGiftpriceView.setOnClickListener(null);
        llGiftpriceView = null;

        llGiftbackgroudView.setOnClickListener(null);
        llGiftbackgroudView = null;

        ivTopbackView.setOnClickListener(null);
        ivTopbackView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        // Dropping target last makes the check above reject any later unbind.
        this.target = null;

    }
}
