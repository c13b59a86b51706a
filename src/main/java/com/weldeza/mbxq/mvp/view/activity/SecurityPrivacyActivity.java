/*
 * Shows a privacy page: a back arrow that closes the screen, a title, a styled status bar, and an
 * HTML file bundled with the app, rendered in a WebView. startActivity builds the launch intent.
 * initViews does all the setup, and no presenters are registered.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.weldeza.mbxq.R;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity{

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // NEW_TASK lets a non-Activity context start this page. SINGLE_TOP reuses an instance
        // already on top of the stack instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click goes to VdsAgent before finish() closes the page.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(R.string.security_privacy);
        // status_bar_view stands in for the status bar area, and dark status-bar text is requested
        // so it reads on a light page.
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/privacy.html");
        VdsAgent.loadUrl(webView,"file:///android_asset/privacy.html");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This defers to the default WebViewClient decision, so link handling inside the
                // page is unchanged.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

}
