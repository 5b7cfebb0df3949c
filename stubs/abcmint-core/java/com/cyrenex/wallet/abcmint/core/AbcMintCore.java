package com.cyrenex.wallet.abcmint.core;

import com.cyrenex.wallet.abcmint.bean.CoinsSelection;
import com.cyrenex.wallet.abcmint.bean.CreateTxResult;
import com.cyrenex.wallet.abcmint.bean.Key;
import com.cyrenex.wallet.abcmint.bean.KeyType;
import com.cyrenex.wallet.abcmint.bean.SignMessageResult;
import com.cyrenex.wallet.abcmint.bean.Target;
import com.cyrenex.wallet.abcmint.bean.Transaction;
import com.cyrenex.wallet.abcmint.bean.UnspentOut;
import com.cyrenex.wallet.abcmint.bean.VerifySignatureResult;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.pqc.crypto.rainbow.RainbowKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.rainbow.RainbowKeyPairGenerator;
import org.bouncycastle.pqc.crypto.rainbow.RainbowParameters;
import org.bouncycastle.pqc.crypto.rainbow.RainbowPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.rainbow.RainbowPublicKeyParameters;
import org.bouncycastle.pqc.crypto.rainbow.RainbowSigner;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;

/**
 * The Java half of a small working replacement for the native library AbcMintCore: its JNI
 * functions (AbcMintCore.c) forward seven of AbcMintWallet's natives to the methods here.
 * Keys are BouncyCastle Rainbow III keys; the key type is the index into PARAMS.
 *
 * Transaction layout (integers little-endian, varint as Bitcoin's CompactSize, bytes = varint
 * length then the bytes):
 * version int32 | varint n | n x (txId bytes (hex-decoded) | index int32 | scriptSig bytes)
 * | varint m | m x (value int64 | script bytes).
 * An output script is 76 a9 14 hash160 88 ac; a scriptSig is (signature bytes) then (pubKeyPos
 * UTF-8 bytes, or else the whole public key). Input i signs double-SHA-256 of the transaction
 * with empty scriptSigs followed by i as int32.
 */
public final class AbcMintCore {
    private static final RainbowParameters[] PARAMS = {RainbowParameters.rainbowIIIclassic,
            RainbowParameters.rainbowIIIcircumzenithal, RainbowParameters.rainbowIIIcompressed};
    private static final String[] NAMES = {"Rainbow III classic", "Rainbow III circumzenithal",
            "Rainbow III compressed"};
    private static final String[] DESCS = {"Rainbow III, full public key (882080 bytes)",
            "Rainbow III, public key partly from a seed (264608 bytes)",
            "Rainbow III, public key partly from a seed, private key as seeds (64 bytes)"};
    /** First byte of an address before Base58Check; gives addresses starting with 'A'. */
    private static final byte ADDRESS_VERSION = 23;
    /** Signature size of all three Rainbow III sets. */
    private static final int SIG_SIZE = 164;
    /**
     * Fee estimate: overhead is version and two one-byte counts; an output is value, script
     * length and the 25-byte script; selectCoinsForTargets2 counts an input as a 32-byte txId
     * (with its length), index, and a scriptSig of a signature and a pubKeyPos of up to 16 bytes.
     * createTransactionForTargets counts the real scriptSig of its key instead.
     */
    private static final int OVERHEAD_SIZE = 4 + 1 + 1;
    private static final int OUTPUT_SIZE = 8 + 1 + 25;
    private static final int INPUT_SIZE = inputSize(16);
    private static final String B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final HexFormat HEX = HexFormat.of();

    public static List<KeyType> getSupportedKeyTypes() {
        List<KeyType> types = new ArrayList<>();
        for (int i = 0; i < PARAMS.length; i++) {
            KeyType type = new KeyType();
            type.setIndex(i);
            type.setSubIndex(0);
            type.setValue(i);
            type.setName(NAMES[i]);
            type.setSignName(PARAMS[i].getName());
            type.setSignDesc(DESCS[i]);
            types.add(type);
        }
        return types;
    }

