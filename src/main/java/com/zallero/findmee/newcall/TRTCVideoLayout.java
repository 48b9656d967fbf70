/*
 * Container that inflates a function layout into itself, exposes the `TXCloudVideoView` inside it,
 * and interprets raw touches with a `GestureDetector`. A single tap calls the listener given
 * through `setOnClickListener`. A drag moves the layout by changing its `RelativeLayout` margins,
 * but only after `setMoveable(true)`. Touches reach the detector only through the touch listener
 * that is installed at construction.
 */
package com.zallero.findmee.newcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zallero.findmee.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

class TRTCVideoLayout extends RelativeLayout {
    private boolean                         mMoveable;
    private OnClickListener                 mClickListener;
    private ViewGroup                       mVgFuc;
    private TXCloudVideoView                mVideoView;
    private GestureDetector                 mSimpleOnGestureListener;

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attr) {
        super(context, attr);
        initFuncLayout();
        initGestureListener();
    }

    private void initFuncLayout() {
        // 初始化Videolayout布局，并取出内部view对象
        mVgFuc = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_trtc_func, this, true);
        mVideoView = (TXCloudVideoView) mVgFuc.findViewById(R.id.trtc_tc_cloud_view);
    }

    private void initGestureListener() {
        // 初始化手势监听事件
        mSimpleOnGestureListener = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {return true;}

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //判断点击事件是否传入，调用外部的点击实现
                if (mClickListener != null)
                    mClickListener.onClick(TRTCVideoLayout.this);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                //判断是否可移动，可以则进行移动位置调整
                if (!mMoveable) return false;
                // With a parent that does not use `RelativeLayout.LayoutParams`, the drag is still
                // consumed but the layout does not move.
                if (TRTCVideoLayout.this.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) TRTCVideoLayout.this.getLayoutParams();
                    // The margin changes by the distance from the down point to the current point.
                    // For example, with `leftMargin` 100, down at x=20 and now x=50, the new
                    // `leftMargin` is 130. The same applies to `y` and `topMargin`.
                    int x = (int) (params.leftMargin + (e2.getX() - e1.getX()));
                    int y = (int) (params.topMargin + (e2.getY() - e1.getY()));
                    params.leftMargin=x;
                    params.topMargin=y;
                    TRTCVideoLayout.this.setLayoutParams(params);
                }
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSimpleOnGestureListener.onTouchEvent(event);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    public void setMoveable(boolean moveable) {
        mMoveable = moveable;
    }

}
