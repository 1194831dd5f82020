/*
 * Builds the home grid. initData adds each module entry through addGrid, which keeps an entry only
 * when its permission flag saved at login is true or it needs none. mGrids (entry ids) and mLabels
 * (texts) therefore grow in step and share positions. The adapter shows mLabels and colours each
 * cell from its entry id. A tap passes the id at that position to open, which maps it to a screen
 * or, for materials, a chooser dialog.
 */
package com.fenmevio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.fenmevio.R;
import com.fenmevio.activity.affiche.AfficheActivity;
import com.fenmevio.activity.attendance.AttendanceActivity;
import com.fenmevio.activity.bankroll.BankrollListActivity;
import com.fenmevio.activity.bridgetask.ScanActivity;
import com.fenmevio.activity.cultivate.TrainListActivity;
import com.fenmevio.activity.filebrowse.FileBrowseActivity;
import com.fenmevio.activity.loan.LoanListActivity;
import com.fenmevio.activity.material.MaterialEntry;
import com.fenmevio.activity.mixing.MixingActivity;
import com.fenmevio.activity.news.NewsListActivity;
import com.fenmevio.activity.progress.ProgressActivity;
import com.fenmevio.activity.quality.QualityActivity;
import com.fenmevio.activity.register.RegisterListActivity;
import com.fenmevio.activity.salary.SalaryListActivity;
import com.fenmevio.activity.setting.SettingActivity;
import com.fenmevio.activity.synthesize.SynthesizeActivity;
import com.fenmevio.activity.task.TaskListActivity;
import com.fenmevio.activity.takephoto.TakePhotoListActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: 按登录时保存的权限显示各模块入口 (Constant.GRID_*), 点击打开模块的第一个界面
 */