    public static Key createKey(byte[] seed, int keyType) {
        RainbowKeyPairGenerator generator = new RainbowKeyPairGenerator();
        generator.init(new RainbowKeyGenerationParameters(new SeedRandom(seed), params(keyType)));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        byte[] pub = ((RainbowPublicKeyParameters) pair.getPublic()).getEncoded();
        byte[] pri = ((RainbowPrivateKeyParameters) pair.getPrivate()).getEncoded();
        Key key = new Key();
        key.setType(keyType);
        key.setPubKey(pub);
        key.setPriKey(pri);
        key.setPubKeyStr(HEX.formatHex(pub));
        key.setPriKeyStr(HEX.formatHex(pri));
        key.setAddress(address(pub));
        return key;
    }

    public static boolean validateAddress(String address) {
        if (address == null || address.length() > 40) {
            return false;
        }
        byte[] data = unbase58(address);
        return data != null && data.length == 25
                && address.equals(encodeAddress(Arrays.copyOfRange(data, 1, 21)));
    }

    public static CoinsSelection selectCoinsForTargets2(List<Target> targets, List<UnspentOut> unspentOuts,
                                                        long feeRate, boolean isLoopByIndex, int maxOutput) {
        return select(targets, unspentOuts, feeRate, isLoopByIndex, maxOutput, INPUT_SIZE, 0);
    }

    public static CreateTxResult createTransactionForTargets(List<Target> targets, List<UnspentOut> unspentOuts,
                                                             Key senderKey, long feeRate, int version) {
        CreateTxResult result = new CreateTxResult();
        try {
            RainbowSigner signer = signer(senderKey);
            String address = address(senderKey.getPubKey());
            String pos = senderKey.getPubKeyPos();
            byte[] ref = pos != null && !pos.isEmpty() ? pos.getBytes(StandardCharsets.UTF_8) : senderKey.getPubKey();
            int inputSize = inputSize(ref.length);
            long extra = 0;
            // The estimate is exact for 32-byte txIds and fewer than 253 inputs and outputs; any
            // difference is added to the next estimate until the two agree.
            for (int round = 0; round < 4; round++) {
                CoinsSelection selection = select(targets, unspentOuts, feeRate, false, 0, inputSize, extra);
                if (!selection.success) {
                    result.failReason = selection.failReason;
                    return result;
                }
                List<UnspentOut> ins = selection.unspentOuts;
                for (UnspentOut in : ins) {
                    if (!address.equals(in.getOwner())) {
                        result.failReason = "input " + in.getTxId() + ":" + in.getIndex() + " is owned by "
                                + in.getOwner() + ", not by the key's address " + address;
                        return result;
                    }
                }
                for (UnspentOut out : selection.vOut) {
                    out.setScript(script(out.getOwner()));
                }
                byte[] unsigned = serialize(version, ins, selection.vOut, null);
                long size = unsigned.length + (long) ins.size() * (inputSize - 33 - 4 - 1);
                long estimate = txSize(ins.size(), selection.vOut.size(), inputSize) + extra;
                if (size != estimate) {
                    extra += size - estimate;
                    continue;
                }
                byte[][] scripts = new byte[ins.size()][];
                for (int i = 0; i < scripts.length; i++) {
                    byte[] hash = sha256(sha256(unsigned, le(i, 4)));
                    byte[] sig = signer.generateSignature(hash);
                    if (i == 0) {
                        checkSignature(senderKey, hash, sig);
                    }
                    ByteArrayOutputStream script = new ByteArrayOutputStream();
                    bytes(script, sig);
                    bytes(script, ref);
                    scripts[i] = script.toByteArray();
                }
                byte[] raw = serialize(version, ins, selection.vOut, scripts);
                Transaction tx = new Transaction();
                tx.setRaw(raw);
                tx.setHash(HEX.formatHex(sha256(sha256(raw))));
                tx.setFee(selection.fee);
                tx.setVin(ins.toArray(new UnspentOut[0]));
                tx.setVout(selection.vOut.toArray(new UnspentOut[0]));
                result.tx = tx;
                result.success = true;
                return result;
            }
            result.failReason = "transaction size estimate did not settle";
        } catch (RuntimeException e) {
            result.failReason = "bad key or input: " + e;
        }
        return result;
    }

