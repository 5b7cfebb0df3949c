/*
 * Exposes the AbcMintWallet library to React Native JavaScript. Keys travel as arrays of numbers
 * from 0 to 255, amounts mostly as decimal strings, and coins and targets as arrays of maps. Each
 * bridge method converts its arguments into the library's Key, Target and UnspentOut objects with
 * the private helpers, calls the library, and copies the result into writable maps handed to the
 * callback. createTransaction, selectCoins and signMessage catch Throwable and answer with an
 * error map. getSupportedKeyTypes, createKeyWithSeed, validateAddress and verifySignMessage have
 * no such catch.
 */
package com.dorrario.abcmint;

import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.cyrenex.wallet.abcmint.AbcMintWallet;
import com.cyrenex.wallet.abcmint.bean.CoinsSelection;
import com.cyrenex.wallet.abcmint.bean.CreateTxResult;
import com.cyrenex.wallet.abcmint.bean.Key;
import com.cyrenex.wallet.abcmint.bean.KeyType;
import com.cyrenex.wallet.abcmint.bean.SignMessageResult;
import com.cyrenex.wallet.abcmint.bean.Target;
import com.cyrenex.wallet.abcmint.bean.Transaction;
import com.cyrenex.wallet.abcmint.bean.UnspentOut;
import com.cyrenex.wallet.abcmint.bean.VerifySignatureResult;
import com.dorrario.bean.UTXO;

import java.util.ArrayList;
import java.util.List;

