/*
 * Holds one key's fields with plain getters and setters and no checks: an int type, an address
 * string, two byte arrays with their string forms, and a pubKeyPos string. Unset fields stay 0 or
 * null.
 */
package com.cyrenex.wallet.abcmint.bean;

public class Key {
    private int type;
    private String address;
    private byte[] pubKey;
    private byte[] priKey;
    private String pubKeyStr;
    private String priKeyStr;
    private String pubKeyPos;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte[] getPubKey() {
        return pubKey;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array show through
     * getPubKey; setPriKey does the same with its array.
     */
    public void setPubKey(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    public byte[] getPriKey() {
        return priKey;
    }

    public void setPriKey(byte[] priKey) {
        this.priKey = priKey;
    }

    public String getPubKeyStr() {
        return pubKeyStr;
    }

    public void setPubKeyStr(String pubKeyStr) {
        this.pubKeyStr = pubKeyStr;
    }

    public String getPriKeyStr() {
        return priKeyStr;
    }

    public void setPriKeyStr(String priKeyStr) {
        this.priKeyStr = priKeyStr;
    }

    public String getPubKeyPos() {
        return pubKeyPos;
    }

    public void setPubKeyPos(String pubKeyPos) {
        this.pubKeyPos = pubKeyPos;
    }
}
