/*
 * Builds a dialog fragment in two stages: onCreateView inflates and binds the layout, hands over
 * the arguments and then calls initView. onStart runs once the window exists and applies the
 * transparent background, the layout params, the dim and the animation, and registers with
 * EventBus. onDestroyView undoes the registration and the binding, so a recreated view registers
 * again in its next onStart.
 */
package com.zallero.findmee.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the other versions' dialogs: the subclass gives the layout (bound with ButterKnife),
 * the window animation, size and dim, and fills the views in initView. A dialog with @Subscribe
 * methods is registered with EventBus while it is shown.
 */
public abstract class BaseDialog extends DialogFragment {

    private Unbinder unbinder;

    public abstract int getLayoutRes();

    public abstract void initView();

    public int getAnimation() {
        return 0;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams params) {
        return params;
    }

    /** The arguments, when there are any, before the views are built. */
    public void getBundle(Bundle bundle) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A window feature must be requested before content is added, so this happens ahead of
            // inflation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // getBundle runs after binding and before initView, so initView can use both the views and
        // the argument values.
        if (getArguments() != null) {
            getBundle(getArguments());
        }
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The subclass gets the window's current attributes and may change or replace them;
            // the dim and animation are then written into whatever it returns.
            WindowManager.LayoutParams params = getDialogLayoutParams(window.getAttributes());
            params.dimAmount = getDimAmount();
            // 0 means the subclass gives no animation, so the window keeps its default.
            if (getAnimation() != 0) {
                params.windowAnimations = getAnimation();
            }
            window.setAttributes(params);
        }
        // onStart runs each time the dialog becomes visible again, so the isRegistered check keeps
        // it from registering twice.
        if (subscribes() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // unbinder is null when no view was ever created; clearing it keeps a second call from
        // unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }

    public void hideDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private boolean subscribes() {
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
