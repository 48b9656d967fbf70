/*
 * Shows the other party's avatar, nickname, signature and a call-state line in the centre of a
 * video call screen. initView inflates the layout, swaps in a background when
 * UserLoginHelper.IS_MI() is false, and caches the child views. bindData fills them from a
 * SendCallCustomParam, and setCallStatus updates the state text at any time after construction.
 */
package com.zallero.findmee.call.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.entity.SendCallCustomParam;
import com.zallero.findmee.chat.ui.widget.CircleImageView;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.dorrovel.meimi.utils.StringUtil;

public class CallAideoCenterView extends ConstraintLayout {

    CircleImageView rivAudiopho;
    TextView tvNickname;
    TextView tvCallState;
    TextView mCallVoiceSignature;


    public CallAideoCenterView(Context context) {
        super(context);
        initView();
    }

    public CallAideoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallAideoCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_call_video_center, this);
        if(!UserLoginHelper.IS_MI()){
            mView.setBackgroundResource(R.drawable.michat_bg);

        }

        rivAudiopho = (CircleImageView)findViewById(R.id.riv_audiopho);
        tvNickname = (TextView)findViewById(R.id.tv_nickname);
        tvCallState = (TextView)findViewById(R.id.tv_call_state);
        mCallVoiceSignature = (TextView)findViewById(R.id.call_video_signature);

    }

    /**
     * A null param changes nothing, and an empty avatar URL or nickname leaves that view as it
     * was. A later call therefore overwrites only the fields it carries.
     */
    public void bindData(SendCallCustomParam param){
        if (param!=null){
            if (!StringUtil.isEmpty(param.headpho)) {
                // Loads the avatar as a bitmap without the memory cache, keeping only the
                // transformed resource in the disk cache, with no animation and high request
                // priority.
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

            // Only an exactly empty signature gets the default text; any other value, null
            // included, goes to setText as it is.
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
