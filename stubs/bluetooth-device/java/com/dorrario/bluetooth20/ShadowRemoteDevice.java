/*
 * Plain stand-in for the remote Bluetooth device, under Robolectric: a shadow of BluetoothDevice
 * whose createInsecureRfcommSocketToServiceRecord creates the socket as Android does and keeps
 * it, so that the device's side reads what the app wrote (ShadowBluetoothSocket's
 * getOutputStreamSink) and answers (its getInputStreamFeeder).
 */
package com.dorrario.bluetooth20;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class ShadowRemoteDevice extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice realDevice;
    private BluetoothSocket socket;

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        socket = reflector(DeviceReflector.class, realDevice).createInsecureRfcommSocketToServiceRecord(uuid);
        return socket;
    }

    /** The last socket the app created to this device. */
    public BluetoothSocket getSocket() {
        return socket;
    }

    @ForType(BluetoothDevice.class)
    private interface DeviceReflector {
        @Direct
        BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException;
    }
}
