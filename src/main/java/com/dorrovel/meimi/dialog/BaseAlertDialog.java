/*
 * Base for the app's dialogs that share a themed, full-width, centered window. Subclasses supply
 * the layout id, whether an outside touch cancels, and the view wiring. onCreate runs its steps in
 * a fixed order: the cancel-on-outside flag, then the window attributes, inflation,
 * setContentView, and finally initLayout with the inflated root. Subclass code therefore runs
 * after the window is set up and can override it.
 */
package com.dorrovel.meimi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;

public abstract class BaseAlertDialog extends Dialog {
    public Context mContext;
    protected BaseAlertDialog(@NonNull Context context) {
        super(context, R.style.debug_CustomProgressDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(onTouchOutside());
        setAttributes();
        // The layout is inflated with a null parent, so layout_width and layout_height on its root
        // are not applied; the window size comes from setAttributes instead.
        View view=LayoutInflater.from(mContext).inflate(bindLayout(),null);
        setContentView(view);
        // Runs after setContentView so that find() can already resolve child views.
        initLayout(view);
    }

    //返回layout对应的id
    protected abstract int bindLayout();

    protected abstract boolean onTouchOutside();

    protected abstract void initLayout(View view);

    protected <T extends View> T find(int id){
        // Unchecked cast: a wrong T only fails, with a ClassCastException, where the result is
        // assigned.
        return (T) findViewById(id);
    }
    /**
     * 提示
     */
    public void showSnackbar(String msg) {
        Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
    /**
     * Glide图片加载
     */
    public void onLoadImageGlide(String url, ImageView iv_icon) {
        Glide.with(mContext)
                .load(url)
                .thumbnail(0.2f)
                .into(iv_icon);
    }

    private void setAttributes() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
