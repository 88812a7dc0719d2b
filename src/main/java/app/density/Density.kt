package app.density

import density.DensityUtil

/**
 * dp to pixels with the device's display density (see DensityUtil).
 */
fun dp2px(dp: Int): Int = DensityUtil.dp2px(dp)
