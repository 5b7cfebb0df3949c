/*
 * Drives ABCMintModule through RNHost and takes each answer from call's return, so every method
 * tested must answer before it returns or [0] fails on null. Two keys are made from fixed seeds in
 * the first setUp and kept in static fields for all later tests, while each test gets a fresh
 * host. The coin and transaction tests pay the payee from two sender coins worth 13000000 in
 * total, and the failure tests compare the module's message text.
 */
package com.dorrario.abcmint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dorrario.RNHost;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ABCMintModuleTest {
    private static final String MODULE = "ABCMintModule";
    private static ReadableMap key;
    private static ReadableMap payee;
    private RNHost host;

    @Before
    public void setUp() throws Exception {
        host = new RNHost(false);
        // JUnit makes a new instance per test, so only the static fields carry the keys over; they
        // are built once, with the first test's host.
        if (key == null) {
            key = createKey("the sender's seed");
            payee = createKey("the payee's seed");
        }
    }

    private int compressedType() throws Exception {
        ReadableArray types = (ReadableArray) host.call(MODULE, "getSupportedKeyTypes")[0];
        for (int i = 0; i < types.size(); i++) {
            // Takes the first name containing 'compressed', and fails the test with AssertionError
            // if there is none.
            if (types.getMap(i).getString("Name").toLowerCase().contains("compressed")) {
                return types.getMap(i).getInt("Value");
            }
        }
        throw new AssertionError("no compressed key type");
    }

    private ReadableMap createKey(String seed) throws Exception {
        return (ReadableMap) host.call(MODULE, "createKeyWithSeed",
                RNHost.ints(seed.getBytes(StandardCharsets.UTF_8)), compressedType())[0];
    }

    private static ReadableArray targets(String amount) {
        return RNHost.array(RNHost.map("address", payee.getString("address"), "amount", amount));
    }

    private static ReadableArray coins() {
        String owner = key.getString("address");
        // 5000000 + 8000000 = 13000000: a 10000000 target needs both coins, and 20000000 exceeds
        // both together.
        return RNHost.array(
                RNHost.map("height", 100, "index", 0, "owner", owner, "script", "", "txHash", "aa".repeat(32),
                        "value", "5000000", "isCoinBase", false),
                RNHost.map("height", 101, "index", 2, "owner", owner, "script", "", "txHash", "bb".repeat(32),
                        "value", "8000000", "isCoinBase", false));
    }

    private ReadableMap answer(String method, Object... args) throws Exception {
        return (ReadableMap) host.call(MODULE, method, args)[0];
    }

    @Test
    public void creactKeyAnswers() throws Exception {
        // The answer must equal this exact string.
        assertEquals("调用成功啦", host.call(MODULE, "creactKey")[0]);
    }

    @Test
    public void givesTheThreeKeyTypes() throws Exception {
        ReadableArray types = (ReadableArray) host.call(MODULE, "getSupportedKeyTypes")[0];
        assertEquals(3, types.size());
        Set<Integer> values = new HashSet<>();
        for (int i = 0; i < types.size(); i++) {
            values.add(types.getMap(i).getInt("Value"));
        }
        // Three maps with three different Value ints, so no two types share a value.
        assertEquals(3, values.size());
    }

    @Test
    public void createsTheSameKeyFromTheSameSeedOnly() throws Exception {
        ReadableMap again = createKey("the sender's seed");
        assertEquals(key.getString("address"), again.getString("address"));
        assertEquals(key.getString("pubKeyStr"), again.getString("pubKeyStr"));
        assertEquals(key.getString("priKeyStr"), again.getString("priKeyStr"));
        assertEquals(compressedType(), key.getInt("type"));
        // Different seeds must give a different address and public key, as well as the same seed
        // giving the same ones.
        assertNotEquals(key.getString("address"), payee.getString("address"));
        assertNotEquals(key.getString("pubKeyStr"), payee.getString("pubKeyStr"));
    }

    @Test
    public void validatesAddresses() throws Exception {
        String address = key.getString("address");
        assertTrue((Boolean) host.call(MODULE, "validateAddress", address)[0]);
        char last = address.charAt(address.length() - 1);
        // Picks 'y' when the last character is already 'x', so the changed address always differs
        // from the real one.
        String changed = address.substring(0, address.length() - 1) + (last == 'x' ? 'y' : 'x');
        assertFalse((Boolean) host.call(MODULE, "validateAddress", changed)[0]);
    }

    @Test
    public void selectsCoinsForTheTargets() throws Exception {
        ReadableMap result = answer("selectCoins", targets("10000000"), coins(), 1000, false, 0);
        assertFalse(result.getBoolean("error"));
        ReadableMap data = result.getMap("data");
        // The fee arrives as a decimal string and must be positive.
        long fee = Long.parseLong(data.getString("fee"));
        assertTrue(fee > 0);
        // Both coins are inputs, since neither 5000000 nor 8000000 covers 10000000.
        assertEquals(2, data.getArray("InputCrystals").size());
        ReadableArray outputs = data.getArray("OutputCrystals");
        assertEquals(payee.getString("address"), outputs.getMap(0).getString("OwnerAddress"));
        assertEquals("10000000", outputs.getMap(0).getString("Satoshis"));
        assertEquals(key.getString("address"), outputs.getMap(1).getString("OwnerAddress"));
        // The payee's output comes first and the change to the sender second; with a fee of 1000,
        // the change would be 13000000 - 10000000 - 1000 = 2999000.
        assertEquals(Long.toString(13000000 - 10000000 - fee), outputs.getMap(1).getString("Satoshis"));
    }

    @Test
    public void selectCoinsFailsWithTheModulesMessage() throws Exception {
        ReadableMap poor = answer("selectCoins", targets("20000000"), coins(), 1000, false, 0);
        assertTrue(poor.getBoolean("error"));
        assertTrue(poor.getString("message").startsWith("select coin fail: "));
        // Too few funds give a message starting "select coin fail: " with a detail after it, while
        // null coins give the bare "select coin fail!".
        ReadableMap noCoins = answer("selectCoins", targets("1000"), null, 1000, false, 0);
        assertEquals("select coin fail!", noCoins.getString("message"));
    }

    @Test
    public void createsASignedTransaction() throws Exception {
        ReadableMap result = answer("createTransaction", targets("10000000"), coins(), key, RNHost.map("feeRate", "1000"));
        assertFalse(result.getBoolean("error"));
        ReadableMap data = result.getMap("data");
        // Only uppercase hex digits are accepted.
        assertTrue(data.getString("RawTxData").matches("[0-9A-F]+"));
        // 64 hex digits, that is 32 bytes.
        assertEquals(64, data.getString("Hash").length());
        assertEquals("1000", data.getString("FeeRate"));
        long fee = Long.parseLong(data.getString("TxFee"));
        // At feeRate 1000 the fee must equal the raw size in bytes: 800 hex characters mean a fee
        // of 400.
        assertEquals(data.getString("RawTxData").length() / 2, fee);
        ReadableArray outputs = data.getArray("OutputCrystals");
        assertEquals("10000000", outputs.getMap(0).getString("Satoshis"));
        assertFalse(outputs.getMap(0).getString("Script").isEmpty());
        assertEquals(Long.toString(13000000 - 10000000 - fee), outputs.getMap(1).getString("Satoshis"));

        // The same payment with a pubKeyPos added; its raw data must come out shorter than without
        // it.
        ReadableMap withPos = answer("createTransaction", targets("10000000"), coins(), key,
                RNHost.map("feeRate", "1000", "pubKeyPos", "100:1"));
        assertTrue(withPos.getMap("data").getString("RawTxData").length() < data.getString("RawTxData").length());
    }

    @Test
    public void createTransactionFailsWithTheModulesMessage() throws Exception {
        ReadableMap poor = answer("createTransaction", targets("20000000"), coins(), key, RNHost.map("feeRate", "1000"));
        assertTrue(poor.getString("message").startsWith("create tx fail: "));
        // A non-numeric feeRate, like the null coins below, gets the bare message without a
        // detail.
        ReadableMap badRate = answer("createTransaction", targets("1000"), coins(), key, RNHost.map("feeRate", "fast"));
        assertEquals("create tx fail!", badRate.getString("message"));
        ReadableMap noCoins = answer("createTransaction", targets("1000"), null, key, RNHost.map("feeRate", "1000"));
        assertEquals("create tx fail!", noCoins.getString("message"));
    }

    @Test
    public void signsAndVerifiesMessages() throws Exception {
        ReadableMap signed = answer("signMessage", "pay 60000", key);
        assertFalse(signed.getBoolean("error"));
        assertEquals(key.getString("address"), signed.getMap("data").getString("SignerAddress"));
        String signature = signed.getMap("data").getString("SignedMessage");

        ReadableMap verified = answer("verifySignMessage", "pay 60000", signature, key.getString("address"));
        assertTrue(verified.getBoolean("isVerify"));
        assertEquals(key.getString("address"), verified.getMap("data").getString("SignerAddress"));
        // The same signature fails against the payee's address and against a changed message.
        assertFalse(answer("verifySignMessage", "pay 60000", signature, payee.getString("address")).getBoolean("isVerify"));
        assertFalse(answer("verifySignMessage", "pay 90000", signature, key.getString("address")).getBoolean("isVerify"));
    }

    @Test
    public void signMessageAnswersAKeyInfoWithoutKeys() throws Exception {
        // A key map holding only type gives no key material to sign with.
        ReadableMap failed = answer("signMessage", "pay 60000", RNHost.map("type", key.getInt("type")));
        assertTrue(failed.getBoolean("error"));
        assertEquals("sign message fail!", failed.getString("message"));
    }
}
