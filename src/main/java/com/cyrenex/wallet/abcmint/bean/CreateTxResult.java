/*
 * Returned by AbcMintWallet.createTransactionForTargets; public fields only, no logic.
 */
package com.cyrenex.wallet.abcmint.bean;

public class CreateTxResult {
    public Transaction tx;
    public boolean success;
    public String failReason;
}
