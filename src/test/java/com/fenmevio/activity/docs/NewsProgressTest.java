/*
 * Checks the news list across its four type tabs and the article a row opens. It also checks the
 * progress screen, whose organisation, department and bridge spinners decide the rows it fetches.
 * Both screens open from the home screen after signing in, and the second account's home lacks the
 * progress entry.
 */
package com.fenmevio.activity.docs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.news.NewsListActivity;
import com.fenmevio.activity.progress.ProgressActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;
import com.fenmevio.module.ProgressDeptModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class NewsProgressTest extends DocsTest {

    @Test
    public void newsOfEachTypeAndAnArticle() {
        NewsListActivity news = open(signIn("worker", "654321"), "新闻资讯", NewsListActivity.class);
        ListView list = list(news, R.id.news_list);
        // The first tab is awaited on both the row count and the first title, so a stale list left
        // over from another tab cannot pass.
        await(() -> rows(list) == 2 && "公司召开年中工作会议".equals(text(row(list, 0), R.id.item_news_list_title)));
        int[] tabs = {R.id.title_sheet_two, R.id.title_sheet_three, R.id.title_sheet_four};
        String[] firsts = {"城北快速路主线贯通", "装配式桥梁技术推广会召开", "建设工程安全生产新规发布"};
        for (int i = 0; i < tabs.length; i++) {
            tap(news.findViewById(tabs[i]));
            // Copied into a local because the lambda cannot capture the changing loop index.
            String first = firsts[i];
            await(() -> rows(list) == 2 && first.equals(text(row(list, 0), R.id.item_news_list_title)));
        }
        // After the loop the list still shows the last tab, so this content belongs to that tab's
        // first row.
        assertEquals("七月一日起施行", text(row(list, 0), R.id.item_news_list_content));
        // Clicking the second row starts the web view with the article's address in its "url"
        // extra.
        clickRow(list, 1);
        SamplingWebViewActivity article = next(news, SamplingWebViewActivity.class);
        assertEquals("http://203.0.113.10:8914/imp/news/article.do?id=8", article.getIntent().getStringExtra("url"));
    }

    @Test
    public void progressCountsOfAnOrganisationDepartmentAndBridge() {
        assertFalse(entries(signIn("worker", "654321")).contains("形象进度"));

        ProgressActivity progress = open(signIn("admin", "123456"), "形象进度", ProgressActivity.class);
        ListView list = (ListView) progress.findViewById(R.id.progress_listView);
        // The default spinner selections fill in once loaded and bring three rows. Picking the
        // second bridge reloads the list to a single row.
        await(() -> rows(list) == 3);
        assertEquals("城北快速路项目", selected(progress, R.id.sp_org));
        assertEquals("工程部", selected(progress, R.id.sp_dept));
        assertEquals("城北1号桥", selected(progress, R.id.sp_bridge));
        assertEquals("2台12墩", text(row(list, 0), R.id.status_Y));
        assertEquals("77.78%", text(row(list, 0), R.id.ratio_Y));
        assertEquals("9跨", text(row(list, 1), R.id.status_W));
        assertEquals("1段", text(row(list, 2), R.id.status_Y));

        ((Spinner) progress.findViewById(R.id.sp_bridge)).setSelection(1);
        await(() -> rows(list) == 1);
        assertEquals("8墩", text(row(list, 0), R.id.status_Y));
        assertEquals("100.0%", text(row(list, 0), R.id.ratio_Y));
    }

    /**
     * Reads the display name of the spinner's selected entry. The entry must be a
     * ProgressDeptModel or the cast fails.
     */
    private static String selected(Activity activity, int spinner) {
        return ((ProgressDeptModel) ((Spinner) activity.findViewById(spinner)).getSelectedItem()).getName();
    }
}
