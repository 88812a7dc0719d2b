/*
 * Represents one staff entry for a picker view, with an id, a name read from the JSON key
 * shopName, and an imid. The picker text is the name, or an empty string when the name is null.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import com.contrarywind.interfaces.IPickerViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlatformStaff implements IPickerViewData {

    private final String id;

    @SerializedName(value = "shopName")
    private final String name;

    private final String imid;

    public PlatformStaff(String id, String name, String imid) {
        this.id = id;
        this.name = name;
        this.imid = imid;
    }

    public /* synthetic */ PlatformStaff(String id, String name, String imid, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask replaces imid with null, while id and name are kept as passed.
        this(id, name, (mask & 4) != 0 ? null : imid);
    }

    public final String getId() {
        return id;
    }

    public final String getImid() {
        return imid;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
