/*
 * Builds each screen in a fixed order: the content view first, so ButterKnife can find the views,
 * then the EventBus check, then initV, which can rely on both bound fields and an active
 * subscription. onDestroy undoes these steps before the superclass runs.
 */
package com.zallero.findmee.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the other versions' plain screens: the layout of layoutRes (bound with ButterKnife),
 * then initV. A screen with @Subscribe methods is registered with EventBus until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int layoutRes();

    public abstract void initV();

    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        unbinder = ButterKnife.bind(this);
        // EventBus throws when it registers an object with no @Subscribe method, so the reflective
        // check comes first.
        if (subscribes()) {
            EventBus.getDefault().register(this);
        }
        initV();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    private boolean subscribes() {
        // getMethods lists only public methods, inherited ones included, so a subscriber method
        // that is not public is not counted.
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
