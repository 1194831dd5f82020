/*
 * Checks the platform host reached from the home entry: which entries each user sees, and the
 * message inbox on the host's second tab. One user has stored flags for both monitoring and
 * mixing, and the other has only the mixing entry. The inbox tests open a message, follow it to
 * its detail screen and check that the server's stored send record is marked read. The mixing-only
 * test checks that that user's inbox shows no inner tabs.
 */
package com.fenmevio.activity.yjpt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevio.R;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;
import com.fenmevio.yjpt.activity.mix.MixDetailsActivity;
import com.fenmevio.yjpt.activity.monitor.WarningDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The platform's host from the home screen: its sign-in and entries (J14) and the message inbox (J19).
 */
public class PlatformTest extends YjptTest {

    @Test
    public void theHostSignsInAndShowsTheEntriesThePlatformAllows() {
        WarningPlatformActivity host = openPlatform("yj_jiance", "801801");
        // These flags are read after openPlatform returns, so the platform's sign-in must have
        // stored them by then.
        assertTrue(PreferencesUtils.getBoolean(host, "redPermission") && PreferencesUtils.getBoolean(host, "mixHandle"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.relative_monitor).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.relative_mix).getVisibility());

        // For the second user neither jklc nor mixHandle is set; the monitor entry is hidden while
        // the mix entry stays visible.
        WarningPlatformActivity mixOnly = openPlatform("yj_banhe", "802802");
        assertFalse(PreferencesUtils.getBoolean(mixOnly, "jklc") || PreferencesUtils.getBoolean(mixOnly, "mixHandle"));
        assertEquals(View.GONE, mixOnly.findViewById(R.id.relative_monitor).getVisibility());
        assertEquals(View.VISIBLE, mixOnly.findViewById(R.id.relative_mix).getVisibility());
    }

    @Test
    public void theInboxHoldsBothKindsAndAMessageOpensItsWarning() {
        WarningPlatformActivity host = openPlatform("yj_jiance", "801801");
        // Searching the whole decor view returns the first msg_recycler in the view tree, which
        // here is the monitor message list.
        selectTab(host, R.id.platform_tabs, 1);
        RecyclerView monitor = awaitList(host.getWindow().getDecorView(), R.id.msg_recycler, 2);
        assertEquals("测点 【DB-01】", text(row(monitor, 0), R.id.msg_cd));
        assertEquals("青山隧道进口 地表累计沉降 32.5mm, 超过控制值", text(row(monitor, 0), R.id.msg_content));
        // image gives the resource id Robolectric's shadow recorded for the drawable, so this
        // compares resource ids, not pixels.
        assertEquals(R.drawable.icon_warning_r, image(row(monitor, 0), R.id.msg_iv));

        row(monitor, 0).performClick();
        WarningDetailActivity detail = next(host, WarningDetailActivity.class);
        await(() -> "DB-01".equals(text(detail, R.id.cdName)));
        // Opening the message sets readStatus of send 860 to 1 in the server's store.
        assertEquals(1, row("warnSends", "id", 860).get("readStatus").getAsInt());

        selectTab(host, R.id.tabLayout, 1);
        // With two msg_recycler views present, the mix list is found under child 1 of frameLayout
        // instead of from the decor view.
        RecyclerView mix = awaitList(((ViewGroup) host.findViewById(R.id.frameLayout)).getChildAt(1), R.id.msg_recycler, 1);
        assertEquals("1号拌合机", text(row(mix, 0), R.id.msg_cd));
        assertEquals("水泥1 偏差 8.6%", text(row(mix, 0), R.id.msg_item));
        row(mix, 0).performClick();
        MixDetailsActivity alarm = next(host, MixDetailsActivity.class);
        await(() -> "BH-0605".equals(text(alarm, R.id.position)));
        assertEquals(1, row("mixSends", "id", 865).get("readStatus").getAsInt());
    }

    @Test
    public void withTheMixingPartOnlyTheInboxHasNoTabs() {
        WarningPlatformActivity host = openPlatform("yj_banhe", "802802");
        selectTab(host, R.id.platform_tabs, 1);
        // This user's inbox has only the mix list, so the decor-view lookup reaches it directly,
        // and the inner tabLayout is gone.
        RecyclerView mix = awaitList(host.getWindow().getDecorView(), R.id.msg_recycler, 2);
        assertEquals(View.GONE, host.findViewById(R.id.tabLayout).getVisibility());
        assertEquals("外加剂1 偏差 12.0%", text(row(mix, 1), R.id.msg_item));
        assertEquals("BH-2101", text(row(mix, 1), R.id.msg_position));
    }
}
