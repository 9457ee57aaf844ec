/*
 * Opens a web page inside the activity. onCreate inflates the layout and checks that each required
 * child view exists, then ties a progress handler to the progress bar and builds a QMUIWebView in
 * code. It configures that view and its user agent, adds it to the container, and loads the "url"
 * extra when it is non-empty. The binding, progressHandler and webView fields are set only in
 * onCreate, and every later read checks them for null first, so sendProgressMessage and
 * updateTitle work only after onCreate has reached those assignments. The app's version name is
 * cached in a static field shared by all instances.
 */
package com.landeno.rjyczj.hidden.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.landeno.rjyczj.hidden.databinding.ActivitySimpleBrowserBinding;

import app.ui.handlers.BrowserWebViewClient;
import app.ui.handlers.ProgressHandler;

import app.action.ActivityAction;

import app.webclient.ChromeClient;

import app.util.ViewUtils;

import kotlin.text.StringsKt;

/** Shows the page given by the "url" extra in an embedded web view. */
public final class SimpleBrowserActivity extends BaseActivity {
    /**
     * Built in onCreate from the inflated views and null until then, so every read guards it.
     */
    public ActivitySimpleBrowserBinding binding;

    /**
     * Drives the progress bar taken from the binding in onCreate; sendProgressMessage posts to it.
     */
    public ProgressHandler progressHandler;

    /**
     * Holds the last non-empty title passed to updateTitle; onCreate first stores the raw "title"
     * extra, which may be null.
     */
    public String title;

    /**
     * Made in code in onCreate rather than inflated, then placed into the binding's web view
     * container.
     */
    public QMUIWebView webView;

    /** The app's version name, looked up once. */
    public static String versionName;

