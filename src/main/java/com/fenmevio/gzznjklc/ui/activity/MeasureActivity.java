/*
 * Runs a measurement screen. Four cascading spinners pick a point from the Project table, and a
 * device spinner picks a device type and its command text from the Users table; the device name
 * decides between two input modes. In device mode, readings arrive over Bluetooth through mHandler
 * into the readings list. In level-gauge mode, the user adds numbered entry rows whose values are
 * gathered into testValue. The calculate button turns either source into a Surrounding, GroundDown
 * or HeardDown result chosen by the point's type name, and showDialog compares that result with
 * the newest stored row for the same cdid before Save inserts it into the matching SQLite table.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.adapter.DeviceTypeSpinnerAdapter;
import com.fenmevio.gzznjklc.adapter.ProjectSpinnerAdapter;
import com.fenmevio.gzznjklc.adapter.ReckonAdapter;
import com.fenmevio.gzznjklc.bean.DeviceCommandBean;
import com.fenmevio.gzznjklc.bean.GroundDown;
import com.fenmevio.gzznjklc.bean.HeardDown;
import com.fenmevio.gzznjklc.bean.MeasureBean;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.bean.Surrounding;
import com.fenmevio.gzznjklc.service.BluetoothService;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.gzznjklc.utils.Utils;
import com.fenmevio.view.TitleBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测量界面
 *
 */
public class MeasureActivity extends BaseActivity implements View.OnClickListener {
    // Handler消息类型
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * Together with MESSAGE_STATE_CHANGE above, these are the msg.what values that mHandler
     * switches on.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Static, so the value outlives any single instance of this screen; deviceTypeListener sets it
     * and setIsLevelGauge reads it.
     */
    public static String DEVICE_NAME = "";

    /**
     * The four project-level spinners: spinnerSD holds Project rows with no parent, and each
     * spinner below it holds the rows whose parentId is the id chosen one level up.
     */
    @Bind(R.id.spinner_sd)
    Spinner spinnerSD;
    @Bind(R.id.spinner_gzm)
    Spinner spinnerGZM;
    @Bind(R.id.spinner_dm)
    Spinner spinnerDM;
    @Bind(R.id.spinner_cd)
    Spinner spinnerCD;
    @Bind(R.id.button_sousuo)
    Button findBluetooth;
    @Bind(R.id.button_jisuan)
    Button reckonResult;
    @Bind(R.id.listview)
    ListView listView;
    /**
     * Lists device types with their command text, loaded from the Users table by getDeviceType.
     */
    @Bind(R.id.spinner_device)
    Spinner deviceType;
    /**
     * Sends the selected device's command over Bluetooth; deviceTypeListener makes it invisible
     * when that command is null or empty.
     */
    @Bind(R.id.cecun)
    Button gauge;
    /**
     * mLinearGauging is shown only in device mode and mLinearGaugingManual only in level-gauge
     * mode; setIsLevelGauge switches them.
     */
    @Bind(R.id.measure_lin_gauging)
    LinearLayout mLinearGauging;
    @Bind(R.id.measure_lin_gaugingManual)
    LinearLayout mLinearGaugingManual;
    @Bind(R.id.measure_lin_item)
    LinearLayout mLinearItem;
    /**
     * Parent of the manual entry rows added by tapping mImageItem; getEditItemList reads values in
     * the order of its children.
     */
    @Bind(R.id.measure_lin_itemLittle)
    LinearLayout mLinearItemLittle;
    @Bind(R.id.measure_iv_item)
    ImageView mImageItem;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Both point into the most recently inflated entry row; getEditItemList also reuses
     * mTextSequence for the row it reports as missing.
     */
    private TextView mTextItem;
    private TextView mTextSequence;
    /**
     * Latest row inflated by initLinearItem; setLongDelete attaches its listener to whatever this
     * field holds when it is called.
     */
    private View viewAdd;
    private ReckonAdapter adapter;
    /**
     * Set by showDialog when a result dialog opens; the insert methods store this value, so a
     * saved row carries the time of calculation rather than the time Save was tapped.
     */
    private long time;
    /**
     * Mean of testValue rounded to four decimals by getAverage; getMeasureResult copies it into
     * the level-gauge result.
     */
    private double average;
    /**
     * Chooses which input path the calculate button uses; set only in setIsLevelGauge.
     */
    private boolean isLevelGauge;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothService bluetoothService;
    private String typeName = "";
    private String sdName = "";
    private String gzmName = "";
    private String dmName = "";
    private String cdName = "";
    /**
     * Name reported by the connected device; mHandler puts it on the search button once the state
     * reaches connected.
     */
    private String deviceName;
    /**
     * Command text of the selected device type; an empty string means the cecun click sends
     * nothing.
     */
    private String command = "";
    /**
     * Ids of the current selection at each level. cdId keys every previous-value query, and all
     * four ids are written into each saved row.
     */
    private int sdId;
    private int gzmId;
    private int dmId;
    private int cdId;
    /**
     * Measurement type id of the chosen point, copied from its Project row and stored with each
     * saved result.
     */
    private int pointTypeId;
    /**
     * Values read from the manual rows for one calculation; the calculate button empties it first,
     * and Cancel or Save empties it again.
     */
    private List<Double> testValue = new ArrayList<>();
    /**
     * Entry rows keyed by the tag each received when added; when the last one is removed, the row
     * counter resets.
     */
    private Map<Integer, View> map = new HashMap<>();   // 添加的view集合
    /**
     * Raised by getEditItemList on a blank or non-numeric row; the calculate button drops the
     * partial values and lowers it again.
     */
    private boolean isEditImperfect = false;
    /**
     * Next tag for a new entry row; the number shown on that row is this value plus one.
     */
    private int positionView;   // itemView的id
    /**
     * Bluetooth readings in arrival order. The ReckonAdapter shows this same list, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<MeasureBean> readings = new ArrayList<>();

    /**
     * Binding has to follow setContentView, and initAdapter uses the bound views, so these steps
     * must stay in this order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure);
        // ADJUST_PAN moves the window instead of resizing it, which keeps the focused entry row
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 注册ButterKnife
        ButterKnife.bind(this);
        // 初始标题栏
        initTitleBar();
        // Loads the spinners from the database, which starts the selection cascade that sets the
        // names and ids used everywhere else.
        initAdapter();
    }

    /**
     * 初始标题栏
     */
    @Override
    protected void initTitleBar() {
        // isImmersive comes from BaseActivity; the back arrow only finishes this screen.
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("测量");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // 测量结果列表adapter
        adapter = new ReckonAdapter(MeasureActivity.this, readings);
        // The adapter is built on readings itself, so later add, remove and clear calls on that
        // list show up once notifyDataSetChanged runs.
        listView.setAdapter(adapter);
        // 给列表项设置点击事件
        listView.setOnItemClickListener(itemClickListener);
        // 设置计算按钮的点击事件
        reckonResult.setOnClickListener(reckonClickListener);
        // 加载数据库里的数据
        getSDSpinner();
        // When the device spinner has entries, its first selection reaches deviceTypeListener,
        // which sets the input mode and the command.
        getDeviceType();
    }

