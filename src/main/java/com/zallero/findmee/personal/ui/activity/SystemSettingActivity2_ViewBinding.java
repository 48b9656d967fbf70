/*
 * Connects SystemSettingActivity2's view fields and clicks to its layout, and undoes that on
 * unbind. The constructor looks up each required id in source and casts it into the matching field
 * of target. For twelve rows it also attaches a debouncing click listener that forwards to
 * target.onViewClicked, so that single method must tell the rows apart by their view. It keeps its
 * own reference to every clicked view so that unbind can remove the listeners after nulling the
 * target fields; unbind works once, and a second call throws.
 */
package com.zallero.findmee.personal.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SuperTextView;

/**
 * The type parameter lets the same binder serve SystemSettingActivity2 or any subclass of it.
 */
public class SystemSettingActivity2_ViewBinding<T extends SystemSettingActivity2> implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listeners. They mirror the target fields but also
     * cover four rows that have no field on the target.
     */
    private View stvNewmsgView;
    private View stvDenialView;
    private View stvPowerView;
    private View stvAboutView;
    private View stvClearView;
    private View stvExitView;
    private View stvDeleteView;
    /**
     * Unlike its neighbours, this field shares its name with the target field. It holds the plain
     * View, while target.change_login holds the SuperTextView cast.
     */
    private View change_login;
    private View stvChoosetimeView;
    private View stvAgreementView;
    private View stvPrivacyView;
    private View stvSdkexplainView;

    public SystemSettingActivity2_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source; the string names the field and
        // method for that error.
        view = finder.findRequiredView(source, R.id.stv_newmsg, "field 'stvNewmsg' and method 'onViewClicked'");
        target.stvNewmsg = finder.castView(view, R.id.stv_newmsg, "field 'stvNewmsg'", SuperTextView.class);
        stvNewmsgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick,
        // which hands the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound as a field only and gets no click listener.
        target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
        view = finder.findRequiredView(source, R.id.stv_denial, "field 'stvDenial' and method 'onViewClicked'");
        target.stvDenial = finder.castView(view, R.id.stv_denial, "field 'stvDenial'", SuperTextView.class);
        stvDenialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_power, "field 'stvPower' and method 'onViewClicked'");
        target.stvPower = finder.castView(view, R.id.stv_power, "field 'stvPower'", SuperTextView.class);
        stvPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onViewClicked'");
        target.stvAbout = finder.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
        stvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_clear, "field 'stvClear' and method 'onViewClicked'");
        target.stvClear = finder.castView(view, R.id.stv_clear, "field 'stvClear'", SuperTextView.class);
        stvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_exit, "field 'stvExit' and method 'onViewClicked'");
        target.stvExit = finder.castView(view, R.id.stv_exit, "field 'stvExit'", SuperTextView.class);
        stvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_delete, "field 'stvDelete' and method 'onViewClicked'");
        target.stvDelete = finder.castView(view, R.id.stv_delete, "field 'stvDelete'", SuperTextView.class);
        stvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id is change_login_accout, while the field is change_login.
        view = finder.findRequiredView(source, R.id.change_login_accout, "field 'change_login' and method 'onViewClicked'");
        target.change_login = finder.castView(view, R.id.change_login_accout, "field 'change_login'", SuperTextView.class);
        change_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The three buttons and three bind rows are bound as fields only; this binder attaches no
        // listeners to them.
        target.mQQbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_qq_btn, "field 'mQQbtn'", Button.class);
        target.mWXbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_wx_btn, "field 'mWXbtn'", Button.class);
        target.mPHONEbtn = finder.findRequiredViewAsType(source, R.id.setuserinfo_phone_btn, "field 'mPHONEbtn'", Button.class);

        target.stvbindweixin = finder.findRequiredViewAsType(source, R.id.stv_bindweixin, "field 'stvbindweixin'", SuperTextView.class);
        target.stvbindqq = finder.findRequiredViewAsType(source, R.id.stv_bindqq, "field 'stvbindqq'", SuperTextView.class);
        target.stvbindphone = finder.findRequiredViewAsType(source, R.id.stv_bindphone, "field 'stvbindphone'", SuperTextView.class);

        // The next four rows are bound for clicks only. No target field receives them, so the
        // binder's own fields are the only references kept.
        view = finder.findRequiredView(source, R.id.stv_choosetime, "method 'onViewClicked'");
        stvChoosetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_agreement, "method 'onViewClicked'");
        stvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_privacy, "method 'onViewClicked'");
        stvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_sdk_explain, "method 'onViewClicked'");
        stvSdkexplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and the clearing work on the same value.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Target fields are cleared first, then listeners, so that afterwards neither the target
        // nor any view holds a reference through this binding.
        target.stvNewmsg = null;
        target.easyrectclerview = null;
        target.stvDenial = null;
        target.stvPower = null;
        target.stvAbout = null;
        target.stvClear = null;
        target.stvExit = null;
        target.stvDelete = null;
        target.change_login = null;

        target.mQQbtn = null;
        target.mWXbtn = null;
        target.mPHONEbtn = null;

        target.stvbindweixin = null;
        target.stvbindqq = null;
        target.stvbindphone = null;

        // Listeners are removed through the binder's own references, including the four rows the
        // target never held.
        stvNewmsgView.setOnClickListener(null);
        stvNewmsgView = null;
        stvDenialView.setOnClickListener(null);
        stvDenialView = null;
        stvPowerView.setOnClickListener(null);
        stvPowerView = null;
        stvAboutView.setOnClickListener(null);
        stvAboutView = null;
        stvClearView.setOnClickListener(null);
        stvClearView = null;
        stvExitView.setOnClickListener(null);
        stvExitView = null;
        stvDeleteView.setOnClickListener(null);
        stvDeleteView = null;
        change_login.setOnClickListener(null);
        change_login = null;
        stvChoosetimeView.setOnClickListener(null);
        stvChoosetimeView = null;
        stvAgreementView.setOnClickListener(null);
        stvAgreementView = null;
        stvPrivacyView.setOnClickListener(null);
        stvPrivacyView = null;
        stvSdkexplainView.setOnClickListener(null);
        stvSdkexplainView = null;

        // After this the binder is spent, and binding again needs a new instance.
        this.target = null;
    }
}
