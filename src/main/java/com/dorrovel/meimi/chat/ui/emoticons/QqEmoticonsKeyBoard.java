package com.dorrovel.meimi.chat.ui.emoticons;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.chat.ui.keyboard.widget.EmoticonsEditText;
import com.dorrovel.meimi.chat.ui.keyboard.widget.FuncLayout;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.home.service.GiftsService;
import com.zallero.findmee.newcall.ChatUilt;

import butterknife.ButterKnife;

/**
 * The chat's input bar: the text row (voice or text, emoticons, plus, send), the row plus opens
 * (gift, red packet, video call, voice call), and the function area lyKvml, which shows the
 * emoticons or the gift panel. Calls and gifts go to the peer. The no-show rows are the bar's
 * second form, kept hidden; their buttons run the same handlers.
 */
public class QqEmoticonsKeyBoard extends LinearLayout {

    private static final int FUNC_EMOTICON = 1;
    private static final int FUNC_GIFTS = 2;
    private static final int FUNC_RED_PACKET = 3;

    // Bound by QqEmoticonsKeyBoard_ViewBinding
    EmoticonsEditText etChat;
    Button btnSend;
    Button btnTalk;
    Button btnVoice;
    Button btnEmoticon;
    Button btnPlus;
    LinearLayout noShowLayout;
    LinearLayout showLayout;
    ImageView btn_sendgifts;
    ImageView btn_red_packet;
    ImageView btnCallVideo;
    ImageView btn_call_audio;
    FuncLayout lyKvml;
    LinearLayout mBottomLayout;
    LinearLayout mNoShowBottomLayout;
    EmoticonsEditText mEditTextNoShow;
    Button mVoiceBtnNoShow;
    ImageView mGiftBtnNoShow;
    ImageView mRedBtnNoShow;
    Button mTalkBtnNoShow;
    Button mEmoticonBtnNoShow;
    Button mSendBtnNoShow;
    Button mPlusBtnNoShow;
    ImageView btnCallAudioNoShow;
    ImageView btnCallVideoNoShow;

    private String peer = "";

    public QqEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_qq_emoticons_keyboard, this);
        ButterKnife.bind(this);
    }

    /** The user the bar's calls and gifts go to. */
    public void setPeer(String peer) {
        this.peer = peer;
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    /** Switches the text field for the hold-to-talk button and back. */
    void btn_voice() {
        boolean talk = btnTalk.getVisibility() != VISIBLE;
        btnTalk.setVisibility(talk ? VISIBLE : GONE);
        etChat.setVisibility(talk ? GONE : VISIBLE);
        btnVoice.setText(talk ? R.string.chat_keyboard : R.string.chat_voice);
        if (talk) {
            lyKvml.hideAllFuncView();
        }
    }

    /** Shows or hides the emoticons; a tapped one goes into the text at the cursor. */
    void btn_emoticon() {
        if (lyKvml.getFuncView(FUNC_EMOTICON) == null) {
            String[] emoticons = getResources().getStringArray(R.array.chat_emoticons);
            GridView grid = new GridView(getContext());
            grid.setNumColumns(8);
            grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, emoticons));
            grid.setOnItemClickListener((parent, view, position, id) ->
                    etChat.getText().insert(Math.max(0, etChat.getSelectionStart()), emoticons[position]));
            lyKvml.addFuncView(FUNC_EMOTICON, grid, DimenUtil.dp2px(getContext(), 200));
        }
        if (lyKvml.toggleFuncView(FUNC_EMOTICON) && btnTalk.getVisibility() == VISIBLE) {
            btn_voice();
        }
    }

    /** Shows or hides the row of gifts and calls. */
    void btn_plug() {
        mBottomLayout.setVisibility(mBottomLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void btn_sendgifts() {
        openGifts(FUNC_GIFTS);
    }

    void btn_red_packet() {
        openGifts(FUNC_RED_PACKET);
    }

    void btn_camera() {
        ChatUilt.setCall(getContext(), peer, "2", MiChatActivity.MAX_CALL_TIME);
    }

    void btn_call_audio() {
        ChatUilt.setCall(getContext(), peer, "1", MiChatActivity.MAX_CALL_TIME);
    }

    /** Shows or hides the gift panel of key, filled with the peer's gifts or red packets. */
    private void openGifts(final int key) {
        if (lyKvml.getFuncView(key) == null) {
            SendGiftsViewPager panel = new SendGiftsViewPager(getContext(), ((FragmentActivity) getContext()).getSupportFragmentManager());
            lyKvml.addFuncView(key, panel, DimenUtil.dp2px(getContext(), 260));
        }
        if (!lyKvml.toggleFuncView(key)) {
            return;
        }
        final SendGiftsViewPager panel = (SendGiftsViewPager) lyKvml.getFuncView(key);
        new GiftsService().getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_CHAT, peer, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo result) {
                if (key == FUNC_GIFTS) {
                    panel.addData(result, peer, AppConstants.IMMODE_TYPE_CHAT);
                } else if (result.redPacketList != null) {
                    panel.addRedPacket(result, peer, AppConstants.IMMODE_TYPE_CHAT);
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }
}