public class MainActivity extends BaseActivity {
    /**
     * Cell colours are picked by entry id modulo the array length, so an entry keeps its colour
     * wherever it lands; for example, an id of 7 gives index 7 % 6 = 1.
     */
    private static final int[] COLORS = {0xff0c84d2, 0xff2e9e5b, 0xfff0984e, 0xff8e5bd1, 0xffd14b5b, 0xff1f9ea8};
    /**
     * Entry ids parallel to mLabels: index i of both lists describes the same cell.
     */
    private final List<Integer> mGrids = new ArrayList<>();
    private final List<String> mLabels = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        titleBar.setTitle(R.string.app_name);
        titleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        // The visible order is the order of these calls with refused entries dropped; if only news
        // and settings pass, they become positions 0 and 1.
        addGrid(Constant.GRID_XING_XIANG_JIN_DU, R.string.item_jindu, Constant.SP_PERMISSION_PROGRESS);
        addGrid(Constant.GRID_GONG_WEN_CHUAN_YUE, R.string.item_chuanyue, Constant.SP_PERMISSION_DOC_SPREAD);
        addGrid(Constant.GRID_TONG_ZHI, R.string.item_tongzhi, Constant.SP_PERMISSION_ANNOUNCEMENT);
        // A null permission means news and settings are always shown.
        addGrid(Constant.GRID_NEWS, R.string.item_news, null);
        addGrid(Constant.GRID_SHE_ZHI, R.string.item_shezhi, null);
        addGrid(Constant.GRID_ZI_JIN_JI_HUA, R.string.item_zi_jin_ji_hua, Constant.SP_PERMISSION_MONEY_PLAN);
        addGrid(Constant.NONG_MIN_GONG_GONG_ZI, R.string.item_nong_min_gong_gong_zi, Constant.SP_PERMISSION_LABOURER_SALARY);
        addGrid(Constant.JIE_KUAN_SHEN_PI_BIAO, R.string.item_jie_kuan_shen_pi_biao, Constant.SP_PERMISSION_OVER_NIGHT_MONEY);
        addGrid(Constant.GRID_REN_WU_XIA_FA, R.string.item_ren_wu_xia_fa, Constant.SP_PERMISSION_TASK_ASSIGNMENT);
        addGrid(Constant.GRID_PEI_XUN, R.string.item_pei_xun, Constant.SP_PERMISSION_TRAINING);
        addGrid(Constant.GRID_ZHI_LIANG, R.string.item_zhiliang, Constant.SP_PERMISSION_QUALITY);
        addGrid(Constant.GRID_AN_QUAN, R.string.item_anquan, Constant.SP_PERMISSION_SAFETY);
        addGrid(Constant.GRID_TAKE_PHOTO, R.string.item_paizhao, Constant.SP_PERMISSION_TAKE_PHOTO);
        addGrid(Constant.ZHI_NENG_GAO_JING, R.string.item_zhi_neng_gao_jing, null);
        addGrid(Constant.JIAN_KONG_LIANG_CE, R.string.item_jian_kong_liang_ce, null);
        // 考勤页的三个标签各有权限 (打卡, 申请, 统计), 有其一即可进入
        if (PreferencesUtils.getBoolean(this, Constant.SP_PERMISSION_ATTENDANCE) || PreferencesUtils.getBoolean(this, Constant.SP_PERMISSION_LEAVE_PAGE)
                || PreferencesUtils.getBoolean(this, Constant.SP_PERMISSION_DAY_COUNT)) {
            addGrid(Constant.ZHI_NENG_KAO_QIN, R.string.item_kaoqin, null);
        }
        // Material management appears only when MaterialEntry finds at least one of its four view
        // flags in the stored hasMaterial object; the permission argument is null because that
        // check is already done here.
        if (!MaterialEntry.allowed(this).isEmpty()) {
            addGrid(Constant.CAI_LIAO_GUAN_LI, R.string.item_cai_liao_guan_li, null);
        }
        addGrid(Constant.GRID_JIN_CHANG, R.string.item_jin_chang, Constant.SP_PERMISSION_ENTRY_REGISTER);
        addGrid(Constant.GRID_SAO_MA, R.string.item_sao_ma, null);
        // The mixing entry shows if the user holds any one of the four mixing roles saved at
        // login.
        if (PreferencesUtils.getBoolean(this, Constant.SP_MIX_TECH) || PreferencesUtils.getBoolean(this, Constant.SP_MIX_LAB)
                || PreferencesUtils.getBoolean(this, Constant.SP_MIX_HEAD) || PreferencesUtils.getBoolean(this, Constant.SP_MIX_OPERATOR)) {
            addGrid(Constant.GRID_MIXING, R.string.item_mixing, null);
        }
        addGrid(Constant.GRID_SYNTHESIZE, R.string.item_synthesize, Constant.SP_PERMISSION_QUERY);
        GridView gridView = (GridView) findViewById(R.id.main_grid);
        // The ArrayAdapter draws mLabels with item_main_grid; getView keeps its text binding and
        // only adds the background.
        gridView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_main_grid, mLabels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The colour comes from the entry id, not the position.
                view.setBackgroundColor(COLORS[mGrids.get(position) % COLORS.length]);
                return view;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position also indexes mGrids because both lists were filled together in addGrid.
                open(mGrids.get(position));
            }
        });
    }

    /**
     * 有权限 (permission 为 null 表示不需要权限) 时加入入口
     */
    private void addGrid(int grid, int label, String permission) {
        if (permission == null || PreferencesUtils.getBoolean(this, permission)) {
            // Id and label are added together to keep the two lists aligned.
            mGrids.add(grid);
            mLabels.add(getString(label));
        }
    }

    private void open(int grid) {
        // Stays null for the material entry and for unknown ids, so nothing is started for them.
        Intent intent = null;
        switch (grid) {
            case Constant.GRID_XING_XIANG_JIN_DU:
                intent = new Intent(this, ProgressActivity.class);
                break;
            case Constant.GRID_GONG_WEN_CHUAN_YUE:
                intent = new Intent(this, FileBrowseActivity.class);
                break;
            case Constant.GRID_TONG_ZHI:
                intent = new Intent(this, AfficheActivity.class);
                break;
            case Constant.GRID_NEWS:
                intent = new Intent(this, NewsListActivity.class);
                break;
            case Constant.GRID_SHE_ZHI:
                intent = new Intent(this, SettingActivity.class);
                break;
            case Constant.GRID_ZI_JIN_JI_HUA:
                intent = new Intent(this, BankrollListActivity.class);
                break;
            case Constant.NONG_MIN_GONG_GONG_ZI:
                intent = new Intent(this, SalaryListActivity.class);
                break;
            case Constant.JIE_KUAN_SHEN_PI_BIAO:
                intent = new Intent(this, LoanListActivity.class);
                break;
            case Constant.GRID_REN_WU_XIA_FA:
                intent = new Intent(this, TaskListActivity.class);
                break;
            case Constant.GRID_PEI_XUN:
                intent = new Intent(this, TrainListActivity.class);
                break;
            case Constant.GRID_ZHI_LIANG:
                intent = new Intent(this, QualityActivity.class);
                // The same screen serves this entry and GRID_AN_QUAN; the TYPE extra, "1" here and
                // "2" below, tells it which entry opened it.
                intent.putExtra("TYPE", "1");
                break;
            case Constant.GRID_AN_QUAN:
                intent = new Intent(this, QualityActivity.class);
                intent.putExtra("TYPE", "2");
                break;
            case Constant.GRID_TAKE_PHOTO:
                intent = new Intent(this, TakePhotoListActivity.class);
                break;
            case Constant.ZHI_NENG_GAO_JING:
                intent = new Intent(this, WarningPlatformActivity.class);
                break;
            case Constant.JIAN_KONG_LIANG_CE:
                // Written with the full package because the plain name would resolve to the
                // LoginActivity in this package.
                intent = new Intent(this, com.fenmevio.gzznjklc.ui.activity.LoginActivity.class);
                break;
            case Constant.ZHI_NENG_KAO_QIN:
                intent = new Intent(this, AttendanceActivity.class);
                break;
            case Constant.CAI_LIAO_GUAN_LI:
                // Shows a list dialog of the allowed material screens instead of starting one;
                // intent stays null.
                MaterialEntry.choose(this);
                break;
            case Constant.GRID_JIN_CHANG:
                intent = new Intent(this, RegisterListActivity.class);
                break;
            case Constant.GRID_SAO_MA:
                intent = new Intent(this, ScanActivity.class);
                break;
            case Constant.GRID_MIXING:
                intent = new Intent(this, MixingActivity.class);
                break;
            case Constant.GRID_SYNTHESIZE:
                intent = new Intent(this, SynthesizeActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
