/*
 * Builds its rows from the IM SDK's conversation list, then fills in two things per row
 * asynchronously: the newest message's text, kept in lastTexts, and the peer's profile, kept in
 * peers. Both callbacks only refresh the adapter, so a row first shows the peer id and no text and
 * updates as answers arrive. EventBus registration spans onCreate to onDestroy.
 */
package com.zallero.findmee.message_center.v1.left;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.chat.ChatIntentManager;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.mm.framework.base.BaseFragment;
import com.tencent.TIMConversation;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.R;
import com.zallero.findmee.newcall.EventDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sessions list: the signed-in user's IM conversations, newest first, each with the peer's
 * name and head and the last message. It reloads when shown and when a message comes in; a tap
 * opens the chat with that peer.
 */
public class ConversationFragment extends BaseFragment {
    /**
     * Arguments key under which newInstance stores the SysParamBean.
     */
    private static final String SYS_PARAMS = "sysParams";
    /** The peers' profiles, asked for once each. */
    private final Map<String, OtherUserInfoReqParam> peers = new HashMap<>();
    /**
     * Last-message text per conversation, filled by reload's getMessage callbacks; a row shows no
     * text until its callback has run.
     */
    private final Map<TIMConversation, String> lastTexts = new HashMap<>();
    private BaseQuickAdapter<TIMConversation, BaseViewHolder> adapter;
    private View emptyView;

    public static ConversationFragment newInstance(SysParamBean sysParamBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SYS_PARAMS, sysParamBean);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** What a message shows in a list: a text's text, a custom message's description (else its data). */
    public static String messageText(TIMMessage message) {
        // Only the first element counts; a null message yields a null element and falls through to
        // the empty string.
        TIMElem elem = message == null ? null : message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            String desc = custom.getDesc();
            // A custom message with no description shows its raw data as a string, e.g. desc ""
            // with the bytes of "hi" gives "hi".
            return desc == null || desc.isEmpty() ? new String(custom.getData()) : desc;
        }
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_conversation2;
    }

    @Override
    protected void initView() {
        emptyView = getView().findViewById(R.id.conversation_empty);
        RecyclerView list = getView().findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows read both maps at bind time, so notifyDataSetChanged is all a late profile or text
        // needs.
        adapter = new BaseQuickAdapter<TIMConversation, BaseViewHolder>(R.layout.item_conversation2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TIMConversation item) {
                OtherUserInfoReqParam peer = peers.get(item.getPeer());
                // Until the profile arrives, or if it has no nickname, the row shows the raw peer
                // id.
                helper.setText(R.id.conversation_name, peer == null || peer.nickname == null ? item.getPeer() : peer.nickname);
                helper.setText(R.id.conversation_text, lastTexts.get(item));
                GlideLoadUtil.getInstance().glideManDefault(getActivity(), peer == null ? null : peer.headpho,
                        helper.getView(R.id.conversation_head));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
            // The chat opens with only the peer id set; the cached profile is not passed along.
            param.userid = adapter.getData().get(position).getPeer();
            ChatIntentManager.navToMiChatActivity(getActivity(), param);
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations that changed while another screen was
        // in front.
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventDto event) {
        if (event.getCode() == EventDto.Chat_Messge) {
            reload();
        }
    }

    private void reload() {
        // The list itself is taken synchronously; only each row's last message and peer profile
        // arrive later.
        final List<TIMConversation> conversations = TIMManager.getInstance().getConversionList();
        for (final TIMConversation conversation : conversations) {
            // Asks for one message, the newest, with no starting point; onError leaves that row's
            // old or missing text in place.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // An empty history stores "" so the row is cleared rather than keeping a stale
                    // text.
                    lastTexts.put(conversation, messages.isEmpty() ? "" : messageText(messages.get(0)));
                    adapter.notifyDataSetChanged();
                }
            });
            loadPeer(conversation.getPeer());
        }
        adapter.replaceData(conversations);
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadPeer(final String peer) {
        // A key present with a null value means a request is already in flight, so repeated
        // reloads don't ask again.
        if (peers.containsKey(peer)) {
            return;
        }
        peers.put(peer, null);
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = peer;
        UserService.getInstance().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                peers.put(peer, data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int error, String message) {
                // Removing the placeholder lets the next reload retry this peer.
                peers.remove(peer);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not only while visible, so messages arriving
        // in the background still trigger reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it EventBus would keep the destroyed
        // fragment reachable.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
