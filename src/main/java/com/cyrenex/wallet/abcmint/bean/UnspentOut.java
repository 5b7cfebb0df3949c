/*
 * Holds one unspent output's data, depth, transaction id, script, index, value, owner and a
 * coinbase flag, as a Parcelable so it can pass between Android components and go, in lists, into
 * AbcMintWallet's coin selection and transaction calls.
 */
package com.cyrenex.wallet.abcmint.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UnspentOut implements Parcelable {

    private long depth;
    private String txId;
    private String script;
    private int index;
    private long value;
    private String owner;
    private boolean isCoinBase;

    public long getDepth() {
        return depth;
    }

    public void setDepth(long depth) {
        this.depth = depth;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isCoinBase() {
        return isCoinBase;
    }

    public void setCoinBase(boolean coinBase) {
        isCoinBase = coinBase;
    }

    public UnspentOut() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here, long, string, string, int, long, string, byte, must match the Parcel
     * constructor exactly; a Parcel stores no field names, so adding or moving a field on one side
     * only shifts every later read on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.depth);
        dest.writeString(this.txId);
        dest.writeString(this.script);
        dest.writeInt(this.index);
        dest.writeLong(this.value);
        dest.writeString(this.owner);
        // The coinbase flag goes out as one byte, 1 or 0; when read back, any nonzero byte counts
        // as true.
        dest.writeByte((byte) (this.isCoinBase ? 1 : 0));
    }

    protected UnspentOut(Parcel in) {
        this.depth = in.readLong();
        this.txId = in.readString();
        this.script = in.readString();
        this.index = in.readInt();
        this.value = in.readLong();
        this.owner = in.readString();
        this.isCoinBase = in.readByte() != 0;
    }

    /**
     * The Parcelable framework looks up this static field by the exact name CREATOR to rebuild
     * instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UnspentOut> CREATOR = new Parcelable.Creator<UnspentOut>() {
        @Override
        public UnspentOut createFromParcel(Parcel source) {
            return new UnspentOut(source);
        }

        @Override
        public UnspentOut[] newArray(int size) {
            return new UnspentOut[size];
        }
    };
}
