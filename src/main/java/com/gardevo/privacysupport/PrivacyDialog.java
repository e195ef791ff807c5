/*
 * Shows the first-page consent text as a sized, non-cancelable dialog in which each 《name》 mention
 * becomes a link. The Builder collects the activity, the ProtocolResult and an optional
 * PrivacyCallback. onCreate, run by the first show, inflates the layout, wires the buttons and
 * builds the linked text, and show then resizes the window. Agreeing stores the consent flag that
 * Privacy.check reads, refusing finishes the host activity, and tapping a link loads that type's
 * result and opens ProtocolActivity.
 */
package com.gardevo.privacysupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 隐私政策弹窗
 */
public class PrivacyDialog extends AlertDialog {

    private final Activity activity;
    private final ProtocolResult protocolResult;
    private final PrivacyCallback callback;

    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.protocolResult = builder.result;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        // Color 0 is fully transparent, so only what the inflated layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Button btnRefuse = findViewById(R.id.refuse);
        Button btnAgree = findViewById(R.id.agree);

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Refusing closes the host activity and calls no callback.
                activity.finish();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Writes the key that Privacy.check reads, before onAgree, so the next check skips
                // the dialog; callback may be null here.
                SharedPreferences sp = activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE);
                sp.edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        initContentTv();
    }

    /**
     * 首页的隐私政策Html文本
     */
    private void initContentTv() {
        TextView tv = findViewById(R.id.content);
        // Needs a result with non-null content and a non-null protocol list, as
        // ProtocolResult.obtain gives for the first type; the other types leave the list null.
        Spanned spanned = Html.fromHtml(protocolResult.getContent());
        tv.setText(spanned);
        // Spans go on a copy of the parsed text, and only this copy is shown in the end.
        SpannableString ss = new SpannableString(spanned);
        for (ProtocolInfo protocolInfo : protocolResult.getProtocolList()) {
            setClickableSpan(ss, protocolInfo);
        }
        // Without LinkMovementMethod a ClickableSpan gets no taps; the transparent highlight hides
        // the pressed-link background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(ss);
    }

    /**
     * 为协议设置点击事件
     */
    private void setClickableSpan(SpannableString spannableString, final ProtocolInfo protocolInfo) {
        //拿到每个协议所在的位置
        int start = 0;
        // For the name 用户协议 the target is 《用户协议》, which is 6 characters. A hit at index 10 gets a
        // span over [10,16) and the search resumes at 16, so every occurrence that does not
        // overlap another is linked.
        String clickText = "《" + protocolInfo.getName() + "》";
        final int length = clickText.length();
        // Searches a String snapshot. setSpan changes no characters, so these indices stay valid
        // for the spannable.
        final String text = spannableString.toString();
        start = text.indexOf(clickText);
        while (start >= 0) {
            //设置可点击样式
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Toast.makeText(activity, "点击了" + clickText + ",跳转到" + protocolInfo.getType(), Toast.LENGTH_SHORT).show();
                    // Builds a fresh result for the link's type instead of reusing the dialog's
                    // result.
                    ProtocolResult result = ProtocolResult.obtain(activity, protocolInfo.getType());
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra("content", result.getContent());
                    intent.putExtra("title", result.getName());
                    activity.startActivity(intent);
                }
            }, start, start + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = text.indexOf(clickText, start + length);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the sizing comes after it and these
        // params are the ones applied last.
        super.show();
        Window window = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // In portrait the window is 80% of the width by 60% of the height, so 1080x2340 gives
        // 864x1404. In landscape both sizes come from the height, so 2340x1080 gives 864x972.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = (int) (display.getWidth() * 0.8);
            params.height = (int) (display.getHeight() * 0.6);
        } else {
            params.width = (int) (display.getHeight() * 0.8);
            params.height = (int) (display.getHeight() * 0.9);
        }
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public final static class Builder {
        private Activity activity;
        private ProtocolResult result;
        private PrivacyCallback callback;

        public Builder() {
        }

        public Builder activity(Activity val) {
            activity = val;
            return this;
        }

        public Builder protocolResult(ProtocolResult val) {
            result = val;
            return this;
        }

        public Builder callback(PrivacyCallback val) {
            callback = val;
            return this;
        }

        /**
         * Copies the fields without checks; onCreate later dereferences the result.
         */
        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }
}
