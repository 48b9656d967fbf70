/*
 * Full-screen, untitled activity shown as a dialog. It parses a JSON message from the intent extra
 * named by intentKey and shows its avatar, nickname, text and up to two buttons. Tapping a button
 * passes that button's quick_pay to SendGiftUtil.analysisGiftData and then closes the screen; the
 * close icon only closes it. Parsing also replaces the contents of the shared
 * AppConstants.pay_list with the first button's pay_list. Touch-downs that land outside the window
 * are consumed.
 */
package com.zallero.findmee.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.zallero.findmee.R;
import com.zallero.findmee.chat.bean.CommonMsgBean;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.utils.GsonUtil;
import com.zallero.findmee.utils.SendGiftUtil;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;

public class CommonSystemDialog extends MichatBaseActivity implements View.OnClickListener {
    String TAG = CommonSystemDialog.class.getSimpleName();
    CommonMsgBean commonMsgBean = null;
    String jsonData = null;

    /**
     * Extra name under which callers must put the message JSON.
     */
    public static String intentKey = "CommonSystemDialog";
    CircleImageView iv_headpho;
    ImageView iv_close;
    RoundButton btn_1, btn_2;
    TextView txt_nikename, txt_content;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // requestWindowFeature works only before content is added to the window, so this hook has
        // to run before the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initView() {
        Log.i(TAG, "initView");
        iv_headpho = findViewById(R.id.iv_headpho);
        iv_close = findViewById(R.id.iv_close);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        txt_nikename = findViewById(R.id.txt_nikename);
        txt_content = findViewById(R.id.txt_content);
        // The views must be looked up first, because setData writes straight into them.
        setData();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // btn_1 maps to list index 0 and btn_2 to index 1.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPage(0);
                // The screen finishes even when gotoPage returned early without acting.
                finish();


            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoPage(1);
                finish();
            }
        });

    }


    /**
     * Returns silently when the message, its button list or the list's entries are absent. For
     * example, with two buttons, tapping btn_2 passes get(1).quick_pay with 0 as the third
     * argument.
     */
    void gotoPage(int index) {
        if(commonMsgBean == null){
            return;
        }
        if(commonMsgBean.getBotton() == null){
            return;
        }
        if (commonMsgBean.getBotton().size() == 0){
            return;
        }
        SendGiftUtil sendGiftUtil = new SendGiftUtil();

        sendGiftUtil.analysisGiftData(this,commonMsgBean.getBotton().get(index).quick_pay,0);
    }

    /**
     * Any exception inside the block is printed and swallowed, so a failure part-way leaves the
     * remaining views at their layout defaults.
     */
    void setData() {
        try {
            Intent galleryIntent = getIntent();
            String jsonData = galleryIntent.getStringExtra(intentKey);
            Log.e("------------", "setData: " + jsonData);
            if (jsonData != null) {
                commonMsgBean = GsonUtil.parseJsonWithGson(jsonData, CommonMsgBean.class);
            }

            if (commonMsgBean != null && commonMsgBean.getBotton() != null) {

                // Only the first button's pay_list is used. Clearing before addAll replaces the
                // shared list instead of appending to it, and a null pay_list leaves the shared
                // list untouched.
                if (!commonMsgBean.getBotton().isEmpty() && commonMsgBean.getBotton().get(0) != null && commonMsgBean.getBotton().get(0).pay_list != null) {
                    AppConstants.pay_list.clear();
                    AppConstants.pay_list.addAll(commonMsgBean.getBotton().get(0).pay_list);

                    Log.i(TAG, "setData: 清理");


                }
                txt_content.setText(commonMsgBean.text);
                txt_nikename.setText(commonMsgBean.nickname);
                GlideInstance.with(this)
                        .load(commonMsgBean.getHeadphoto())
                        .dontAnimate()
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.head_default)
                        .into(iv_headpho);
                // One button shows only btn_1, and two buttons show both. Any other count leaves
                // both buttons' visibility as the layout sets it.
                if (commonMsgBean.getBotton().size() == 1) {
                    btn_1.setVisibility(View.VISIBLE);
                    btn_1.setText(commonMsgBean.getBotton().get(0).getName());
                }

                if (commonMsgBean.getBotton().size() == 2) {
                    btn_1.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_1.setText(commonMsgBean.getBotton().get(0).getName());
                    btn_2.setText(commonMsgBean.getBotton().get(1).getName());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        // This only updates what getIntent returns; this method does not refresh the views with
        // the new data.
        setIntent(intent);

    }

    // Consumes touch-down events outside the dialog window
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isOutOfBounds(this, event);
        // Only ACTION_DOWN is checked. Returning true keeps an outside touch-down from reaching
        // the base onTouchEvent, and all other events go there unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Event coordinates are relative to the window, with a slop margin allowed on each side. For
     * example, with a decor width of 600 and a slop of 16, x=610 counts as inside, while x=620 and
     * x=-17 count as outside.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.common_dialog;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
