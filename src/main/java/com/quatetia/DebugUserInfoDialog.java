/*
 * Shows a centred, full-width dialog with a user's avatar, nickname, a text and an image, plus a
 * close button and a button that opens a chat with that user. getInstance packs the values into
 * the fragment arguments, and onCreate copies them into fields. onCreateView inflates the layout
 * and calls initView to fill and wire it, and onStart styles the dialog window.
 */
package com.quatetia;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.ChatIntentManager;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.utils.GetUnReadListTopUtils;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

public class DebugUserInfoDialog extends DialogFragment {
     private View inflate;
     private String userId;
     private String userNick;
     private String userHead;
     private String text;
     private String imageUrl;

     /**
      * The parameters run userId, userNick, text, userHead, imageUrl, which differs from the field
      * order, so callers must pass the text before the avatar URL. The values are stored as
      * arguments because the framework keeps a fragment's arguments when it recreates the
      * fragment.
      */
     public static DebugUserInfoDialog getInstance(String userId,String userNick,String text,String userHead,String imageUrl){
          DebugUserInfoDialog debugUserInfoDialog = new DebugUserInfoDialog();
          Bundle bundle = new Bundle();
          bundle.putString("userId",userId);
          bundle.putString("userNick",userNick);
          bundle.putString("text",text);
          bundle.putString("userHead",userHead);
          bundle.putString("imageUrl",imageUrl);
          debugUserInfoDialog.setArguments(bundle);
          return debugUserInfoDialog;
     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          Bundle arguments = getArguments();
          // Without arguments, every field stays null and the views are given null values.
          if(arguments!=null){
               userId = arguments.getString("userId");
               userNick = arguments.getString("userNick");
               text = arguments.getString("text");
               userHead = arguments.getString("userHead");
               imageUrl = arguments.getString("imageUrl");
          }

     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          inflate = inflater.inflate(R.layout.dialog_debug_user_info, container, false);
          // initView must run after inflate is assigned, because it looks up every view through
          // that field.
          initView();
          return inflate;
     }

     private void initView() {
          inflate.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    dismiss();
               }
          });
          ImageView userHeadIv = (ImageView) inflate.findViewById(R.id.user_head_iv);
          GlideLoadUtil.getInstance().glideGirlDefault(getActivity(),userHead,userHeadIv);
          inflate.findViewById(R.id.to_chat).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
                    infoReqparam.userid = userId;
                    // These are the same steps as the activity's chat button, followed by dismiss
                    // so the dialog is closed when the chat screen opens.
                    GetUnReadListTopUtils.getInstance().getUnReadTop(userId,null);
                    ChatIntentManager.navToMiChatActivity(getActivity(),infoReqparam);
                    dismiss();
               }
          });
          TextView userText = (TextView) inflate.findViewById(R.id.user_text);
          userText.setText(text);
          TextView nickName = (TextView) inflate.findViewById(R.id.user_nick_tv);
          nickName.setText(userNick);
          ImageView imageView = (ImageView) inflate.findViewById(R.id.user_image);
          GlideLoadUtil.getInstance().glideGirlDefault(getActivity(),imageUrl,imageView);
     }

     @Override
     public void onStart() {
          super.onStart();
          Window window = getDialog().getWindow();
          if(window!=null){
               // The transparent background lets the inflated layout's own shape show instead of
               // the default dialog frame.
               window.setBackgroundDrawable(new ColorDrawable(0x00000000));
          }
          DisplayMetrics dm = new DisplayMetrics();
          getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
          if(window!=null){
               WindowManager.LayoutParams attributes = window.getAttributes();
               attributes.gravity = Gravity.CENTER;
               // The window spans the full width and takes the height of its content, and it is
               // centred on screen.
               attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
               attributes.height=ViewGroup.LayoutParams.WRAP_CONTENT;
               window.setAttributes(attributes);
          }
     }
}
