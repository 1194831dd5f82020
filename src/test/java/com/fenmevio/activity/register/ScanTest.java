/*
 * Tests the home screen's scan entry: which screen each kind of code opens, what happens when the
 * picture holds no code, and the worker, web page and fallback screens it leads to. Each case
 * places a QR picture for the scanner with showToScanner and then opens the entry. routed checks
 * only the intent the scan screen starts and that the scan screen closes, while the other tests go
 * on into the opened screen.
 */
package com.fenmevio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.activity.bridgetask.BridgeTaskActivity;
import com.fenmevio.activity.bridgetask.ScanActivity;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.material.MaterialInstallActivity;
import com.fenmevio.activity.sampling.SamplingScanDetailsActivity;
import com.fenmevio.activity.sampling.SamplingUndefineActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's 扫码: native graphics, so the scanner decodes the QR picture's real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends RegisterTest {
    /**
     * A page address that matches none of the special code forms, so it opens in the web view.
     */
    private static final String PAGE = "http://203.0.113.10:8914/imp/news/article.do?id=1";

    @Test
    public void eachKindOfCodeOpensItsScreen() throws Exception {
        String beam = "http://203.0.113.10:8914/imp/beamStanding/showBeamProducer.do?id=560";
        String material = "http://203.0.113.10:8914/imp/materialOutStoreParts/showDetailMaterialListInfo.do?id=201";
        String pdf = "http://203.0.113.10:8914/imp/announcement/pdfFile/affiche-safety-month.pdf";
        // A worker code carries the worker's id after the colon, and only that id is passed on as
        // scanId.
        assertEquals("540", routed("WorkUserId:540", SamplingScanDetailsActivity.class).getStringExtra("scanId"));
        // Beam, material and announcement codes are addresses whose id or whole path is passed on
        // to their own screens.
        assertEquals("560", routed(beam, BridgeTaskActivity.class).getStringExtra("bridgeTAskId"));
        assertEquals("201", routed(material, MaterialInstallActivity.class).getStringExtra("materialId"));
        assertEquals(pdf, routed(pdf, FileBrowsePdfActivity.class).getStringExtra("filePath"));
        assertEquals(PAGE, routed(PAGE, SamplingWebViewActivity.class).getStringExtra("url"));
        // Plain text that matches no form opens the fallback screen, which shows the raw text
        // unchanged.
        Intent other = routed("左幅1-1#箱梁 BJ-30-01", SamplingUndefineActivity.class);
        assertEquals("左幅1-1#箱梁 BJ-30-01", text(start(SamplingUndefineActivity.class, other), R.id.scanUndefine));
    }

    @Test
    public void aPictureWithNoCodeShowsTheScanFailure() throws Exception {
        // With no code, the picture contains nothing to decode, so the scan fails with a toast and
        // the scan screen closes.
        showToScanner(RuntimeEnvironment.getApplication(), null);
        ScanActivity scan = openEntry("admin", "123456", "扫码", ScanActivity.class);
        assertEquals("解析二维码失败", latestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void spotChecksAWorkerWithHisTrainingHistory() throws Exception {
        SamplingScanDetailsActivity details = scan("WorkUserId:540", SamplingScanDetailsActivity.class);
        await(() -> "张伟".equals(text(details, R.id.name)));
        assertEquals("路基班", text(details, R.id.team));
        assertEquals("在场", text(details, R.id.state));
        ListView history = (ListView) details.findViewById(R.id.listView);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("安全技术交底培训", text(history.getAdapter().getView(0, null, history), R.id.item_sign_topic));
        assertEquals("未考核", text(history.getAdapter().getView(0, null, history), R.id.item_sign_score));
    }

    @Test
    public void aWorkerCodeOfNoRegisteredWorkerIsRefused() throws Exception {
        // An id with no registered worker gives a toast, and the name field stays empty.
        SamplingScanDetailsActivity details = scan("WorkUserId:999", SamplingScanDetailsActivity.class);
        awaitToast("人员信息解析失败");
        assertEquals("", text(details, R.id.name));
    }

    @Test
    public void opensAWebPage() throws Exception {
        SamplingWebViewActivity web = scan(PAGE, SamplingWebViewActivity.class);
        // The web screen loads the scanned address as given.
        assertEquals(PAGE, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Scans the code from the home screen; the scan screen closes and hands on to a screen of this type. */
    private static Intent routed(String code, Class<? extends Activity> type) throws Exception {
        showToScanner(RuntimeEnvironment.getApplication(), code);
        ScanActivity scan = openEntry("admin", "123456", "扫码", ScanActivity.class);
        // Only the intent is inspected here; the target screen itself is not started.
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The scan screen always closes after handing on, so each case starts a fresh scan.
        assertTrue(scan.isFinishing());
        return intent;
    }
}