    /**
     * Builds a Message bound to the activity's progressHandler, copies what, arg1 and arg2 into it
     * and sends it to that same handler. The field is read twice, and a null on either read ends
     * in throw null, so calling this before onCreate has created the handler fails.
     */
    public static final void sendProgressMessage(
            SimpleBrowserActivity activity, int what, int arg1, int arg2) {
        ProgressHandler progressHandler = activity.progressHandler;
        if (progressHandler == null) {
            c.z("progressHandler");
            throw null;
        }
        Message messageObtain = Message.obtain(progressHandler);
        messageObtain.what = what;
        messageObtain.arg1 = arg1;
        messageObtain.arg2 = arg2;
        ProgressHandler progressHandler2 = activity.progressHandler;
        if (progressHandler2 != null) {
            progressHandler2.sendMessage(messageObtain);
        } else {
            c.z("progressHandler");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required child is looked up in turn, and missingId moves to the next id just before
        // each lookup, so the chain stops with missingId naming the first absent view. For
        // example, a missing back button leaves missingId at 2131297446, and the exception at the
        // end reports that resource name.
        View view = getLayoutInflater().inflate(2131492914, null, false);
        int missingId = 2131297353;
        QMUILoadingView loadingView = (QMUILoadingView) ViewBindings.findChildViewById(view, 2131297353);
        if (loadingView != null) {
            missingId = 2131297446;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131297446);
            if (backButton != null) {
                missingId = 2131297566;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131297566);
                if (titleView != null) {
                    missingId = 2131297654;
                    ProgressBar progressBarView = (ProgressBar) ViewBindings.findChildViewById(view, 2131297654);
                    if (progressBarView != null) {
                        missingId = 2131298034;
                        QMUIWebViewContainer webViewContainer = (QMUIWebViewContainer) ViewBindings.findChildViewById(view,
                                2131298034);
                        if (webViewContainer != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            this.binding = new ActivitySimpleBrowserBinding(linearLayout, loadingView, backButton,
                                    titleView, progressBarView, webViewContainer);
                            setContentView(linearLayout);
                            // A missing extra becomes an empty string, which later makes onCreate
                            // skip loadUrl instead of loading a null URL.
                            String stringExtra = getIntent().getStringExtra("url");
                            if (stringExtra == null) {
                                stringExtra = "";
                            }
                            this.title = getIntent().getStringExtra("title");
                            // updateTitle ignores null or empty text, so without a title extra the
                            // title view keeps the text it was inflated with.
                            updateTitle(this.title);
                            ActivitySimpleBrowserBinding activitySimpleBrowserBinding2 = this.binding;
                            if (activitySimpleBrowserBinding2 == null) {
                                c.z("binding");
                                throw null;
                            }
                            ProgressBar progressBar = activitySimpleBrowserBinding2.progressBar;
                            c.k(progressBar, "progressBar");
                            // The handler needs the progress bar from the binding, so it can only
                            // be made after the binding exists.
                            this.progressHandler = new ProgressHandler(progressBar);
                            QMUIWebView customWebView = new QMUIWebView(this, null, android.R.attr.webViewStyle);
                            // These named JavaScript interfaces are removed before any page is
                            // loaded into the view.
                            customWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                            customWebView.removeJavascriptInterface("accessibility");
                            customWebView.removeJavascriptInterface("accessibilityTraversal");
                            WebSettings settings = customWebView.getSettings();
                            c.k(settings, "getSettings(...)");
                            settings.setJavaScriptEnabled(true);
                            settings.setSupportZoom(true);
                            settings.setBuiltInZoomControls(true);
                            settings.setDefaultTextEncodingName("UTF-8");
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setDomStorageEnabled(true);
                            settings.setCacheMode(2);
                            settings.setTextZoom(100);
                            settings.setMixedContentMode(2);
                            // Builds a "<width>x<height>" string from the display metrics for the
                            // user agent.
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sbAppend = sb.append(getResources().getDisplayMetrics().widthPixels).append('x');
                            int heightPixels = getResources().getDisplayMetrics().heightPixels;
                            // With the full-screen gesture setting on, the reported height leaves out the navigation bar
                            if (QMUIDeviceHelper.isXiaomi()
                                    && Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                                int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                                // Example: a reported 1080x2200 screen with a 130-pixel navigation
                                // bar dimension becomes 1080x2330.
                                heightPixels += identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1;
                            }
                            String screenSize = sbAppend.append(heightPixels).toString();
                            StringBuilder uaBuilder = new StringBuilder("Viewer/");
                            // The lookup runs only while the static value is null. If it throws,
                            // the trace is printed and the field stays null, so this call uses an
                            // empty version and the next onCreate tries again.
                            if (SimpleBrowserActivity.versionName == null) {
                                PackageManager packageManager = getPackageManager();
                                try {
                                    SimpleBrowserActivity.versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String versionName = SimpleBrowserActivity.versionName;
                            // For version name v on a 1080x2330 screen at density 2.75, this
                            // yields "Viewer/v (Android; <SDK_INT>; Screen/1080x2330;
                            // Scale/2.75)".
                            String appUserAgent = uaBuilder.append(versionName != null ? versionName : "")
                                    .append(" (Android; ").append(Build.VERSION.SDK_INT).append("; Screen/")
                                    .append(screenSize).append("; Scale/").append(getResources().getDisplayMetrics().density).append(')').toString();
                            String userAgentString = customWebView.getSettings().getUserAgentString();
                            c.k(userAgentString, "getUserAgentString(...)");
                            // The case-sensitive containment check appends the app part only when
                            // the default agent lacks it, so an agent that already carries it is
                            // not extended twice.
                            if (!StringsKt.contains(userAgentString, appUserAgent, false)) {
                                customWebView.getSettings().setUserAgentString(userAgentString + ' ' + appUserAgent);
                            }
                            // Stored before the clients are set, because the following steps read
                            // the field rather than the local variable.
                            this.webView = customWebView;
                            // Both the chrome client and the web view client receive this
                            // activity.
                            customWebView.setWebChromeClient(new ChromeClient(this, 2));
                            QMUIWebView customWebView2 = this.webView;
                            if (customWebView2 == null) {
                                c.z("webView");
                                throw null;
                            }
                            customWebView2.setWebViewClient(new BrowserWebViewClient(this));
                            QMUIWebView customWebView3 = this.webView;
                            if (customWebView3 == null) {
                                c.z("webView");
                                throw null;
                            }
                            customWebView3.requestFocus(130);
                            ActivitySimpleBrowserBinding activitySimpleBrowserBinding3 = this.binding;
                            if (activitySimpleBrowserBinding3 == null) {
                                c.z("binding");
                                throw null;
                            }
                            QMUIWebView customWebView4 = this.webView;
                            if (customWebView4 == null) {
                                c.z("webView");
                                throw null;
                            }
                            QMUIWebViewContainer qMUIWebViewContainer = activitySimpleBrowserBinding3.webViewContainer;
                            // The web view goes into the container with inset dispatching off.
                            qMUIWebViewContainer.addWebView(customWebView4, false);
                            ActivitySimpleBrowserBinding activitySimpleBrowserBinding4 = this.binding;
                            if (activitySimpleBrowserBinding4 == null) {
                                c.z("binding");
                                throw null;
                            }
                            ImageView imageView = activitySimpleBrowserBinding4.mustBackAny;
                            c.k(imageView, "mustBackAny");
                            // The back button gets an ActivityAction built with this activity and
                            // 8.
                            ViewUtils.setOnClick(imageView, new ActivityAction(this, 8));
                            // Only a non-empty url extra is loaded; an empty one leaves the web
                            // view blank.
                            if (stringExtra.length() > 0) {
                                QMUIWebView customWebView5 = this.webView;
                                if (customWebView5 == null) {
                                    c.z("webView");
                                    throw null;
                                }
                                customWebView5.loadUrl(stringExtra);
                            }
                            ActivitySimpleBrowserBinding activitySimpleBrowserBinding5 = this.binding;
                            if (activitySimpleBrowserBinding5 == null) {
                                c.z("binding");
                                throw null;
                            }
                            QMUILoadingView qMUILoadingView = activitySimpleBrowserBinding5.loadingView;
                            c.k(qMUILoadingView, "loadingView");
                            // The loading view is made visible at the end of every successful
                            // onCreate, whether or not a URL was loaded.
                            ViewUtils.show(qMUILoadingView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view was absent; missingId still holds that view's id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Updates both the stored title and the title view, but only for a non-empty string; null or
     * "" keeps the current title. It dereferences the binding, so it needs onCreate to have built
     * it.
     */
    public final void updateTitle(String newTitle) {
        if (newTitle != null && newTitle.length() != 0) {
            this.title = newTitle;
            ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
            if (activitySimpleBrowserBinding == null) {
                c.z("binding");
                throw null;
            }
            activitySimpleBrowserBinding.tvTitle.setText(newTitle);
        }
    }
}
