/*
 * React Native bridge module that gives JavaScript classic Bluetooth operations: checking the
 * adapter and permissions, finding a device by name through discovery and connecting to it,
 * sending files and byte messages, and closing. It holds one Bluetooth20NativeClient at a time and
 * is that client's listener. Client events arrive in socketNotify and are forwarded to JavaScript
 * through RNNativeEvent. startBlue and connectToDevice answer through a callback map with "error"
 * and "msg" keys. sendRNFile reports its rejections as NOTIFY_FILE_SENT events, and sendMsg
 * quietly does nothing until connectToDevice has led to a connection.
 */
package com.dorrario.bluetooth20;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.dorrario.RNNativeEvent;

import java.io.File;
import java.io.IOException;

public class Bluetooth20NativeModule extends ReactContextBaseJavaModule implements Bluetooth20NativeBase.Listener{

    // 声明BluetoothAdapter
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Discovery receiver from the last connectToDevice call, kept so the next call can unregister
     * it first.
     */
    private BroadcastReceiver receiver;
    private static int REQUEST_ENABLE_BT = 1;                // 蓝牙请求码
    private Bluetooth20NativeClient mClient;
    /**
     * Lets only the first matching discovery result start a connection; close clears it.
     */
    private boolean isConnectingDevice;                    // 是否正在连接设备
    private RNNativeEvent rnEvent;

    private BluetoothServerSocket mmServerSocket;
    private ReactApplicationContext mContext;

    public Bluetooth20NativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;

        // Initializes Bluetooth adapter.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        rnEvent = new RNNativeEvent(reactContext);
        mClient = new Bluetooth20NativeClient(this);
    }

    @NonNull
    @Override
    public String getName() {
        return "Bluetooth20NativeModule";
    }

    @ReactMethod
    public void rnCallNative(String text, Callback callBack) {
        Log.println(Log.ASSERT,"1","调用成功");
        callBack.invoke("安卓返回给RN");
    }

    @ReactMethod
    public void startBlue(Callback callBack){
        // Every start first drops the current client and connection state.
        close();

        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            WritableMap messageMap = Arguments.createMap();
            messageMap.putBoolean("error", true);
            messageMap.putString("msg", "不支持蓝牙");
            callBack.invoke(messageMap);
            return;
        }
        // Only asks for missing permissions and does not wait for the answer, so the checks below
        // see the permissions as they stood before the request.
        checkPermissions();

        if (!mBluetoothAdapter.isEnabled()) {
            // 请求用户开启蓝牙，并告诉RN蓝牙未打开
            Intent settings = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            WritableMap messageMap = Arguments.createMap();
            messageMap.putBoolean("error", true);
            messageMap.putString("msg", "蓝牙未打开");
            callBack.invoke(messageMap);
            // On Android 12 and later, without BLUETOOTH_CONNECT the enable prompt is skipped. The
            // callback has already reported Bluetooth as off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getCurrentActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {return;}
            getCurrentActivity().startActivityForResult(settings, REQUEST_ENABLE_BT);
            return;
        }

        WritableMap messageMap = Arguments.createMap();
        messageMap.putBoolean("error", false);
        messageMap.putString("msg", "蓝牙已打开");
        callBack.invoke(messageMap);
    }

    /**
     * On API 31 and later, asks for scan, connect and fine location together if any one is
     * missing; on older versions only fine location. Request code 100 is not handled in this
     * module.
     */
    private void checkPermissions() {
        // 检查蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] requestBT = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
            if (getCurrentActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                    getCurrentActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    getCurrentActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                getCurrentActivity().requestPermissions(requestBT, 100);
                return;
            }
        } else {
            if (getCurrentActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                getCurrentActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                return;
            }
        }

    }

    @ReactMethod
    public void connectToDevice(String devName, Callback callBack) throws IOException {

        // Register for broadcasts when a device is discovered, in place of the last call's receiver
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getCurrentActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {return;}
                    // Matches the exact device name; devices that report a null name are skipped.
                    if (device.getName() != null && device.getName().equals(devName)) {
                        mBluetoothAdapter.cancelDiscovery();

                        // Discovery can report the same device more than once, and a React Native
                        // callback can be invoked only once, so the flag keeps both the connect
                        // and the callback to the first match. If no device matches, the callback
                        // is never invoked.
                        if (!isConnectingDevice) {
                            isConnectingDevice = true;
                            mClient.connect(device);
                            WritableMap messageMap = Arguments.createMap();
                            messageMap.putBoolean("error", false);
                            messageMap.putString("msg", "找到设备开始连接");
                            callBack.invoke(messageMap);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(receiver, filter);
        // Returns at once; results arrive later through the receiver above.
        mBluetoothAdapter.startDiscovery();
    }

    private WritableMap callbackMessage(Boolean error, String msg, int data){
        WritableMap messageMap = Arguments.createMap();
        messageMap.putBoolean("error", error);
        messageMap.putString("msg",msg);
        messageMap.putInt("data", data);

        return messageMap;
    }

    @ReactMethod
    public void sendRNFile(String filePath, String fileName, int msgType) {
        // Rejections here go out as NOTIFY_FILE_SENT events rather than through a callback.
        if (!mClient.isConnected(null)) {
            socketNotify(Bluetooth20NativeBase.NOTIFY_FILE_SENT, "没有连接设备");
            return;
        }

        // 判断文件路径是否是文件
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            socketNotify(Bluetooth20NativeBase.NOTIFY_FILE_SENT, "文件路径不正确");
            return;
        }

        mClient.sendFile(msgType, filePath, fileName);
    }

    // 向对方发消息
    @ReactMethod
    public void sendMsg(ReadableArray byteMessage) {
        // Messages are dropped without notice when there is no connection.
        if (!mClient.isConnected(null)) { return; }
        mClient.sendMsg(rnArrayToBytes(byteMessage));
    }
    @ReactMethod
    public void close(){
        // The old client is detached and closed, then replaced, so mClient is never null
        // afterwards. Clearing the flag lets the next discovery connect again.
        if (mClient != null) {
            mClient.unListener();
            mClient.close();
        }
        mClient = new Bluetooth20NativeClient(this);
        isConnectingDevice = false;
    }

    /**
     * Socket通知RN更新界面
     *
     * @param notifyType
     * @param msg
     */
    @Override
    public void socketNotify(int notifyType, Object msg) {
        // Recreated lazily, so notifications still go out if the event helper is missing.
        if (rnEvent == null) {
            rnEvent = new RNNativeEvent(mContext);
        }

        rnEvent.sendNotifyMsg(notifyType, msg);
    }

    /**
     * ReadableArray 转成 字节数组
     * @param commandList
     * @return
     */
    private static byte[] rnArrayToBytes(ReadableArray commandList) {
        byte[] command = new byte[commandList.size()];
        for (int i = 0; i < commandList.size(); i++) {
            // Keeps only the low 8 bits of each number: 255 gives 0xFF, 256 gives 0x00 and -1
            // gives 0xFF.
            command[i] = (byte) (commandList.getInt(i) & 0xff);
        }

        return command;
    }
}
