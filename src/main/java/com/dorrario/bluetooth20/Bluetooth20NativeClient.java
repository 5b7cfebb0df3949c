/*
 * Opens an insecure RFCOMM socket to the given device with the base class's SPP_UUID, and runs
 * loopRead on that socket on the shared ToolsUtil.EXECUTOR, off the caller's thread.
 */
package com.dorrario.bluetooth20;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dorrario.ToolsUtil;

public class Bluetooth20NativeClient extends Bluetooth20NativeBase {
    Bluetooth20NativeClient(Listener listener) {
        super(listener);
    }

    // Function to connect to a Bluetooth device
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device){
        // Any earlier connection is closed before a new socket is made.
        close();
        try {

            final BluetoothSocket  socket = device.createInsecureRfcommSocketToServiceRecord(Bluetooth20NativeBase.SPP_UUID);
            ToolsUtil.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    loopRead(socket);
                }
            });
        } catch (Throwable e) {
            // If creating the socket throws, the client is closed again and no read task is
            // started.
            close();
        }
    }

}
