/*
 * Response envelope carrying a status code, a payload and message fields; it exposes them through
 * ApiResult.Payload and can be written to and rebuilt from a Parcel.
 */
package com.taldefen.batteryhappy.base;

import android.os.Parcel;
import android.os.Parcelable;

import qa.ApiResult;

public class BaseData<T> implements Parcelable, ApiResult.Payload {
    public int code;
    public T data;
    public String info;
    public boolean success;
    public String message;

    public BaseData() {
    }

    @Override
    public int status() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        // Success means code 1; PageBaseData treats code 0 as success instead, so the two
        // envelopes are not interchangeable.
        return this.code == 1;
    }

    public void sendSuccess() {
    }

    @Override
    public Object data() {
        return data;
    }

    @Override
    public String msg() {
        // Returns info, not the message field.
        return info;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Written as code, success byte, message, data, and the Parcel constructor reads them back
        // in the same order; data must be null or a Parcelable, or the cast throws
        // ClassCastException.
        dest.writeInt(code);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(message);
        dest.writeParcelable((Parcelable) data, flags);
    }

    @SuppressWarnings("unchecked")
    public BaseData(final Parcel in) {
        code = in.readInt();
        success = in.readByte() != 0;
        message = in.readString();
        data = in.readParcelable(BaseData.class.getClassLoader());
    }

    public static final Creator<BaseData> CREATOR = new Creator<BaseData>() {
        @SuppressWarnings("unchecked")
        @Override
        public BaseData createFromParcel(final Parcel source) {
            return new BaseData(source);
        }

        @SuppressWarnings("unchecked")
        @Override
        public BaseData[] newArray(final int size) {
            return new BaseData[size];
        }
    };
}
