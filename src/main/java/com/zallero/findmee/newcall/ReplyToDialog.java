package com.zallero.findmee.newcall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Quick replies to an incoming call: three lines (the user's own from "refusemessage", else the
 * defaults); a tap hands the line to the listener and closes the dialog.
 */
public class ReplyToDialog extends Dialog {

    public interface OnItemClick {
        void onClick(String msg);
    }

    @BindView(R.id.replyto_cancel)
    TextView replytoCancel;
    @BindView(R.id.replyto_txt1)
    TextView replytoTxt1;
    @BindView(R.id.replyto_txt2)
    TextView replytoTxt2;
    @BindView(R.id.replyto_txt3)
    TextView replytoTxt3;

    private OnItemClick onItemClick;

    public ReplyToDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reply_to);
        ButterKnife.bind(this);
        SPUtil sp = new SPUtil("refusemessage");
        replytoTxt1.setText(sp.getString("refuseone", "现在不方便接电话"));
        replytoTxt2.setText(sp.getString("refusetwo", "请半小时后再打来"));
        replytoTxt3.setText(sp.getString("refusethree", "亲爱的 先送我礼物哦~"));
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void onViewClicked(View view) {
        if (view != replytoCancel && onItemClick != null) {
            onItemClick.onClick(((TextView) view).getText().toString());
        }
        dismiss();
    }
}
