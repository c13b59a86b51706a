/*
 * Opens a full-screen page that shows a bundled HTML agreement in a WebView, with a back button
 * and a title; startActivity is the entry point and initViews fills the shared layout.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;

import java.util.List;

/**
 * User agreement page, the twin of SecurityPrivacyActivity: the same layout, showing assets/user_agreement.html.
 */
public class UserPrivacyActivity extends BaseMvpActivity {

    /**
     * NEW_TASK lets any Context, including a non-Activity one, start the page; SINGLE_TOP reuses
     * the page when it is already on top instead of stacking a second copy.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No presenter is created: the page only loads a local file.
     */
    @Override
    public void createPresenters(List<BasePresenter> presenterList) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_goback).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_privacy);
        WebView webView = findViewById(R.id.web_view);
        // This encoding is used to read the page's text when the page does not declare its own
        // charset.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
