/*
 * Shows a full-screen panel for another user's profile, built from arguments that getInstance
 * packs and initView reads back, with views injected by the generated binding class. Every tap
 * goes to onViewClicked. Depending on the view, it closes the panel, toggles follow or block state
 * through FriendshipService, opens a share sheet, or passes the tap to an outside listener. Each
 * successful toggle flips isFollow or isBlack, swaps the matching icon or label, and posts a
 * MiChatMoreInfoEvent. A follow change also writes OtherUserInfoDB and posts a
 * RefreshUserFollowEvent. A RefreshNicknameEvent subscription keeps the shown nickname current.
 */
package com.zallero.findmee.chat.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.base.BaseDialog;
import com.zallero.findmee.chat.event.MiChatMoreInfoEvent;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.entity.ShareInfo;
import com.zallero.findmee.common.share.ShareBottomDialog;
import com.dorrovel.meimi.common.utils.GlideUtils;
import com.zallero.findmee.db.OtherUserInfoDB;
import com.zallero.findmee.home.event.RefreshNicknameEvent;
import com.zallero.findmee.home.event.RefreshUserFollowEvent;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiChatMoreInfoDialog extends BaseDialog {

    /**
     * Relation flags are seeded from arguments in initView and flipped only by successful server
     * callbacks. onViewClicked always picks the action opposite to the last confirmed state.
     */
    private boolean isFollow = false;
    private boolean isBlack = false;
    private String userId;
    private String nickName;
    private String headPhoto;

    /**
     * Packs all profile data into the fragment's arguments Bundle under fixed keys that initView
     * reads back, so the values survive the system recreating the fragment. A null shareInfo
     * leaves the share item doing nothing.
     */
    public static MiChatMoreInfoDialog getInstance(String nickName, String headPhoto, boolean isFollow, String userId, boolean isBlack, ShareInfo shareInfo) {
        MiChatMoreInfoDialog dialog = new MiChatMoreInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFollow", isFollow);
        bundle.putBoolean("isBlack", isBlack);
        bundle.putString("userId", userId);
        bundle.putString("nickName",nickName);
        bundle.putString("headPhoto",headPhoto);
        bundle.putParcelable("shareInfo", shareInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    // Bound by MiChatMoreInfoDialog_ViewBinding
    View statusView;
    /**
     * These fields are package-private so the binding class can assign them directly. They are
     * null before binding and again after unbind.
     */
    CircleImageView userHead;
    TextView userNick;
    TextView userInfo;
    TextView item4;
    ImageView followIv;

    /**
     * Stays null when no share data was passed, and the item5 branch then skips the share sheet.
     */
    private ShareInfo shareInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_michat_more_info;
    }

    @Override
    public int getAnimation() {
        return 0;
    }

    @Override
    public void initView() {
        // Arguments are absent only if the dialog was built without getInstance. In that case both
        // flags stay false and the header views keep their layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFollow = arguments.getBoolean("isFollow",false);
            isBlack = arguments.getBoolean("isBlack",false);
            userId = arguments.getString("userId");
            nickName = arguments.getString("nickName");
            headPhoto = arguments.getString("headPhoto");
            shareInfo = arguments.getParcelable("shareInfo");

            GlideUtils.loadImageView(this, headPhoto, userHead);
            userNick.setText(nickName);
            // The label concatenates the raw userId, so a null id shows as the text null.
            userInfo.setText("蜜蜜号："+userId);
        }

        // A followed user shows follow_bt_icon_false and an unfollowed one shows follow_bt_icon.
        // The follow callbacks below repeat the same mapping, so change both places together.
        if (isFollow) {
            followIv.setImageResource(R.drawable.follow_bt_icon_false);
        }else{
            followIv.setImageResource(R.drawable.follow_bt_icon);
        }

        // item4 is the block toggle, and its label names the action the next tap will perform,
        // chosen from isBlack.
        if (isBlack) {
            item4.setText("取消黑名单");
        }else{
            item4.setText("加入黑名单");
        }
    }

    @Override
    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams params) {
        // MATCH_PARENT on both axes makes the dialog fill the whole window.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        return params;
    }

    /**
     * Receives every click wired by the binding class and tells them apart by view id. The follow
     * and block branches only start asynchronous requests, and the state changes later in their
     * callbacks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                hideDialog();
                break;
            case R.id.follow_iv:

                // If the login check fails, the click ends here with no request sent.
                if (!UserLoginHelper.isLogin(getActivity())) {
                    return;
                }

                // A null or empty id skips the request entirely.
                if (!TextUtils.isEmpty(userId)) {
                    if (isFollow) {
                        unFollowFriend(userId);
                    }else{
                        followFriend(userId);
                    }
                }
                break;
            case R.id.item1:
            case R.id.item2:
            case R.id.item3:
                break;
            case R.id.item4:
                if (!UserLoginHelper.isLogin(getActivity())) {
                    return;
                }

                // Unlike the follow branch there is no empty-string check here, so only a null id
                // is rejected, inside unBlack and joinBlack.
                if (isBlack) {
                    unBlack(userId);
                } else {
                    joinBlack(userId);
                }
                break;
            case R.id.item5:
                if (shareInfo != null) {
                    // The share sheet is shown through the child fragment manager, which ties it
                    // to this dialog's lifecycle.
                    ShareBottomDialog dialog = new ShareBottomDialog(getActivity(), shareInfo);
                    dialog.show(getChildFragmentManager());
                }
                break;
            case R.id.user_info_view:
                // Header taps are forwarded unchanged to the registered listener. With none set,
                // they do nothing.
                if (onClickDialogListener != null) {
                    onClickDialogListener.onViewClicked(view);
                }
                break;
        }
    }

    /**
     * Asks the server to lift the block on userId. The flag, label and event change only in
     * onSuccess, so a failed request leaves the old state on screen and shows a failure toast.
     */
    private void unBlack(String userId) {
        if (userId == null) return;

        FriendshipService friendshipService = new FriendshipService();
        friendshipService.revertDenial(userId, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The flag is set before the event is built so the event carries the new
                        // false value.
                        isBlack = false;
                        //更新事件
                        MiChatMoreInfoEvent event = new MiChatMoreInfoEvent();
                        event.setUserid(userId);
                        event.setBlack(isBlack);
                        EventBus.getDefault().post(event);


                        // The label now offers blocking again, matching isBlack being false.
                        item4.setText("加入黑名单");

                        ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.have_cancelled));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.have_failed));
                    }
                }
        );
    }

    /**
     * Works like unBlack in reverse: on success it sets isBlack to true, posts the event with
     * black true, switches the label to the unblock text and logs the raw result. On failure it
     * shows a toast and logs the message.
     */
    private void joinBlack(String userId) {
        if (userId == null) return;

        FriendshipService friendshipService = new FriendshipService();
        friendshipService.denialUser(userId, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                isBlack = true;
                //更新事件
                MiChatMoreInfoEvent event = new MiChatMoreInfoEvent();
                event.setUserid(userId);
                event.setBlack(isBlack);
                EventBus.getDefault().post(event);

                item4.setText("取消黑名单");

                ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.put_black_succeed));

                KLog.d(result);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.put_black_failed));

                KLog.d(message);
            }
        });
    }

    /**
     * 取消关注
     */
    private void unFollowFriend(String userid){

        // A null id returns silently, with no request and no toast.
        if (userid == null) return;

        FriendshipService friendshipService = new FriendshipService();
        friendshipService.cancelFollowUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The local record is written with N, the same string later sent in
                // RefreshUserFollowEvent, so cached profile data agrees with the server once the
                // request succeeds.
                OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow(userid,"N");

                isFollow = false;
                followIv.setImageResource(R.drawable.follow_bt_icon);

                MiChatMoreInfoEvent event = new MiChatMoreInfoEvent();
                event.setUserid(userid);
                // Two events go out: this one carries a boolean, and RefreshUserFollowEvent
                // carries the Y or N string for the same user.
                event.setFollow(isFollow);
                EventBus.getDefault().post(event);

                EventBus.getDefault().post(new RefreshUserFollowEvent(userid,"N"));
                ToastUtil.showShortToastCenter(getActivity(),MiChatApplication.getContext().getResources().getString(R.string.unfollowed));

            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showShortToastCenter(getActivity(),MiChatApplication.getContext().getResources().getString(R.string.unfollow_failed));
            }
        });
    }

    /**
     * 关注
     */
    private void followFriend(String userid){

        if (userid == null) return;

        FriendshipService friendshipService = new FriendshipService();
        friendshipService.followUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Follows the same steps as unFollowFriend, using Y and true instead of N and
                // false.
                OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow(userid,"Y");

                isFollow = true;
                followIv.setImageResource(R.drawable.follow_bt_icon_false);

                MiChatMoreInfoEvent event = new MiChatMoreInfoEvent();
                event.setUserid(userid);
                event.setFollow(isFollow);
                EventBus.getDefault().post(event);

                EventBus.getDefault().post(new RefreshUserFollowEvent(userid,"Y"));
                ToastUtil.showShortToastCenter(getActivity(), MiChatApplication.getContext().getResources().getString(R.string.followed));
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's own message is shown, whereas unfollow shows a fixed
                // string.
                ToastUtil.showShortToastCenter(getActivity(), message);
            }
        });
    }

    /**
     * Runs on the main thread because it writes to userNick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshNicknameEvent event){

        // At SDK 18 and above, updates stop once the host activity is gone, finishing or
        // destroyed. Below that level the check is skipped entirely.
        if (Build.VERSION.SDK_INT >= 18) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
        }
        if (event != null) {
            // An empty nickname is ignored so the header never goes blank.
            if (StringUtil.isEmpty(event.getNickname())) {
                return;
            }

            nickName = event.getNickname();
            userNick.setText(nickName);
        }
    }

    /**
     * Callback for clicks the dialog does not handle itself. Of the bound views, only
     * user_info_view is forwarded to it.
     */
    public interface onClickDialogListener {
        void onViewClicked(View view);
    }
    onClickDialogListener onClickDialogListener;

    public void setOnClickDialogListener(MiChatMoreInfoDialog.onClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }
}
