/*
 * Steers a WebView's navigation and page events. A URL load is first offered to other apps through
 * an Android intent. It falls back to the WebView itself, and a URL equal to the page's start URL
 * is loaded again in the same view. When a page finishes, image loading is switched on and a
 * script reports image addresses to a JavaScript bridge. Four kinds of certificate error go to a
 * digest comparison against SSLSTRING, and the load proceeds only when the comparison matches;
 * every other case is cancelled. The activity passed to the constructor serves every intent lookup
 * and launch.
 */
package com.yn.shianzhuli.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class MyWebViewClient extends WebViewClient {
    /**
     * Case-insensitive. It matches URLs that begin with http, https or file plus "://", or with
     * inline, data, about or javascript plus ":". checkUrlLoading uses it to judge whether the
     * WebView can show a URL itself.
     */
    public static final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile("(?i)" +
            "((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):)" +
            "(.*)");

    /**
     * webView证书错误回调时用于校验证书的十六进制字符串。
     * 此处校验证书（截取HTTPS返回的证书信息，再加上一段随机字符串，做hash操作后与传入的字符串比较判断是否一致）
     */
    public final static String SSLSTRING = "cff287caf71c511956a6f43b18912ebb1d9c0d1c9f8e97e65b0d1f63a131bbab";
    /**
     * Set on each onPageStarted. shouldOverrideUrlLoading compares new URLs against it.
     */
    public String mStartUrl;
    public Activity mActivity;
    public WebSettings settings;
    public Object mActivityOrFragment;

    /**
     * settings must not be null, since onPageFinished reads it without a check. activity is the
     * only source for getActivity.
     */
    public MyWebViewClient(WebSettings settings, Activity activity) {
        this.settings = settings;
        this.mActivity = activity;
    }

    /**
     * 1、 onPageStarted(WebView view, String url, Bitmap favicon)方法：在页面加载开始时被调用。 该回调被调用在主请求开始前。
     * 2、 onPageFinished(WebView view, String url)方法：在页面加载结束时被调用。
     * 3、 shouldOverrideUrlLoading(WebView view, String url)方法：有两种返回值，返回 false ，那么该Url 由 WebView 内核处理；
     * 返回 true ，那么由应用程序自己处理。
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.mStartUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Turns image auto-loading back on once a page has finished. A caller can therefore switch
        // it off to put off images until the first load is done.
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
        addImageClickListener(view);
    }

    // 注入js函数，监听图片点击并上报图片地址
    private void addImageClickListener(WebView mWebView) {
        // The script needs a JavaScript interface named imageListener, with readImageUrl and
        // openImage, registered on the WebView. Each img address is reported at once, and its
        // click then calls openImage.
        String jsStr = "javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "objs[i].addEventListener('click',function(e){e.preventDefault();});" +
                "window.imageListener.readImageUrl(objs[i].src);" +
                "   objs[i].onclick=function(){   " +
                "window.imageListener.openImage(this.src);    " + //对图片添加的点击事件，调用Android上注册的方法
                "}  " +
                "}" +
                "})()";
        mWebView.loadUrl(jsStr);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Intent handling comes first. A URL that another app takes is never loaded here.
        if (checkUrlLoading(url)) {
            return true;
        } else if (!TextUtils.isEmpty(url) && mStartUrl != null &&
                TextUtils.equals(url, mStartUrl)) {
            view.loadUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only these four primary errors are given to the digest check.
        if (SslError.SSL_DATE_INVALID == error.getPrimaryError()
                || SslError.SSL_UNTRUSTED == error.getPrimaryError()
                || SslError.SSL_INVALID == error.getPrimaryError()
                || SslError.SSL_EXPIRED == error.getPrimaryError()) {
            if (isSSLCertOk(error.getCertificate(), SSLSTRING)) {
                handler.proceed();
                return;
            }
        }
        // Any other certificate error stops the load, so the page does not wait for ever.
        handler.cancel();
    }

    /**
     * 是否展示Loading框
     *
     * @return true 展示，false 不展示
     */
    @SuppressWarnings("SameReturnValue")
    public boolean showCustomLoading() {
        return false;
    }

    /**
     * Returns mActivity as it is, which may be null.
     */
    private Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        return null;
    }

    /**
     * 检查当前Url
     *
     * @param url
     *         uri
     * @return 是否被处理
     */
    private boolean checkUrlLoading(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME lets intent-scheme URLs carry an action, package and extras. A URL
            // that cannot be parsed returns false, so the WebView loads it.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // can't resolve intent so we return false;
            return false;
        }

        final Activity activity = getActivity();

        // 选择你的动作,如果没有找到组件去打市场
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            final String packagename = intent.getPackage();
            if (packagename == null) {
                return false;
            } else {
                Uri marketUri = Uri.parse("market://search?q=pname:" + packagename);
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector makes resolution go through intent filters rather
        // than a named target.
        intent.setComponent(null);
        intent.setSelector(null);
        // A URL the WebView can show stays in the WebView unless some app claims it through a
        // filter that has a data authority and a data path. For example, an https page address
        // with no such app returns false here.
        if (ACCEPTED_URI_SCHEMA.matcher(url).matches()
                && !isSpecializedHandlerAvailable(intent)) {
            return false;
        }
        try {
            // A request code of -1 asks for no result. startActivityIfNeeded returns false when
            // this activity would itself be the target.
            return activity.startActivityIfNeeded(intent, -1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only if a matching filter declares at least one data authority and at least one
     * data path. Generic handlers, such as a browser that only matches a scheme, fail that test.
     */
    private boolean isSpecializedHandlerAvailable(Intent intent) {
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.size() == 0) {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null) {
                continue;
            }
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads pairs of lowercase hex digits. Null or blank input returns null, and so does any
     * character outside 0-9 and a-f, uppercase included. An odd final character is ignored. For
     * example, "0aff" gives {10, -1}, and "AB" gives null.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.trim().length() == 0) {
            return null;
        }
        int len = (hex.length() / 2);
        final String hexDigits = "0123456789abcdef";
        char[] hex2char = hex.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int p = 2 * i;
            int high = hexDigits.indexOf(hex2char[p]);
            int low = hexDigits.indexOf(hex2char[p + 1]);
            if (high == -1 || low == -1) {
                return null;
            }
            // Each digit is an index from 0 to 15. The high digit shifted left by four, OR the low
            // digit, makes the byte, so "ff" becomes 255 and is stored as -1.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * The certificate is read back from the "x509-certificate" bundle key written by
     * SslCertificate.saveState. A missing bundle or byte array returns false, and any exception
     * while parsing or hashing also returns false.
     */
    public static boolean isSSLCertOk(SslCertificate sslCert, String encrySSLCertFileName) {
        byte[] bytesStr1 = encrySSLCertFileName.getBytes(StandardCharsets.UTF_8);
        byte[] bytesStr2 = hexToBytes(encrySSLCertFileName);
        Bundle bundle = SslCertificate.saveState(sslCert);
        if (bundle == null) {
            return false;
        }
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return false;
        }
        Certificate cert;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            cert = certFactory.generateCertificate(bais);
            // The SHA-256 input is, in order: 32 fresh random bytes, the UTF-8 bytes of the
            // argument, and then the certificate's encoded form. The digest is compared byte for
            // byte with the argument read as hex.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            SecureRandom secureRandom = new SecureRandom();
            byte[] bt = new byte[32];
            secureRandom.nextBytes(bt);
            md.update(bt);
            md.update(bytesStr1);
            byte[] sha256HashBytes = md.digest(((X509Certificate) cert).getEncoded());
            return Arrays.equals(sha256HashBytes, bytesStr2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
