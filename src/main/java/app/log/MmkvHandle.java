/*
 * Packs an MMKV instance's mmap id, its two ashmem file descriptors and its crypt key into a
 * Parcelable, so a receiver can reopen the same shared store with openMmkv. writeToParcel wraps
 * each raw descriptor in a ParcelFileDescriptor, and CREATOR reads the fields back in the same
 * order: string, descriptor, descriptor, string. A handle whose descriptors are negative cannot be
 * opened.
 */
package app.log;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

public final class MmkvHandle implements Parcelable
{
	public static final Creator<MmkvHandle> CREATOR = new Creator<MmkvHandle>() {
		public MmkvHandle createFromParcel(Parcel source) {
			final String mmapId = source.readString();
			final ParcelFileDescriptor ashmemFD = ParcelFileDescriptor.CREATOR.createFromParcel(source);
			final ParcelFileDescriptor ashmemMetaFD = ParcelFileDescriptor.CREATOR.createFromParcel(source);
			final String cryptKey = source.readString();
			// If either descriptor failed to unparcel, no handle is built and the caller gets
			// null.
			if (ashmemFD != null && ashmemMetaFD != null) {
				// detachFd gives the raw descriptor to this handle, so closing the
				// ParcelFileDescriptor wrapper will not close it.
				return new MmkvHandle(mmapId, ashmemFD.detachFd(), ashmemMetaFD.detachFd(), cryptKey);
			} else {
				return null;
			}
		}

		public MmkvHandle[] newArray(int size) {
			return new MmkvHandle[size];
		}
	};
	public final String mmapId;
	/**
	 * -1 means no descriptor, and openMmkv then returns null.
	 */
	public int ashmemFD = -1;
	public int ashmemMetaFD = -1;
	public String cryptKey = null;

	public MmkvHandle(MMKV mmkv)
	{
		this.mmapId = mmkv.mmapID();
		this.ashmemFD = mmkv.ashmemFD();
		this.ashmemMetaFD = mmkv.ashmemMetaFD();
		this.cryptKey = mmkv.cryptKey();
	}

    public MMKV openMmkv()
    {
		if (ashmemFD >= 0 && ashmemMetaFD >= 0) {
			return MMKV.mmkvWithAshmemFD(mmapId, ashmemFD, ashmemMetaFD, cryptKey);
		} else {
			return null;
		}
    }
	public MmkvHandle(String mmapId, int ashmemFD, int ashmemMetaFD, String cryptKey) {
		this.mmapId = mmapId;
		this.ashmemFD = ashmemFD;
		this.ashmemMetaFD = ashmemMetaFD;
		this.cryptKey = cryptKey;
	}

	/**
	 * A value of 1 is CONTENTS_FILE_DESCRIPTOR, which tells the parcel it carries file
	 * descriptors.
	 */
	public int describeContents() {
		return 1;
	}

	public void writeToParcel(Parcel dest, int flags) {
		try {
			dest.writeString(mmapId);
			ParcelFileDescriptor fd0 = ParcelFileDescriptor.fromFd(ashmemFD);
			ParcelFileDescriptor fd1 = ParcelFileDescriptor.fromFd(ashmemMetaFD);
			// 1 = PARCELABLE_WRITE_RETURN_VALUE: the duplicated descriptors are closed once written
			fd0.writeToParcel(dest, flags | 1);
			fd1.writeToParcel(dest, flags | 1);
			dest.writeString(cryptKey);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
