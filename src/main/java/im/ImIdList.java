/*
 * contains scans the staff list, read fresh from PlatformStaffCache on each call, and compares IM
 * ids exactly.
 */
package im;

import com.calvetec.lib.cache.PlatformStaffCache;
import com.calvetec.lib.network.bean.PlatformStaff;

import java.util.List;

/**
 * The IM ids of the platform's staff, as last fetched into PlatformStaffCache.
 */
public final class ImIdList {

    public static final ImIdList INSTANCE = new ImIdList();

    private ImIdList() {
    }

    /** True when a cached staff entry has this IM id. */
    public boolean contains(String imId) {
        // A null or empty id, a missing list and null entries all count as no match, never as an
        // error.
        if (imId == null || imId.length() == 0) {
            return false;
        }
        List<PlatformStaff> staff = new PlatformStaffCache().getValue();
        if (staff == null) {
            return false;
        }
        for (PlatformStaff s : staff) {
            if (s != null && imId.equals(s.getImid())) {
                return true;
            }
        }
        return false;
    }
}
