/*
 * Drives the disclosure screens through the shared helpers. Each test signs in, starts the list
 * directly, and waits for rows to load. It then taps a tab, types a search, picks a row or opens
 * the filter drawer. Every check reads back the text the screens draw, so the expected counts and
 * strings follow the data served to the signed-in account.
 */
package com.fenmevio.activity.docs;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.disclose.DiscloseActivity;
import com.fenmevio.activity.disclose.DiscloseDetailActivity;
import com.fenmevio.activity.quality.ChoiceProjectActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Nothing in the app starts DiscloseActivity (no home entry), so the tests start it directly. */
public class DiscloseTest extends DocsTest {

    @Test
    public void tabsSearchAndTheRowShownOpens() {
        signIn("admin", "123456");
        DiscloseActivity disclose = start(DiscloseActivity.class, new Intent());
        ListView list = list(disclose, R.id.lv_disclose);
        // Rows arrive after a fetch, so the count is awaited. The first tab shows 5 and the
        // right-hand tab 7.
        await(() -> rows(list) == 5);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_disclose_bottom_view).getVisibility());
        tap(disclose.findViewById(R.id.disclose_right_tv));
        await(() -> rows(list) == 7);
        assertEquals("综合科1", text(row(list, 0), R.id.item_disclose_person_tv));

        ((TextView) disclose.findViewById(R.id.et_search_disclose)).setText("技术");
        // There is no await here: the count is asserted right after the text is set, so the test
        // expects the search to filter the loaded rows as soon as the text changes, leaving one.
        assertEquals(1, rows(list));
        assertEquals("0015", text(row(list, 0), R.id.item_disclose_NO_tv));
        clickRow(list, 0);
        DiscloseDetailActivity detail = next(disclose, DiscloseDetailActivity.class);
        assertEquals("0015", text(detail, R.id.disclose_detail_NO));
        assertEquals("技术交底", text(detail, R.id.disclose_detail_name));
        assertEquals("工程部5", text(detail, R.id.disclose_detail_receiverTv));
    }

    @Test
    public void filterDrawerTakesThePersonPicked() {
        signIn("admin", "123456");
        DiscloseActivity disclose = start(DiscloseActivity.class, new Intent());
        // Opening the filter shows the drawer. Tapping the drawer starts the project chooser,
        // whose ticked node comes back through returnTo and fills the drawer's label. Confirming
        // then closes the drawer.
        tap(disclose.findViewById(R.id.tv_filter_disclose));
        View drawer = disclose.findViewById(R.id.disclose_right_layout_per);
        assertEquals(true, drawer.isShown());
        tap(drawer);
        ChoiceProjectActivity choice = next(disclose, ChoiceProjectActivity.class);
        check((ListView) choice.findViewById(R.id.tree_lv), "城北快速路项目");
        clickAction(choice);
        returnTo(disclose, choice);
        assertEquals("城北快速路项目", text(disclose, R.id.disclose_right_perTv));
        tap(disclose.findViewById(R.id.disclose_right_conformTv));
        assertEquals(false, drawer.isShown());
    }
}
