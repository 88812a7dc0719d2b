package app.helpers;

import com.calvetec.lib.network.bean.PhoneAreaBean;

/** Wheel dialog over the phone areas; confirm hands the chosen area to onSelected. */
public final class PhoneAreaPicker extends OptionsPicker<PhoneAreaBean> {
}
