package com.cyrenex.wallet.abcmint.bean;

/**
 * Returned by AbcMintWallet.verifyMessage2; a plain holder of public fields.
 */
public class VerifySignatureResult {
    public boolean isVerify;
    public String failReason;
    public String signerAddress;
}
