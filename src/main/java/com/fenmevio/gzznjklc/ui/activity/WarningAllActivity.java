/*
 * Shows warnings for one section in three tabs (unhandled, handled, statistics), with a spinner to
 * choose the section. initView reads the optional "sdId" extra and wires the tabs to the pager.
 * initData then loads top-level projects from the local SQLite database into the spinner,
 * preselects the one matching sdId and posts a WarningEvent. Each later spinner choice updates
 * sdId and posts again. This activity hands the section to the pages only through these posted
 * events.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.adapter.ProjectSpinnerAdapter;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.bean.WarningEvent;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.gzznjklc.ui.fragment.WarnNodealFragment;
import com.fenmevio.gzznjklc.ui.fragment.WarnStatisticsFragment;
import com.fenmevio.gzznjklc.ui.fragment.WarnYesdealFragment;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarningAllActivity extends BaseActivity {
    @Bind(R.id.mSpinner)
    Spinner mSpinner;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The three page fragments are created with the activity and reused for its whole life; the
     * pager adapter returns these same instances.
     */
    private WarnNodealFragment nodealFragment = new WarnNodealFragment();//未解决预警信息
    private WarnYesdealFragment yesdealFragment = new WarnYesdealFragment();//已处理预警信息
    private WarnStatisticsFragment statisticsFragment = new WarnStatisticsFragment();//统计预警信息

    /**
     * Stays 0 when the Intent has no "sdId" extra, so then only a project whose ID is 0 is
     * preselected.
     */
    private int sdId;//标段ID

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warningall);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("全部预警");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        String temp = getIntent().getStringExtra("sdId");
        if (temp != null) {
            // Non-numeric text makes parseInt throw NumberFormatException.
            this.sdId = Integer.parseInt(temp);
        }
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        ArrayList<String> strings = new ArrayList<>();
        strings.add("未处理");
        strings.add("已处理");
        strings.add("预警统计");
        // Title order must match the fragments array: index 0 unhandled, 1 handled, 2 statistics.
        simpleFragmentPagerAdapter.setTitles(strings);
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        // A limit of 3 exceeds the two non-visible pages, so all three stay alive and keep their
        // state while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per page, labelled through getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tab text is black; the selected tab uses 0xff04abd7.
        tabLayout.setTabTextColors(Color.BLACK, 0xff04abd7);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Serves the activity's fragments array by position modulo its length, so position 4 would
     * give fragments[1].
     */
    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<String> titles;

        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void setTitles(ArrayList<String> titles) {
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments[position % fragments.length];
            fragment = fragments[position % fragments.length];
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count is the size of the activity's fragments array, three here.
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Without setTitles every tab title is null.
            return titles == null ? null : titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so a data-set change makes the pager
            // destroy and re-create each page rather than keep it.
            return POSITION_NONE;
        }

        FragmentManager fm;

        /**
         * One flag per slot, indexed by position modulo four, all starting false.
         */
        boolean[] fragmentsUpdateFlag = { false, false, false, false };

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this slot, or asks getItem
            // for a new one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();

            // Only when this slot's flag is true does it happen: the held fragment is removed, the
            // array's instance is added under the same tag in one commit, and the flag is cleared
            // so the swap happens once.
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }

            return fragment;
        }
    }

    @Override
    public void initData() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // parentId is null only for top-level projects, which are the only rows offered in the
        // spinner.
        String sql = "select * from Project where parentId is null";
        Cursor c = db.rawQuery(sql, null);
        List<ProjectInfo> lists = new ArrayList<>();
        ProjectInfo info;
        while (c.moveToNext()) {
            // Columns are looked up by name on every row: "ID" for the id and "name" for the
            // label.
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            lists.add(info);
        }
        // Each row's values are copied into ProjectInfo objects first, so the cursor and database
        // can be closed before the adapter is built.
        c.close();
        helper.close();
        db.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), lists);
        mSpinner.setAdapter(adapter);

        // Linear search: the first project whose id equals sdId is selected and one event is
        // posted; break stops further matches. If nothing matches, no event is posted here.
        int k = adapter.getCount();
        for (int i = 0; i < k; i++) {
            if (((ProjectInfo) adapter.getItem(i)).getId().intValue() == this.sdId) {
                mSpinner.setSelection(i, true);
                eventSetting();
                break;
            }
        }

        // The listener is attached after the preselection, and each later choice posts its own
        // event.
        mSpinner.setOnItemSelectedListener(sdListener);
    }

    private void eventSetting() {
        //发送消息，通知更新数据
        WarningEvent event = new WarningEvent();
        // Every call builds a new event carrying the current sdId with type "warning".
        event.setType("warning");
        event.setSdId(sdId);
        EventBus.getDefault().post(event);
    }

    private AdapterView.OnItemSelectedListener sdListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

            // The spinner items are ProjectInfo objects, so the cast holds; getId is unboxed into
            // sdId before posting.
            ProjectInfo sd = (ProjectInfo) parent.getItemAtPosition(position);

            sdId = sd.getId();
            eventSetting();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Field initializers run in textual order, so this array is filled after the three fragment
     * fields above and holds those instances. Its order is the tab order.
     */
    Fragment[] fragments = {nodealFragment, yesdealFragment, statisticsFragment};
}
