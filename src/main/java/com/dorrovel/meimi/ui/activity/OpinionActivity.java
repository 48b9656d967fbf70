/*
 * Collects written feedback and a contact number, checks both are filled, then shows a progress
 * dialog. A background thread waits two seconds, closes the dialog and posts a message to the
 * handler. The handler, on the thread that created it, shows a thank-you toast, saves both texts
 * in preferences and finishes the activity. None of the shown steps send the feedback over the
 * network.
 */
package com.dorrovel.meimi.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    @BindView(R.id.et_lianxi)
    EditText etLianxi;

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_opinion;
    }

    @Override
    protected void initUI() {
        title.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here after super, so they stay null until onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // 返回
                finish();
                break;
            case R.id.tv_next:
                // 提交
                if ("".equals(etRecommend.getText().toString())) {
                    ToastUtils.showShortToast("请输入您的宝贵意见哦~");
                } else if ("".equals(etLianxi.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入您的手机号哦~");
                } else {
                    ProgressDialogUtils.showProgressDialog2(OpinionActivity.this, "正在提交");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A fixed two-second wait stands in for the submit; the dialog
                                // stays up for that long.
                                Thread.sleep(2000);
                                ProgressDialogUtils.closeProgressDialog();

                                Message message = new Message();
                                // handleMessage never reads arg1, so any message sent here leads
                                // to the same result.
                                message.arg1 = 0;
                                handler.sendMessage(message);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Created with no Looper while the activity is built, so messages are handled on that thread
     * and the edit boxes can be touched there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShortToast("您提交的意见，已反馈到我们后台，" +
                    "我们会在第一时间通过平台账号联系上您~谢谢您对平台的支持");
            // The texts are read when the message is handled, so edits made during the two-second
            // wait are what get saved.
            SharedPreferencesUtil.putData("recommend", etRecommend.getText().toString());
            SharedPreferencesUtil.putData("telephone", etLianxi.getText().toString().trim());
            finish();
        }
    };
}
