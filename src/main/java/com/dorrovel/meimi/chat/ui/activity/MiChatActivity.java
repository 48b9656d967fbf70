/*
 * Runs a one-to-one IM chat screen. getIntentData must set user before initView and initData run,
 * since both read user.userid. initData opens the C2C conversation, registers for IM messages and
 * EventBus, then loads the history and the partner's profile and blacklist status. The list is
 * always rebuilt by load, which reads the newest messages, orders them oldest first and marks them
 * read; a successful send and any new message from this peer call it again. Follow and blacklist
 * state live in user and isBlack, are updated by MiChatMoreInfoEvent, and are read when the card
 * opens. Listeners registered in initData are removed in onDestroy.
 */
package com.dorrovel.meimi.chat.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.chat.ui.emoticons.QqEmoticonsKeyBoard;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.chat.entity.TextMessage;
import com.zallero.findmee.chat.event.MiChatMoreInfoEvent;
import com.zallero.findmee.chat.service.ChatService;
import com.zallero.findmee.chat.ui.dialog.MiChatMoreInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat with one user (the "personal_info" extra) over the IM: the conversation, oldest
 * first, the signed-in user's messages on the right; a text typed in the input bar
 * (QqEmoticonsKeyBoard, which also places calls and sends gifts) is sent, and the peer's new
 * messages show as they come. The title shows the user's nickname from the profile; the title
 * bar's right button opens the user's card (MiChatMoreInfoDialog), whose follow and blacklist
 * changes come back as MiChatMoreInfoEvent. Also the call constants the chat gives its calls: the
 * longest call (s) and the text of a call record.
 */
public class MiChatActivity extends MichatBaseActivity implements TIMMessageListener {

    /**
     * ChatIntentManager writes the partner under this key.
     */
    public static final String PERSONAL_INFO = "personal_info";
    public static final long MAX_CALL_TIME = 600;
    public static String call_desc = "通话记录";

    /**
     * How many of the newest messages each load reads; older ones are not shown.
     */
    private static final int HISTORY = 100;

    private OtherUserInfoReqParam user;
    private ChatService chatService;
    private TIMConversation conversation;
    private BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private EditText input;
    private boolean isBlack;

    @Override
    protected void getIntentData() {
        user = (OtherUserInfoReqParam) getIntent().getSerializableExtra(PERSONAL_INFO);
        // An absent extra gives an empty param rather than null, though its userid stays empty.
        if (user == null) {
            user = new OtherUserInfoReqParam();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_michat;
    }

    @Override
    protected String getBarTitle() {
        // Falls back to the userid when the nickname is empty or missing.
        return StringUtil.isEmpty(user.nickname) ? user.userid : user.nickname;
    }

    @Override
    protected void initView() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setRightImage(R.drawable.social_more);
        recyclerView = findViewById(R.id.michat_recycler);
        QqEmoticonsKeyBoard keyboard = findViewById(R.id.michat_keyboard);
        keyboard.setPeer(user.userid);
        input = keyboard.getEtChat();
        // Read once. Messages whose sender equals it are aligned to the end side, and all others
        // to the start side.
        final String self = UserSession.getUserid();
        adapter = new BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, ChatMessage item) {
                helper.setText(R.id.chat_text, item.getSummary());
                ((LinearLayout) helper.itemView).setGravity(self.equals(item.getSender()) ? Gravity.END : Gravity.START);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The send button is handled here, not inside the input bar, so sending goes through this
        // screen's chatService.
        keyboard.getBtnSend().setOnClickListener(v -> send());
    }

    @Override
    protected void initData() {
        // chatService sends and conversation reads; both point at the same C2C peer.
        chatService = new ChatService(user.userid, TIMConversationType.C2C);
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, user.userid);
        // The listener receives incoming messages from every conversation, so onNewMessages has to
        // filter them by peer.
        TIMManager.getInstance().addMessageListener(this);
        EventBus.getDefault().register(this);
        load();
        loadPartner();
    }

    /**
     * The partner's profile (nickname, head, follow) for the title and the card, and whether the
     * signed-in user has blacklisted the partner.
     */
    private void loadPartner() {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = user.userid;
        new UserService().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                // Replaces the whole partner with the server's profile, which supplies isfollow
                // and headpho for the card. The title is set again because the bar first showed
                // the intent's nickname.
                user = data;
                titleBar.getCenterView().setText(getBarTitle());
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        new FriendshipService().getDenialList(new ReqCallback<List<UserlistInfo>>() {
            @Override
            public void onSuccess(List<UserlistInfo> data) {
                for (UserlistInfo info : data) {
                    // Accumulated with OR, so the flag turns true if any entry matches the
                    // partner; this path never sets it back to false.
                    isBlack |= info.userid.equals(user.userid);
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    @Override
    public void right_1_click() {
        // The card gets the current follow state ("Y" means followed) and the blacklist flag, and
        // answers through MiChatMoreInfoEvent.
        MiChatMoreInfoDialog.getInstance(user.nickname, user.headpho, "Y".equals(user.isfollow), user.userid, isBlack, null)
                .show(getSupportFragmentManager(), "MiChatMoreInfoDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MiChatMoreInfoEvent event) {
        // The card can send events for other users; only events for this partner are applied.
        if (!user.userid.equals(event.getUserid())) {
            return;
        }
        // A null Boolean means the card did not change that state, so the current value is kept.
        if (event.getFollow() != null) {
            user.isfollow = event.getFollow() ? "Y" : "N";
        }
        if (event.getBlack() != null) {
            isBlack = event.getBlack();
        }
    }

    /** Reads the conversation again and marks the peer's messages read. */
    private void load() {
        // With no anchor message, the read starts from the newest message and takes up to HISTORY
        // of them.
        conversation.getMessage(HISTORY, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<ChatMessage> list = new ArrayList<>();
                for (TIMMessage msg : msgs) {
                    list.add(new ChatMessage(msg));
                }
                // The list is reversed so the newest message ends up last, which is where the list
                // then scrolls.
                Collections.reverse(list);
                adapter.replaceData(list);
                if (!list.isEmpty()) {
                    recyclerView.scrollToPosition(list.size() - 1);
                }
                // Marks the whole conversation read, because the screen has just shown the latest
                // messages.
                conversation.setReadMessage(null, null);
            }
        });
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Surrounding spaces are trimmed; an empty or space-only text is not sent at all.
        if (text.isEmpty()) {
            return;
        }
        chatService.sendMessage(new TextMessage(text), new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data) {
                // The input is cleared only after success, so a failed text stays in the field to
                // send again.
                input.setText("");
                // The sent message appears by reading the conversation again, not by appending it
                // to the list.
                load();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showShortToastCenter(MiChatActivity.this, getResourceString(R.string.send_failed));
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Only a message whose conversation peer is this partner triggers a reload. break
            // keeps a batch to one reload.
            if (msg.getConversation() != null && user.userid != null && user.userid.equals(msg.getConversation().getPeer())) {
                load();
                break;
            }
        }
        // Returning false passes the messages on to the IM's other listeners as well.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The listeners are removed before super, so no IM message or event reaches the destroyed
        // screen.
        TIMManager.getInstance().removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