public class ABCMintModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;

    public ABCMintModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name among the native modules.
        return "ABCMintModule";
    }

    @ReactMethod
    public void getSupportedKeyTypes(Callback callback) {
        List<KeyType> supportedKeyTypes = AbcMintWallet.getSupportedKeyTypes();
        WritableArray keyTypes = new WritableNativeArray();
        for (int i = 0; i < supportedKeyTypes.size(); i++) {
            KeyType keyType = supportedKeyTypes.get(i);
            WritableMap type = new WritableNativeMap();
            type.putInt("Index", keyType.getIndex());
            type.putInt("SubIndex", keyType.getSubIndex());
            type.putInt("Value", keyType.getValue());
            type.putString("Name", keyType.getName());
            type.putString("SignName", keyType.getSignName());
            type.putString("SignDesc", keyType.getSignDesc());
            keyTypes.pushMap(type);
        }
        callback.invoke(keyTypes);
    }


    @ReactMethod
    public void creactKey(Callback callback) {
        callback.invoke("调用成功啦");
    }

    @ReactMethod
    public void createKeyWithSeed(ReadableArray readableArray, int keyType, Callback callback) {
        // Each element is masked to its low 8 bits, so 300 becomes 44 and 255 becomes the byte -1.
        byte[] bytes = rnArrayToBytes(readableArray);
        // A failure in createKey is not caught here, so the callback is then never invoked.
        Key key = AbcMintWallet.createKey(bytes, keyType);
        WritableMap map = new WritableNativeMap();
        map.putInt("type", key.getType());
        map.putString("address", key.getAddress());
        // Keys come back both as unsigned number arrays and as the library's strings. The arrays
        // are the form that keyInfo in createTransaction and signMessage reads back.
        map.putArray("pubKey", bytesToRnArray(key.getPubKey()));
        map.putArray("priKey", bytesToRnArray(key.getPriKey()));
        map.putString("pubKeyStr", key.getPubKeyStr());
        map.putString("priKeyStr", key.getPriKeyStr());
        callback.invoke(map);
    }


    @ReactMethod
    public void validateAddress(String address, Callback callback) {
        // Answers with the library's result as it is returned.
        callback.invoke(AbcMintWallet.validateAddress(address));
    }

    @ReactMethod
    public void createTransaction(ReadableArray targetInfos, ReadableArray inputCoins, ReadableMap keyInfo,
                                  ReadableMap opt, Callback callback) {
        // A null input list lands in the catch below, which answers with the failure.
        List<UnspentOut> unspentOuts = null;
        List<Target> targets = null;
        try {
            targets = convertTargetFromInfoList(targetInfos);
            unspentOuts = convertUtxoFromInfoList(inputCoins);
            // feeRate arrives as a string and is parsed with Long.parseLong below. A non-numeric
            // value therefore throws and ends in the catch.
            String feeRate = opt.getString("feeRate");
            Key key = new Key();
            key.setType(keyInfo.getInt("type"));
            key.setPriKey(rnArrayToBytes(keyInfo.getArray("priKey")));
            key.setPubKey(rnArrayToBytes(keyInfo.getArray("pubKey")));
            // pubKeyPos is optional and is set on the key only when present and not null.
            if (opt.hasKey("pubKeyPos") && !opt.isNull("pubKeyPos")) {
                key.setPubKeyPos(opt.getString("pubKeyPos"));
            }
            // The version defaults to 2 when opt has no version or holds null.
            int version = 2;
            if (opt.hasKey("version") && !opt.isNull("version")) {
                version = opt.getInt("version");
            }
            CreateTxResult result = AbcMintWallet.createTransactionForTargets(targets, unspentOuts, key,
                    Long.parseLong(feeRate), version);
            if (result.success) {
                Transaction tx = result.tx;
                WritableMap data = new WritableNativeMap();
                // The raw transaction bytes go out as a hex string, while the hash is passed on as
                // the library gives it.
                data.putString("RawTxData", ConvertUtils.bytes2HexString(tx.getRaw()));
                data.putString("Hash", tx.getHash());
                WritableArray inputCrystals = new WritableNativeArray();
                // Each spent input is reported only by its transaction hash and output index.
                for (int i = 0; i < tx.getVin().length; i++) {
                    UnspentOut unspentOut = tx.getVin()[i];
                    WritableMap item = new WritableNativeMap();
                    item.putString("TransactionHash", unspentOut.getTxId());
                    item.putInt("OutIndex", unspentOut.getIndex());
                    inputCrystals.pushMap(item);
                }
                WritableArray outputCrystals = new WritableNativeArray();
                for (int i = 0; i < tx.getVout().length; i++) {
                    UnspentOut unspentOut = tx.getVout()[i];
                    WritableMap item = new WritableNativeMap();
                    item.putString("OwnerAddress", unspentOut.getOwner());
                    // Amounts go out as strings, as they arrive, so a long above 2^53 keeps its
                    // exact value in JavaScript.
                    item.putString("Satoshis", Long.toString(unspentOut.getValue()));
                    item.putString("Script", unspentOut.getScript());
                    item.putInt("OutIndex", unspentOut.getIndex());
                    outputCrystals.pushMap(item);
                }
                data.putString("TxFee", Long.toString(tx.getFee()));
                // The fee rate string is echoed as given, not as parsed. For example, "0010" is
                // echoed as "0010" although 10 was used.
                data.putString("FeeRate", feeRate);
                data.putArray("InputCrystals", inputCrystals);
                data.putArray("OutputCrystals", outputCrystals);

                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", false);
                resultMap.putString("message", "createTransaction success");
                resultMap.putMap("data", data);
                callback.invoke(resultMap);
            } else {
                // The failure reply keeps error and message but puts an empty string in data
                // instead of a map.
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", true);
                resultMap.putString("data", "");
                resultMap.putString("message", "create tx fail: " + result.failReason);

                callback.invoke(resultMap);

            }

        } catch (Throwable e) {
            // Any Throwable, such as a mistyped field, an unparsable amount or a library
            // exception, becomes the generic failure map instead of reaching the bridge.
            e.printStackTrace();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putBoolean("error", true);
            resultMap.putString("data", "");
            resultMap.putString("message", "create tx fail!");
            callback.invoke(resultMap);

        }
    }

    @ReactMethod
    public void selectCoins(ReadableArray targetInfos, ReadableArray inputCoins, int feeRate, boolean considerFee,
                            int satoshi_pre_kb, Callback callback) {
        // As in createTransaction, a null input list gets the failure of the catch below.
        try {
            List<Target> targets = convertTargetFromInfoList(targetInfos);
            List<UnspentOut> unspentOuts = convertUtxoFromInfoList(inputCoins);
            // Unlike createTransaction, the fee rate here is a plain int. The considerFee flag and
            // satoshi_pre_kb are passed straight to the library.
            CoinsSelection selection = AbcMintWallet.selectCoinsForTargets2(targets, unspentOuts, feeRate, considerFee, satoshi_pre_kb);
            if (selection.success) {
                WritableMap data = new WritableNativeMap();
                // The fee the selection computed goes out as a decimal string.
                data.putString("fee", Long.toString(selection.fee));
                WritableArray inputCrystals = new WritableNativeArray();
                for (int i = 0; i < selection.unspentOuts.size(); i++) {
                    UnspentOut unspentOut = selection.unspentOuts.get(i);
                    WritableMap item = new WritableNativeMap();
                    item.putString("TransactionHash", unspentOut.getTxId());
                    item.putInt("OutIndex", unspentOut.getIndex());
                    inputCrystals.pushMap(item);
                }

                data.putArray("InputCrystals", inputCrystals);

                WritableArray outputCrystals = new WritableNativeArray();
                for (int i = 0; i < selection.vOut.size(); i++) {
                    UnspentOut unspentOut = selection.vOut.get(i);
                    WritableMap item = new WritableNativeMap();
                    // Output entries carry owner, amount and index but, unlike createTransaction,
                    // no script.
                    item.putString("OwnerAddress", unspentOut.getOwner());
                    item.putString("Satoshis", Long.toString(unspentOut.getValue()));
                    item.putInt("OutIndex", unspentOut.getIndex());
                    outputCrystals.pushMap(item);
                }
                data.putArray("OutputCrystals", outputCrystals);

                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", false);
                resultMap.putString("message", "select coin success");
                resultMap.putMap("data", data);
                callback.invoke(resultMap);
            } else {
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", true);
                resultMap.putString("data", "");
                resultMap.putString("message", "select coin fail: " + selection.failReason);
                callback.invoke(resultMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putBoolean("error", true);
            resultMap.putString("data", "");
            resultMap.putString("message", "select coin fail!");
            callback.invoke(resultMap);
        }
    }

    @ReactMethod
    public void signMessage(String message, ReadableMap keyInfo, Callback callback) {
        // Only type and the two key arrays are set; pubKeyPos is not taken from keyInfo here.
        // Missing keys or a library failure land in the catch below, which answers with the failure.
        try {
            Key key = new Key();
            key.setType(keyInfo.getInt("type"));
            key.setPriKey(rnArrayToBytes(keyInfo.getArray("priKey")));
            key.setPubKey(rnArrayToBytes(keyInfo.getArray("pubKey")));
            // The message is signed with the rebuilt key, and the reply echoes the original
            // message next to the signature and the signer's key and address.
            SignMessageResult signMessageResult = AbcMintWallet.signMessage2(message, key);
            if (signMessageResult.success) {
                WritableMap data = new WritableNativeMap();
                data.putString("RawMessage", message);
                data.putString("SignedMessage", signMessageResult.signMsg);
                data.putString("SignerPubKey", signMessageResult.signerPubKey);
                data.putString("SignerAddress", signMessageResult.signerAddress);
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", false);
                resultMap.putString("message", "sign message success");
                resultMap.putMap("data", data);
                callback.invoke(resultMap);
            } else {
                // Unlike the failures of createTransaction and selectCoins, this failure map has
                // no data entry.
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putBoolean("error", true);
                resultMap.putString("message", "sign message fail: " + signMessageResult.failReason);
                callback.invoke(resultMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putBoolean("error", true);
            resultMap.putString("message", "sign message fail!");
            callback.invoke(resultMap);
        }
    }


    @ReactMethod
    public void verifySignMessage(String message, String signature, String expectedAddr, Callback callback) {
        // The expected address is the first argument to verifyMessage2, ahead of the message and
        // signature. A library exception is not caught here.
        VerifySignatureResult result = AbcMintWallet.verifyMessage2(expectedAddr, message, signature);
        if (result.isVerify) {
            WritableMap data = new WritableNativeMap();
            data.putString("RawMessage", message);
            data.putString("SignerAddress", result.signerAddress);
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putBoolean("isVerify", true);
            // On success the message field carries failReason unchanged.
            resultMap.putString("message", result.failReason);
            resultMap.putMap("data", data);
            callback.invoke(resultMap);
        } else {
            // Failure replies use isVerify false rather than an error flag.
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putBoolean("isVerify", false);
            resultMap.putString("message", "verify message fail: " + result.failReason);
            callback.invoke(resultMap);
        }
    }

    /**
     * Every map must hold height and index as ints, owner, script and txHash as strings, value as
     * a decimal string and isCoinBase as a boolean. For example, value "150000000" becomes
     * 150000000L. A missing or mistyped field throws, and the caller's catch turns that into a
     * failure reply.
     */
    private List<UnspentOut> convertUtxoFromInfoList(ReadableArray input) {
        List<UnspentOut> unspentOutsRes = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ReadableMap map = input.getMap(i);
            UnspentOut unspentOut = new UnspentOut();
            unspentOut.setDepth(map.getInt("height"));
            unspentOut.setIndex(map.getInt("index"));
            unspentOut.setOwner(map.getString("owner"));
            unspentOut.setScript(map.getString("script"));
            unspentOut.setTxId(map.getString("txHash"));
            unspentOut.setValue(Long.parseLong(map.getString("value")));
            unspentOut.setCoinBase(map.getBoolean("isCoinBase"));
            unspentOutsRes.add(unspentOut);
        }
        return unspentOutsRes;
    }


    /**
     * address is always read. amount, a decimal string, and isPayAll are read only when present,
     * so an absent key leaves the Target's own default in place.
     */
    private List<Target> convertTargetFromInfoList(ReadableArray input) {
        List<Target> targetList = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ReadableMap map = input.getMap(i);
            Target target = new Target();
            target.setAddress(map.getString("address"));
            if (map.hasKey("amount")) {
                target.setAmount(Long.parseLong(map.getString("amount")));
            }
            if (map.hasKey("isPayAll")) {
                target.setPayAll(map.getBoolean("isPayAll"));
            }
            targetList.add(target);
        }
        return targetList;
    }

    private List<UnspentOut> convertUtxo(List<UTXO> utxos) {
        List<UnspentOut> unspentOutsRes = new ArrayList<>();
        for (UTXO utxo : utxos) {
            UnspentOut unspentOut = new UnspentOut();
            unspentOut.setDepth(Long.parseLong(utxo.getHeight()));
            unspentOut.setIndex(utxo.getIndex());
            unspentOut.setScript(utxo.getScript());
            unspentOut.setOwner(utxo.getOwner());
            unspentOut.setTxId(utxo.getTxHash());
            unspentOut.setValue(Long.parseLong(utxo.getValue()));
            unspentOutsRes.add(unspentOut);
        }
        return unspentOutsRes;
    }

    private static WritableArray bytesToRnArray(byte[] bytes) {
        WritableArray rnArray = Arguments.createArray();
        appendBytesToRnArray(rnArray, bytes);
        return rnArray;
    }

    private static WritableArray appendBytesToRnArray(WritableArray rnArray, byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns each signed byte into 0 to 255, so the byte -1 goes out as
            // 255 and never as a negative number.
            rnArray.pushInt(bytes[i] & 0xff);
        }
        return rnArray;
    }


    private static byte[] rnArrayToBytes(ReadableArray rnArray) {

        // This is the inverse of bytesToRnArray: 255 casts back to the byte -1, so arrays sent out
        // by this module come back unchanged.
        byte[] result = new byte[rnArray.size()];

        for (int i = 0; i < rnArray.size(); i++) {
            result[i] = (byte) (rnArray.getInt(i) & 0xff);
        }

        return result;
    }


}
