/*
 * Manages a single Bluetooth serial (RFCOMM) link to a measuring instrument, using three worker
 * threads. AcceptThread waits for the instrument to connect in, ConnectThread dials a chosen
 * device, and ConnectedThread reads from and writes to the open socket. All thread fields and
 * mState are changed only while holding this object's monitor. Each worker checks that it is still
 * the current thread before acting, so a superseded thread exits quietly. A failed or dropped link
 * shows a toast message and goes back to listening through start().
 */
package com.fenmevio.gzznjklc.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenmevio.gzznjklc.ui.activity.MeasureActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 与全站仪/水准仪的蓝牙串口 (RFCOMM, SPP) 连接: 监听或主动连接, 连接后把仪器发来的每一行数据
 * (以回车/换行结束) 作为 String 交给 handler (MeasureActivity.MESSAGE_READ), 并可向仪器发送命令.
 * 状态: 0 未连接, 1 等待连接, 2 正在连接, 3 已连接; 每次变化发 MESSAGE_STATE_CHANGE (arg1 为状态).
 */
public class BluetoothService {
    /**
     * The well-known Serial Port Profile UUID; both the server record and the outgoing socket must
     * use it for the instrument to match.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
    }

    /**
     * Every state change is also posted to the handler as MESSAGE_STATE_CHANGE, with arg1 holding
     * the new state and arg2 unused (-1).
     */
    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MeasureActivity.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * 等待仪器连入
     */
    public synchronized void start() {
        // Closes any outgoing attempt or live link first, so that at most one socket is in use.
        cancelConnect();
        cancelConnected();
        // An accept thread that is already waiting is kept rather than restarted, so calling
        // start() again does not open a second server socket.
        if (mAcceptThread == null) {
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    /**
     * 连接选中的仪器
     */
    public synchronized void connect(BluetoothDevice device) {
        // The accept thread is left running, but the state becomes CONNECTING, so a socket it
        // accepts later is closed instead of being used.
        cancelConnect();
        cancelConnected();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * The ConnectThread reference is cleared without calling cancel(), because cancel() would
     * close the socket now handed to ConnectedThread.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        mConnectThread = null;
        cancelConnected();
        // Listening stops once a link is up, so a second instrument cannot connect in alongside
        // the first.
        cancelAccept();
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        // The device name message is posted before the CONNECTED state change, so the handler
        // already knows the name when it sees the new state.
        Message msg = mHandler.obtainMessage(MeasureActivity.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device", device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    /**
     * Stops all three threads and reports STATE_NONE; unlike connectionFailed, it does not restart
     * listening.
     */
    public synchronized void stop() {
        cancelConnect();
        cancelConnected();
        cancelAccept();
        setState(STATE_NONE);
    }

    /**
     * 向已连接的仪器发送数据; 未连接时不发送
     */
    public void write(byte[] out) {
        ConnectedThread connected;
        // The thread reference is copied while holding the lock, and the blocking socket write
        // runs outside it, so a slow write does not block state changes.
        synchronized (this) {
            if (mState != STATE_CONNECTED || mConnectedThread == null) {
                return;
            }
            connected = mConnectedThread;
        }
        connected.write(out);
    }

    /**
     * 连接失败或断开: 提示后重新等待连接
     */
    private void connectionFailed() {
        // Called from worker threads without holding the lock; start() is synchronized and takes
        // it itself.
        mHandler.obtainMessage(MeasureActivity.MESSAGE_TOAST).sendToTarget();
        start();
    }

    private void cancelAccept() {
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
    }

    private void cancelConnect() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
    }

    private void cancelConnected() {
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    /**
     * Close errors are ignored, because every caller is already tearing the link down.
     */
    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private class AcceptThread extends Thread {
        private BluetoothServerSocket mServerSocket;

        @Override
        public void run() {
            BluetoothSocket socket = null;
            try {
                // accept() blocks until a device connects, or until cancel() closes the server
                // socket, which makes accept() throw.
                mServerSocket = mAdapter.listenUsingRfcommWithServiceRecord("BluetoothService", SPP_UUID);
                socket = mServerSocket.accept();
            } catch (IOException ignored) {
            }
            // The server socket is closed after a single accept, so each AcceptThread takes at
            // most one connection.
            close(mServerSocket);
            synchronized (BluetoothService.this) {
                // The field is cleared only if it still points to this thread; a newer
                // AcceptThread started meanwhile is left in place.
                if (mAcceptThread == this) {
                    mAcceptThread = null;
                }
                // The socket is used only if the service is still listening; after connect() or
                // stop() it is closed on the line below.
                if (socket != null && mState == STATE_LISTEN) {
                    connected(socket, socket.getRemoteDevice());
                    return;
                }
            }
            close(socket);
        }

        void cancel() {
            close(mServerSocket);
            // interrupt() alone cannot wake accept(); closing the server socket is what ends the
            // wait.
            interrupt();
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;

        ConnectThread(BluetoothDevice device) {
            mDevice = device;
        }

        @Override
        public void run() {
            // Discovery is stopped first because an ongoing device scan slows down RFCOMM
            // connects.
            mAdapter.cancelDiscovery();
            try {
                mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mSocket.connect();
            } catch (IOException e) {
                close(mSocket);
                synchronized (BluetoothService.this) {
                    // If connect() or stop() has replaced this thread, the failure is dropped
                    // silently, with no toast and no re-listen.
                    if (mConnectThread != this) {
                        return;
                    }
                    mConnectThread = null;
                }
                connectionFailed();
                return;
            }
            synchronized (BluetoothService.this) {
                // Hands the socket over only if this attempt is still current; otherwise the
                // socket is closed on the line below.
                if (mConnectThread == this) {
                    connected(mSocket, mDevice);
                    return;
                }
            }
            close(mSocket);
        }

        void cancel() {
            // Closing the socket makes a pending connect() throw, which ends run() through the
            // failure path.
            close(mSocket);
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mSocket;
        private final InputStream mIn;
        private final OutputStream mOut;

        ConnectedThread(BluetoothSocket socket) {
            mSocket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException ignored) {
            }
            mIn = in;
            mOut = out;
        }

        @Override
        public void run() {
            // Reads arrive in chunks of up to 1024 bytes. The StringBuilder carries an unfinished
            // line over to the next read, so a reply split across two reads still arrives as one
            // message.
            byte[] buffer = new byte[1024];
            StringBuilder line = new StringBuilder();
            try {
                int count;
                while ((count = mIn.read(buffer)) != -1) {
                    // Bytes are decoded as US-ASCII. Both CR and LF end a line, and empty lines
                    // are skipped, so "12.345\r\n" produces the single message "12.345" rather
                    // than two.
                    for (char c : new String(buffer, 0, count, StandardCharsets.US_ASCII).toCharArray()) {
                        if (c != '\r' && c != '\n') {
                            line.append(c);
                        } else if (line.length() > 0) {
                            mHandler.obtainMessage(MeasureActivity.MESSAGE_READ, line.toString()).sendToTarget();
                            line.setLength(0);
                        }
                    }
                }
            } catch (IOException ignored) {
            }
            // Reached when the stream ends or a read throws; the link is treated as lost only if
            // this thread is still the current one.
            synchronized (BluetoothService.this) {
                if (mConnectedThread != this) {
                    return;
                }
                mConnectedThread = null;
            }
            connectionFailed();
        }

        void write(byte[] out) {
            try {
                mOut.write(out);
                mOut.flush();
                // Each successfully sent command is echoed to the handler as MESSAGE_WRITE,
                // carrying the same byte array.
                mHandler.obtainMessage(MeasureActivity.MESSAGE_WRITE, out).sendToTarget();
            } catch (IOException e) {
                // Closing the socket on a write error makes the blocked read in run() fail, which
                // then reports the lost link through connectionFailed.
                cancel();
            }
        }

        void cancel() {
            close(mSocket);
        }
    }
}
