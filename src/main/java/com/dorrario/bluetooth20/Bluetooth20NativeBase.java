/*
 * Runs one Bluetooth socket at a time. loopRead connects it, stores the socket and its streams in
 * volatile fields, announces the remote name, then blocks reading and hands each chunk to the
 * listener as hex until end of stream or an error closes the link. sendMsg writes on the caller's
 * thread and sendFile on ToolsUtil.EXECUTOR, and both hold the output stream's lock, so a message
 * never lands inside a file frame. The synchronized close tears down and reports only the socket
 * still held in mSocket, so a second or stale close just closes its own socket quietly and sends
 * no second NOTIFY_DISCONNECTED.
 */
package com.dorrario.bluetooth20;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrario.ToolsUtil;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * One Bluetooth Classic (SPP) link: reads what the device sends, writes messages and files, and
 * tells the listener of each change.
 */
public class Bluetooth20NativeBase {
    // 串口服务 (Serial Port Profile)
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int NOTIFY_DISCONNECTED = 0;
    public static final int NOTIFY_CONNECTED = 1;
    public static final int NOTIFY_DATA = 2;
    public static final int NOTIFY_FILE_SENT = 3;

    public interface Listener {
        void socketNotify(int notifyType, Object msg);
    }

    private volatile Listener mListener;
    private volatile BluetoothSocket mSocket;
    private volatile InputStream mInputStream;
    private volatile DataOutputStream mOutputStream;

    Bluetooth20NativeBase(Listener listener) {
        mListener = listener;
    }

    // 连接并循环读取，运行在 ToolsUtil.EXECUTOR
    @SuppressLint("MissingPermission")
    void loopRead(BluetoothSocket socket) {
        // Stored before connect, so close() can close a socket that is still connecting; connect
        // then throws, and the catch's close finds mSocket already null and stays silent.
        mSocket = socket;
        try {
            if (!socket.isConnected()) {
                socket.connect();
            }
            InputStream in = socket.getInputStream();
            mInputStream = in;
            mOutputStream = new DataOutputStream(socket.getOutputStream());
            notifyListener(NOTIFY_CONNECTED, socket.getRemoteDevice().getName());
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                // Copies just the bytes read, so a 3-byte read of 10 20 FF gives the hex string
                // 1020FF, not 2048 characters for the whole buffer.
                notifyListener(NOTIFY_DATA, ConvertUtils.bytes2HexString(Arrays.copyOf(buffer, length)));
            }
            close(socket, "Disconnected: the device ended the link");
        } catch (Throwable e) {
            close(socket, "Disconnected: " + e.getMessage());
        }
    }

    public boolean isConnected(BluetoothDevice device) {
        BluetoothSocket socket = mSocket;
        return socket != null && socket.isConnected() && (device == null || device.equals(socket.getRemoteDevice()));
    }

    public void sendMsg(byte[] msg) {
        BluetoothSocket socket = mSocket;
        DataOutputStream out = mOutputStream;
        try {
            // Before loopRead opens the streams, out is null, so this lock throws and the catch
            // runs close with the socket read above, which does nothing if that socket is null
            // too.
            synchronized (out) {
                out.write(msg);
                out.flush();
            }
        } catch (Throwable e) {
            close(socket, "Disconnected: " + e.getMessage());
        }
    }

    // 帧: msgType(int) + fileName(UTF) + 文件长度(long) + 文件内容
    public void sendFile(int msgType, String filePath, String fileName) {
        ToolsUtil.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                DataOutputStream out = mOutputStream;
                try (InputStream in = new FileInputStream(file)) {
                    synchronized (out) {
                        out.writeInt(msgType);
                        // writeUTF puts a 2-byte length before the name; for type 1, the name
                        // firmware.bin and a 14-byte file, the frame is 4 + 2 + 12 + 8 + 14 = 40
                        // bytes.
                        out.writeUTF(fileName);
                        out.writeLong(file.length());
                        byte[] buffer = new byte[4096];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                        out.flush();
                    }
                    notifyListener(NOTIFY_FILE_SENT, "Send file success");
                } catch (Throwable e) {
                    // A failed file send is only reported; unlike sendMsg, it does not close the
                    // link.
                    notifyListener(NOTIFY_FILE_SENT, "Send file fail: " + e.getMessage());
                }
            }
        });
    }

    public void close() {
        close(mSocket, "Disconnected");
    }

    public void unListener() {
        mListener = null;
    }

    private synchronized void close(BluetoothSocket socket, String reason) {
        if (socket == null || socket != mSocket) {
            closeQuietly(socket);
            return;
        }
        closeQuietly(mInputStream);
        closeQuietly(mOutputStream);
        closeQuietly(socket);
        mSocket = null;
        mInputStream = null;
        mOutputStream = null;
        notifyListener(NOTIFY_DISCONNECTED, reason);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyListener(int notifyType, Object msg) {
        // Read once into a local, so an unListener on another thread cannot null it between the
        // check and the call.
        Listener listener = mListener;
        if (listener != null) {
            listener.socketNotify(notifyType, msg);
        }
    }
}
