package com.ralvatra.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView with switches for cookies, third-party cookies, geolocation and mixed content, and
 * file inputs: a page's file chooser opens the system picker for the type given to
 * setUploadableFileTypes (any file by default) and gets back the picked file. A WebChromeClient
 * set by the caller replaces the built-in one (and with it the file picker).
 */
public class AdvancedWebView extends WebView {

    /** Page events, for screens that follow the loading of their pages. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

        void onExternalPageRequest(String url);
    }

    private static final String PICKER_TAG = "AdvancedWebView.FilePicker";
    private String mUploadableFileTypes = "*/*";

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return openFilePicker(filePathCallback);
            }
        });
    }

    /** MIME type of the files a page's file input may pick, e.g. "file/*" or "image/*". */
    public void setUploadableFileTypes(String mimeType) {
        mUploadableFileTypes = mimeType;
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
        }
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    /** Whether an https page may load http content. */
    public void setMixedContentAllowed(boolean allowed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private boolean openFilePicker(ValueCallback<Uri[]> callback) {
        if (!(getContext() instanceof Activity)) {
            return false;
        }
        FragmentManager fm = ((Activity) getContext()).getFragmentManager();
        FilePickerFragment old = (FilePickerFragment) fm.findFragmentByTag(PICKER_TAG);
        if (old != null) {
            old.cancel();
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        FilePickerFragment picker = new FilePickerFragment();
        picker.callback = callback;
        picker.mimeType = mUploadableFileTypes;
        fm.beginTransaction().add(picker, PICKER_TAG).commitAllowingStateLoss();
        return true;
    }

    /** Invisible fragment that starts the system file picker and hands its result to the page. */
    public static class FilePickerFragment extends Fragment {
        private static final int REQUEST_PICK_FILE = 51426;
        ValueCallback<Uri[]> callback;
        String mimeType;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated after a process restart: the page's request is gone.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_FILE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK_FILE || callback == null) {
                return;
            }
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        void cancel() {
            if (callback != null) {
                callback.onReceiveValue(null);
                callback = null;
            }
        }
    }
}
