/*
 * Shows one of three bundled HTML documents (terms of use, privacy policy or subscription terms)
 * in a WebView. Each static open method starts the activity with the document's asset URL as an
 * extra. onCreate stores that URL before setContentView, and setContentView triggers
 * onContentChanged, which picks the toolbar title from the URL, sets up the WebView and loads the
 * page. The WebViewClient handles every link itself: the two site links reopen this screen, mailto
 * links go to a mail app, and all others are ignored.
 */
package net.bravatec.livephish.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.MailTo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

import net.bravatec.livephish.R;

public class TosActivity extends AppCompatActivity {
    /**
     * The extra holds the full asset URL, not a mode name.
     */
    private static final String EXTRA_VIEW_MODE = "VIEW_MODE";
    private static final String TERMS_URL = "file:///android_asset/tos/TermsAndCondition.html";
    private static final String PRIVACY_URL = "file:///android_asset/tos/PrivacyPolicy.html";
    private static final String SUBSCRIPTION_URL = "file:///android_asset/tos/SubscriptionTerms.html";
    private static final int MIN_FONT_SIZE = 40;

    private WebView webView;
    /**
     * Replaced in onCreate by the intent extra before the layout is set.
     */
    private String viewUrl = TERMS_URL;

    public static void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, TosActivity.class);
        intent.putExtra(EXTRA_VIEW_MODE, PRIVACY_URL);
        // NEW_TASK lets the method start the activity from a non-activity context. Together with
        // MULTIPLE_TASK it opens a new task on every call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
    }

    public static void openSubscriptionTerms(Context context) {
        Intent intent = new Intent(context, TosActivity.class);
        intent.putExtra(EXTRA_VIEW_MODE, SUBSCRIPTION_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
    }

    public static void openTerms(Context context) {
        Intent intent = new Intent(context, TosActivity.class);
        intent.putExtra(EXTRA_VIEW_MODE, TERMS_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
    }

    /**
     * The toolbar's navigation button closes the screen.
     */
    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Runs when setContentView in onCreate installs the layout, so viewUrl is already set by then.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(2131231058);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        // The title comes from comparing URLs; anything that is neither the terms nor the
        // subscription URL gets the privacy title.
        if (TERMS_URL.equals(this.viewUrl)) {
            toolbar.setTitle(R.string.terms_of_use);
        } else if (SUBSCRIPTION_URL.equals(this.viewUrl)) {
            toolbar.setTitle(R.string.subscription_terms);
        } else {
            toolbar.setTitle(R.string.privacy_policy);
        }

        this.webView = (WebView) findViewById(R.id.tos_web_view);
        this.webView.setInitialScale(1);
        this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.setBackgroundColor(Color.WHITE);

        WebSettings settings = this.webView.getSettings();
        // Always loads the page fresh and never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport and initial scale, the page opens zoomed out to fit its
        // width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Keeps text readable even when the page is zoomed far out.
        settings.setMinimumFontSize(MIN_FONT_SIZE);
        // Pinch zoom works, while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        this.webView.setScrollbarFadingEnabled(false);
        // The client holds this activity only through a weak reference.
        this.webView.setWebViewClient(new TosWebViewClient(this));
        this.webView.loadUrl(this.viewUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = this.getIntent();
        if (intent != null) {
            // Reads the extra before setContentView, because onContentChanged reads viewUrl as
            // soon as the layout is set.
            this.viewUrl = intent.getStringExtra(EXTRA_VIEW_MODE);
        }

        setContentView(R.layout.activity_tos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView created from the layout in onContentChanged.
        this.webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause to the WebView so it stops its work while the screen is hidden.
        this.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    private class TosWebViewClient extends WebViewClient {
        /**
         * Weak, so the client does not keep the activity alive. If the activity has been
         * collected, links are still consumed but do nothing.
         */
        private final WeakReference<Context> contextRef;

        public TosWebViewClient(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        /**
         * The message/rfc822 type limits the choice to apps that send email. A null cc puts a null
         * CC extra.
         */
        private Intent buildEmailIntent(String recipient, String subject, String body, String cc) {
            final Intent result = new Intent(Intent.ACTION_SEND);
            result.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            result.putExtra(Intent.EXTRA_TEXT, body);
            result.putExtra(Intent.EXTRA_SUBJECT, subject);
            result.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
            result.setType("message/rfc822");
            return result;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Context context = this.contextRef.get();
            if (url.equals("https://www.concerts.example/terms.aspx")) {
                if (context != null) {
                    TosActivity.openTerms(context);
                }
                return true;
            } else if (url.equals("https://www.concerts.example/privacy.aspx")) {
                if (context != null) {
                    TosActivity.openPrivacyPolicy(context);
                }
                return true;
            } else if (url.startsWith("mailto:")) {
                if (context == null) {
                    return true;
                } else {
                    // MailTo splits the link into recipient, subject, body and cc for the send
                    // intent.
                    final MailTo mailTo = MailTo.parse(url);
                    context.startActivity(this.buildEmailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc()));
                    view.reload();
                    return true;
                }
            } else {
                // Any other link is swallowed, so the page stays put.
                return true;
            }
        }
    }
}
