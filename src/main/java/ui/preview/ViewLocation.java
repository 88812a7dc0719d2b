/*
 * Holds a view's left, top, width and height as ints. It can be written to a Parcel and rebuilt
 * through CREATOR.
 */
package ui.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * View 在屏幕上的位置及尺寸
 * </p>
 */
public class ViewLocation implements Parcelable {
    public int left;
    public int top;
    public int width;
    public int height;

    /**
     * Leaves all four values at zero; collectLocations also writes zeros for items that are not on
     * screen.
     */
    public ViewLocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: left, top, width,
        // height.
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public ViewLocation(Parcel in) {
        this.left = in.readInt();
        this.top = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Used by the Parcelable mechanism to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ViewLocation> CREATOR = new Creator<ViewLocation>() {
        @Override
        public ViewLocation createFromParcel(Parcel source) {
            return new ViewLocation(source);
        }

        @Override
        public ViewLocation[] newArray(int size) {
            return new ViewLocation[size];
        }
    };

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
