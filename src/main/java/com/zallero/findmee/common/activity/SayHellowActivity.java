/*
 * Shows a full-screen greeting screen for one chat partner. The partner's user id, nickname and
 * avatar URL arrive as Intent extras. The user can send typed text, one of three saved phrases, or
 * their own profile card. Typed text goes straight through a ChatService opened on a one-to-one
 * conversation and becomes the newest saved phrase in the "defaultmessage" preferences. Saved
 * phrases and the card are passed to QuickSendServer as a started service, and the activity then
 * closes. initView needs getIntentData to have set userid already, because it builds the
 * ChatService from it.
 */
package com.zallero.findmee.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.zallero.findmee.R;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.chat.entity.TextMessage;
import com.zallero.findmee.chat.service.ChatService;
import com.zallero.findmee.chat.service.QuickSendServer;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.zallero.findmee.common.base.ResponseResult;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.personal.model.PersonalInfo;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.tencent.TIMConversationType;
import com.umeng.analytics.MobclickAgent;

public class SayHellowActivity extends MichatBaseActivity implements View.OnClickListener {
    /**
     * Extra keys that getIntentData reads, so callers must put the partner's data under these
     * exact names.
     */
    public static String USER_ID = "userid";
    public static String NICKNAME = "nickname";
    public static String HEADPHO_URL = "headphourl";
    @BindView(R.id.et_sayhellow)
    EditText etSayhellow;
    @BindView(R.id.rb_sendmessage)
    RoundButton rbSendmessage;
    @BindView(R.id.rb_oftenone)
    RoundButton rbOftenone;
    @BindView(R.id.rb_oftentwo)
    RoundButton rbOftentwo;
    @BindView(R.id.rb_oftenthree)
    RoundButton rbOftenthree;
    @BindView(R.id.iv_headpho)
    CircleImageView ivHeadpho;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rb_send_card)
    RoundButton rbSendCard;
    private String userid;
    ChatService chatService;
    private String nickname;
    private String headphourl;
    SPUtil spUtil;
    /**
     * In-memory copies of the three saved phrases, newest first. They are shifted along with
     * preferences when typed text is sent, so a later send in the same session rotates from the
     * current values.
     */
    String oftenone;
    String oftentwo;
    String oftenthree;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // The Android framework requires requestWindowFeature to be called before the content view
        // is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra leaves its field null, and a null userid would then go into the
        // ChatService built in initView.
        userid = getIntent().getStringExtra(USER_ID);
        nickname = getIntent().getStringExtra(NICKNAME);
        headphourl = getIntent().getStringExtra(HEADPHO_URL);
    }

    @Override
    protected void initView() {
        rbSendCard = findViewById(R.id.rb_send_card);
        spUtil = new SPUtil("defaultmessage");
        // Every slot falls back to the same default greeting, so on first use all three buttons
        // show identical text.
        oftenone = spUtil.getString("defaultone", getResourceString(R.string.say_hi_default));
        rbOftenone.setText(oftenone);
        oftentwo = spUtil.getString("defaulttwo", getResourceString(R.string.say_hi_default));
        rbOftentwo.setText(oftentwo);
        oftenthree = spUtil.getString("defaultthree", getResourceString(R.string.say_hi_default));
        rbOftenthree.setText(oftenthree);
        rbSendCard.setText(getResourceString(R.string.say_hi_push_self));
        // C2C makes this a one-to-one conversation with the partner. SendMessage and
        // SendCardMessage both send through this instance.
        chatService = new ChatService(userid, TIMConversationType.C2C);
        rbSendmessage.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rbOftenone.setOnClickListener(this);
        rbOftentwo.setOnClickListener(this);
        rbOftenthree.setOnClickListener(this);
        rbSendCard.setOnClickListener(this);
        tvNickname.setText(nickname);
        // The avatar loads at high priority with no animation, and the default head image shows
        // until it arrives.
        GlideInstance.with(this)
                .asBitmap()
                .load(headphourl)
                .dontAnimate()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.head_default)
                .into(ivHeadpho);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sayhellow;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is keyed by the simple class name; onPause ends the same page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * The caller finishes right after this, so the send is carried out by the service and not by
     * this activity. The value 0 is passed for text, as in onClick.
     */
    void startQuickSendService(String userid, int type, String content) {
        Intent i = new Intent(this, QuickSendServer.class);
        i.putExtra(QuickSendServer.SERVICE_USER_ID, userid);
        i.putExtra(QuickSendServer.QUICK_SEND_TYPE, type);
        i.putExtra(QuickSendServer.QUICK_SEND_CONTENT, content);
        startService(i);
    }

    /**
     * Card variant with the same extras, except PersonalInfo goes under QUICK_SEND_CARD. putExtra
     * only accepts it because it is Serializable or Parcelable.
     */
    void startQuickSendService(String userid, int type, PersonalInfo card) {
        Intent i = new Intent(this, QuickSendServer.class);
        i.putExtra(QuickSendServer.SERVICE_USER_ID, userid);
        i.putExtra(QuickSendServer.QUICK_SEND_TYPE, type);
        i.putExtra(QuickSendServer.QUICK_SEND_CARD, card);
        startService(i);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rb_sendmessage:
                // Empty input shows a hint toast and saves nothing.
                String hello = etSayhellow.getText().toString();
                if (!StringUtil.isEmpty(hello)) {
                    // The typed text becomes slot one and the old first and second phrases move
                    // down, dropping the old third. For example, with saved A, B, C and typed X,
                    // both preferences and fields become X, A, B. The button labels are not
                    // changed here; initView sets them on its next run.
                    spUtil.put("defaultone", hello);
                    spUtil.put("defaulttwo", oftenone);
                    spUtil.put("defaultthree", oftentwo);
                    oftenthree = oftentwo;
                    oftentwo = oftenone;
                    oftenone = hello;
                    // Unlike the phrase and card buttons, this path leaves the activity open and
                    // reports the result by toast.
                    SendMessage(hello);
                } else {
                    ToastUtil.showToast(this, getResourceString(R.string.say_hi_edit), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rb_oftenone:
                // Sends the label shown on the button, which can differ from oftenone after a
                // typed send in this session.
                String one = rbOftenone.getText().toString();
                // type 0: text message
                startQuickSendService(userid, 0, one);
                finish();
                break;
            case R.id.rb_oftentwo:
                String two = rbOftentwo.getText().toString();
                startQuickSendService(userid, 0, two);
                finish();
                break;
            case R.id.rb_oftenthree:
                String three = rbOftenthree.getText().toString();
                startQuickSendService(userid, 0, three);
                finish();
                break;
            case R.id.rb_send_card:
                // The user's own profile is read from the HTTP response cache under the
                // GET_USERINFO_BYSELF key. If nothing is cached, the click does nothing and the
                // activity stays open.
                SPUtil update_spUtil = new SPUtil(BaseHttpService.CACHE_SP);
                String update_value = update_spUtil.getString(HttpApi.User.GET_USERINFO_BYSELF, "");
                if (!StringUtil.isEmpty(update_value)) {
                    // The cached string is a whole response envelope, and only its JSON data part
                    // is decoded into PersonalInfo.
                    ResponseResult responseResult = BaseHttpService.parseResponseResult(update_value);
                    PersonalInfo cardInfo = new Gson().fromJson(responseResult.getJsonData(), PersonalInfo.class);
                    // type 1: own profile card
                    startQuickSendService(userid, 1, cardInfo);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends an already built message through chatService, shows a toast, and closes the activity
     * on both success and failure.
     */
    public void SendCardMessage(ChatMessage message) {
        chatService.sendMessage(message, new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data) {
                ToastUtil.showShortToastCenter(SayHellowActivity.this, "已发送");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(SayHellowActivity.this, "发送失败");
                finish();
            }
        });
    }

    public void SendMessage(String hello) {
        TextMessage message = new TextMessage(hello, "2");
        // Result callbacks only show a toast and log; the screen stays open either way.
        chatService.sendMessage(message, new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage message) {
                ToastUtil.showShortToastCenter(SayHellowActivity.this, getResourceString(R.string.send_succeed));
                KLog.d(message);
            }

            @Override
            public void onFail(int code, String error) {
                ToastUtil.showShortToastCenter(SayHellowActivity.this, getResourceString(R.string.send_failed));
                KLog.d(error);
            }
        });
    }

    /**
     * A touch-down outside the window, widened by the window touch slop, is consumed here and not
     * passed on. Every other event gets the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isOutOfBounds(this, event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            return true;
        }


        return super.onTouchEvent(event);
    }

    /**
     * Touch coordinates are relative to the window, so a point is outside when it falls below
     * minus slop or past the decor view's size plus slop. For example, with a 720-pixel-wide decor
     * view and a slop of 16, x = 740 is outside and x = 730 is not.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }
}
