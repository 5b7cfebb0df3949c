/*
 * Holds one key type's description in six plain fields (two int positions, an int value and three
 * strings), set and read through accessors that neither check nor convert anything.
 */
package com.cyrenex.wallet.abcmint.bean;

public class KeyType {
    /**
     * Starts at 0, like subIndex and value, until set; the three strings start null, so readers
     * must allow for a partly filled object.
     */
    private int index;
    private int subIndex;
    private int value;
    private String name;
    private String signName;
    private String signDesc;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }
}