    /**
     * 给某些View设置点击事件
     */
    @OnClick({R.id.button_sousuo, R.id.cecun})
    @Override
    public void onClick(View v) {
        // Both ids arrive here through the view binder. The search path makes sure Bluetooth is on
        // before the device picker opens.
        switch (v.getId()) {
            case R.id.button_sousuo:
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A null default adapter means the phone has no Bluetooth, so the click ends after
                // the toast.
                if (bluetoothAdapter == null) {
                    Toast.makeText(this, "本地蓝牙不可用", Toast.LENGTH_SHORT).show();
                    break;
                }
                // 如果对应蓝牙适配器没有打开，则打开蓝牙
                if (!bluetoothAdapter.isEnabled()) {
                    // 申请蓝牙激活,弹出对话框
                    Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 1 is answered in onActivityResult, which creates the service
                    // and opens the picker only if the user agreed.
                    startActivityForResult(enableBluetoothIntent, 1);
                } else {
                    // 重新连接蓝牙
                    getBluetoothService();
                    // A fresh service is created before picking; request code 2 returns the chosen
                    // device address, which onActivityResult connects to.
                    startActivityForResult(new Intent(MyApplication.getContext(), FindBluetoothActivity.class), 2);
                }
                break;
            case R.id.cecun:
                // 发送命令
                if (!command.equals("")) {
                    // The stored command holds the four characters backslash, r, backslash, n;
                    // replace turns each such group into a real carriage return and line feed, so
                    // stored text MEAS\r\n is sent as MEAS followed by CR LF.
                    Utils.sendDeviceCommand(command.replace("\\r\\n", "\r\n"), bluetoothService);
                }
                break;
        }
    }

