/*
 * Exercises the WebView screens and the photo viewers under Robolectric. Local pages are started
 * in H5Activity with a page name and a plugin class. The tests then read through ShadowWebView
 * what was loaded and which object is bound under the name approot, and check the page source
 * against that object's @JavascriptInterface methods. A remote page in BaseWebActivity shows its
 * title and shows a call bar on one address only. The photo viewers are checked for the pages,
 * counter and layout their extras produce. asset, exposes, findWebView and withText are the shared
 * lookups.
 */
package com.ralvatra.web;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.activity.SinglePhotoViewActivity;
import com.ralvatra.activity.commons.H5Activity;
import com.ralvatra.activity.project.JSPluginForProjectInsertOrUpdate;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.activity.project.mgmt.JSPluginForProjectMgmtMain;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.utils.SDCardUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local H5 pages with their JS plugin, remote web pages, and the photo viewers. */
public class WebPagesTest extends AppTestBase {

    /** The project page opens from the app's assets with its plugin bound, whose getJSON serves the project. */
    @Test
    public void projectPageLoadsWithItsPlugin() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        H5Activity page = start(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("__url__", "project_details.html")
                .putExtra("__jspluginclass__", JsPluginForProjectDetail.class)
                .putExtra("projectzj", "p2001"));
        ShadowWebView web = shadowOf((WebView) view(page, R.id.webView));
        // The page name is resolved against the app's assets folder.
        assertEquals("file:///android_asset/project_details.html", web.getLastLoadedUrl());
        assertFalse("the asset page may read no other file", ((WebView) view(page, R.id.webView)).getSettings().getAllowUniversalAccessFromFileURLs());
        // approot is the name the page scripts call the bridge by.
        Object plugin = web.getJavascriptInterface("approot");
        assertTrue(plugin instanceof JsPluginForProjectDetail);
        assertTrue("a page script reads the page's parameters (projectzj) through the bridge", exposes(plugin.getClass(), "getParameter"));
        assertTrue(asset("project_details.html").contains("approot.getJSON()"));
        // getJSON is called straight from Java here, the way the page's script calls it through
        // the bridge.
        assertTrue(((JsPluginForProjectDetail) plugin).getJSON().contains("云帆智能仓储"));

