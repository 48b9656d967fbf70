/*
 * A one-to-one chat screen whose messages are stored in the local greenDAO database. initUI reads
 * the partner's id, name, avatar and content from the intent. Unless the flag extra is "mes", it
 * also writes a conversation-list entry. It then loads the stored messages for that user id and
 * shows them under a header with the current time. Sending saves a new record, appends it to the
 * list the adapter shares, and updates the conversation entry's last content and time. A layout
 * listener compares the visible window with the screen height and scrolls to the newest message
 * when the keyboard opens.
 */
package com.dorrovel.meimi.ui.activity;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.dialog.ReportDialog;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.sql.CharRecordBean;
import com.dorrovel.meimi.sql.CharRecordBeanDao;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CharActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.rv_char)
    RecyclerView rvChar;
    @BindView(R.id.header)
    AppBarLayout header;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private String uid = "";
    private String headimg = "";
    private String nickname = "";
    private String content = "";
    private CharRecordBean charRecordBean;
    private CharListBean charListBean;
    private List<CharRecordBean> charRecordBeanList = new ArrayList<>();
    private CharListBeanDao charListBeanDao;
    private CharRecordBeanDao charRecordBeanDao;
    private String str_time;
    private Date dt;
    /**
     * Replaced in initUI by the "flag" extra; the value "mes" skips writing the conversation-list
     * entry on open.
     */
    private String flag = "1";

    @Override
    protected void initUI() {
        flag = getIntent().getStringExtra("flag");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.mipmap.debug_menu);
        // Registered on the decor view so that every layout pass, including the one caused by the
        // keyboard resizing the window, reaches KeyboardListener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardListener());
        uid = getIntent().getStringExtra("userid");
        headimg = getIntent().getStringExtra("headimg");
        nickname = getIntent().getStringExtra("nickname");
        content = getIntent().getStringExtra("content");
        if (!"".equals(content)) {
        }
        charListBean = new CharListBean();
        if (!"".equals(nickname)) {
            title.setText(nickname);
        }
        // str_time is the opening time as hours and minutes, for example 14:05, and is shown only
        // in the list header.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        str_time = simpleDateFormat.format(new Date());
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        charRecordBeanDao = IndexConfig.getmDaoSession().getCharRecordBeanDao();
        // insertOrReplace overwrites a row with the same key rather than failing, so reopening a
        // chat does not raise a duplicate-key error.
        if (!flag.equals("mes")) {
            charListBean.setUserid(uid);
            charListBean.setNickname(nickname);
            charListBean.setHeadurl(headimg);
            charListBean.setContent(content);
            charListBean.setTime(System.currentTimeMillis());
            charListBeanDao.insertOrReplace(charListBean);
        }
        // The returned list object is handed to the adapter below, so records added to
        // charRecordBeanList later appear after notifyDataSetChanged.
        charRecordBeanList = charRecordBeanDao.queryBuilder().where(CharRecordBeanDao.Properties.Userid.eq(uid)).list();
        int length = charRecordBeanList.size();
        myAdapter = new MyAdapter(R.layout.debug_char_item, charRecordBeanList);
        View inflate = View.inflate(this, R.layout.debug_chat_head, null);
        TextView tvTime = (TextView) inflate.findViewById(R.id.tv_time);
        tvTime.setText(str_time);
        // The header counts as an adapter item, so getItemCount is the message count plus one and
        // its last index is the newest message: with 3 messages the count is 4 and the scroll goes
        // to index 3.
        myAdapter.addHeaderView(inflate);
        rvChar.setLayoutManager(new LinearLayoutManager(context));
        rvChar.setAdapter(myAdapter);
        if (myAdapter.getItemCount() != 0) {
            rvChar.smoothScrollToPosition(myAdapter.getItemCount() - 1);
        }
    }

    @OnClick({R.id.back, R.id.right_btn, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                ReportDialog.start(context, "123");

                break;
            case R.id.tv_send:
                // Only the trimmed text is tested for emptiness; the stored content keeps the
                // untrimmed text.
                if ("".equals(etMessage.getText().toString().trim())) {
                    ToastUtils.showShortToast("发送信息不能为空哦~");
                } else {
                    charRecordBean = new CharRecordBean();
                    charRecordBean.setUserid(uid);
                    charRecordBean.setNickname(nickname);
                    // The avatar comes from preferences, falling back to a default image URL, so
                    // records sent here show the local user's avatar rather than the partner's
                    // headimg.
                    String myHeadimg = String.valueOf(SharedPreferencesUtil.getData("headimg", "https://img.service.example/default_head/head.png")) ;
                    charRecordBean.setHeadurl(myHeadimg);
                    // Every message sent from this screen carries the time it was sent.
                    charRecordBean.setDay(new SimpleDateFormat("HH:mm").format(new Date()));
                    charRecordBean.setContent(etMessage.getText().toString() + "");
                    charRecordBeanDao.insert(charRecordBean);
                    charRecordBeanList.add(charRecordBean);

                    // The conversation entry gets the newest message text and send time; update
                    // writes over the existing row rather than adding one.
                    charListBean.setUserid(uid);
                    charListBean.setTime(System.currentTimeMillis());
                    charListBean.setNickname(nickname);
                    charListBean.setHeadurl(headimg);
                    charListBean.setContent(etMessage.getText().toString() + "");
                    charListBeanDao.update(charListBean);

                    // The input is cleared only after both setContent calls above have read its
                    // text.
                    etMessage.setText("");
                    // The last index, counting the header, is the record just appended.
                    rvChar.smoothScrollToPosition(myAdapter.getItemCount() - 1);
                    myAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.debug_activity_char;
    }

    MyAdapter myAdapter;

    /**
     * Binds each record's content to tv_ask and loads its avatar URL into civ_imag through Glide,
     * which fetches the image asynchronously.
     */
    public class MyAdapter extends BaseQuickAdapter<CharRecordBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, @Nullable List<CharRecordBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharRecordBean item) {
            helper.setText(R.id.tv_ask, item.getContent());
            NiceImageView imageView = (NiceImageView) helper.getView(R.id.civ_imag);
            String headurl = item.getHeadurl();
            Glide.with(CharActivity.this.context).load(headurl).into(imageView);

        }

    }

    /**
     * Treats a large gap between the screen bottom and the visible frame as an open keyboard;
     * isShow makes the scroll happen once per opening rather than on every layout pass.
     */
    class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private boolean isShow;

        /**
         * 获取屏幕高度
         */
        private int getScreenHeight() {
            // Real metrics include the system bars, so even with the keyboard closed the gap can
            // equal the navigation bar height; the one-fifth threshold below keeps that from
            // counting as a keyboard.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            return dm.heightPixels;
        }


        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getScreenHeight();
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;
            // Scrolls only on a pass where the gap exceeds one fifth of the screen height (384 px
            // on a 1920 px screen) and isShow is false. A pass where the gap is not exceeded resets isShow.
            if (Math.abs(heightDifference) > screenHeight / 5 && !isShow) {
                // The null checks cover layout passes that run before initUI has assigned the
                // adapter.
                if (null != rvChar && null != myAdapter && myAdapter.getItemCount() != 0)
                    rvChar.smoothScrollToPosition(myAdapter.getItemCount() - 1);
                isShow = true;
            } else if (Math.abs(heightDifference) <= screenHeight / 5) {
                isShow = false;
            }
        }
    }


}
