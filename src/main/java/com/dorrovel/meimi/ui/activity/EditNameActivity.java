/*
 * Runs the first screen of a five-step profile form, where the user types a name. A Timer on a
 * background thread posts a message to mHandler every second, and the handler shows the current
 * name length on the counter label, capped at 6. Pressing next stores the trimmed name in shared
 * preferences under "Name" and opens EditSexActivity. If the name is blank, a toast is shown
 * instead. onDestroy stops the timer and drops pending messages, so no update runs after the
 * screen is gone.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.header)
    AppBarLayout header;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_val_size)
    TextView tvValSize;

    /**
     * One Timer per activity, with a single worker thread. After cancel() in onDestroy, scheduling
     * on it again would throw IllegalStateException.
     */
    private final Timer timer = new Timer();
    private TimerTask task;

    @Override
    protected int initLayout() {
        return R.layout.debug_edit_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no new messages are posted. Pending ones are then
        // removed, so handleMessage cannot touch the views after destruction.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initUI() {
        title.setText("信息填写 (1/5)");

        // Refreshes the name length counter once a second
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };

        // The first tick comes after 1000 ms and then every 1000 ms, so the counter can lag typing
        // by up to a second.
        timer.schedule(task, 1000, 1000);

    }

    /**
     * The TimerTask runs off the UI thread and cannot touch views. It routes through this Handler,
     * which handles messages on the looper of the thread that created it. msg.what is not checked,
     * so any message refreshes the counter.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            int size = etName.getText().length();

            // The length is capped for display. For example, 9 typed characters show "6" and 4
            // show "4". The untrimmed length is used, so spaces count.
            if (etName.getText().length() >= 6) {
                tvValSize.setText("6");
            } else {
                tvValSize.setText(""+size);
            }

        }
    };


    @OnClick({R.id.btn_next, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:

                // Trimming means input of only spaces counts as empty. Leading and trailing spaces
                // are stripped from the saved value the same way.
                if (!etName.getText().toString().trim().isEmpty()) {

                    SharedPreferencesUtil.putData("Name", etName.getText().toString().trim());

                    // The activity is not finished, so going back from the next step returns to
                    // this screen with the name still filled in.
                    startActivity(new Intent(context, EditSexActivity.class));

                } else {
                    ToastUtils.showShortToast("请填写姓名~");
                }

                break;
        }
    }
}
