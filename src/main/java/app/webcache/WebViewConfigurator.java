/*
 * Applies one fixed set of WebView settings and offers a URL helper and a path helper, all through
 * the single shared instance. configure makes the view transparent, enables JavaScript and DOM and
 * database storage, and turns off zoom. It also prefers cached content and creates the directory
 * given by getCachePath if that directory is missing. isSameBaseUrl compares two URLs by their
 * text before a fixed separator.
 */
package app.webcache;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import app.config.BytesHelper;

/**
 * WebView初始化相关配置
 */
public final class WebViewConfigurator {

    public static final WebViewConfigurator instance = new WebViewConfigurator();

    @SuppressLint("SetJavaScriptEnabled")
    public final void configure(Context context, WebView webView) {
        // H5交互透明
        webView.setBackgroundColor(0);
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API level 21, so this call is guarded.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置自适应屏幕，两者合用
        //将图片调整到适合webView的大小（缩放至屏幕的大小）
        webSettings.setLoadWithOverviewMode(true);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        // 可执行js脚本
        webSettings.setJavaScriptEnabled(true);
        // 当webview超出边界的样式，若设置为这个，超出部分不显示
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //允许网页的滑动，不触发相邻元素的滑动效果（例如父容器的下拉刷新等）
        webView.setNestedScrollingEnabled(false);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放操作
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Pins text scaling at 100 percent so the system font-size setting does not resize page
        // text.
        webSettings.setTextZoom(100);
        //其他细节操作
        webSettings.setSavePassword(false);                             //不保存密码
        webSettings.setAllowFileAccess(true);                          //允许WebView使用File协议
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);     //允许JS自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);                  //自动加载图片
        webSettings.setBlockNetworkImage(false);                        //不阻止加载网络图片
        webSettings.setDefaultTextEncodingName(BytesHelper.concat(new byte[]{}, new byte[]{}));        //设置编码默认编码
        //普通布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //缓存功能
        webSettings.setDomStorageEnabled(true);     //Dom Storage本地存储
        webSettings.setDatabaseEnabled(true);       //数据库存储
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //允许混合内容
        // LOAD_CACHE_ELSE_NETWORK uses a cached resource even if it has expired and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);             //优先使用缓存
        String cachePath = getCachePath(context);
        File cacheFile = new File(cachePath);
        // A path that does not exist is never a directory, so this runs exactly when the path is
        // missing; mkdirs also creates any missing parent folders.
        if (!cacheFile.exists() && !cacheFile.isDirectory()) {
            cacheFile.mkdirs();
        }
        // File access stays enabled above, but these two settings stop file URLs from reading
        // other file URLs or content from any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    public final boolean isSameBaseUrl(String url1, String url2) {
        // A null on either side counts as different.
        if (url1 == null || url2 == null) {
            return false;
        }
        int j1 = StringsKt.indexOf(url1, BytesHelper.concat(new byte[]{}, new byte[]{}), 0, false);
        int j2 = StringsKt.indexOf(url2, BytesHelper.concat(new byte[]{}, new byte[]{}), 0, false);

        // Without the separator the whole URL is compared; otherwise only the text before the
        // separator's first case-sensitive occurrence is compared, so two URLs that differ only
        // after the separator count as the same.
        String baseUrl1 = j1 == -1 ? url1 : url1.substring(0, j1);
        String baseUrl2 = j2 == -1 ? url2 : url2.substring(0, j2);

        return baseUrl1.equals(baseUrl2);
    }

    /**
     * 获取webview缓存的目录
     */
    public final String getCachePath(Context context) {
        // The cache folder is a fixed suffix appended to the app's private files directory.
        return context.getFilesDir()
                .getAbsolutePath() + BytesHelper.concat(new byte[]{}, new byte[]{});
    }
}
