/*
 * Chat-style helper screen: each message the user sends is stored as a KefuBean in the local
 * database and added to a RecyclerView list. On open, the list is loaded from the database under a
 * header row showing the time the screen opened. A global-layout listener on the decor view
 * watches for the keyboard and scrolls to the last row when it appears. The activity registers
 * itself with ActivityCollector on create and removes itself on destroy.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.entity.KefuBean;
import com.dorrovel.meimi.entity.TalkBean;
import com.dorrovel.meimi.sql.KefuBeanDao;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceActivity extends Activity
{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.rv_char)
    RecyclerView rvChar;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private String str_time;
    private Date dt;
    private MyKeFuAdapter myAdapter;
    private String service;
    private ArrayList<TalkBean> mTalkList = new ArrayList<>();
    private KefuBean kefuBean;
    private List<KefuBean> kefuBeanList = new ArrayList<>();
    private KefuBeanDao kefuBeanDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_activity_char);
        // The listener null-checks rvChar and myAdapter because it is registered before either one
        // is assigned.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ServiceActivity.KeyboardListener());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        // The open time, formatted as HH:mm, appears only in the header row.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        dt = new Date();
        str_time = df.format(dt);

        title.setText("平台小助手");

        kefuBeanDao = IndexConfig.getmDaoSession().getKefuBeanDao();
        // All stored messages are loaded without a filter, in the order the query returns them,
        // and passed to the adapter as its data list.
        kefuBeanList = kefuBeanDao.queryBuilder().list();
        myAdapter = new MyKeFuAdapter(R.layout.debug_char_item, kefuBeanList);

        //头布局
        View headerView = View.inflate(ServiceActivity.this, R.layout.debug_service_head, null);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvTime.setText(str_time);
        // The header row counts in getItemCount. So with n messages the last message sits at
        // position n, which is what getItemCount() - 1 gives.
        myAdapter.addHeaderView(headerView);

        LinearLayoutManager manager = new LinearLayoutManager(ServiceActivity.this);
        manager.setStackFromEnd(false);
        rvChar.setLayoutManager(manager);
        rvChar.setAdapter(myAdapter);


    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so ActivityCollector drops the activity as it closes,
        // matching the add in onCreate.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.right_btn, R.id.tv_send})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                break;
            case R.id.tv_send:
                // The text is checked without trimming, so only a fully empty box is refused and
                // spaces alone are sent.
                if ("".equals(etMessage.getText() + ""))
                {
                    ToastUtils.showShortToast("发送信息不能为空噢");
                } else
                {
                    TalkBean talkBean = new TalkBean();
                    talkBean.setContent(etMessage.getText() + "");
                    mTalkList.add(talkBean);

                    // The message is added to kefuBeanList, the list given to the adapter, and
                    // inserted into the database so it reappears the next time the screen opens.
                    kefuBean = new KefuBean();
                    kefuBean.setContent(etMessage.getText() + "");
                    kefuBeanList.add(kefuBean);
                    kefuBeanDao.insert(kefuBean);


                    etMessage.setText("");
                    // The input is cleared, then the list scrolls toward the last position and the
                    // adapter is told to redraw.
                    rvChar.smoothScrollToPosition(myAdapter.getItemCount() - 1);
                    myAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 键盘监听
     */
    class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        /**
         * Becomes true after a layout pass that saw the keyboard and scrolled. The next pass then
         * takes the else branch and resets it.
         */
        private boolean isShow;

        @Override
        public void onGlobalLayout()
        {
            // 获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            // The keyboard counts as open when the visible frame ends more than a fifth of the
            // screen above the bottom. For example, a 2000 px screen with r.bottom at 1200 gives
            // 800 > 400, so the list scrolls.
            int heightDifference = screenHeight - r.bottom;
            if (Math.abs(heightDifference) > screenHeight / 5 && !isShow)
            {
                if (rvChar != null && myAdapter != null)
                {
                    // This guard keeps the scroll target from being -1 when the adapter has no
                    // rows.
                    if (myAdapter.getItemCount() != 0)
                    {
                        rvChar.smoothScrollToPosition(myAdapter.getItemCount() - 1);
                    }
                }
                isShow = true;
            } else
            {
                isShow = false;
            }
        }

        private int getScreenHeight()
        {
            //获取屏幕的高
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics include the system bars, so the height is that of the full physical
            // display, not just the app area.
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics.heightPixels;
        }
    }

    class MyKeFuAdapter extends BaseQuickAdapter<KefuBean, BaseViewHolder>
    {
        public MyKeFuAdapter(int layoutResId, @Nullable List<KefuBean> data)
        {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, KefuBean item)
        {
            helper.setText(R.id.tv_ask, item.getContent());//问题
            // For every row, the user's saved avatar (or a default URL) is read and loaded into
            // the row's image with Glide.
            String headimg = String.valueOf(SharedPreferencesUtil.getData("headimg", "https://img2.example/default_head/head.png"));
            NiceImageView civImag = helper.getView(R.id.civ_imag);
            Glide.with(civImag.getContext()).load(headimg).into(civImag);

        }


    }
}