    public static SignMessageResult signMessage2(String msg, Key key) {
        SignMessageResult result = new SignMessageResult();
        try {
            byte[] hash = sha256(msg.getBytes(StandardCharsets.UTF_8));
            byte[] sig = signer(key).generateSignature(hash);
            checkSignature(key, hash, sig);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(key.getType());
            bytes(out, sig);
            bytes(out, key.getPubKey());
            result.signMsg = Base64.getEncoder().encodeToString(out.toByteArray());
            result.signerPubKey = HEX.formatHex(key.getPubKey());
            result.signerAddress = address(key.getPubKey());
            result.success = true;
        } catch (RuntimeException e) {
            result.failReason = "bad key: " + e;
        }
        return result;
    }

    /** defSignMsgBase64Hex is signMessage2's signMsg: Base64 of key type byte, signature, public key. */
    public static VerifySignatureResult verifyMessage2(String defAddress, String defMsg, String defSignMsgBase64Hex) {
        VerifySignatureResult result = new VerifySignatureResult();
        try {
            ByteBuffer in = ByteBuffer.wrap(Base64.getDecoder().decode(defSignMsgBase64Hex))
                    .order(ByteOrder.LITTLE_ENDIAN);
            RainbowParameters params = params(in.get());
            byte[] sig = readBytes(in);
            byte[] pub = readBytes(in);
            if (in.hasRemaining()) {
                throw new IllegalArgumentException("trailing data");
            }
            String address = address(pub);
            if (!address.equals(defAddress)) {
                result.failReason = "signed by " + address + ", not by " + defAddress;
            } else if (!verify(params, pub, sha256(defMsg.getBytes(StandardCharsets.UTF_8)), sig)) {
                result.failReason = "signature does not match the message";
            } else {
                result.isVerify = true;
                result.signerAddress = address;
            }
        } catch (RuntimeException e) {
            result.failReason = "bad signature encoding: " + e;
        }
        return result;
    }

    private static CoinsSelection select(List<Target> targets, List<UnspentOut> unspentOuts, long feeRate,
                                         boolean byIndex, int maxOutput, int inputSize, long extra) {
        CoinsSelection selection = new CoinsSelection();
        selection.unspentOuts = new ArrayList<>();
        selection.vOut = new ArrayList<>();
        if (targets == null || targets.isEmpty()) {
            return fail(selection, "no target");
        }
        Target payAll = null;
        long amount = 0;
        for (Target target : targets) {
            if (target == null || !validateAddress(target.getAddress())) {
                return fail(selection, "invalid target address " + (target == null ? null : target.getAddress()));
            }
            if (target.isPayAll()) {
                if (payAll != null) {
                    return fail(selection, "more than one pay-all target");
                }
                payAll = target;
            } else if (target.getAmount() <= 0) {
                return fail(selection, "invalid amount " + target.getAmount() + " for " + target.getAddress());
            } else {
                amount += target.getAmount();
            }
        }
        List<UnspentOut> pool = unspentOuts == null ? new ArrayList<>() : new ArrayList<>(unspentOuts);
        if (!byIndex) {
            pool.sort(Comparator.comparingLong(UnspentOut::getValue).reversed());
        }
        int bound = maxOutput > 0 ? maxOutput : Integer.MAX_VALUE;
        int outs = targets.size();
        long total = 0;
        long fee = 0;
        long change = 0;
        boolean covered = false;
        for (UnspentOut in : pool) {
            if (selection.unspentOuts.size() == bound) {
                break;
            }
            selection.unspentOuts.add(in);
            total += in.getValue();
            int n = selection.unspentOuts.size();
            fee = (txSize(n, outs, inputSize) + extra) * feeRate / 1000;
            if (payAll != null || total - amount < fee) {
                continue;
            }
            // Change gets its own output when it can pay for it; a smaller rest goes to the fee.
            covered = true;
            long withChange = (txSize(n, outs + 1, inputSize) + extra) * feeRate / 1000;
            change = Math.max(0, total - amount - withChange);
            fee = change > 0 ? withChange : total - amount;
            break;
        }
        long rest = total - amount - fee;
        if (payAll != null ? rest <= 0 : !covered) {
            boolean bounded = selection.unspentOuts.size() == bound && pool.size() > bound;
            return fail(selection, bounded ? "maxOutput " + maxOutput + " inputs reached" : "too little funds");
        }
        for (Target target : targets) {
            long value = target == payAll ? rest : target.getAmount();
            selection.vOut.add(output(target.getAddress(), value, selection.vOut.size()));
            selection.amount += value;
        }
        if (change > 0) {
            selection.vOut.add(output(selection.unspentOuts.get(0).getOwner(), change, outs));
        }
        selection.fee = fee;
        selection.change = change;
        selection.success = true;
        return selection;
    }

