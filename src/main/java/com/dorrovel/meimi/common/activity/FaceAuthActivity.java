/*
 * Runs a face-verification screen: the user must first have a head photo, and can pick and upload
 * a new one before the liveness check starts. A new photo goes through the picture selector, then
 * QiniuService, then UploadFileService. The upload's update_status decides whether the URL is
 * committed to the profile or a mismatch dialog is shown. A successful liveness result starts a
 * face compare after a short delay. The compare's similarity is checked against a threshold picked
 * from cached system parameters, and sendFaceInfo reports the outcome and opens the result screen.
 * The static temp_* URLs are shared across instances and carry the uploaded photo into that
 * report.
 */
package com.dorrovel.meimi.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.RoundButton;
import com.qiniu.android.http.ResponseInfo;
import com.dorrovel.meimi.CustomDialog;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.app.event.CancelAuthFace;
import com.dorrovel.meimi.app.event.FaceAuthOkEvent;
import com.dorrovel.meimi.app.event.HeadCompareCallback;
import com.dorrovel.meimi.chat.event.ImageDownLoadCallBack;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.FaceAuthCallback;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.utils.PictureSelectorUtil;
import com.dorrovel.meimi.home.entity.QiniuToken;
import com.dorrovel.meimi.home.event.RefreshUnReadEvent;
import com.dorrovel.meimi.home.service.QiniuService;
import com.dorrovel.meimi.home.ui.widget.RoundImageView;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.personal.entity.UpLoadBean;
import com.dorrovel.meimi.personal.model.PersonalListBean;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.upload.UploadFileService;
import com.dorrovel.meimi.utils.DownLoadImageServiceUtils;
import com.dorrovel.meimi.utils.FaceRecogUtils;
import com.dorrovel.meimi.utils.FileUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceAuthActivity extends MichatBaseActivity {

    /**
     * Log tag, used by the liveness parser and the Qiniu upload failure path.
     */
    String TAG = FaceAuthActivity.class.getSimpleName();

    RoundButton btn_start_face_auth; //开始认证
    ImageView img_add_head; //添加头像
    ImageView img_modify_head;//修改头像
    RoundImageView img_user_headpho;

    /**
     * Set to the uploaded URL in uploadAvatarSuccess and read by the success callback of
     * commitUserHeadPho when that callback runs.
     */
    String userHeadPhoto = null;

    /**
     * Filled by parseFaceAuthSuccessData from the liveness result, then passed on to
     * compareHeadPho and sendFaceInfo.
     */
    String session_id = "";
    String living_photo = "";

    /**
     * Set to empty in getIntentData when the extra is absent, so initView can compare it with
     * equals without a null check.
     */
    String intentHeadPho ="";

    /**
     * Static, so these live beyond one activity instance. They are filled when an upload returns
     * update_status "1" or "0" and are sent with sendFaceInfo and FaceAuthOkEvent. The mismatch
     * dialog's confirm button and CancelAuthFace reset them to empty.
     */
    public static String temp_headpho ="";
    public static String temp_smallheadpho ="";
    public static String temp_midleheadpho ="";

    /**
     * Shared QiniuService instance used by uploadAvatar.
     */
    private QiniuService qiniuService = QiniuService.getInstance();

    @Override
    protected int getLayoutResId() {
        return R.layout.face_auth;
    }

    @Override
    protected void getIntentData() {
        // getStringExtra returns null when the extra is missing, so the next line replaces null
        // with "".
        intentHeadPho = getIntent().getStringExtra("upload_headpho_url");
        if( intentHeadPho == null)
            intentHeadPho = "";
    }

    public File downFile;

    // 异步加载
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message what 1 shows downFile with both Glide caches bypassed, so a file
                // rewritten at the same path is decoded again rather than served stale. Any other
                // what is passed to the base class.
                case 1:
                    Glide.with( FaceAuthActivity.this )
                            .load( Uri.fromFile(downFile))
                            .diskCacheStrategy( DiskCacheStrategy.NONE )
                            .skipMemoryCache(true)
                            .centerCrop()
                            .dontAnimate()
                            .into(img_user_headpho);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };


    /**
     * The downloaded file arrives in the callback. On success it is copied to
     * FileUtil.PRIVATE_HEAD_PATH and downFile records the downloaded file, not the copy. A failed
     * download leaves downFile and the copy as they were.
     */
    void downloadHeadpho( String headurl ){

        new DownLoadImageServiceUtils(  FaceAuthActivity.this, headurl, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                File destFile = new File(FileUtil.PRIVATE_HEAD_PATH);
                FileUtil.copyFile( file.getPath() , destFile.getPath() );
                downFile = file;
            }

            @Override
            public void onDownLoadFailed() {

            }

        });
    }


    @Override
    protected String getBarTitle() {
        return getResourceString( R.string.identity_verification );
    }

    @Override
    protected void initView() {

        // Needed so onEventBus receives CancelAuthFace. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        setImmersive( getResources().getColor(R.color.title_bg),true );

        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.title_bg);
        titleBar.setTitleBarCall(this);

        btn_start_face_auth = findViewById(R.id.btn_start_face_auth);

        img_add_head = findViewById(R.id.img_add_head);
        img_modify_head = findViewById(R.id.img_modify_head);

        img_user_headpho = findViewById(R.id.img_user_headpho);
        img_user_headpho.setType(1);

        // Picks the photo source in order. A non-empty intent URL wins. Otherwise the session head
        // photo is used, and if that is empty only the modify icon is hidden.
        if( !intentHeadPho.equals("") ){

            img_modify_head.setVisibility(View.VISIBLE);
            img_add_head.setVisibility(View.GONE);
            img_user_headpho.setVisibility(View.VISIBLE);

            downloadHeadpho(intentHeadPho);
            setHeadpho( intentHeadPho );

        } else {

            if( UserSession.getSelfHeadpho().equals("")  ){
                img_modify_head.setVisibility(View.GONE);
            } else {

                img_modify_head.setVisibility(View.VISIBLE);
                img_add_head.setVisibility(View.GONE);
                img_user_headpho.setVisibility(View.VISIBLE);

                // Example: after an upload set temp_headpho to a new URL, the download uses that
                // URL while the image view still loads the session URL on the next line.
                if(! temp_headpho.equals(""))
                    downloadHeadpho(temp_headpho);
                else
                    downloadHeadpho(UserSession.getSelfHeadpho());

                setHeadpho(UserSession.getSelfHeadpho());
            }


        }

    }

    /**
     * Loads a local file into the head image. Any exception is printed and leaves the view as it
     * was.
     */
    public void setHeadFromFile(File file) {
        try {
            Uri uri = Uri.fromFile( file );
            Glide.with(this).load( uri )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.head_default)
                    .dontAnimate()
                    .centerCrop()
                    .into(img_user_headpho);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // 设置头像
    public void setHeadpho(String imgUrl){

        // Glide.with fails on a background thread or a finishing activity, so the load is skipped
        // in those cases.
        if (Util.isOnMainThread() && !isFinishing()) {

            Glide.with(this).load( imgUrl )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.head_default)
                    .into(img_user_headpho);
        }

    }

    /**
     * Shown when an upload comes back with update_status "0". Confirm clears the temp URLs and
     * reopens the picker with request code 103, which onActivityResult handles. The other button
     * starts liveness again and downloads the just-rejected temp_headpho.
     */
    void headPhoCompareShowTips(String title, String content) {

        new CustomDialog( this, R.style.CustomDialog, content,
                new CustomDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {

                            dialog.dismiss();


                            // Cleared before picking again, so a photo the user chose to replace
                            // is not sent later by sendFaceInfo.
                            temp_headpho ="";
                            temp_smallheadpho ="";
                            temp_midleheadpho ="";

                            PictureSelectorUtil.selectHeadPho(FaceAuthActivity.this, 103 );


                        } else {

                            dialog.dismiss();

                            FaceRecogUtils.getInstance().option_face_liveness();

                            downloadHeadpho( temp_headpho );
                        }
                    }
                }).setNegativeCloseShow()
                .setLeftTextColor("#9a9a9a")
                .setRightTextColor("#ffce21")
                .setPositiveButton( getResourceString(R.string.again_portrait))
                .setNegativeButton( getResourceString(R.string.reverify)).setTitle(title).show();


    }


    /**
     * Shown for one liveness error code. Confirm restarts the liveness check. The other button
     * closes the screen only if the session already has a head photo; otherwise only the dialog
     * closes.
     */
    void exitFaceAuthshowTips(String title, String content) {

        new CustomDialog( this, R.style.CustomDialog, content,
                new CustomDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {

                            dialog.dismiss();

                            FaceRecogUtils.getInstance().option_face_liveness();

                        } else {

                            dialog.dismiss();

                            if ( !UserSession.getSelfHeadpho().equals("") ) {
                                FaceAuthActivity.this.finish();
                            }

                        }
                    }
                }).setNegativeCloseHide()
                .setLeftTextColor("#9a9a9a")
                .setRightTextColor("#ffce21")
                .setPositiveButton( getResourceString(R.string.continued))
                .setNegativeButton( getResourceString(R.string.quit)).setTitle(title).show();


    }


    /**
     * Registers the callback that receives both the liveness result and liveness errors.
     */
    @Override
    protected void initData() {

        FaceRecogUtils.getInstance().init( FaceAuthActivity.this, new FaceAuthCallback() {
            @Override
            public void success(int authType, String result) {
                // Only AUTH_LIVENESS results are parsed; success results of any other type are
                // ignored here.
                if( authType == FaceRecogUtils.AUTH_LIVENESS )
                 parseFaceAuthSuccessData( result );
            }

            @Override
            public void failed(int authType, String errorCode, String msg) {

                // One specific error code opens the exit dialog. Every other code is shown as a
                // toast with the code appended.
                if(errorCode.equals("900001")){
                    exitFaceAuthshowTips( getResourceString(R.string.app_tip), getResourceString(R.string.quit_face_auth_title));
                } else {
                    ToastUtil.showShortToastCenter(msg + "error code:"+ errorCode );
                }


            }
        });

    }

    /**
     * Decides pass or fail from the compare result. The threshold key comes from the cached
     * face_compare_dif setting: "1", "2" and "3" map to "1e-3", "1e-4" and "1e-5". Without cached
     * parameters "1e-3" is used. A setting outside those three leaves level at 0.00. Example:
     * similarity 75.2 with threshold 62.3 reports "1"; with threshold 80.0 it reports "0".
     */
    void parseImageCompareSuccessData( String result ) {

        try {

            String syspamCache = new SPUtil("michat_systemsetting").getString(HttpApi.Setting.GET_SYS_PARAM,"");
            SysParamBean sysParamBean = SysParamBean.paseSysPamData( syspamCache );

            JSONObject objectJson = new JSONObject( result );

            double similarity = objectJson.getDouble("similarity");

            double level = 0.00d;

            boolean isCheckFace =false;

            // A result without "thresholds" is treated as no face found: a toast is shown, the
            // progress dialog is closed, and nothing is reported.
            if( objectJson.has("thresholds") ) {

                isCheckFace =true;

                String sonJson = objectJson.getString("thresholds");
                if( sonJson != null ) {
                    JSONObject jsonObjectSon = new JSONObject(sonJson);

                    if( sysParamBean != null ) {

                        if (sysParamBean.config.face_compare_dif.equals("1"))
                            level = jsonObjectSon.getDouble("1e-3");

                        if (sysParamBean.config.face_compare_dif.equals("2"))
                            level = jsonObjectSon.getDouble("1e-4");

                        if (sysParamBean.config.face_compare_dif.equals("3"))
                            level = jsonObjectSon.getDouble("1e-5");

                    } else {
                        level = jsonObjectSon.getDouble("1e-3");
                    }
                }

            }

            if( isCheckFace ){

                // The comparison is strictly greater, so a similarity equal to the threshold
                // reports "0".
                if( similarity > level )
                    sendFaceInfo( session_id, living_photo, "1" );
                else
                    sendFaceInfo( session_id, living_photo, "0" );

            } else {
                ToastUtil.showShortToastCenter( getResourceString(R.string.no_face_person) );
                ProgressDialogUtils.closeProgressDialog();
            }

        } catch ( JSONException e) {
            // A malformed or incomplete result, such as a missing similarity, closes the progress
            // dialog and opens the result screen as failed. Other exceptions are only printed.
            e.printStackTrace();
            ProgressDialogUtils.closeProgressDialog();
            UserIntentManager.navToFaceAuthResultActivity( FaceAuthActivity.this, false );
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * session_id and living_photo are required; getString throws when either is missing, which
     * leads to the failed result screen. risk_tag comes from the nested living_attack value. "0"
     * schedules the compare, "1" shows a toast, and any other value, or none, does nothing.
     */
    void parseFaceAuthSuccessData( String result ){

        try{

            JSONObject objectJson = new JSONObject( result );

            session_id = objectJson.getString("session_id");
            living_photo = objectJson.getString("living_photo");

            String risk_tag = "";

            if( objectJson.has("risk_tag") ) {
                String sonJson = objectJson.getString("risk_tag");
                if( sonJson != null ) {
                    JSONObject jsonObjectSon = new JSONObject(sonJson);

                    Log.i( TAG, "living_attack = " + jsonObjectSon.get("living_attack")  );

                    risk_tag = jsonObjectSon.getString("living_attack");
                }
            }

            if( risk_tag.equals("0") ) {

                // Runs compareHeadPho 100 ms later with the session_id just stored in the field.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        compareHeadPho(session_id);

                    }
                }, 100 );

            }

            if( risk_tag.equals("1") )
                ToastUtil.showShortToastCenter( getResourceString(R.string.no_face_human) );



        } catch ( JSONException e) {
            e.printStackTrace();
            UserIntentManager.navToFaceAuthResultActivity( FaceAuthActivity.this, false );
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the progress dialog. It is closed later by parseImageCompareSuccessData or by
     * sendFaceInfo's callbacks. setProgress only changes the dialog title. optionBack handles only
     * the COMPARE type.
     */
    void compareHeadPho(String sessionId ){

        ProgressDialogUtils.showProgressDialog(FaceAuthActivity.this, getResourceString(R.string.verifying));

        FaceRecogUtils.getInstance().option_face_compare( sessionId, new HeadCompareCallback() {
            @Override
            public void hideProgress() {


            }

            @Override
            public void setProgress(String message) {

                ProgressDialogUtils.changeProgressTitle( message );

            }

            @Override
            public void optionBack(int type, String result) {
                if( type == FaceRecogUtils.COMPARE ){
                    parseImageCompareSuccessData(result);
                }

            }
        } );

    }


    /**
     * Reports the outcome together with the temp_* photo URLs. These are empty unless an upload in
     * this process set them. status "1" counts as passed; any other value counts as failed.
     */
    void sendFaceInfo( String session_id, String living_photo, String status) {

        /**
         * session_id：session标识符
         * live_image：活体照
         * profile_image：用户头像
         * profile_medium_image： 中等大小头像
         * profile_small_image：小头像
         * statu：认证结果，"1"表示成功，"0"表示失败
         */

        boolean authPassed = false;

        if( status.equals("1") )
            authPassed = true;

        // A final copy is needed so the anonymous callback below can read it.
        final boolean isAuthOK = authPassed;

        UserService.getInstance().sendFaceAuthOk(
                UserSession.getUserid(),
                session_id,
                living_photo,
                temp_headpho,
                temp_smallheadpho,
                temp_midleheadpho,
                status,
                new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // finish only marks the activity for closing, so the event, navigation and
                        // dialog close below still run.
                        FaceAuthActivity.this.finish();

                        if( isAuthOK ) {
                            String MyPam = new SPUtil("michat_systemsetting").getString(HttpApi.Setting.GET_MYPAM,"");
                            // FaceAuthOkEvent is posted only when cached personal data exists and
                            // its verify value is "1" or "4".
                            if( !StringUtil.isEmpty(MyPam) ) {
                                PersonalListBean personalList = PersonalListBean.parseJsonData(MyPam);
                                if( personalList.verify != null && ( personalList.verify.equals("1") || personalList.verify.equals("4"))  ) {

                                    EventBus.getDefault().post(new FaceAuthOkEvent(
                                            temp_headpho,
                                            temp_smallheadpho,
                                            temp_midleheadpho));
                                }
                            }
                        }

                        UserIntentManager.navToFaceAuthResultActivity( FaceAuthActivity.this, isAuthOK );

                        ProgressDialogUtils.closeProgressDialog();

                    }

                    @Override
                    public void onFail(int error, String message) {
                        // A request failure always shows the failed result, even when the compare
                        // had passed.
                        UserIntentManager.navToFaceAuthResultActivity( FaceAuthActivity.this, false );
                        ProgressDialogUtils.closeProgressDialog();

                    }
                });

    }

    /**
     * Both the add and modify icons open the picker with request code 103. The start button needs
     * a head photo either in the session or from an upload in temp_headpho.
     */
    public void onClick(View view) {

        switch ( view.getId() ){

            case  R.id.img_add_head :
                PictureSelectorUtil.selectHeadPho(FaceAuthActivity.this, 103 );
            break;

            case R.id.img_modify_head :
                PictureSelectorUtil.selectHeadPho(FaceAuthActivity.this, 103 );
            break;

            case R.id.btn_start_face_auth :

                if( UserSession.getSelfHeadpho().equals( "" ) && temp_headpho.equals("") ) {

                    ToastUtil.showShortToastCenter( getResourceString(R.string.please_portrait));

                } else {

                    FaceRecogUtils.getInstance().option_face_liveness();

                }

            break;

        }

    }

    /**
     * Only RESULT_OK with request code 103 is handled; a cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103 :

                    uploadUserHeadPho(data);

                    break;

            }
        }
    }

    /**
     * Clears the bitmap, the drawable and any pending Glide request, so the next setHeadpho does
     * not briefly show the old image. Exceptions are ignored.
     */
    void reset_img_user_headpho(){

        try{
            img_user_headpho.setImageBitmap(null);
            img_user_headpho.setImageDrawable(null);
            img_user_headpho.refreshDrawableState();
            Glide.with(this).clear(img_user_headpho);
        } catch ( Exception e){

        }

    }

    /**
     * 提交服务用户头像
     */
    void commitUserHeadPho(String headUrl, String smallUrl, String midleUrl, boolean isFaceAuth ){

        // On success it resets and reloads the head image from userHeadPhoto, saves that URL to
        // UserSession, refreshes the downloaded copy, and posts a personal-page refresh. When
        // isFaceAuth is true it then starts the liveness check. On failure only the server message
        // is shown.
        UserService.getInstance().setUserHeadpho(headUrl, smallUrl, midleUrl, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {

                FaceAuthActivity.this.reset_img_user_headpho();
                FaceAuthActivity.this.setHeadpho( userHeadPhoto );

                UserSession.saveSelfHeadpho(userHeadPhoto);

                downloadHeadpho(userHeadPhoto);

                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshPersonalFragment());

                if( isFaceAuth ){

                    FaceRecogUtils.getInstance().option_face_liveness();

                }


            }

            @Override
            public void onFail(int error, String message) {
                showShortToast(message);
            }
        });
    }


    private void uploadUserHeadPho(Intent data) {

        // The progress dialog opens before the result is read. The upload callbacks close it.
        ProgressDialogUtils.showProgressDialog(FaceAuthActivity.this, getResourceString(R.string.uploading_picture));

        List<LocalMedia> selectheadphoList = PictureSelector.obtainMultipleResult(data);


        if (selectheadphoList.size() == 0) {
            return;
        }
        File file;

        // Uses the compressed path when the selector compressed the image, otherwise the cropped
        // path. Only the first selected item is used.
        if (selectheadphoList.get(0).isCompressed()) {
            file = FileUtil.getFileByPath(selectheadphoList.get(0).getCompressPath());
        } else {
            file = FileUtil.getFileByPath(selectheadphoList.get(0).getCutPath());
         }

        uploadAvatar(file);

    }


    /**
     * Failures log either the ResponseInfo or, when it is null, a token failure. Both show a toast
     * and close the progress dialog. On success the upload parameters are passed on to
     * uploadAvatarSuccess.
     */
    private void uploadAvatar(File file) {
        qiniuService.qiniuUpload(file, "upload", "image", "head", new QiniuService.IQiniuUploadRes() {
            @Override
            public void onFailure(ResponseInfo info) {
                if (info == null) {
                    Log.e(TAG, "onFailure: get token failure");
                } else {
                    Log.e(TAG, info.toString());
                }
                showShortToast("头像上传失败");
                ProgressDialogUtils.closeProgressDialog();
            }

            @Override
            public void onSuccess(QiniuToken qiniuToken, ResponseInfo info, JSONObject res, List<QiniuUploadParams> paramsList) {

                uploadAvatarSuccess(qiniuToken, res, paramsList );

            }
        });
    }

    /**
     * Registers the Qiniu upload through UploadFileService and branches on update_status. An empty
     * status commits the photo and starts liveness once the commit succeeds. "1" commits without
     * starting liveness and stores the temp URLs. "0" stores the temp URLs and shows the mismatch
     * dialog. Any other status only closes the progress dialog.
     */
    private void uploadAvatarSuccess( QiniuToken qiniuToken, JSONObject res, List<QiniuUploadParams> paramsList ) {

        UploadFileService uploadFileService = new UploadFileService();

        uploadFileService.uploadFile( "image", "Y", paramsList, new ReqCallback<UpLoadBean>() {

            @Override
            public void onSuccess(UpLoadBean data) {

                ProgressDialogUtils.closeProgressDialog();

                if(data.update_status.equals("")){
                    commitUserHeadPho( data.url, data.smallurl, data.midleurl, true );

                    userHeadPhoto = data.url;
                    EventBus.getDefault().post(new FaceAuthOkEvent(data.url, data.smallurl, data.midleurl));
                }

                if(data.update_status.equals("1")) {
                    //更新成功
                    userHeadPhoto = data.url;
                    commitUserHeadPho( data.url, data.smallurl, data.midleurl, false );

                    temp_headpho = data.url;
                    temp_smallheadpho = data.smallurl;
                    temp_midleheadpho = data.midleurl;

                    EventBus.getDefault().post(new FaceAuthOkEvent(data.url, data.smallurl, data.midleurl));
                }
                if(data.update_status.equals("0")) {
                    // 0 审核失败

                    temp_headpho = data.url;
                    temp_smallheadpho = data.smallurl;
                    temp_midleheadpho = data.midleurl;

                    headPhoCompareShowTips( getResourceString(R.string.add_note),
                            getResourceString(R.string.two_pictures_difference) );

                }

            }

            @Override
            public void onFail(int error, String message) {
                KLog.w(message);
                showShortToast(message);
                ProgressDialogUtils.closeProgressDialog();

            }
        } );
    }

    private void uploadAvatarFailure() {
        dismissLoading();
        showShortToast("头像上传失败");
    }

    /**
     * Decodes the file at the given path. It returns null when the file does not exist or
     * BitmapFactory cannot decode it. The stream is closed in finally on every path that opened
     * it.
     */
    public Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(CancelAuthFace cancelAuthFace) {
        try {
            // The runtime version check repeats the annotation's API level because isDestroyed
            // needs it. An activity already closing returns early and keeps the temp URLs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
                return;
            } else {
                finish();
                temp_headpho ="";
                temp_smallheadpho ="";
                temp_midleheadpho ="";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops Glide's memory cache, then unregisters from EventBus to match the registration in
        // initView.
        Glide.get(this).clearMemory();

        EventBus.getDefault().unregister(this);

    }

}
