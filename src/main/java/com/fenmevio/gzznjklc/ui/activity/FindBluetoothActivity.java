/*
 * Lets the user pick a Bluetooth device and returns its MAC address to the caller as the "address"
 * extra with RESULT_OK. On create, the first list shows bonded devices. The button starts or
 * cancels discovery. A receiver, registered only while the screen is resumed, adds found unbonded
 * devices to the second list and resets the button label when discovery ends. Tapping an entry in
 * either list treats its last 17 characters as the address.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.MyApplication;
import com.fenmevio.R;

import java.util.Set;

public class FindBluetoothActivity extends AppCompatActivity {
    private TextView tv_yiyou;
    private TextView tv_sousuo;
    private ListView lv_yiyou;
    private ListView lv_sousuo;
    private Button btn;
    private ArrayAdapter<String> oldAdapter;
    private ArrayAdapter<String> newAdapter;
    private BluetoothAdapter bluetoothAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.findblurtooth);
        setTitle("请选择一个设备连接");
        // initViews must run first because getBluetooth uses the lists and labels it looks up.
        initViews();
        getBluetooth();
    }

    private void getBluetooth() {
        oldAdapter = new ArrayAdapter<>(this, R.layout.bluetooth_item);
        lv_yiyou.setAdapter(oldAdapter);
        newAdapter = new ArrayAdapter<>(this, R.layout.bluetooth_item);
        lv_sousuo.setAdapter(newAdapter);
        lv_yiyou.setOnItemClickListener(listener);
        lv_sousuo.setOnItemClickListener(listener);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                .getBondedDevices();
        if (pairedDevices.size() > 0) {
            tv_yiyou.setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Each entry is the name, a newline, then the 17-character address (like
                // AA:BB:CC:DD:EE:FF), which lets the click handler slice it off the end.
                oldAdapter.add(device.getName() + '\n' + device.getAddress());
            }
        } else {
            // This placeholder is 8 characters, under 17, so tapping it is ignored by the length
            // check.
            oldAdapter.add("没有已配对的设备");
        }


    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tv_yiyou = (TextView) findViewById(R.id.tv_yiyou);
        lv_yiyou = (ListView) findViewById(R.id.lv_yiyou);
        tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
        lv_sousuo = (ListView) findViewById(R.id.lv_sousuo);
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(btnListener);
    }

    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The label always names the next action, so the same button both starts and cancels
            // discovery.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
                btn.setText("搜索设备");
            } else {
                btn.setText("取消搜索");
                bluetoothAdapter.startDiscovery();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
//        注册广播接收器
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter1);
        IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered twice, once per action; onReceive tells the two apart by
        // the intent's action.
        registerReceiver(receiver, filter2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One unregister call removes both filter registrations made in onResume.
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    tv_sousuo.setVisibility(View.VISIBLE);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bonded devices are skipped because they already appear in the first list.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        // An unnamed device is shown as the 12-character "undefinition" with no
                        // address, so tapping it is ignored like the placeholder.
                        newAdapter.add(device.getName() == null ? "undefinition" : (device.getName() + '\n' + device.getAddress()));
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // Resets the label after discovery ends by itself, so the next tap starts a
                    // new search instead of cancelling.
                    btn.setText("搜索设备");
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            String information = (String) parent.getItemAtPosition(position);
            // 不含MAC地址的条目（如提示文字）无法连接
            if (information.length() < 17) {
                return;
            }
            // For "Meter\nAA:BB:CC:DD:EE:FF", taking the last 17 characters gives exactly
            // "AA:BB:CC:DD:EE:FF".
            String address = information.substring(information.length() - 17);
            Intent intent = new Intent(MyApplication.getContext(), MeasureActivity.class);
            intent.putExtra("address", address);
            // The intent is only the result payload here; the caller reads the address in its
            // onActivityResult.
            FindBluetoothActivity.this.setResult(Activity.RESULT_OK, intent);
            FindBluetoothActivity.this.finish();
        }
    };
}
