package com.fenmevio.activity.gzznjklc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;
import com.fenmevio.gzznjklc.bean.DeviceCommandBean;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.gzznjklc.ui.activity.FindBluetoothActivity;
import com.fenmevio.gzznjklc.ui.activity.LoginActivity;
import com.fenmevio.gzznjklc.ui.activity.MainActivity;
import com.fenmevio.gzznjklc.ui.activity.MeasureActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tunnel-measurement tests: the part's sign-in from the app's home, its home grid,
 * the ledger spinners, the local database, and the surveying instrument, played through
 * Robolectric's Bluetooth shadows (a bonded device; its socket's streams carry the measure command
 * to it and its readings back).
 */
public abstract class GzznjklcTest extends FinanceTest {
    private static final String INSTRUMENT_MAC = "00:11:22:33:44:55";
    private OutputStream mInstrumentOut;

    @Before
    public void deviceHasAnImei() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("860000000000001");
    }

    @After
    public void switchOffInstrument() throws IOException {
        if (mInstrumentOut != null) {
            mInstrumentOut.close();
        }
    }

    /** A reply still on its way when a test ends would be delivered on the next test's looper. */
    @After
    public void cancelPartRequests() {
        MyApplication.getHttpQueues().cancelAll(request -> true);
    }

    /** The part's sign-in, opened from the app's home (signed in as admin). */
    protected static LoginActivity openPart() {
        return openEntry("admin", "123456", "监控量测", LoginActivity.class);
    }

    /** Picks the project server in the sign-in's drop-down. */
    protected static void chooseHost(LoginActivity login, String orgName) {
        tap(login.findViewById(R.id.project));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView hosts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < hosts.getAdapter().getCount(); i++) {
            if (orgName.equals(((TextView) hosts.getAdapter().getView(i, null, hosts)).getText().toString())) {
                hosts.performItemClick(null, i, i);
                return;
            }
        }
        fail("no host " + orgName);
    }

    /** Types name and password and taps 登录. */
    protected static void logIn(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.login));
    }

    /** From the app's home to the part's home, signed in as the surveyor (the ledger is downloaded). */
    protected static MainActivity signInPart() {
        LoginActivity login = openPart();
        chooseHost(login, "城北隧道项目部");
        logIn(login, "jk_survey", "jk123456");
        MainActivity home = next(login, MainActivity.class);
        awaitToast("台账信息已下载");
        return home;
    }

    /** Taps the entry of the part's home grid. */
    protected static void tapGrid(MainActivity home, String label) {
        GridView grid = (GridView) home.findViewById(R.id.main_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no entry " + label);
    }

    /** Taps the entry of the part's home grid and returns the screen it opens. */
    protected static <T extends Activity> T openGrid(MainActivity home, String label, Class<T> type) {
        tapGrid(home, label);
        return next(home, type);
    }

    /** Chooses the item named name in a spinner and waits until the screen has taken it. */
    protected static void pick(Activity a, int spinnerId, String name) {
        pick(a.getWindow().getDecorView(), spinnerId, name);
    }

    protected static void pick(View root, int spinnerId, String name) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        await(() -> index(spinner, name) >= 0);
        spinner.setSelection(index(spinner, name));
        await(() -> spinner.getSelectedItemPosition() == index(spinner, name) && !spinner.isLayoutRequested());
    }

    private static int index(AdapterView<?> spinner, String name) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            String itemName = item instanceof ProjectInfo ? ((ProjectInfo) item).getName()
                    : item instanceof DeviceCommandBean ? ((DeviceCommandBean) item).getDeviceName() : String.valueOf(item);
            if (name.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }

    /** The view of the screen's fragment of this type. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** A long press on row i of the list. */
    protected static void longPress(ListView list, int i) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
    }

    /**
     * A measurement stored on the phone (table Surrounding, GroundDown or HeardDown) at a point of
     * 城北隧道 / 进口工作面 / DK12+340断面, as the measuring screen saves it.
     */
    protected static void stored(String table, int point, String pointName, int typeId, double average, long time,
                                 int isupload, int isscarp) {
        SQLiteDatabase db = new SqliteDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("insert into " + table + "(sdname,gzmname,dmname,cdname,sdid,gzmid,dmid,cdid,typeid,average,diffvalue,"
                        + "countvalue,speedvalue,time,isupload,isscarp,isdelete) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{"城北隧道", "进口工作面", "DK12+340断面", pointName, 710, 720, 730, point, typeId, average, 0, 0, 0, time,
                        isupload, isscarp, 1});
        db.close();
    }

    /** Rows of the part's local database, each as its columns' text. */
    protected static List<List<String>> local(String sql, Object... args) {
        SQLiteDatabase db = new SqliteDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        List<List<String>> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, texts)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getString(i));
                }
                rows.add(row);
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** A surveying instrument of this model, switched on and bonded to the phone; Bluetooth on. */
    protected static BluetoothDevice instrument(String model) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(INSTRUMENT_MAC);
        shadowOf(device).setName(model);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    /** Connects the measuring screen to the instrument: 搜索蓝牙, the device list, the instrument's row. */
    protected void connect(MeasureActivity measure, BluetoothDevice device) throws IOException {
        tap(measure.findViewById(R.id.button_sousuo));
        FindBluetoothActivity finder = next(measure, FindBluetoothActivity.class);
        ListView bonded = (ListView) finder.findViewById(R.id.lv_yiyou);
        bonded.performItemClick(null, 0, 0);
        shadowOf(measure).receiveResult(finder.getIntent(), shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        await(() -> device.getName().equals(text(measure, R.id.button_sousuo)));
        mInstrumentOut = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder();
    }

    /** The instrument sends one line of data. */
    protected void send(String line) throws IOException {
        mInstrumentOut.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        mInstrumentOut.flush();
    }

    /** What the phone has sent to the instrument so far. */
    protected static String received(BluetoothDevice device) throws IOException {
        InputStream in = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        byte[] bytes = new byte[in.available()];
        assertTrue(in.read(bytes) >= 0);
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** A Leica GSI-16 line with easting (WI81), northing (WI82) and height (WI83), in 1/10 mm. */
    protected static String gsi(double easting, double northing, double height) {
        return "*110001+0000000000000001 81..46" + word(easting) + " 82..46" + word(northing) + " 83..46" + word(height) + " ";
    }

    private static String word(double value) {
        return (value < 0 ? "-" : "+") + String.format("%016d", Math.round(Math.abs(value) * 10000));
    }
}
