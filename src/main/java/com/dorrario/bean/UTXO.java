/*
 * Holds one unspent output as plain fields read and written through accessors: an int index, and
 * height, script, owner, transaction hash and value kept as strings, with no parsing or checks.
 */
package com.dorrario.bean;

public class UTXO {
    private String height;
    private int index;
    private String script;
    private String owner;
    private String txHash;
    /**
     * Value is a string, not a number, so whoever reads it must parse it; a non-numeric value is
     * not caught here.
     */
    private String value;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
