/*
 * Connects SearchScreenActivity to its layout. Eight views are stored on the activity's fields.
 * Eight clickable views call the single onViewClicked method through debouncing listeners: the
 * clear button, back button, age and address rows, reset, search, cancel and the root view. Only
 * clearEditView is both stored on the activity and given a click listener. unbind can run just
 * once: it clears every field, detaches each listener and then drops target, so a second call
 * throws IllegalStateException.
 */
package com.zallero.findmee.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class SearchScreenActivity_ViewBinding<T extends SearchScreenActivity> implements Unbinder {
    protected T target;

    /**
     * Click-bound views kept by the binding so unbind can remove their listeners; of these, only
     * clearEditView is also exposed on the activity.
     */
    private View ivBackView;
    private View itemSelectAgeView;
    private View itemSelectAddressView;
    private View tvResetView;
    private View tvSearchView;
    private View tvCancelView;
    private View rootViewView;
    private View clearEditView;

    public SearchScreenActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The required lookups fail with an error when the id is missing from the layout or the
        // view has another type, and the quoted text names the field in that error.
        target.radioMaritalStatusItem1 = finder.findRequiredViewAsType(source, R.id.radio_marital_status_item1, "field 'radioMaritalStatusItem1'", RadioButton.class);
        target.radioMaritalStatusItem2 = finder.findRequiredViewAsType(source, R.id.radio_marital_status_item2, "field 'radioMaritalStatusItem2'", RadioButton.class);
        target.radioMaritalStatusItem3 = finder.findRequiredViewAsType(source, R.id.radio_marital_status_item3, "field 'radioMaritalStatusItem3'", RadioButton.class);
        target.radioMaritalStatus = finder.findRequiredViewAsType(source, R.id.radio_marital_status, "field 'radioMaritalStatus'", RadioGroup.class);
        target.tvSelectAddress = finder.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        target.tvSelectAge = finder.findRequiredViewAsType(source, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
        target.editUserId = finder.findRequiredViewAsType(source, R.id.edit_user_id, "field 'editUserId'", EditText.class);

        View view;
        // The view is stored twice: the activity reads its field, and the local copy lets unbind
        // detach the listener after target.clearEditView has been nulled.
        view = finder.findRequiredView(source, R.id.clear_edit_view, "field 'clearEditView' and method 'onViewClicked'");
        target.clearEditView = view;
        clearEditView = view;
        // The debouncing listener drops a click that comes too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.item_select_age, "method 'onViewClicked'");
        itemSelectAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.item_select_address, "method 'onViewClicked'");
        itemSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        // Even the root view calls onViewClicked, so that method gets clicks from eight different
        // views and must tell them apart by the view passed in.
        view = finder.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        rootViewView = view;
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
        // target is nulled at the end, so this check makes a second unbind fail at once instead of
        // touching views again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.radioMaritalStatusItem1 = null;
        target.radioMaritalStatusItem2 = null;
        target.radioMaritalStatusItem3 = null;
        target.radioMaritalStatus = null;
        target.tvSelectAddress = null;
        target.tvSelectAge = null;
        target.editUserId = null;
        // Fields on the activity are cleared first, then the listeners are removed through the
        // binding's own copies of the views.
        target.clearEditView = null;

        clearEditView.setOnClickListener(null);
        clearEditView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        itemSelectAgeView.setOnClickListener(null);
        itemSelectAgeView = null;

        itemSelectAddressView.setOnClickListener(null);
        itemSelectAddressView = null;

        tvResetView.setOnClickListener(null);
        tvResetView = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        rootViewView.setOnClickListener(null);
        rootViewView = null;

        this.target = null;
    }
}
