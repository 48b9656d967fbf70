/*
 * Drives the one-to-one chat and the greeting screens end to end under Robolectric, with a
 * signed-in user and a chat partner created anew before every test. Messages are put into the
 * TIMManager singleton with TIMManager.deliver and read back with sent, so the assertions see what
 * the IM side holds, not only what the screen lists. Each step that hands work to the main looper
 * or another thread is followed by idle or waitUntil before its result is checked, so the click,
 * wait and assert order matters. Actions that reach the backend are checked against the store, and
 * entries left in it are removed with removeIf.
 */
package com.dorrovel.meimi.social;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.chat.ui.dialog.MiChatMoreInfoDialog;
import com.zallero.findmee.chat.service.QuickSendServer;
import com.zallero.findmee.common.activity.SayHellowActivity;
import com.zallero.findmee.home.entity.RandSendUserBean;
import com.zallero.findmee.home.event.RefreshNicknameEvent;
import com.zallero.findmee.home.ui.activity.RandSendUserActivity;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.VoiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with one user over the IM stand-in (MiChatActivity), its input bar's calls and gifts
 * (QqEmoticonsKeyBoard), its partner card (MiChatMoreInfoDialog), the greeting screen (SayHellowActivity) and
 * greeting a batch of users (RandSendUserActivity).
 */
public class ChatTest extends SocialTestBase {

    /**
     * The signed-in user and the chat partner, both replaced by signInToIm before each test.
     */
    private Store.User me;
    private Store.User her;

