/*
 * Decides whether an IM id belongs to an operator by asking the shared ImIdList. The checker keeps
 * no state and is used only through INSTANCE.
 */
package account;

import im.ImIdList;

/**
 * Tells whether a chat account is one of the platform's operators, i.e. on the staff IM id list
 * last fetched into PlatformStaffCache.
 */
public final class OperatorChecker {
    public static final OperatorChecker INSTANCE = new OperatorChecker();

    /**
     * Private, so INSTANCE is the only checker.
     */
    private OperatorChecker() {
    }

    /**
     * A null or empty IM id is never an operator.
     */
    public final boolean isOperator(String imId) {
        return ImIdList.INSTANCE.contains(imId);
    }
}
