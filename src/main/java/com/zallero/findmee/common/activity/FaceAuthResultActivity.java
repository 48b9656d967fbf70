/*
 * Shows the outcome of a face verification, chosen by the "isAuthOK" intent extra. initView sets
 * the result image, and on failure also sets the texts, the cancel button and, when a system user
 * id is cached, a contact-support button. It then lists the cached customer_service_wx strings in
 * a three-column grid; tapping one copies it to the clipboard. onClick sends the user back to face
 * verification, cancels the verification through an EventBus event, or opens a message link to the
 * system user.
 */
package com.zallero.findmee.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallero.findmee.R;
import com.dorrovel.meimi.app.event.CancelAuthFace;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.activity.FaceAuthActivity;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.mm.framework.widget.RoundButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸核对结果
 * FaceAuthResultActivity
 */
public class FaceAuthResultActivity extends MichatBaseActivity {


    ImageView img_result;
    TextView txt_result1, txt_result2, txt_result3;
    RoundButton btn_1, btn_2,rbLianxikefu;


    /**
     * Defaults to false, so an intent without the extra shows the failed layout.
     */
    boolean isAuthOK = false;
    /**
     * Read once in initView; it both decides whether the support button shows and forms the userid
     * of its message link.
     */
    String systemUser;

    @Override
    protected void getIntentData() {
        isAuthOK = getIntent().getBooleanExtra("isAuthOK", false);
    }


    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.verify_result);
    }

    @Override
    protected void initView() {
        // An empty default means a missing "systemuser" entry behaves the same as a blank one in
        // the isEmpty check below.
        systemUser=new SPUtil("sys_setting").getString("systemuser", "");
        setImmersive(getResources().getColor(R.color.title_bg), true); // 使用沉浸状态栏
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.title_bg);
        titleBar.setTitleBarCall(this);

        img_result = findViewById(R.id.img_result);
        txt_result1 = findViewById(R.id.txt_result1);
        txt_result2 = findViewById(R.id.txt_result2);
        txt_result3 = findViewById(R.id.txt_result3);

        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        rbLianxikefu = findViewById(R.id.rb_lianxikefu);

        // Only the failure branch rewrites the texts and shows btn_2; on success the layout's own
        // texts stay and only the image and the support button change.
        if (!isAuthOK) {
            img_result.setImageDrawable(getResources().getDrawable(R.drawable.face_auth__failed));
            txt_result1.setText(getResourceString(R.string.verify_failed));
            txt_result2.setText(getResourceString(R.string.verify_not_identify));
            txt_result3.setText(getResourceString(R.string.verify_guide));
            btn_1.setText(getResourceString(R.string.reverify));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText(getResourceString(R.string.cancel));

            // The support button appears only on failure with a non-empty system user, so the
            // onClick link never runs with an empty id from here.
            if (!StringUtil.isEmpty(systemUser))
                rbLianxikefu.setVisibility(View.VISIBLE);
            else
                rbLianxikefu.setVisibility(View.GONE);
        } else {
            img_result.setImageDrawable(getResources().getDrawable(R.drawable.face_auth_ok));
            rbLianxikefu.setVisibility(View.GONE);

        }

        RecyclerView recyclerView = findViewById(R.id.face_auth_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // System params come from the HTTP cache preferences under the GET_SYS_PARAM key, with ""
        // when nothing is cached.
        String system_param = new SPUtil(BaseHttpService.CACHE_SP).getString(HttpApi.Setting.GET_SYS_PARAM, "");
        SysParamBean sysParamBean = SysParamBean.paseSysPamData(system_param);
        // When parsing yields null the grid keeps no adapter and no click handler, so it shows
        // nothing.
        if (sysParamBean == null) {
            return;
        }
        AboutAdapter adapter = new AboutAdapter(sysParamBean.config.customer_service_wx);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", (String) adapter.getData().get(position));
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                Toast.makeText(FaceAuthResultActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Dispatches by view id; btn_1 means close on success and retry on failure, as its label was
     * set in initView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1: //重新验证
                if (isAuthOK) {
                    finish();
                } else {
                    // The static FaceAuthActivity.temp_midleheadpho is passed to the new
                    // verification screen, and this result screen is finished so Back does not
                    // return to it.
                    UserIntentManager.navToFaceAuthActivity(FaceAuthResultActivity.this, FaceAuthActivity.temp_midleheadpho);
                    finish();
                }
                break;
            case R.id.btn_2://取消验证
                // Subscribers to CancelAuthFace learn that the user gave up before this screen
                // closes.
                EventBus.getDefault().post(new CancelAuthFace());
                finish();
                break;


            case R.id.rb_lianxikefu:
                PaseJsonData.parseWebViewTag("in://sendmsg?userid="+systemUser,FaceAuthResultActivity.this);
                break;
        }


    }


    /**
     * Inner class, one item_wx row per string, writing the string into item_wx_text.
     */
    public class AboutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AboutAdapter(List<String> wxData) {
            super(R.layout.item_wx, wxData);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_wx_text, item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.face_auth_result;
    }
}
