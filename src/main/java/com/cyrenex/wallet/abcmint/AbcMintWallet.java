/*
 * Exposes a native library's functions to Java as static methods, with no Java logic of its own.
 * The static initializer loads the library when the class is first initialized, so a native call
 * can only run after loading; if loading fails, System.loadLibrary throws UnsatisfiedLinkError and
 * the class cannot be used. The methods take and return the bean types of the sibling package:
 * lists of Target and UnspentOut go in, CoinsSelection, CreateTxResult, SignMessageResult and
 * VerifySignatureResult come back, and Key values returned by the key calls are passed back into
 * the transaction and signing calls.
 */
package com.cyrenex.wallet.abcmint;

import com.cyrenex.wallet.abcmint.bean.CoinsSelection;
import com.cyrenex.wallet.abcmint.bean.CreateTxResult;
import com.cyrenex.wallet.abcmint.bean.Key;
import com.cyrenex.wallet.abcmint.bean.KeyType;
import com.cyrenex.wallet.abcmint.bean.SignMessageResult;
import com.cyrenex.wallet.abcmint.bean.Target;
import com.cyrenex.wallet.abcmint.bean.UnspentOut;
import com.cyrenex.wallet.abcmint.bean.VerifySignatureResult;

import java.util.List;

public class AbcMintWallet {

    static {
        // Runs once, at class initialization, which any first call to a static native method below
        // triggers, so no native method is reached before this load.
        System.loadLibrary("AbcMintCore");
    }

    public static native List<KeyType> getSupportedKeyTypes();

    public static native Key recoverKey(String mnemonic, String passphrase);

    public static native Key recoverKeyFromBase64Str(String str, String passphrase);

    public static native Key createKey(byte[] seed, int keyType);

    public static native CoinsSelection selectCoinsForTargets(List<Target> targets, List<UnspentOut> unspentOuts, long feeRate, boolean isLoopByIndex);

    public static native CoinsSelection selectCoinsForTargets2(List<Target> targets, List<UnspentOut> unspentOuts, long feeRate, boolean isLoopByIndex, int maxOutput);

    public static native CreateTxResult createTransactionForTargets(List<Target> targets, List<UnspentOut> unspentOuts, Key senderKey, long feeRate, int version);

    public static native String signMessage(String nativeMsgHash, Key key);

    public static native SignMessageResult signMessage2(String msg, Key key);

    public static native boolean verifyMessage(String defAddress, String defPublicKeyHex, String defSignMsgBase64Hex, byte[] defMsgHashByte);

    public static native VerifySignatureResult verifyMessage2(String defAddress, String defMsg, String defSignMsgBase64Hex);

    public static native byte[] parsePublicKey(String defPublicKeyHex);

    public static native byte[] parsePrivateKey(String defPrivateKeyHex);

    public static native boolean validateAddress(String defAddress);

    public static native String getAddress(byte[] defPublicKeyHash);

    public static native boolean parsePublicKeyPos(byte[] defPublicKey);
}