    private static CoinsSelection fail(CoinsSelection selection, String reason) {
        selection.unspentOuts.clear();
        selection.failReason = reason;
        return selection;
    }

    private static UnspentOut output(String owner, long value, int index) {
        UnspentOut out = new UnspentOut();
        out.setOwner(owner);
        out.setValue(value);
        out.setIndex(index);
        return out;
    }

    private static int inputSize(int refLength) {
        int script = varIntSize(SIG_SIZE) + SIG_SIZE + varIntSize(refLength) + refLength;
        return 1 + 32 + 4 + varIntSize(script) + script;
    }

    private static long txSize(int inputs, int outputs, int inputSize) {
        return OVERHEAD_SIZE + (long) inputs * inputSize + (long) outputs * OUTPUT_SIZE;
    }

    private static byte[] serialize(int version, List<UnspentOut> ins, List<UnspentOut> outs, byte[][] scripts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(le(version, 4));
        varInt(out, ins.size());
        for (int i = 0; i < ins.size(); i++) {
            bytes(out, HEX.parseHex(ins.get(i).getTxId()));
            out.writeBytes(le(ins.get(i).getIndex(), 4));
            bytes(out, scripts == null ? new byte[0] : scripts[i]);
        }
        varInt(out, outs.size());
        for (UnspentOut o : outs) {
            out.writeBytes(le(o.getValue(), 8));
            bytes(out, HEX.parseHex(o.getScript()));
        }
        return out.toByteArray();
    }

    /** The pay-to-address script, as hex, of a valid address. */
    private static String script(String address) {
        return "76a914" + HEX.formatHex(unbase58(address), 1, 21) + "88ac";
    }

    private static byte[] le(long value, int size) {
        return Arrays.copyOf(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array(), size);
    }

    private static int varIntSize(int value) {
        return value < 0xfd ? 1 : value <= 0xffff ? 3 : 5;
    }

    private static void varInt(ByteArrayOutputStream out, int value) {
        int size = varIntSize(value);
        out.write(size == 1 ? value : size == 3 ? 0xfd : 0xfe);
        out.writeBytes(le(value, size - 1));
    }

    private static void bytes(ByteArrayOutputStream out, byte[] data) {
        varInt(out, data.length);
        out.writeBytes(data);
    }

    private static byte[] readBytes(ByteBuffer in) {
        int first = in.get() & 0xff;
        int length = first < 0xfd ? first : first == 0xfd ? in.getShort() & 0xffff : first == 0xfe ? in.getInt() : -1;
        if (length < 0 || length > in.remaining()) {
            throw new IllegalArgumentException("bad length");
        }
        byte[] data = new byte[length];
        in.get(data);
        return data;
    }

