/*
 * Returned by AbcMintWallet.signMessage2; holds public fields only, with no logic.
 */
package com.cyrenex.wallet.abcmint.bean;

public class SignMessageResult {
    public String signerAddress;
    public String signerPubKey;
    public String signMsg;
    public boolean success;
    public String failReason;
}
