/*
 * Runs one session and asserts nothing: the printed calls, answers and events are its output. The
 * wallet part uses the key type whose name contains 'compressed' and makes two keys from fixed
 * seeds. It checks the address and a copy with its last character changed, then selects coins,
 * builds a transaction, and signs and verifies a message. The Bluetooth part enables the adapter,
 * grants permissions and asks to connect to OTA-Device before the device is found. It then trades
 * a message, incoming bytes and a file frame over the socket from ShadowRemoteDevice, and closes.
 */
package com.dorrario;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dorrario.bluetooth20.ShadowRemoteDevice;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Plays React Native's part: the JS side's calls of the two modules, in order, with each callback
 * and event printed. Robolectric plays Android, and the device stand-in the remote device.
 * Run with: mvn -q test -Dtest=RNHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class RNHostExample {
    private static final String WALLET = "ABCMintModule";
    private static final String BLUETOOTH = "Bluetooth20NativeModule";

    @Test
    public void run() throws Exception {
        RNHost host = new RNHost(true);
        host.call(WALLET, "creactKey");
        host.call(BLUETOOTH, "rnCallNative", "hello");
        wallet(host);
        bluetooth(host);
    }

    private static void wallet(RNHost host) throws Exception {
        ReadableArray keyTypes = (ReadableArray) host.call(WALLET, "getSupportedKeyTypes")[0];
        int compressed = 0;
        for (int i = 0; i < keyTypes.size(); i++) {
            // If several names contain 'compressed', the last one wins; if none does, compressed
            // stays 0.
            if (keyTypes.getMap(i).getString("Name").toLowerCase().contains("compressed")) {
                compressed = keyTypes.getMap(i).getInt("Value");
            }
        }
        // Both seed strings are ASCII and 32 characters long, so ints yields 32 values.
        byte[] seed = "the example's own seed, 32 bytes".getBytes(StandardCharsets.UTF_8);
        ReadableMap key = (ReadableMap) host.call(WALLET, "createKeyWithSeed", RNHost.ints(seed), compressed)[0];
        String address = key.getString("address");
        host.call(WALLET, "validateAddress", address);
        // If the address already ends in 'x', this checks the same address again.
        host.call(WALLET, "validateAddress", address.substring(0, address.length() - 1) + "x");

        byte[] otherSeed = "another seed for the payee's key".getBytes(StandardCharsets.UTF_8);
        ReadableMap payee = (ReadableMap) host.call(WALLET, "createKeyWithSeed", RNHost.ints(otherSeed), compressed)[0];
        ReadableArray targets = RNHost.array(RNHost.map("address", payee.getString("address"), "amount", "150000"));
        // 100000 + 120000 = 220000: neither coin alone covers the 150000 target, so both must be
        // chosen.
        ReadableArray coins = RNHost.array(
                RNHost.map("height", 1200, "index", 0, "owner", address, "script", "", "txHash",
                        "11".repeat(32), "value", "100000", "isCoinBase", false),
                RNHost.map("height", 1250, "index", 1, "owner", address, "script", "", "txHash",
                        "22".repeat(32), "value", "120000", "isCoinBase", false));
        host.call(WALLET, "selectCoins", targets, coins, 1000, false, 0);
        host.call(WALLET, "createTransaction", targets, coins, key,
                RNHost.map("feeRate", "1000", "pubKeyPos", "1200:7"));

        String message = "Pay 150000 to the payee";
        ReadableMap signed = (ReadableMap) host.call(WALLET, "signMessage", message, key)[0];
        host.call(WALLET, "verifySignMessage", message, signed.getMap("data").getString("SignedMessage"), address);
    }

    private static void bluetooth(RNHost host) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        host.call(BLUETOOTH, "startBlue");
        // The device turns up only after this call, so its answer and connected event are awaited
        // below rather than taken from call's return.
        host.call(BLUETOOTH, "connectToDevice", "OTA-Device");
        BluetoothDevice device = RNHost.deviceFound("OTA-Device", "00:11:22:33:44:55");
        host.nextAnswer();
        host.nextEvent();
        BluetoothSocket socket = ((ShadowRemoteDevice) Shadow.extract(device)).getSocket();
        DataInputStream deviceIn = new DataInputStream(shadowOf(socket).getOutputStreamSink());

        host.call(BLUETOOTH, "sendMsg", RNHost.ints(new byte[]{0x01, 0x02, 0x03}));
        byte[] msg = new byte[3];
        deviceIn.readFully(msg);
        System.out.println("device read " + Arrays.toString(msg));
        // These bytes reach the module's read loop; read as one chunk, Bluetooth20NativeBase would
        // pass them on as the hex 1020FF.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x10, 0x20, (byte) 0xff});
        shadowOf(socket).getInputStreamFeeder().flush();
        host.nextEvent();

        File file = File.createTempFile("firmware", ".bin");
        Files.write(file.toPath(), "firmware image".getBytes(StandardCharsets.UTF_8));
        host.call(BLUETOOTH, "sendRNFile", file.getPath(), "firmware.bin", 1);
        // Java evaluates the concatenation left to right, so the int, the name and the length are
        // read in the order sendFile writes them, each read waiting for the executor's write.
        System.out.println("device read frame: msgType " + deviceIn.readInt() + ", " + deviceIn.readUTF()
                + ", " + deviceIn.readLong() + " bytes");
        // Consumes the file's bytes, so the stream is empty before the file-sent event is awaited.
        deviceIn.readFully(new byte[(int) file.length()]);
        host.nextEvent();
        host.call(BLUETOOTH, "close");
        System.out.println("link connected after close: " + socket.isConnected());
    }
}
