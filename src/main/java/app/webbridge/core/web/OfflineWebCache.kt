/*
 * Serves WebView requests from local storage and applies one shared WebView setup. The setters
 * store a raw resource ID or an asset path, and interceptRequest reads them on every call, so they
 * must be set before pages load. When the request's MIME type matches a fixed constant and a local
 * page is set, that raw resource or asset is returned. Other requests are read from a disk file
 * named from the URL's MD5 hex, which is downloaded synchronously through FileDownloader when it
 * is missing. configureWebView sets the WebView flags and creates the cache directory.
 */
package app.webbridge.core.web

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import app.config.BytesHelper
import app.webbridge.core.net.FileDownloader
import app.webbridge.core.web.storage.CacheDirs
import okio.ByteString
import kotlinx.coroutines.runBlocking
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/*
 * 拦截 WebView 请求，从本地缓存文件、raw 资源或 assets 文件返回响应，
 * 并提供 WebView 的统一配置。
 */
object OfflineWebCache {
    val tag: String = BytesHelper.concat(byteArrayOf(), byteArrayOf())
    /**
     * An empty path means no asset is set; interceptRequest checks this together with rawResId.
     */
    private var assetPath: String = ""
    /**
     * -1 means no raw resource is set. Any other value takes precedence over assetPath.
     */
    private var rawResId: Int = -1

    // 设置 raw 资源 ID，设置后优先于 assets 文件
    fun setRawResource(resId: Int) { rawResId = resId }

    // 设置 assets 中的本地页面文件
    fun setAssetFile(path: String) { assetPath = path }

