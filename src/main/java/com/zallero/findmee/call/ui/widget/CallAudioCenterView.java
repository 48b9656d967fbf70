/*
 * Shows the other party's avatar, nickname, a charm or wealth figure, signature and call-state
 * text in the centre of a voice call screen. initView inflates the layout and caches the child
 * views. bindData fills them from a SendCallCustomParam, and setCallStatus replaces the state text
 * whenever it is called. The signature view is public so callers can change it directly.
 */
package com.zallero.findmee.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.entity.SendCallCustomParam;
import com.zallero.findmee.chat.ui.widget.CircleImageView;
import com.zallero.findmee.common.utils.GlideInstance;
import com.dorrovel.meimi.utils.StringUtil;

public class CallAudioCenterView extends RelativeLayout {

    CircleImageView rivAudiopho;
    TextView tvNickname;
    ImageView ivValue;
    TextView tvValue;
    TextView tvCallState;
    public TextView mCallVoiceSignature;


    public CallAudioCenterView(Context context) {
        super(context);
        initView();
    }

    public CallAudioCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallAudioCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_voice_center, this);

        rivAudiopho = (CircleImageView)findViewById(R.id.riv_audiopho);
        tvNickname = (TextView)findViewById(R.id.tv_nickname);
        ivValue = (ImageView)findViewById(R.id.iv_value);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvCallState = (TextView) findViewById(R.id.tv_call_state);
        mCallVoiceSignature = (TextView)findViewById(R.id.call_voice_signature);

    }

    /**
     * A null param is ignored, and empty fields keep whatever the views already show.
     */
    public void bindData(SendCallCustomParam param){

        if (param!=null){
            if (!StringUtil.isEmpty(param.headpho)) {
                // Uses the same loading as the video header: bitmap, no memory cache, transformed
                // resource cached on disk, no animation, high priority.
                GlideInstance.with(getContext())
                        .asBitmap()
                        .load(param.headpho)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .priority(Priority.HIGH)
                        .into(rivAudiopho);
            }

            if (!StringUtil.isEmpty(param.nickname)) {
                tvNickname.setText(param.nickname);
            }

            // sex "2" shows the charm value, otherwise the wealth value
            if(param.sex.equals("2")){
                ivValue.setImageResource(R.drawable.ic_charmvalue);
                // The icon is set even when the value is empty, and the number text then stays as
                // before. For example, sex "1" with plutevalue "" shows the wealth icon beside the
                // old number.
                if (!StringUtil.isEmpty(param.charmvalue)) {
                    tvValue.setText(param.charmvalue);
                }
            }else{
                ivValue.setImageResource(R.drawable.ic_plutevalue);
                if (!StringUtil.isEmpty(param.plutevalue)) {
                    tvValue.setText(param.plutevalue);
                }
            }

            // Only "" selects the default signature text; null is passed on to setText unchanged.
            if ("".equals(param.signature)){
                mCallVoiceSignature.setText(MiChatApplication.getContext().getString(R.string.default_signature));
            }else{
                mCallVoiceSignature.setText(param.signature);
            }

        }

    }

    public void setCallStatus(String status) {
        tvCallState.setText(status);
    }

}
