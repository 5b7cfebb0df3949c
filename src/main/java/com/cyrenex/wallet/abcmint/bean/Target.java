/*
 * Holds one payment target, an amount, an address and a pay-all flag, and makes it a Parcelable so
 * it can pass between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, long then string then byte, because a Parcel is read back by position
 * and not by name.
 */
package com.cyrenex.wallet.abcmint.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Target implements Parcelable {
    private long amount;
    private String address;
    private boolean isPayAll;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isPayAll() {
        return isPayAll;
    }

    public void setPayAll(boolean payAll) {
        isPayAll = payAll;
    }

    public Target() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.amount);
        dest.writeString(this.address);
        // The flag is written as a single byte, 1 or 0; the Parcel constructor reads any nonzero
        // byte as true.
        dest.writeByte((byte)(this.isPayAll ? 1:0));
    }

    protected Target(Parcel in) {
        this.amount = in.readLong();
        this.address = in.readString();
        this.isPayAll = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Target> CREATOR = new Parcelable.Creator<Target>() {
        @Override
        public Target createFromParcel(Parcel source) {
            return new Target(source);
        }

        @Override
        public Target[] newArray(int size) {
            return new Target[size];
        }
    };
}
