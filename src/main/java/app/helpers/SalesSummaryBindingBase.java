package app.helpers;

import com.calvetec.lib.network.bean.PlatformStaff;

/** Wheel dialog over the platform staff; confirm hands the chosen staff member to onSelected. */
public final class SalesSummaryBindingBase extends OptionsPicker<PlatformStaff> {
}