        // a page's BP button: the popup fetches the project's file that the page names
        File bp = new File(SDCardUtils.PATH, "pem/document/p2001/云帆智能仓储BP.pdf");
        // Deleting first means a nonzero length below can only come from this run's download.
        bp.delete();   // the app's folder outlives a test
        ((JsPluginForProjectDetail) plugin).downloadBpListener("seed/p2001-bp.pdf", "云帆智能仓储BP.pdf", "p2001");
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_download_bp).performClick();
        waitFor("BP downloaded", () -> bp.length() > 0);
        // ISO_8859_1 maps each byte to exactly one character, so binary PDF bytes decode without
        // loss and the prefix check is exact.
        assertTrue(new String(Files.readAllBytes(bp.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Every page the code names is in the assets, opens with its plugin, and calls only what that plugin exposes. */
    @Test
    public void eachLocalPageCallsOnlyItsPluginsMethods() throws Exception {
        // Each row pairs a page name with the plugin class the code opens it with.
        Object[][] pages = {
                {"project_details.html", JsPluginForProjectDetail.class},
                {"project_owndetails.html", JsPluginForProjectDetail.class},
                {"project_initInsert.html", JSPluginForProjectInsertOrUpdate.class},
                {"project_mgmt.html", JSPluginForProjectMgmtMain.class},
                {"investfirm_details.html", JSPluginDefault.class},
        };
        for (Object[] p : pages) {
            H5Activity page = start(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                    .putExtra("__url__", (String) p[0]).putExtra("__jspluginclass__", (Class<?>) p[1]));
            Object plugin = shadowOf((WebView) view(page, R.id.webView)).getJavascriptInterface("approot");
            assertNotNull(p[0] + " has no plugin bound", plugin);
            assertEquals(p[1], plugin.getClass());
            // Captures the name between approot. and an opening parenthesis; for approot.getJSON()
            // it captures getJSON. Matches in script comments count as calls too.
            Matcher calls = Pattern.compile("approot\\.(\\w+)\\(").matcher(asset((String) p[0]));
            while (calls.find()) {
                assertTrue(p[0] + " calls " + calls.group(1), exposes(plugin.getClass(), calls.group(1)));
            }
        }
    }

    /** A remote page shows its title and URL; a custom finance page gets the call-support bar. */
    @Test
    public void remotePageShowsTitleAndFinancePagesOfferACall() throws Exception {
        String url = "https://www.example/finance-custom-details?id=7";
        BaseWebActivity page = start(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra(BaseWebActivity.BUNDLE_KEY_TITLE, "融资定制服务").putExtra(BaseWebActivity.BUNDLE_KEY_URL, url));
        assertEquals("融资定制服务", ((TextView) page.findViewById(R.id.common_web_titlebar).findViewById(R.id.textView_title)).getText().toString());
        // The WebView is found by walking the view tree rather than by id.
        WebView webView = findWebView(page.getWindow().getDecorView());
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("approot") instanceof JSPluginDefault);

        // The bar follows the address of the last finished page: another address hides it, and the
        // custom-details address shows it again.
        web.getWebViewClient().onPageFinished(webView, "https://www.example/other");
        assertEquals(View.GONE, view(page, R.id.ll_bao_ming).getVisibility());
        web.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, view(page, R.id.ll_bao_ming).getVisibility());
        TextView bar = view(page, R.id.tv_bao_ming);
        assertEquals("立即咨询", bar.getText().toString());
        bar.performClick();
        // Granted before the dialog's choice is clicked, which is when the call is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服").performClick();
        // The call screen is the next activity started after the dialog choice.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:010-55501234", call.getDataString());
    }

    /** The photo viewers with the extras their callers pass; no blank band over the picture, 返回 on top of it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void photoViewersShowTheirImages() throws Exception {
        ArrayList<BeanImgInfo> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BeanImgInfo img = new BeanImgInfo();
            img.uploadpath = "upload";
            img.uploadfileName = "p" + i + ".png";
            img.fileName = "upload/p" + i + ".png";
            images.add(img);
        }
        MutiPhotoViewActivity multi = start(MutiPhotoViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MutiPhotoViewActivity.class)
                .putExtra("selected_image_position", 1).putExtra("extra_image_items", images));
        TextView title = multi.findViewById(R.id.ctitle).findViewById(R.id.textView_title);
        ViewPager pager = view(multi, R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is the position plus one over the count: position 1 of 3 reads 2/3.
        assertEquals("2/3", title.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        assertEquals("no empty band under the title", View.GONE, view(multi, R.id.current).getVisibility());
        // Positions and sizes are only read once the pager has children and no pending layout.
        waitFor("the pages laid out", () -> pager.getChildCount() > 0 && !pager.isLayoutRequested());
        View page = pager.getChildAt(0), photo = page.findViewById(R.id.photo_drawee_view);
        assertTrue("a page's picture fills the page", photo.getTop() == 0 && photo.getHeight() == pager.getHeight() && photo.getHeight() > 0);
        int[] bar = new int[2], pic = new int[2];
        // Screen coordinates compare views in different parents: the picture's top must equal the
        // title bar's top plus its height.
        multi.findViewById(R.id.ctitle).getLocationOnScreen(bar);
        photo.getLocationOnScreen(pic);
        assertTrue("no title bar on a page, its picture right under 返回 2/3", page.findViewById(R.id.ctitle).getVisibility() == View.GONE
                && pic[1] == bar[1] + multi.findViewById(R.id.ctitle).getHeight());

        SinglePhotoViewActivity single = start(SinglePhotoViewActivity.class,
                SinglePhotoViewActivity.newIntent(RuntimeEnvironment.getApplication(), "upload/p0.png"));
        assertTrue(!single.isFinishing());
        assertNotNull(((com.facebook.drawee.view.DraweeView<?>) view(single, R.id.photo_drawee_view)).getController());
        View back = single.findViewById(R.id.ctitle).findViewById(R.id.ll_back), picture = view(single, R.id.photo_drawee_view);
        waitFor("the picture laid out", () -> picture.getHeight() > 0 && !picture.isLayoutRequested());
        assertTrue("the picture fills the screen under 返回", back.isShown() && picture.getTop() == 0 && picture.getHeight() == ((View) picture.getParent()).getHeight());
        int[] at = new int[2];
        back.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        // DOWN and UP at the centre of 返回 go through the decor view, so the touch reaches whatever
        // is on top there, and the screen finishing shows 返回 is above the picture.
        single.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        single.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
        waitFor("返回 takes a tap on the picture", single::isFinishing);
        // With no image extra the viewer finishes on start.
        SinglePhotoViewActivity none = start(SinglePhotoViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SinglePhotoViewActivity.class));
        assertTrue(none.isFinishing());
    }

    /**
     * The \A delimiter makes the whole stream one token, so next() returns the full file; an empty
     * asset would make next() throw.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static boolean exposes(Class<?> plugin, String name) {
        for (Method m : plugin.getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first in child order; answers the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, so Buttons and other TextView subclasses count; depth-first,
     * first match, or null when none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
