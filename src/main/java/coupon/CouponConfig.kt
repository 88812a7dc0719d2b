/*
 * Keeps a session flag in a nested singleton, written through setOpen; @Volatile makes each write
 * visible to other threads.
 */
package coupon

/**
 * Coupon settings the server reports for this session.
 */
object CouponConfig {

    /** Whether coupons are open in the user's country. */
    object Country {
        @Volatile
        private var open = false

        fun setOpen(open: Boolean) {
            this.open = open
        }
    }
}