    /**
     * Resets TIMManager first so that no login or conversation carries over from an earlier test,
     * then signs me into both the app and the IM layer. The empty callbacks ignore the login
     * outcome, and idle lets the login finish before the test body runs.
     */
    @Before
    public void signInToIm() {
        TIMManager.reset();
        me = person("男", "阿明");
        her = person("女", "小美");
        signIn(me);
        TIMManager.getInstance().login(me.str("userid"), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        idle();
    }

    /** The texts of the conversation between the signed-in user and peer, oldest first, as the peer's side holds them. */
    private List<String> sent(String peer) {
        List<String> texts = new ArrayList<>();
        // Asks for at most 100 messages, so a longer conversation would come back cut short. The
        // list is filled inside the callback, so it is only complete after the idle below.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                for (TIMMessage m : msgs) {
                    // Inserting each message at index 0 reverses the order in which they are
                    // handed over, which gives oldest first as the assertions expect. Only the
                    // first element of a message is read: a text element gives its text, and any
                    // other element is cast to a custom element whose description is used instead.
                    texts.add(0, m.getElement(0) instanceof TIMTextElem ? ((TIMTextElem) m.getElement(0)).getText()
                            : ((com.tencent.TIMCustomElem) m.getElement(0)).getDesc());
                }
            }
        });
        idle();
        return texts;
    }

    /** The chat as every caller opens it: with the partner's userid only. */
    private MiChatActivity chat() {
        // Only the userid is set, so the screen has to look up the partner itself; waiting for her
        // nickname in the window shows that lookup has finished.
        OtherUserInfoReqParam info = new OtherUserInfoReqParam();
        info.userid = her.str("userid");
        MiChatActivity chat = start(MiChatActivity.class, new Intent().putExtra("personal_info", info));
        waitUntil(() -> withText(chat.getWindow().getDecorView(), "小美") != null);
        return chat;
    }

    @Test
    public void theChatShowsTheConversationSendsAndReceives() {
        // This message is delivered before the chat opens, so the single list item proves that the
        // chat loads existing history.
        TIMMessage hello = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("在吗");
        hello.addElement(elem);
        TIMManager.deliver(her.str("userid"), hello);
        idle();
        MiChatActivity chat = chat();
        RecyclerView list = chat.findViewById(R.id.michat_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Sending while the input is still empty must add nothing. The later count of 2 (one
        // received, one typed) shows that this first click was ignored.
        click(chat, R.id.btn_send);
        type(chat, R.id.et_chat, "你好");
        click(chat, R.id.btn_send);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Reading the conversation back proves the typed text went out through the IM layer, after
        // the received one.
        assertEquals("[在吗, 你好]", sent(her.str("userid")).toString());

        TIMMessage reply = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("好久不见");
        reply.addElement(text);
        // A reply delivered while the chat is open must reach the list live, which raises the
        // count to 3.
        TIMManager.deliver(her.str("userid"), reply);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theKeyboardPlacesAVoiceCallAndSendsAGift() {
        MiChatActivity chat = chat();
        // The plus button opens the panel that holds the call and gift buttons.
        click(chat, R.id.btn_plus);
        click(chat, R.id.btn_call_audio);
        waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), call.getComponent().getClassName());
        // The call screen gets its setup as JSON in the "value" extra. The assertion joins meeting
        // id, call type and maximum call time into one string and expects her userid, type 1 and
        // 600.
        ChatSysBean bean = new Gson().fromJson(call.getStringExtra("value"), ChatSysBean.class);
        assertEquals(her.str("userid") + "/1/600", bean.getMeet_id() + "/" + bean.getCallType() + "/" + bean.getMax_call_time());

        // Sets my balance on the backend record before the gift panel opens.
        me.put("money", "100");
        click(chat, R.id.btn_sendgifts);
        ViewPager pager = chat.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getChildCount() > 0);
        // Each pager page is a GridView of gifts. Clicking position 0 of the first page picks the
        // first gift and opens the count dialog, which is then found by its fragment tag.
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        idle();
        Dialog count = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("ChooseGiftCountDialog")).getDialog();
        // Clicking the button that carries the count 1 label sends the gift.
        withText(count.getWindow().getDecorView(), "赠送 x1").performClick();
        // removeIf both checks and clears: it returns true only once a gift to her with scene
        // "chat" has been recorded. Removing the entry keeps it from reaching later tests.
        waitUntil(() -> store.giftsSent.removeIf(g -> her.str("userid").equals(g.get("to_userid")) && "chat".equals(g.get("scene"))));
    }

    @Test
    public void thePartnerCardFollowsBlacklistsAndTakesANewName() {
        MiChatActivity chat = chat();
        // The title bar's right button opens the partner card as a dialog fragment tagged
        // MiChatMoreInfoDialog.
        click(chat, R.id.title_bar_right);
        MiChatMoreInfoDialog card = (MiChatMoreInfoDialog) chat.getSupportFragmentManager().findFragmentByTag("MiChatMoreInfoDialog");
        assertEquals("小美", ((TextView) card.getView().findViewById(R.id.user_nick)).getText().toString());
        card.getView().findViewById(R.id.follow_iv).performClick();
        waitUntil(() -> follows(me, her));
        // item4 is the blacklist toggle. The wait reads my denial set, treating a missing entry as
        // an empty set, and then waits for the label to change.
        card.getView().findViewById(R.id.item4).performClick();
        waitUntil(() -> store.denials.getOrDefault(me.str("userid"), java.util.Collections.emptySet()).contains(her.str("userid")));
        TextView item4 = card.getView().findViewById(R.id.item4);
        waitUntil(() -> "取消黑名单".equals(item4.getText().toString()));
        // The nickname change is posted on the default EventBus, and the card is checked with no
        // wait in between, so it must update during the post.
        EventBus.getDefault().post(new RefreshNicknameEvent("美美"));
        assertEquals("美美", ((TextView) card.getView().findViewById(R.id.user_nick)).getText().toString());

        // the chat took both changes: the card opened again shows them
        card.dismiss();
        idle();
        click(chat, R.id.title_bar_right);
        MiChatMoreInfoDialog again = (MiChatMoreInfoDialog) chat.getSupportFragmentManager().findFragmentByTag("MiChatMoreInfoDialog");
        assertEquals("取消黑名单", ((TextView) again.getView().findViewById(R.id.item4)).getText().toString());
        // The follow icon is compared by the resource id its drawable was created from.
        assertEquals(R.drawable.follow_bt_icon_false,
                shadowOf(((ImageView) again.getView().findViewById(R.id.follow_iv)).getDrawable()).getCreatedFromResId());
    }

    /** Two chats open at once: a change made on one partner's card stays with that partner's chat. */
    @Test
    public void aCardsChangeReachesOnlyItsOwnChat() {
        Store.User other = person("女", "小红");
        OtherUserInfoReqParam info = new OtherUserInfoReqParam();
        info.userid = other.str("userid");
        // A chat with a different partner is opened and loaded first, so two MiChatActivity
        // instances exist together.
        MiChatActivity first = start(MiChatActivity.class, new Intent().putExtra("personal_info", info));
        waitUntil(() -> withText(first.getWindow().getDecorView(), "小红") != null);
        MiChatActivity chat = chat();
        click(chat, R.id.title_bar_right);
        MiChatMoreInfoDialog card = (MiChatMoreInfoDialog) chat.getSupportFragmentManager().findFragmentByTag("MiChatMoreInfoDialog");
        TextView item4 = card.getView().findViewById(R.id.item4);
        // Only her chat's card is toggled. The other partner's card must still show the add label,
        // which proves the change stayed with its own chat.
        item4.performClick();
        waitUntil(() -> "取消黑名单".equals(item4.getText().toString()));

        click(first, R.id.title_bar_right);
        MiChatMoreInfoDialog hers = (MiChatMoreInfoDialog) first.getSupportFragmentManager().findFragmentByTag("MiChatMoreInfoDialog");
        assertEquals("加入黑名单", ((TextView) hers.getView().findViewById(R.id.item4)).getText().toString());
    }

    @Test
    public void aGreetingGoesOutTypedOrAsAPhrase() {
        SayHellowActivity hello = start(SayHellowActivity.class, new Intent().putExtra(SayHellowActivity.USER_ID, her.str("userid")));
        type(hello, R.id.et_sayhellow, "交个朋友吧");
        // Sending a typed greeting also saves it under "defaultone" in the "defaultmessage"
        // preferences, as the next assertion checks.
        click(hello, R.id.rb_sendmessage);
        waitUntil(() -> sent(her.str("userid")).contains("交个朋友吧"));
        assertEquals("交个朋友吧", new com.dorrovel.meimi.utils.SPUtil("defaultmessage").getString("defaultone"));

        // The phrase button hands the send to QuickSendServer as a started service. Robolectric
        // does not run started services on its own, so the test builds the service from the
        // captured intent and delivers one start command.
        click(hello, R.id.rb_oftenone);
        Intent service = shadowOf(hello).getNextStartedService();
        Robolectric.buildService(QuickSendServer.class, service).create().startCommand(0, 1);
        // Two texts in her conversation, the typed one and the phrase, and then the screen
        // finishes.
        waitUntil(() -> sent(her.str("userid")).size() == 2);
        assertTrue(hello.isFinishing());
    }

    @Test
    public void aBatchOfUsersIsGreetedOnceADay() {
        // the host hands the screen a batch from the backend
        RandSendUserBean[] batch = new RandSendUserBean[1];
        // The one-element array lets the anonymous callback hand its result out, and waitUntil
        // polls it.
        new FriendshipService().getRandSendUserList(new ReqCallback<RandSendUserBean>() {
            @Override
            public void onSuccess(RandSendUserBean data) {
                batch[0] = data;
            }

            @Override
            public void onFail(int error, String message) {
            }
        });
        waitUntil(() -> batch[0] != null);
        Intent withBatch = new Intent().putExtra(RandSendUserActivity.RANDSENDUSERLIST, batch[0]);
        RandSendUserActivity greet = start(RandSendUserActivity.class, withBatch);
        RecyclerView users = greet.findViewById(R.id.recommend_recycler);
        // The list must show exactly the batch's users, and at least one, so the loop below checks
        // something.
        assertEquals(batch[0].getData().size(), users.getAdapter().getItemCount());
        assertTrue(users.getAdapter().getItemCount() > 0);
        click(greet, R.id.recommend_send_image);
        // This screen starts the service from the application context, not from the activity, so
        // the intent is taken from the application's shadow.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(QuickSendServer.class, service).create().startCommand(0, 1);
        // The greeting is read from the input field, and each user in the batch must receive it in
        // their own conversation.
        String greeting = text(greet, R.id.et_sayhellow);
        for (RandSendUserBean.DataBean greeted : batch[0].getData()) {
            waitUntil(() -> sent(greeted.getUserid()).contains(greeting));
        }
        assertTrue(greet.isFinishing());

        // without a batch handed over, "next" asks for one; a second greeting the same day is refused
        RandSendUserActivity again = start(RandSendUserActivity.class);
        click(again, R.id.recommend_next);
        RecyclerView grid = again.findViewById(R.id.recommend_recycler);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // The earlier batch intent is reused on a third screen. Its send must be refused with a
        // toast because a greeting already went out that day.
        RandSendUserActivity third = start(RandSendUserActivity.class, withBatch);
        click(third, R.id.recommend_send_image);
        waitUntil(() -> "今天已经打过招呼了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
    }
}