    // 拦截 WebView 请求，尝试从本地缓存加载
    fun interceptRequest(ctx: Context, req: WebResourceRequest): WebResourceResponse? {
        val url = req.url.toString()
        // Derived only from the URL's file extension, so a request without an extension gets
        // getMimeType's fallback value.
        val mimeType = getMimeType(url)
        // 未配置本地页面，或请求不是该类型时：使用文件缓存，缺失时同步下载
        if (rawResId == -1 && assetPath.isEmpty() || mimeType != BytesHelper.concat(byteArrayOf(), byteArrayOf())) {
            val cacheDir = CacheDirs.instance.ensureDir(ctx, BytesHelper.concat(byteArrayOf(), byteArrayOf()))
            // The name is a constant prefix plus the 32-character MD5 hex of the full URL. URLs
            // that differ only in their query string therefore get separate files, and a repeated
            // URL reuses its file.
            val cachePath = cacheDir + File.separator + BytesHelper.concat(byteArrayOf(), byteArrayOf()) + ByteString.encodeUtf8(url).md5().hex()
            val cacheFile = File(cachePath)
            // A download happens only when no regular file exists. An existing empty file is not
            // fetched again, but the length check below rejects it.
            if (!cacheFile.exists() || !cacheFile.isFile) {
                val plainPath = cacheDir + File.separator + ByteString.encodeUtf8(url).md5().hex()
                val plainFile = File(plainPath)
                // runBlocking holds the calling thread until the download returns or throws.
                runBlocking {
                    try {
                        System.currentTimeMillis()
                        val headers = req.requestHeaders
                        // The original request headers are forwarded so the fetch matches what the
                        // page asked for.
                        FileDownloader.download(url, headers, cacheFile)
                    } catch (e: Exception) {
                        tag
                        plainFile.deleteOnExit()
                        cacheFile.deleteOnExit()
                        e.printStackTrace()
                    }
                }
            }
            // A file is served only if its type differs from the constant and the file has
            // content. A failed download or an empty file falls through to null.
            if (mimeType != BytesHelper.concat(byteArrayOf(), byteArrayOf())
                && cacheFile.exists() && cacheFile.isFile && cacheFile.length() > 0L) {
                val cacheInfo = mimeType + BytesHelper.concat(byteArrayOf(), byteArrayOf()) + mimeType + BytesHelper.concat(byteArrayOf(), byteArrayOf())
                // The stream stays open here; WebResourceResponse takes it and reads it.
                val stream = BufferedInputStream(FileInputStream(cacheFile))
                val response = WebResourceResponse(mimeType, BytesHelper.concat(byteArrayOf(), byteArrayOf()), stream)
                response.setResponseHeaders(mapOf(BytesHelper.concat(byteArrayOf(), byteArrayOf()) to BytesHelper.concat(byteArrayOf(), byteArrayOf())))
                return response
            }
            // Returning null leaves the request to the WebView itself.
            return null
        }
        // 从 raw 资源或 assets 文件返回本地页面
        val sourceInfo = BytesHelper.concat(byteArrayOf(), byteArrayOf()) + assetPath + BytesHelper.concat(byteArrayOf(), byteArrayOf()) + rawResId
        try {
            // When both are set, the raw resource wins over the asset.
            val stream: InputStream? = if (rawResId != -1) {
                ctx.resources.openRawResource(rawResId)
            } else if (assetPath.isNotEmpty()) {
                ctx.assets.open(assetPath)
            } else {
                null
            }
            return if (stream != null) {
                val responseInfo = mimeType + BytesHelper.concat(byteArrayOf(), byteArrayOf()) + mimeType + BytesHelper.concat(byteArrayOf(), byteArrayOf())
                val response = WebResourceResponse(mimeType, BytesHelper.concat(byteArrayOf(), byteArrayOf()), stream)
                response.setResponseHeaders(mapOf(BytesHelper.concat(byteArrayOf(), byteArrayOf()) to BytesHelper.concat(byteArrayOf(), byteArrayOf())))
                response
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 获取URL的文件扩展名
    private fun getFileExtension(url: String): String {
        // Returns the part after the last dot of the URL path as given by MimeTypeMap, or "" for a
        // blank or excluded URL or an exception.
        try {
            if (!url.isBlank() && url != BytesHelper.concat(byteArrayOf(), byteArrayOf())) {
                return MimeTypeMap.getFileExtensionFromUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getCacheDirectory(ctx: Context): String = CacheDirs.instance.ensureDir(ctx, BytesHelper.concat(byteArrayOf(), byteArrayOf()))

    /**
     * Returns true when the URL's extension equals any of 17 constant values. It reads only the
     * request and no stored state.
     */
    fun isCacheable(req: WebResourceRequest): Boolean {
        val url = req.url.toString()
        val ext = getFileExtension(url)
        return ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf()) ||
               ext == BytesHelper.concat(byteArrayOf(), byteArrayOf())
    }

    /**
     * 根据URL获取对应的MIME类型
     */
    private fun getMimeType(url: String): String {
        // A blank or excluded extension gets the fallback. One extension maps to a fixed value.
        // Others are looked up in MimeTypeMap, and a null lookup also gets the fallback.
        try {
            val extension = getFileExtension(url)
            if (!extension.isBlank() && extension != BytesHelper.concat(byteArrayOf(), byteArrayOf())) {
                if (extension == BytesHelper.concat(byteArrayOf(), byteArrayOf())) {
                    return BytesHelper.concat(byteArrayOf(), byteArrayOf())
                }
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: BytesHelper.concat(byteArrayOf(), byteArrayOf())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return BytesHelper.concat(byteArrayOf(), byteArrayOf())
    }

    // WebView 配置：启用 JS、本地存储、混合内容等
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(ctx: Context, webView: WebView) {
        // Fully transparent, so the view behind shows through until the page paints.
        webView.setBackgroundColor(0x00000000)

        val viewSettings = webView.getSettings()
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting HTTPS pages load HTTP subresources.
        viewSettings.setMixedContentMode(0)

        viewSettings.setLoadWithOverviewMode(true)
        viewSettings.setUseWideViewPort(true)

        viewSettings.setJavaScriptEnabled(true)

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        webView.setNestedScrollingEnabled(false)

        viewSettings.setUseWideViewPort(true)
        viewSettings.setLoadWithOverviewMode(true)
        viewSettings.setSupportZoom(false)
        viewSettings.setBuiltInZoomControls(false)
        viewSettings.setDisplayZoomControls(false)
        // 100 keeps page text at its own size regardless of the system font scale.
        viewSettings.setTextZoom(100)

        viewSettings.setSavePassword(false)
        // Direct file access is enabled, while the next two calls stop file URLs from reading
        // other files or origins.
        viewSettings.setAllowFileAccess(true)
        viewSettings.setGeolocationEnabled(false)

        // Together with multiple-window support, window.open from script reaches the
        // WebChromeClient's window creation path.
        viewSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        viewSettings.setAllowFileAccessFromFileURLs(false)
        viewSettings.setAllowUniversalAccessFromFileURLs(false)
        viewSettings.setSupportMultipleWindows(true)
        viewSettings.setLoadsImagesAutomatically(true)
        viewSettings.setDefaultTextEncodingName(BytesHelper.concat(byteArrayOf(), byteArrayOf()))
        viewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)

        viewSettings.setDomStorageEnabled(true)
        viewSettings.setDatabaseEnabled(true)
        viewSettings.setMixedContentMode(0)
        // -1 is WebSettings.LOAD_DEFAULT, the standard HTTP cache behaviour.
        viewSettings.setCacheMode(-1)

        // This is the same directory interceptRequest writes to. mkdirs runs only when nothing
        // exists at that path.
        val cacheDir = getCacheDirectory(ctx)
        val cacheDirFile = File(cacheDir)
        if (!cacheDirFile.exists() && !cacheDirFile.isDirectory) {
            cacheDirFile.mkdirs()
        }
    }
}
