/*
 * Tests drive Bluetooth20NativeModule by name through RNHost, calling its methods with host.call
 * and reading back the module's answers with nextAnswer or answerNow and its emitted events with
 * nextEvent. Each event carries an int "state": these tests expect 1 after a connect (data is the
 * device name), 2 for received bytes, 3 for the outcome of a file send and 0 for a lost link.
 * setUp starts every test with the adapter on and all three permissions granted, and single tests
 * switch one of these off to reach the other path. connect() is the shared route to a live socket,
 * whose shadow streams let a test read what the module wrote and feed it bytes.
 */
package com.dorrario.bluetooth20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Build;

import com.dorrario.RNHost;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class Bluetooth20NativeModuleTest {
    /**
     * The name host.call uses to find the module.
     */
    private static final String MODULE = "Bluetooth20NativeModule";
    private RNHost host;

    @Before
    public void setUp() {
        // With the adapter on and the permissions granted, startBlue takes its success path unless
        // a test undoes one of these.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        host = new RNHost(false);
    }

    /** Connects to a device named "OTA" and gives the socket its stand-in keeps. */
    private BluetoothSocket connect() throws Exception {
        host.call(MODULE, "startBlue");
        host.call(MODULE, "connectToDevice", "OTA");
        BluetoothDevice device = RNHost.deviceFound("OTA", "00:11:22:33:44:55");
        // The connect answer only arrives once a device named "OTA" has been reported, so it is
        // read after deviceFound, not straight after the call.
        assertFalse(((ReadableMap) host.nextAnswer()).getBoolean("error"));
        ReadableMap event = host.nextEvent();
        assertEquals(1, event.getInt("state"));
        assertEquals("OTA", event.getString("data"));
        return ((ShadowRemoteDevice) Shadow.extract(device)).getSocket();
    }

    @Test
    public void rnCallNativeAnswers() throws Exception {
        // Only the first answer is checked, against a fixed text.
        assertEquals("安卓返回给RN", host.call(MODULE, "rnCallNative", "hi")[0]);
    }

    @Test
    public void startBlueAnswersWhenBluetoothIsOn() throws Exception {
        ReadableMap answer = (ReadableMap) host.call(MODULE, "startBlue")[0];
        assertFalse(answer.getBoolean("error"));
    }

    @Test
    public void startBlueRequestsBluetoothWhenOff() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // With the adapter off, startBlue answers with error true and also starts the system
        // request to turn Bluetooth on.
        assertTrue(((ReadableMap) host.call(MODULE, "startBlue")[0]).getBoolean("error"));
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.getAction());
    }

    @Test
    public void belowAndroid12NoConnectPermissionIsAsked() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by all tests in the JVM, so it is set to R (below
        // Android 12, which added BLUETOOTH_CONNECT) and put back in finally even when an
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            // Denying CONNECT on this level must change nothing: the enable request still goes out
            // and connect() still succeeds.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            host.call(MODULE, "startBlue");
            Intent started = shadowOf(host.activity).getNextStartedActivity();
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.getAction());

            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            connect();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void startBlueAsksForMissingPermissions() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        host.call(MODULE, "startBlue");
        String[] asked = shadowOf(host.activity).getLastRequestedPermission().requestedPermissions;
        // assertArrayEquals is order-sensitive, so all three permissions must be requested
        // together and in this order, even though only SCAN was denied.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION}, asked);
    }

    @Test
    public void connectsToTheNamedDeviceOnly() throws Exception {
        host.call(MODULE, "startBlue");
        host.call(MODULE, "connectToDevice", "OTA");
        BluetoothDevice other = RNHost.deviceFound("Headset", "AA:BB:CC:DD:EE:FF");
        // A device with another name leaves no answer pending and gets no socket; only the later
        // "OTA" device is connected.
        assertNull(host.answerNow());
        assertNull(((ShadowRemoteDevice) Shadow.extract(other)).getSocket());
        BluetoothDevice device = RNHost.deviceFound("OTA", "00:11:22:33:44:55");
        assertFalse(((ReadableMap) host.nextAnswer()).getBoolean("error"));
        assertEquals(1, host.nextEvent().getInt("state"));
        assertTrue(((ShadowRemoteDevice) Shadow.extract(device)).getSocket().isConnected());
    }

    @Test
    public void messagesGoBothWays() throws Exception {
        BluetoothSocket socket = connect();
        // (byte) 0xfe is -2 in Java, so this checks that a byte above 127 passes through the int
        // conversion and comes out unchanged.
        host.call(MODULE, "sendMsg", RNHost.ints(new byte[]{1, 2, (byte) 0xfe}));
        byte[] received = new byte[3];
        new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(received);
        assertArrayEquals(new byte[]{1, 2, (byte) 0xfe}, received);

        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x0a, (byte) 0xbc});
        // The flush pushes the fed bytes through to the module's reader so an event can be raised.
        shadowOf(socket).getInputStreamFeeder().flush();
        ReadableMap event = host.nextEvent();
        assertEquals(2, event.getInt("state"));
        // Two received bytes become uppercase hex with two digits per byte, so 0x0a keeps its
        // leading zero: 0x0a, 0xbc gives "0ABC".
        assertEquals("0ABC", event.getString("data"));
    }

    @Test
    public void sendsAFileAsOneFrame() throws Exception {
        BluetoothSocket socket = connect();
        byte[] content = new byte[6000];
        // A fixed seed gives the same 6000 bytes on every run.
        new Random(7).nextBytes(content);
        File file = File.createTempFile("ota", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        host.call(MODULE, "sendRNFile", file.getPath(), "ota.bin", 5);
        DataInputStream device = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        // The frame is read in the order it must be written: the int passed as the last argument
        // (5), the name as DataOutput UTF (two-byte length, then the text), the length as a long,
        // then the raw content.
        assertEquals(5, device.readInt());
        assertEquals("ota.bin", device.readUTF());
        assertEquals(content.length, device.readLong());
        byte[] received = new byte[content.length];
        device.readFully(received);
        assertArrayEquals(content, received);
        ReadableMap event = host.nextEvent();
        assertEquals(3, event.getInt("state"));
        assertFalse(event.getBoolean("error"));
    }

    @Test
    public void sendRNFileReportsItsMistakes() throws Exception {
        // With no link and no such file, the send still ends in a state 3 event with error true
        // rather than staying silent.
        host.call(MODULE, "sendRNFile", "/no/such/file", "f.bin", 1);
        ReadableMap event = host.nextEvent();
        assertEquals(3, event.getInt("state"));
        assertTrue(event.getBoolean("error"));

        connect();
        // The temp directory is a directory, not a file, so the send fails even while connected.
        host.call(MODULE, "sendRNFile", System.getProperty("java.io.tmpdir"), "f.bin", 1);
        event = host.nextEvent();
        assertEquals(3, event.getInt("state"));
        assertTrue(event.getBoolean("error"));
    }

    @Test
    public void closeEndsTheLink() throws Exception {
        BluetoothSocket socket = connect();
        host.call(MODULE, "close");
        assertFalse(socket.isConnected());

        // After close, sendMsg raises no event: the next event read is the state 3 error of the
        // file send.
        host.call(MODULE, "sendMsg", RNHost.ints(new byte[]{1}));
        host.call(MODULE, "sendRNFile", "/no/such/file", "f.bin", 1);
        ReadableMap event = host.nextEvent();
        assertEquals(3, event.getInt("state"));
        assertTrue(event.getBoolean("error"));
        // The module can connect again after close without another startBlue.
        host.call(MODULE, "connectToDevice", "OTA");
        RNHost.deviceFound("OTA", "00:11:22:33:44:55");
        assertFalse(((ReadableMap) host.nextAnswer()).getBoolean("error"));
        assertEquals(1, host.nextEvent().getInt("state"));
    }

    @Test
    public void aLostLinkIsReported() throws Exception {
        BluetoothSocket socket = connect();
        // Closing the feeder ends the socket's input stream, which the module must report as state
        // 0 and answer by closing the socket.
        shadowOf(socket).getInputStreamFeeder().close();
        assertEquals(0, host.nextEvent().getInt("state"));
        assertFalse(socket.isConnected());
    }
}
