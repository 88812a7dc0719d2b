/*
 * Response envelope like BaseData, but code 0 means success, message supplies the text, and an
 * extra meta object holds a has_more flag. It implements ApiResult.Payload and can be written to
 * and rebuilt from a Parcel, with a meta flag byte appended after the payload.
 */
package com.taldefen.batteryhappy.base;

import android.os.Parcel;
import android.os.Parcelable;

import qa.ApiResult;

/**
 * 公共的数据解析类
 */
public class PageBaseData<T> implements Parcelable, ApiResult.Payload {
    public int code;
    public T data;
    public String message;
    public boolean success;
    public MetaBean meta;

    public PageBaseData() {
    }

    @Override
    public int status() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        // Only code 0 counts as success; a response with code 1 is a failure here.
        return this.code == 0;
    }

    @Override
    public Object data() {
        return data;
    }

    @Override
    public String msg() {
        return message;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * This is an inner class and does not implement Parcelable, so writeToParcel writes its
     * fields directly.
     */
    public class MetaBean {
        private boolean has_more;

        public boolean isHas_more() {
            return has_more;
        }

        public void setHas_more(boolean has_more) {
            this.has_more = has_more;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor must read these values in the same order: code, success, message,
        // data, meta flag.
        dest.writeInt(code);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(message);
        dest.writeParcelable((Parcelable) data, flags);
        // -1 marks a null meta; otherwise 1 or 0 holds has_more.
        dest.writeByte(meta == null ? (byte) -1 : (meta.isHas_more() ? (byte) 1 : (byte) 0));
    }

    @SuppressWarnings("unchecked")
    public PageBaseData(final Parcel in) {
        code = in.readInt();
        success = in.readByte() != 0;
        message = in.readString();
        // The app class loader is used so that app-defined Parcelable data can be loaded.
        data = in.readParcelable(PageBaseData.class.getClassLoader());
        // For example, has_more true was written as 1, so meta is rebuilt with has_more true; 0
        // gives has_more false, and -1 fails the check so meta stays null.
        byte metaFlag = in.readByte();
        if (metaFlag >= 0) {
            meta = new MetaBean();
            meta.setHas_more(metaFlag == 1);
        }
    }

    public static final Creator<PageBaseData> CREATOR = new Creator<PageBaseData>() {
        @SuppressWarnings("unchecked")
        @Override
        public PageBaseData createFromParcel(final Parcel source) {
            return new PageBaseData(source);
        }

        @SuppressWarnings("unchecked")
        @Override
        public PageBaseData[] newArray(final int size) {
            return new PageBaseData[size];
        }
    };
}
