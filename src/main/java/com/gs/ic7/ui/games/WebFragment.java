/*
 * Hosts a web page in an AgentWeb view inside the fragment's container and loads the "url"
 * argument with strict security checking, asking before other pages are opened. The pause, resume
 * and view-destroy callbacks are passed on to the web view. When the page asks for a file, the
 * chrome client stores the page's callback and opens a system image picker. onActivityResult then
 * sends the picked image back to whichever callback is waiting and clears it.
 */
package com.gs.ic7.ui.games;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.util.AndroidInterface;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

//webview加载
public class WebFragment extends BaseFragment {
    /**
     * Tags the picker launch so that onActivityResult handles only that result.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    @BindView(R.id.fl_web_container)
    public FrameLayout flWebContainer;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.top_container)
    public ViewGroup top;
    /**
     * Callback from the single-file openFileChooser variants; it is held until a picker result is
     * delivered to it.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of URIs; it is cleared after one
     * delivery.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public AgentWeb agentWeb;

    /**
     * Only the URL goes into the arguments; a title appears only if the arguments also hold a
     * "title" entry.
     */
    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        // This default title shows only if the layout leaves the top bar visible; a non-empty
        // "title" argument both replaces the title and makes the bar visible.
        tvTitle.setText(R.string.promotion_tutorial);
        tvTitle.setAllCaps(true);
        ivBack.setOnClickListener(v -> goBack());
        if (!TextUtils.isEmpty(getArguments().getString("title", null))) {
            top.setVisibility(View.VISIBLE);
            tvTitle.setText(getArguments().getString("title", null));
        }
        String url = getArguments().getString("url");
        // MATCH_PARENT both ways fills the container. Page script reaches AndroidInterface under the
        // name "android". The web view pauses, resumes and is destroyed with this fragment's view.
        agentWeb = AgentWeb.with(this).setAgentWebParent(flWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator(Color.parseColor("#f73e30")).setWebChromeClient(webChromeClient).setWebViewClient(webViewClient).setMainFrameErrorView(R.layout.agentweb_error_page, -1).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl().createAgentWeb().ready().go(url);
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment's own pause and resumed before
        // super.onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The web view lives in this fragment's view tree, so it is destroyed with the view rather
        // than with the fragment.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    /**
     * Has no overrides, so page loading uses AgentWeb's default client behaviour.
     */
    public WebViewClient webViewClient = new WebViewClient() {
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // All three single-URI openFileChooser overloads open the same picker; the accept type and
        // capture hints are ignored, and only images are offered.
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooser();
        }

        //启动相册选择文件
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this fragment will answer through
            // filePathCallback; fileChooserParams is ignored.
            uploadMessageArray = filePathCallback;
            openImageChooser();
            return true;
        }
    };

    /**
     * 启动相册选择文件代码
     */
    private void openImageChooser() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for images that can be opened as streams,
        // shown in a chooser titled "Image Chooser".
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // When no callback is waiting, such as after a result has already been delivered,
            // nothing is sent.
            if (uploadMessage == null && uploadMessageArray == null)
                return;
            // A cancelled pick or a missing intent gives null, which tells the page that nothing
            // was chosen.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // If both callbacks are set, the array callback is answered first.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared so the same callback is not answered twice.
                uploadMessage = null;
            }
        }
    }

    /**
     * 设置选择文件代码
     * 主要不同点在于intent获取数据方式及onReceiveValue返回的参数格式!
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageArray == null)
            return;
        Uri[] results = null;
        // Any result other than RESULT_OK leaves results null, which is the cancel answer.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // For a multiple selection, the array gets one URI per clip item; for example, two
                // picked images give an array of two.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces the clip list with a one-element array, so when both are
                // present, only that URI is sent.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }
}
