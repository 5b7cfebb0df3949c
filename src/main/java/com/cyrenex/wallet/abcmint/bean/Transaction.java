/*
 * Holds a transaction's raw bytes, hash string, fee as a long, and its inputs and outputs as
 * UnspentOut arrays, with accessors that store and return each reference unchanged.
 */
package com.cyrenex.wallet.abcmint.bean;

public class Transaction {
    private byte[] raw;
    private String hash;
    private long fee;
    private UnspentOut[] vin;
    private UnspentOut[] vout;

    public byte[] getRaw() {
        return raw;
    }

    public void setRaw(byte[] raw) {
        this.raw = raw;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public UnspentOut[] getVin() {
        return vin;
    }

    /**
     * The array is kept, not copied, so changes the caller makes to it later also change vin.
     */
    public void setVin(UnspentOut[] vin) {
        this.vin = vin;
    }

    public UnspentOut[] getVout() {
        return vout;
    }

    public void setVout(UnspentOut[] vout) {
        this.vout = vout;
    }
}
