/*
 * Result holder with public mutable fields, returned by AbcMintWallet's two selectCoinsForTargets
 * calls.
 */
package com.cyrenex.wallet.abcmint.bean;

import java.util.ArrayList;

public class CoinsSelection {
    public ArrayList<UnspentOut> unspentOuts;
    public ArrayList<UnspentOut> vOut;
    public boolean success;
    public String failReason;
    public long change;
    public long fee;
    public long amount;
}
