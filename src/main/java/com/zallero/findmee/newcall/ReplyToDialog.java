package com.zallero.findmee.newcall;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zallero.findmee.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Quick replies to a ringing call: three ready lines and cancel, at the bottom of the screen. A
 * picked line goes to the item listener (which sends it and refuses the call); either way the
 * dialog closes.
 */
public class ReplyToDialog extends Dialog {

    @BindView(R.id.replyto_cancel)
    TextView replytoCancel;
    @BindView(R.id.replyto_txt1)
    TextView replytoTxt1;
    @BindView(R.id.replyto_txt2)
    TextView replytoTxt2;
    @BindView(R.id.replyto_txt3)
    TextView replytoTxt3;

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(String msg);
    }

    public ReplyToDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reply_to);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @OnClick({R.id.replyto_cancel, R.id.replyto_txt1, R.id.replyto_txt2, R.id.replyto_txt3})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() != R.id.replyto_cancel && onItemClick != null) {
            onItemClick.onItemClick(((TextView) view).getText().toString());
        }
    }
}