    private static RainbowParameters params(int keyType) {
        if (keyType < 0 || keyType >= PARAMS.length) {
            throw new IllegalArgumentException("unknown key type " + keyType);
        }
        return PARAMS[keyType];
    }

    /**
     * A signer for the key's private key, which must be in its type's encoding and hold the key's
     * public key when its encoding carries one (classic, circumzenithal).
     */
    private static RainbowSigner signer(Key key) {
        RainbowPrivateKeyParameters pri = new RainbowPrivateKeyParameters(params(key.getType()), key.getPriKey());
        byte[] pub = pri.getPublicKey();
        if (!Arrays.equals(pri.getEncoded(), key.getPriKey()) || pub != null && !Arrays.equals(pub, key.getPubKey())) {
            throw new IllegalArgumentException("private key does not fit key type " + key.getType() + " or public key");
        }
        RainbowSigner signer = new RainbowSigner();
        signer.init(true, pri);
        return signer;
    }

    private static void checkSignature(Key key, byte[] hash, byte[] sig) {
        if (sig.length != SIG_SIZE || !verify(params(key.getType()), key.getPubKey(), hash, sig)) {
            throw new IllegalArgumentException("private key does not match public key");
        }
    }

    private static boolean verify(RainbowParameters params, byte[] pub, byte[] hash, byte[] sig) {
        RainbowPublicKeyParameters key = new RainbowPublicKeyParameters(params, pub);
        if (!Arrays.equals(key.getEncoded(), pub)) {
            throw new IllegalArgumentException("public key does not fit " + params.getName());
        }
        RainbowSigner verifier = new RainbowSigner();
        verifier.init(false, key);
        return verifier.verifySignature(hash, sig);
    }

    private static String address(byte[] pub) {
        return encodeAddress(digest(new RIPEMD160Digest(), sha256(pub)));
    }

    private static String encodeAddress(byte[] hash160) {
        byte[] payload = ByteBuffer.allocate(21).put(ADDRESS_VERSION).put(hash160).array();
        return base58(ByteBuffer.allocate(25).put(payload).put(sha256(sha256(payload)), 0, 4).array());
    }

    /** Base58 of data that has no leading zero byte (an address's version byte is not 0). */
    private static String base58(byte[] data) {
        StringBuilder out = new StringBuilder();
        BigInteger n = new BigInteger(1, data);
        while (n.signum() > 0) {
            BigInteger[] quotientAndDigit = n.divideAndRemainder(BigInteger.valueOf(58));
            out.append(B58.charAt(quotientAndDigit[1].intValue()));
            n = quotientAndDigit[0];
        }
        return out.reverse().toString();
    }

    /** The number a Base58 text stands for, without leading zero bytes; null for a character outside the alphabet. */
    private static byte[] unbase58(String text) {
        BigInteger n = BigInteger.ZERO;
        for (char c : text.toCharArray()) {
            int digit = B58.indexOf(c);
            if (digit < 0) {
                return null;
            }
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] value = n.toByteArray();
        return value[0] == 0 ? Arrays.copyOfRange(value, 1, value.length) : value;
    }

    private static byte[] sha256(byte[]... parts) {
        return digest(new SHA256Digest(), parts);
    }

    private static byte[] digest(Digest digest, byte[]... parts) {
        for (byte[] part : parts) {
            digest.update(part, 0, part.length);
        }
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    /** The key generator's randomness: SHAKE-256 output of the seed, so a seed always gives one key. */
    private static final class SeedRandom extends SecureRandom {
        private final SHAKEDigest shake = new SHAKEDigest(256);

        SeedRandom(byte[] seed) {
            shake.update(seed, 0, seed.length);
        }

        @Override
        public void nextBytes(byte[] bytes) {
            shake.doOutput(bytes, 0, bytes.length);
        }
    }
}