    // 计算点击事件
    private View.OnClickListener reckonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // There are two modes. Manual mode reads the input rows; device mode uses the readings
            // collected in readings.
            if (isLevelGauge) {
                // Values are appended to testValue, so it is emptied first: a result dialog closed
                // with Back or an outside tap leaves the last values in it.
                testValue.clear();
                // Appends each row's value to testValue; on a blank or unparsable row, it stops,
                // shows a toast and sets isEditImperfect.
                getEditItemList();
                if (isEditImperfect) {
                    testValue.clear();
                    isEditImperfect = false;
                } else {
                    // Fills the average field from testValue; getMeasureResult copies it into the
                    // result object.
                    getAverage();
                    if (testValue.size() > 0) {
                        if (dmName != null && !dmName.equals("")) {
                            if (cdName != null && !cdName.equals("")) {
                                // A section and a point must both be chosen, because the saved row
                                // carries their names and ids and the previous-value lookups use
                                // cdId.
                                getMeasureResult();
                            } else {
                                Toast.makeText(MyApplication.getContext(), "没有选择量测点位", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MyApplication.getContext(), "没有选择量测断面", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MyApplication.getContext(), "没有计算结果，请检查测量值是否输入", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                // Device mode: the readings list must be non-empty, and the same section and point
                // checks apply before Utils builds the result.
                if (readings.size() > 0) {
                    if (dmName != null && !dmName.equals("")) {
                        // Only the three known type names produce a dialog; any other typeName
                        // makes the click do nothing.
                        if (cdName != null && !cdName.equals("")) {
                            // 对每一组测量数据进行处理
                            if (typeName.equals("周边收敛")) {
                                // 计算周边收敛
                                Surrounding surrounding = Utils.reckonSurround(MyApplication.getContext(), typeName, readings);
                                // 显示计算结果
                                showDialog(typeName, surrounding, null, null);
                            } else if (typeName.equals("地表沉降")) {
                                // 计算地表沉降
                                GroundDown groundDown = Utils.reckonGroundDown(MyApplication.getContext(), typeName, readings);
                                // Each Utils call builds the object for its type from the
                                // readings, and showDialog reads only the argument that matches
                                // typeName.
                                showDialog(typeName, null, groundDown, null);
                            } else if (typeName.equals("拱顶下沉")) {
                                // 计算拱顶下沉
                                HeardDown heardDown = Utils.reckonHaerdDown(MyApplication.getContext(), typeName, readings);
                                showDialog(typeName, null, null, heardDown);
                            }
                        } else {
                            Toast.makeText(MyApplication.getContext(), "没有选择量测点位", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MyApplication.getContext(), "没有选择量测断面", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), "没有计算结果", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // 点击列表项删除提示
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Asks before removing a reading; Cancel leaves the list unchanged.
            new android.support.v7.app.AlertDialog.Builder(MeasureActivity.this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position indexes readings directly, because the adapter is built on
                            // that list. Sort numbers are not renumbered: with sorts 1, 2, 3,
                            // removing the first and then adding a reading gives the new one sort
                            // 3 as well.
                            readings.remove(position);
                            // The list view redraws the shortened list only after this
                            // notification.
                            adapter.notifyDataSetChanged();
                            Toast.makeText(MyApplication.getContext(), "删除成功", Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
    };

    /**
     *
     * 判断测量类型是人工量测还是水准仪收集
     */
    private void setIsLevelGauge() {
        // True only when DEVICE_NAME contains "水准仪"; such a name is never blank, so the two later
        // tests pass whenever the first one does.
        isLevelGauge = DEVICE_NAME.contains("水准仪") && !DEVICE_NAME.trim().equals("") && !DEVICE_NAME.isEmpty();
        // Level-gauge mode hides the Bluetooth button, the status area and the readings list, and
        // shows the manual entry area with its add icon; device mode does the reverse.
        if (isLevelGauge) {
            findBluetooth.setVisibility(View.GONE);
            mLinearGauging.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            mLinearGaugingManual.setVisibility(View.VISIBLE);
            mLinearItem.setVisibility(View.VISIBLE);
            mImageItem.setVisibility(View.VISIBLE);
        } else {
            findBluetooth.setVisibility(View.VISIBLE);
            mLinearGauging.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            mLinearGaugingManual.setVisibility(View.GONE);
            mLinearItem.setVisibility(View.GONE);
            mImageItem.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容
     */
    private void getMeasureResult() {
        // Wraps testValue and average into the result type for typeName without touching the
        // database; showDialog then adds the comparison with earlier stored rows.
        if (typeName.equals("周边收敛")) {
            Surrounding surrounding = new Surrounding();
            surrounding.setTestValue(testValue);
            surrounding.setAvgValue(average);
            showDialog(typeName, surrounding, null, null);
        } else if (typeName.equals("地表沉降")) {
            GroundDown groundDown = new GroundDown();
            groundDown.setTestValue(testValue);
            groundDown.setAvgValue(average);
            showDialog(typeName, null, groundDown, null);
        } else if (typeName.equals("拱顶下沉")) {
            HeardDown heardDown = new HeardDown();
            heardDown.setTestValue(testValue);
            heardDown.setAvgValue(average);
            showDialog(typeName, null, null, heardDown);
        }
    }

    /**
     * 给每一项的输入框添加长按事件
     */
    private void setLongDelete() {
        // Attached to the row just inflated; v is the row that was long-pressed, so its tag
        // selects the matching entry in map.
        viewAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                new android.support.v7.app.AlertDialog.Builder(MeasureActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 得到View的tag，相当于position
                                int positionV = (int) v.getTag();
                                // The tag was given in initLinearItem before the counter moved on,
                                // so the row showing 1 has tag 0 and is removed both from the
                                // layout and from map.
                                mLinearItemLittle.removeView(map.get(positionV));
                                map.remove(positionV);
                                // Removing the last row resets positionView through
                                // clearLevelGaugeAll, so the next row added is numbered 1 again;
                                // with rows left, numbers are not closed up.
                                if (map.size() == 0) {
                                    clearLevelGaugeAll();
                                }
                                Toast.makeText(MyApplication.getContext(), "删除成功", Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * 清空水准仪的集合、positionView、LinearLayout
     */
    private void clearLevelGaugeAll() {
        // Resets the counter, the map, the collected values and the child views together, because
        // the tags in map and the numbers on rows depend on one another.
        positionView = 0;
        testValue.clear();
        map.clear();
        mLinearItemLittle.removeAllViews();
    }

    /**
     * Sums testValue, divides by its size and rounds through the format; for example, 1.2, 1.3 and
     * 1.25 give 3.75 / 3 = 1.25, formatted as 1.2500 and parsed back to 1.25.
     */
    private void getAverage() {
        // 求出平均值
        double sum = 0;
        for (int i = 0; i < testValue.size(); i++) {
            sum = sum + testValue.get(i);
        }
        double avg = sum / testValue.size();
        // The pattern keeps four fraction digits with DecimalFormat's default half-even rounding;
        // parsing the text back stores the rounded number in average.
        DecimalFormat df = new DecimalFormat("#####.0000");
        average = Double.parseDouble(df.format(avg));
    }

    /**
     * Builds and shows the result dialog for one of the three types; only the object that matches
     * tyName is read, so the other two may be null.
     */
    public void showDialog(String tyName, final Surrounding surrounding, final GroundDown groundDown, final HeardDown heardDown) {
        // Each value passes through this four-decimal pattern and back to double before it is
        // shown or stored.
        DecimalFormat df = new DecimalFormat("######0.0000");
        // Taken once here, so the displayed time, the rate calculation and the row saved later all
        // use the same moment.
        time = System.currentTimeMillis();
        final String tempTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));

        if (tyName.equals("周边收敛")) {
            if (surrounding != null) {
                String message = "";
                List<Double> list = surrounding.getTestValue();
                for (int i = 0; i < list.size(); i++) {
                    Double reading = list.get(i);
                    double rounded = Double.parseDouble(df.format(reading));
                    // Values are listed with a count starting at 1, one per line pair.
                    message = message + "第" + (i + 1) + "次测量长度:" + rounded + "\r\n\r\n";
                }
                // Declared final so the Save handler can test it; it hides the field of the same
                // name.
                final double average = surrounding.getAvgValue();

                // These lookups read the newest row and the total of stored differences for the
                // current cdId, before this result is saved.
                double lastAverage = getSurroundAverage();
                double countValue = getSLCountValue();
                long lastTime = getSLTime();

                // Both a previous average and a previous time are needed; a stored average or time
                // of 0 counts as having no previous row.
                if (lastAverage != 0 && lastTime != 0) {
                    // 与上次的差值
                    double diffValue = Double.parseDouble(df.format((lastAverage - average) * 1000));
                    // Difference = (last average − this average) × 1000, rounded to four places;
                    // for example, last 2.5000 and now 2.4950 give 4.9999999999999 before rounding
                    // and 5.0 after.
                    surrounding.setDiffValue(diffValue);
                    // 计算速率值
                    double speedValue = Double.parseDouble(df.format(Utils.getCalculationSpeedvalue(diffValue, time, lastTime)));
                    // 计算累计值
                    countValue = Double.parseDouble(df.format(countValue + diffValue));

                    // The rate comes from Utils using the difference, this dialog's time and the
                    // stored time. The cumulative value is the stored total plus this difference;
                    // for example, stored 3.0 and 1.5 with a new 5.0 give 9.5.
                    surrounding.setCountValue(countValue);
                    surrounding.setSpeedValue(speedValue);
                    Log.i("surveyor", "速率值:" + speedValue + "----" + surrounding.getSpeedValue());
                    message = message +
                            "与上一次的差值:" + diffValue + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值:" + speedValue + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "平均值:" + average;
                } else {
                    // First result for a point: the difference is set to 0, and the text shows the
                    // stored total as the cumulative value, with placeholders for difference and
                    // rate.
                    surrounding.setDiffValue(0);
                    message = message +
                            "与上一次的差值:" + "缺少上次测量值" + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值:" + "缺少上次测量时间" + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "平均值:" + average;
                }
                // 显示数据
                new android.app.AlertDialog.Builder(MeasureActivity.this)
                        .setTitle(tyName)
                        .setMessage(message)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 保存数据
                                if (average != 0.0) {
                                    // A zero average is refused. After a save, both the readings
                                    // list and the manual rows are cleared, so the next
                                    // calculation starts empty.
                                    insertSurround(surrounding);
                                    clearList();
                                    clearLevelGaugeAll();
                                    Toast.makeText(MyApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), "平均值为0，不能保存", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel drops only the manual values; readings and entry rows
                                // stay for another attempt.
                                testValue.clear();
                            }
                        })
                        .show();
            }
        } else if (tyName.equals("地表沉降")) {
            // Follows the same steps as the first branch, using the GroundDown table for the
            // previous average, total and time.
            if (groundDown != null) {
                String message = "";
                List<Double> list = groundDown.getTestValue();
                for (int i = 0; i < list.size(); i++) {
                    Double reading = list.get(i);
                    double rounded = Double.parseDouble(df.format(reading));
                    message = message + "第" + (i + 1) + "次测量长度:" + rounded + "\r\n\r\n";
                }

                final double average = groundDown.getAvgValue();
                double lastAverage = getGroundAverage();
                double countValue = getDBCountValue();
                long lastTime = getDBTime();

                if (lastAverage != 0 && lastTime != 0) {
                    // 与上次的差值
                    double diffValue = Double.parseDouble(df.format((lastAverage - average) * 1000));
                    groundDown.setDiffValue(diffValue);
                    // 计算速率值
                    double speedValue = Double.parseDouble(df.format(Utils.getCalculationSpeedvalue(diffValue, time, lastTime)));
                    // 计算累计值
                    countValue = Double.parseDouble(df.format(countValue + diffValue));

                    groundDown.setCountValue(countValue);
                    groundDown.setSpeedValue(speedValue);
                    message = message +
                            "与上一次的差值:" + diffValue + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值：" + speedValue + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "平均值:" + average;
                } else {
                    groundDown.setDiffValue(0);
                    message = message +
                            "与上一次的差值:" + "缺少上次测量值" + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值：" + "缺少上次测量时间" + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "平均值:" + average;
                }
                // 显示数据
                new android.app.AlertDialog.Builder(MeasureActivity.this)
                        .setTitle(tyName)
                        .setMessage(message)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 保存数据
                                if (average != 0.0) {
                                    // Saved only for a non-zero average, then both input paths are
                                    // reset.
                                    insertGround(groundDown);
                                    clearList();
                                    clearLevelGaugeAll();
                                    Toast.makeText(MyApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), "平均值为0，不能保存", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                testValue.clear();
                            }
                        })
                        .show();
            }
        } else if (tyName.equals("拱顶下沉")) {
            // Follows the same steps again, against the HeardDown table.
            if (heardDown != null) {
                String message = "";

                List<Double> list = heardDown.getTestValue();
                for (int i = 0; i < list.size(); i++) {
                    Double reading = list.get(i);
                    double rounded = Double.parseDouble(df.format(reading));
                    message = message + "第" + (i + 1) + "次测量长度为:" + rounded + "\r\n\r\n";
                }
                final double average = heardDown.getAvgValue();
                double lastAverage = getHreadDownAverage();
                double countValue = getGDCountValue();
                long lastTime = getGDTime();
                // A previous row with a non-zero average and time is required before difference
                // and rate are computed.
                if (lastAverage != 0 && lastTime != 0) {
                    // 与上次的差值
                    double diffValue = Double.parseDouble(df.format((lastAverage - average) * 1000));
                    heardDown.setDiffValue(diffValue);
                    // 计算速率值
                    double speedValue = Double.parseDouble(df.format(Utils.getCalculationSpeedvalue(diffValue, time, lastTime)));
                    // 计算累计值
                    countValue = Double.parseDouble(df.format(countValue + diffValue));

                    heardDown.setCountValue(countValue);
                    heardDown.setSpeedValue(speedValue);
                    message = message + "与上一次的差值为:" + diffValue + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值：" + speedValue + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "检测值为:" + average;
                } else {
                    heardDown.setDiffValue(0);
                    message = message + "与上一次的差值为:" + "缺少上次测量值" + "\r\n\r\n" +
                            "累计值:" + countValue + "\r\n\r\n" +
                            "速率值：" + "缺少上次测量时间" + "\r\n\r\n" +
                            "测量时间:" + tempTime + "\r\n\r\n" +
                            "检测值为:" + average;
                }
                // 弹出对话框
                new android.app.AlertDialog.Builder(MeasureActivity.this)
                        .setTitle(tyName)
                        .setMessage(message)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 保存数据
                                if (average != 0.0) {
                                    // Saved only for a non-zero average, then both input paths are
                                    // reset.
                                    insertHeardDown(heardDown);
                                    clearList();
                                    clearLevelGaugeAll();
                                    Toast.makeText(MyApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), "检测值为0，不能保存", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                testValue.clear();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 将周边收敛数据保存到本地数据库
     *
     * @param surrounding
     */
    private void insertSurround(Surrounding surrounding) {
        // Opens a new helper and database for this one insert and closes both afterwards.
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The seventeen placeholders match the seventeen columns in order; the last three flags
        // are written as 1 for every new row.
        String sql = "insert into Surrounding(sdname,gzmname,dmname,cdname,sdid,gzmid,dmid,cdid,typeid,average,diffvalue,countvalue,speedvalue,time,isupload,isscarp,isdelete) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // time is the field showDialog set when the dialog opened; the names and ids come from the
        // current spinner selection.
        db.execSQL(sql, new Object[]{sdName, gzmName, dmName, cdName, sdId, gzmId, dmId, cdId, pointTypeId, surrounding.getAvgValue(), surrounding.getDiffValue(), surrounding.getCountValue(), surrounding.getSpeedValue(), time, 1, 1, 1});
        db.close();
        helper.close();
    }

    /**
     * 将地表沉降数据保存到本地数据库
     *
     * @param groundDown
     */
    private void insertGround(GroundDown groundDown) {
        // Has the same column layout and bindings as insertSurround, into GroundDown.
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into GroundDown(sdname,gzmname,dmname,cdname,sdid,gzmid,dmid,cdid,typeid,average,diffvalue,countvalue,speedvalue,time,isupload,isscarp,isdelete) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{sdName, gzmName, dmName, cdName, sdId, gzmId, dmId, cdId, pointTypeId, groundDown.getAvgValue(), groundDown.getDiffValue(), groundDown.getCountValue(), groundDown.getSpeedValue(), time, 1, 1, 1});
        db.close();
        helper.close();
    }

    /**
     * 将拱顶下沉数据写入本地数据库
     *
     * @param heardDown
     */
    private void insertHeardDown(HeardDown heardDown) {
        // Has the same column layout and bindings as insertSurround, into HeardDown.
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into HeardDown(sdname,gzmname,dmname,cdname,sdid,gzmid,dmid,cdid,typeid,average,diffvalue,countvalue,speedvalue,time,isupload,isscarp,isdelete) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{sdName, gzmName, dmName, cdName, sdId, gzmId, dmId, cdId, pointTypeId, heardDown.getAvgValue(), heardDown.getDiffValue(), heardDown.getCountValue(), heardDown.getSpeedValue(), time, 1, 1, 1});
        db.close();
        helper.close();
    }

    /**
     * 得到周边收敛上次平均值
     *
     * @return
     */
    private double getSurroundAverage() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Ordered newest first and limited to one row, so the loop runs at most once; a point with
        // no rows returns 0.0, which showDialog treats as no previous result.
        String sql = "select average from Surrounding where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        double average = 0.0D;
        while (cursor.moveToNext()) {
            average = cursor.getDouble(cursor.getColumnIndex("average"));
        }
        cursor.close();
        db.close();
        helper.close();
        return average;
    }

    /**
     * 得到地表沉降上次平均值
     *
     * @return
     */
    private double getGroundAverage() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Reads the newest GroundDown average for this cdId, or 0.0 when there is none.
        String sql = "select average from GroundDown where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        double average = 0.0D;
        while (cursor.moveToNext()) {
            average = cursor.getDouble(cursor.getColumnIndex("average"));
        }
        cursor.close();
        db.close();
        helper.close();
        return average;
    }

    /**
     * 得到拱顶下沉上次平均值
     *
     * @return
     */
    private double getHreadDownAverage() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Reads the newest HeardDown average for this cdId, or 0.0 when there is none.
        String sql = "select average from HeardDown where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        double average = 0.0D;
        while (cursor.moveToNext()) {
            average = cursor.getDouble(cursor.getColumnIndex("average"));
        }
        cursor.close();
        db.close();
        helper.close();
        return average;
    }

    /**
     * 获取周边收敛累计值
     *
     * @return
     */
    private double getSLCountValue() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Adds up every stored difference for this point, so rows holding 3.0 and 1.5 give 4.5;
        // with no rows the total stays 0.0.
        String sql = "select diffvalue from Surrounding where cdid=" + cdId;
        double countValue = 0.0D;
        // The read runs inside a transaction that is marked successful after the cursor is
        // drained; endTransaction in finally ends it on every path.
        db.beginTransaction();  // 开始事务
        try {
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                countValue += cursor.getDouble(cursor.getColumnIndex("diffvalue"));
            }
            cursor.close();
            db.setTransactionSuccessful();  // 设置事务状态为成功，不设置会自动回滚不提交
        } catch (Exception e) {

        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
        return countValue;
    }

    /**
     * 获取地表沉降累计值
     *
     * @return
     */
    private double getDBCountValue() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Totals GroundDown differences for this cdId in the same way.
        String sql = "select diffvalue from GroundDown where cdid=" + cdId;
        double countValue = 0.0D;
        db.beginTransaction();  // 开始事务
        try {
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                countValue += cursor.getDouble(cursor.getColumnIndex("diffvalue"));
            }
            cursor.close();
            db.setTransactionSuccessful();  // 设置事务状态为成功，不设置会自动回滚不提交
        } catch (Exception e) {

        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
        return countValue;
    }

    /**
     * 获取拱顶下沉累计值
     *
     * @return
     */
    private double getGDCountValue() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Totals HeardDown differences for this cdId in the same way.
        String sql = "select diffvalue from HeardDown where cdid=" + cdId;
        double countValue = 0.0D;
        db.beginTransaction();  // 开始事务
        try {
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                countValue += cursor.getDouble(cursor.getColumnIndex("diffvalue"));
            }
            cursor.close();
            db.setTransactionSuccessful();  // 设置事务状态为成功，不设置会自动回滚不提交
        } catch (Exception e) {

        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
        return countValue;
    }

    /**
     * 获取周边收敛上次的时间
     *
     * @return
     */
    private long getSLTime() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the newest stored time in milliseconds for this point, or 0 with no rows;
        // showDialog treats 0 as no previous time.
        String sql = "select time from Surrounding where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        long time = 0;
        while (cursor.moveToNext()) {
            time = cursor.getLong(cursor.getColumnIndex("time"));
        }
        cursor.close();
        db.close();
        helper.close();
        return time;
    }

    /**
     * 获取地表沉降上次的时间
     *
     * @return
     */
    private long getDBTime() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the newest GroundDown time for this cdId, or 0 when there is none.
        String sql = "select time from GroundDown where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        long time = 0;
        while (cursor.moveToNext()) {
            time = cursor.getLong(cursor.getColumnIndex("time"));
        }
        cursor.close();
        db.close();
        helper.close();
        return time;
    }

    /**
     * 获取拱顶下沉上次的时间
     *
     * @return
     */
    private long getGDTime() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the newest HeardDown time for this cdId, or 0 when there is none.
        String sql = "select time from HeardDown where cdid=" + cdId + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        long time = 0;
        while (cursor.moveToNext()) {
            time = cursor.getLong(cursor.getColumnIndex("time"));
        }
        cursor.close();
        db.close();
        helper.close();
        return time;
    }

    /**
     * 加载可用项目工作面
     */
    private void getSDSpinner() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Top-level rows are those whose parentId is null.
        String sql = "select * from Project where parentId is null";
        Cursor cursor = db.rawQuery(sql, null);
        List<ProjectInfo> pList = new ArrayList<ProjectInfo>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            ProjectInfo project = new ProjectInfo();
            project.setId(id);
            project.setName(name);
            pList.add(project);
        }
        cursor.close();
        db.close();
        helper.close();
        // A spinner with entries reports its first selection to sdListener, which loads the next
        // level and so continues the cascade.
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), pList);
        spinnerSD.setAdapter(adapter);
        spinnerSD.setOnItemSelectedListener(sdListener);
    }

    /**
     * 加载工作面
     */
    private void getGZMSpinner(int id) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + id;
        Cursor cursor = db.rawQuery(sql, null);
        List<ProjectInfo> gList = new ArrayList<ProjectInfo>();
        // An empty level produces no selection event, so the names below are cleared here and the
        // next spinner is rebuilt from rows whose parentId is 0.
        if (cursor.getCount() <= 0) {
            // 切换工作面，工作面和测试面一定为空
            gzmName = "";
            dmName = "";
            cdName = "";
            getDMSpinner(0);
        }
        while (cursor.moveToNext()) {
            int gid = cursor.getInt(cursor.getColumnIndex("ID"));
            String gname = cursor.getString(cursor.getColumnIndex("name"));
            ProjectInfo project = new ProjectInfo();
            project.setId(gid);
            project.setName(gname);
            gList.add(project);
        }
        cursor.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), gList);
        spinnerGZM.setAdapter(adapter);
        spinnerGZM.setOnItemSelectedListener(gzmListener);
    }

    /**
     * 加载量测断面
     */
    private void getDMSpinner(int id) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + id;
        Cursor cursor = db.rawQuery(sql, null);
        List<ProjectInfo> dList = new ArrayList<ProjectInfo>();
        // Has the same rule one level down: with no sections, the names are cleared and the point
        // spinner is rebuilt for parentId 0.
        if (cursor.getCount() <= 0) {
            // 切换测试面 量测点位一定为空
            dmName = "";
            cdName = "";
            getCDSpinner(0);
        }
        while (cursor.moveToNext()) {
            int did = cursor.getInt(cursor.getColumnIndex("ID"));
            String dname = cursor.getString(cursor.getColumnIndex("name"));
            ProjectInfo project = new ProjectInfo();
            project.setId(did);
            project.setName(dname);
            dList.add(project);
        }
        cursor.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), dList);
        spinnerDM.setAdapter(adapter);
        spinnerDM.setOnItemSelectedListener(dmListener);
    }

    /**
     * 加载量测点位
     */
    private void getCDSpinner(int id) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + id;
        Cursor cursor = db.rawQuery(sql, null);
        List<ProjectInfo> cList = new ArrayList<ProjectInfo>();
        // With no points, the type name is also cleared, so neither the calculate button nor
        // mHandler matches any type.
        if (cursor.getCount() <= 0) {
            cdName = "";
            typeName = "";
        }
        while (cursor.moveToNext()) {
            int cid = cursor.getInt(cursor.getColumnIndex("ID"));
            String cname = cursor.getString(cursor.getColumnIndex("name"));
            // Each point row carries its measurement type name and id; cdListener copies both when
            // the point is chosen.
            String tempName = cursor.getString(cursor.getColumnIndex("pointTypeName"));
            int tempId = cursor.getInt(cursor.getColumnIndex("pointTypeId"));
            ProjectInfo project = new ProjectInfo();
            project.setId(cid);
            project.setName(cname);
            project.setPointTypeName(tempName);
            project.setPointTypeId(tempId);
            cList.add(project);
        }
        cursor.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), cList);
        spinnerCD.setAdapter(adapter);
        spinnerCD.setOnItemSelectedListener(cdListener);
    }

    /**
     * 加载设备型号
     */
    private void getDeviceType() {
        List<DeviceCommandBean> list = new ArrayList<DeviceCommandBean>();
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each Users row supplies a device type name and its command text for the spinner.
        String sql = "select * from Users";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            String devicetype = cursor.getString(cursor.getColumnIndex("devicetype"));
            String command = cursor.getString(cursor.getColumnIndex("command"));
            DeviceCommandBean b = new DeviceCommandBean(devicetype, command);
            list.add(b);
        }
        cursor.close();
        db.close();
        helper.close();
        DeviceTypeSpinnerAdapter adapter = new DeviceTypeSpinnerAdapter(MyApplication.getContext(), list);
        deviceType.setAdapter(adapter);
        deviceType.setOnItemSelectedListener(deviceTypeListener);
    }

    /**
     * Each level's listener records the id and name, loads the level below and clears the
     * collected data; the chain ends in cdListener.
     */
    private AdapterView.OnItemSelectedListener sdListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 获得工作面id
            sdId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            // 获得工作面名称
            sdName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            // 切换工作面 加载不同的测试面
            getGZMSpinner(sdId);
            // 切换工作面 测试数据要清空
            clearList();
            // 切换工作面 清空list集合和LinearLayout
            clearLevelGaugeAll();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Reloads the section spinner for the chosen id and drops data gathered for the previous
     * choice.
     */
    private AdapterView.OnItemSelectedListener gzmListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 获得测试面id
            gzmId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            // 获得测试面的名称
            gzmName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            // 切换测试面 加载量测断面
            getDMSpinner(gzmId);
            // 切换测试面 量测数据清空
            clearList();
            // 清空list集合和LinearLayout
            clearLevelGaugeAll();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Reloads the point spinner for the chosen id and drops data gathered for the previous choice.
     */
    private AdapterView.OnItemSelectedListener dmListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 量测断面id
            dmId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            // 这个为名称
            dmName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            // 切换量测断面 加载量测点位
            getCDSpinner(dmId);
            // 切换量测断面 量测数据清空
            clearList();
            // 清空list集合和LinearLayout
            clearLevelGaugeAll();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Sets the point fields that the calculation, the dialog text and the saved row all depend on.
     */
    private AdapterView.OnItemSelectedListener cdListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 量测点位id
            cdId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            // 这个为名称
            cdName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            // 量测点位的量测类型
            typeName = ((ProjectInfo) parent.getItemAtPosition(position)).getPointTypeName();
            // 量测点位的量测id
            pointTypeId = ((ProjectInfo) parent.getItemAtPosition(position)).getPointTypeId();
            // Rebinds the add-row click every time a point is chosen; cdName is read again when
            // the icon is tapped.
            initLinearItem();
            // 切换量测点位 量测数据清空
            clearList();
            // 清空list集合和LinearLayout
            clearLevelGaugeAll();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener deviceTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // DEVICE_NAME must be set before setIsLevelGauge reads it. A device change clears only
            // the manual rows and keeps Bluetooth readings.
            DEVICE_NAME = ((DeviceCommandBean) parent.getItemAtPosition(position)).getDeviceName();
            command = ((DeviceCommandBean) parent.getItemAtPosition(position)).getCommand();
            // 判断测量类型
            setIsLevelGauge();
            // 清空list集合和LinearLayout
            clearLevelGaugeAll();
            // 显示具体命令的按钮
            if (command == null || command.isEmpty()) {
                // INVISIBLE keeps the button's space in the layout while hiding it.
                gauge.setVisibility(View.INVISIBLE);
            } else {
                gauge.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    // 清空测量结果
    private void clearList() {
        // The size check skips the redraw when nothing was collected.
        if (readings.size() > 0) {
            readings.clear();
            // 清空的测量数据要通知数据改变的adapter,否则数据不改变
            adapter.notifyDataSetChanged();
        }
    }

    private void getBluetoothService() {
        // Creates a new service bound to mHandler. It begins listening only when started, which
        // onResume does when its state is STATE_NONE.
        if (bluetoothService != null) {
            // Stops the old service before it is replaced, so two services do not run at once.
            bluetoothService.stop();
        }
        bluetoothService = new BluetoothService(this, mHandler);
    }

    /**
     * 蓝牙返回信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // arg1 carries a BluetoothService state, shown as the search button's text.
                    switch (msg.arg1) {
                        case BluetoothService.STATE_NONE:  //蓝牙开启，但未连接
                        case BluetoothService.STATE_LISTEN:  //正在等待连接
                            findBluetooth.setText("搜索蓝牙");
                            break;
                        case BluetoothService.STATE_CONNECTING:  //正在连接中
                            findBluetooth.setText("连接中...");
                            break;
                        case BluetoothService.STATE_CONNECTED:  //已连接成功
                            // deviceName comes from an earlier MESSAGE_DEVICE_NAME message.
                            findBluetooth.setText(deviceName);
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    // msg.obj carries the received text; Utils turns it into a MeasureBean or
                    // returns null, and null is ignored.
                    String readMessage = (String) msg.obj;
                    MeasureBean model = Utils.parseBluetoothData(readMessage);
                    if (model != null) {
                        // A reading is kept only for the three known types and only once a point
                        // is chosen; otherwise, at most a toast is shown.
                        if (typeName.equals("周边收敛")) {
                            if (cdName != null && !cdName.equals("")) {
                                // 把周边收敛数据加入List集合
                                addReading(model);
                            } else {
                                Toast.makeText(MyApplication.getContext(), "请选择量测点位", Toast.LENGTH_SHORT).show();
                            }
                        } else if (typeName.equals("拱顶下沉") || typeName.equals("地表沉降")) {
                            if (cdName != null && !cdName.equals("")) {
                                // 把次数据加入List集合
                                addReading(model);
                            } else {
                                Toast.makeText(MyApplication.getContext(), "请选择量测点位", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    break;
                case MESSAGE_WRITE:
                    byte[] writeBuf = (byte[]) msg.obj;
                    String writeMessage = new String(writeBuf);
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    deviceName = msg.getData().getString("device");
                    // The name arrives in the message bundle under the key "device".
                    if (null != deviceName) {
                        Toast.makeText(MeasureActivity.this, "连接到：" + deviceName, Toast.LENGTH_SHORT).show();
                    } else {
                        // Keeps a non-null label for the connected button text when the device
                        // reports no name.
                        deviceName = "undefinition";
                    }
                    break;
                case MESSAGE_TOAST:
                    // Shows a fixed message and does not read the message contents.
                    Toast.makeText(MeasureActivity.this, "连接不到", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * 将测量数据加入List集合中
     *
     * @param model
     */
    private void addReading(MeasureBean model) {
        // Sort numbers follow the current list size, starting at 1; with two readings held, the
        // new one gets sort 3.
        int position = readings.size() + 1;

        if (typeName.equals("周边收敛")) {
            model.setSort(position);
            // 主系或辅系
            if (position % 2 == 0) {
                model.setSurveyCDName(cdName);
            } else {
                model.setSurveyCDName(cdName);
            }
            // Every reading is labelled with the current point name before it is added.
            readings.add(model);
            // 界面数据改变
            adapter.notifyDataSetChanged();
        } else if (typeName.equals("地表沉降")) {
            model.setSort(position);
            model.setSurveyCDName(cdName);
            readings.add(model);
            adapter.notifyDataSetChanged();
        } else if (typeName.equals("拱顶下沉")) {
            model.setSort(position);
            model.setSurveyCDName(cdName);
            readings.add(model);
            adapter.notifyDataSetChanged();
        }
    }

    // activityForResult方法返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the enable-Bluetooth request, and 2 comes from
        // FindBluetoothActivity.
        switch (requestCode) {
            case 1:  // 开启蓝牙
                // 返回值成功
                if (resultCode == RESULT_OK) {
                    // 重新连接蓝牙
                    Toast.makeText(this, "蓝牙开启成功", Toast.LENGTH_SHORT).show();
                    // Bluetooth is now on, so the same service-and-picker steps as in onClick run
                    // here.
                    getBluetoothService();
                    Intent intent = new Intent(MyApplication.getContext(), FindBluetoothActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    // 用户不允许开启蓝牙
                    Toast.makeText(this, "退出", Toast.LENGTH_SHORT).show();
                    // Declining to turn Bluetooth on closes this screen.
                    finish();
                }
                break;
            case 2:  // 连接新设备
                if (resultCode == RESULT_OK) {
                    // 通过data返回设备地址
                    String address = data.getStringExtra("address");
                    // bluetoothAdapter was set in onClick before either request started; the
                    // picker returns the device address under "address".
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
                    Log.i("surveyor", "蓝牙名称是：" + device.getName());
                    // 连接到新设备
                    bluetoothService.connect(device);
                }
                break;
        }
    }

    // 再次进入界面
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the service's listening only if a service exists and is idle in STATE_NONE.
        if (bluetoothService != null) {
            if (bluetoothService.getState() == BluetoothService.STATE_NONE) {
                bluetoothService.start();
            }
        }
    }

    /**
     * Scratch references reused by getEditItemList and initLinearItem for the row being handled.
     */
    private View childAt;
    private EditText mEditItem;

    // 设置添加测量项的点击事件
    private void initLinearItem() {
        mImageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 量测点位不能为空
                if (!cdName.trim().isEmpty() && !cdName.trim().equals("")) {
                    // A point must be chosen, because each new row shows its name.
                    viewAdd = new View(MeasureActivity.this);
                    viewAdd = View.inflate(MeasureActivity.this, R.layout.item_measure, null);
                    // 初始化layout_width和layout_height属性的LayoutParams子类
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Looks up the row's number, label and input inside the freshly inflated
                    // layout.
                    mTextSequence = (TextView) viewAdd.findViewById(R.id.item_tv_sequence);
                    mTextItem = (TextView) viewAdd.findViewById(R.id.item_tv);
                    mEditItem = (EditText) viewAdd.findViewById(R.id.item_et);
                    // 向父类添加一个新视图与布局参数
                    mLinearItemLittle.addView(viewAdd, params);
                    // 设置标识符
                    viewAdd.setTag(positionView);
                    // The tag is taken before positionView is incremented, so tag 0 shows 1, tag 1
                    // shows 2, and so on; setLongDelete must then run on this new viewAdd.
                    map.put(positionView, viewAdd);
                    positionView++;
                    mTextSequence.setText(String.valueOf(positionView));
                    mTextItem.setText(cdName);
                    // 长按删除添加的项目
                    setLongDelete();
                } else {
                    Toast.makeText(MeasureActivity.this, "测点不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // 计算时的时候获得编辑框的所有信息
    private void getEditItemList() {
        // Reads rows in display order and appends each value to testValue. The first blank row
        // stops the loop with a toast and sets isEditImperfect; values read before it stay in
        // testValue for the caller to drop. Non-numeric text is treated the same way as a blank
        // row.
        for (int i = 0; i < mLinearItemLittle.getChildCount(); i++) {
            // Rows are read in their order inside mLinearItemLittle, which is the order in which
            // they were added.
            childAt = mLinearItemLittle.getChildAt(i);
            mEditItem = (EditText) childAt.findViewById(R.id.item_et);
            if (!mEditItem.getText().toString().equals("")) {
                try {
                    testValue.add(Double.parseDouble(mEditItem.getText().toString()));
                } catch (NumberFormatException e) {
                    isEditImperfect = true;
                    // The toast names the failing row by the number shown on it.
                    mTextSequence = (TextView) childAt.findViewById(R.id.item_tv_sequence);
                    Toast.makeText(this, "请输入第" + mTextSequence.getText() + "次的测量值", Toast.LENGTH_SHORT).show();
                    break;
                }
            } else {
                isEditImperfect = true;
                childAt = mLinearItemLittle.getChildAt(i);
                mTextSequence = (TextView) childAt.findViewById(R.id.item_tv_sequence);
                Toast.makeText(this, "请输入第" + mTextSequence.getText() + "次的测量值", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止蓝牙服务
        if (bluetoothService != null) {
            // Stops the service this screen created when the screen is destroyed.
            bluetoothService.stop();
        }
    }
}
