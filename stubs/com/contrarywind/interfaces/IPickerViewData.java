// Stand-in for the Android-PickerView wheel library (not served): an item that gives the picker
// the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
