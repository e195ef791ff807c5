/*
 * Gates app start-up on a stored privacy consent and opens single agreement pages on request.
 * check reads a boolean from a private SharedPreferences file and either reports agreement at once
 * or loads the first-page content and shows PrivacyDialog, which writes the same flag when the
 * user agrees. showProtocol uses the same loading step with a per-type callback and opens
 * ProtocolActivity with the result's title and HTML. callPrivacyInfo picks one
 * ProtocolRequestCallback method from a state value, and handleFail can loop back into it from a
 * retry dialog.
 */
package com.gardevo.privacysupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Random;

public class Privacy {

    //SP文件名字
    public static final String SP_PRIVACY = "sp_privacy";
    //SP是否同意隐私政策
    public static final String PRIVACY_AGREE = "privacy_agree";

    /**
     * Host activity used for preferences, assets, dialogs, toasts and starting ProtocolActivity;
     * it is held for the object's whole lifetime.
     */
    private final Activity activity;

    public Privacy(Activity activity) {
        this.activity = activity;
    }


    /***
     * 获取隐私政策或协议
     */
    public void check(final PrivacyCallback callback) {
        // This is the same file and key that PrivacyDialog's agree button and onProtocolClose
        // write, so once either has stored true, later checks skip the dialog.
        SharedPreferences sp = activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE);
        boolean privacyAgree = sp.getBoolean(Privacy.PRIVACY_AGREE, false);
        if (privacyAgree) {
            //用户已经同意隐私政策
            callback.onAgree();
        } else {
            //用户首次使用，或者没有点击同意隐私政策和相关协议，需要弹窗，让用户进行选择
            callPrivacyInfo(new ProtocolRequestCallback() {
                @Override
                public void onCallbackProtocolResult(final ProtocolResult result) {
                    // Dialogs must be shown from the UI thread. runOnUiThread runs the Runnable at
                    // once when already on it and posts it otherwise, so this works whichever
                    // thread delivers the result.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new PrivacyDialog.Builder()
                                    .activity(activity) //弹窗Activity
                                    .protocolResult(result)  //弹窗显示内容
                                    .callback(callback) //点击同意
                                    .build()
                                    .show();
                        }
                    });
                }

                @Override
                public String getProtocolType() {
                    // Asks for the first page, whose result carries both the HTML and the protocol
                    // list that the dialog turns into links.
                    return ProtocolInfo.TYPE_FIRST;
                }

                @Override
                public void onFail(int errorCode, String msg) {

                }

                @Override
                public void onProtocolClose() {
                    //协议开关为关闭样式，用户直接同意隐私协议，且下次不再弹窗
                    SharedPreferences sp = activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE);
                    // The flag is stored before onAgree, as on the dialog's agree path, so the
                    // next check also skips the prompt.
                    sp.edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
                    callback.onAgree();
                }
            }, true);
        }
    }

    /***
     * 直接打开一个隐私政策和协议
     */
    public void showProtocol(final String type) {
        callPrivacyInfo(new ProtocolRequestCallback() {
            @Override
            public void onCallbackProtocolResult(ProtocolResult result) {
                // An unknown type makes ProtocolResult.obtain return null, and a missing asset
                // gives an empty string; both end in the toast. For example, showProtocol("xyz")
                // shows the message ending in xyz.
                if (result != null && !TextUtils.isEmpty(result.getContent())) {
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    // These extra keys match ProtocolActivity.EXTRA_TITLE and EXTRA_CONTENT.
                    intent.putExtra("title", result.getName());
                    intent.putExtra("content", result.getContent());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "无对应类型的协议:" + type, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public String getProtocolType() {
                return type;
            }

            @Override
            public void onFail(int errorCode, String msg) {
                Toast.makeText(activity, "协议请求失败",  Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProtocolClose() {
                Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
            }
        },false);
    }

    /***
     * 模拟请求隐私政策和协议信息（nextInt(1)恒为0，即总是成功）
     */
    private void callPrivacyInfo(final ProtocolRequestCallback callback, final boolean failRetry) {

        int state = new Random().nextInt(1);
        switch (state) {
            case 0:
                //TODO 请求协议信息成功
                callback.onCallbackProtocolResult(ProtocolResult.obtain(activity, callback.getProtocolType()));
                break;
            case 1:
                //TODO 请求协议信息失败
                if (failRetry) {
                    //弹窗提示用户重试
                    handleFail(callback, "协议请求失败", true);
                } else {
                    callback.onFail(state, "协议请求失败");
                }
                break;
            case 2:
                //TODO 协议开关为关闭样式，用户直接同意隐私协议
                callback.onProtocolClose();
                break;
            default:
                callback.onFail(state, "未知错误");
                break;
        }
    }

    /***
     * 错误处理
     */
    private void handleFail(final ProtocolRequestCallback callback, final String msg, final boolean failRetry) {
        if (failRetry) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setTitle("请重试")
                            .setMessage(msg)
                            .setCancelable(false)
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //重新请求协议信息
                                    callPrivacyInfo(callback, true);
                                }
                            }).show();
                }
            });
        } else {
            //不重试时直接回调失败
            callback.onFail(-1, msg);
        }
    }
}
