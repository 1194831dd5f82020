// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.model;

/** A row that supplies its own label to OptionsPickerView. */
public interface IPickerViewData {
    String getPickerViewText();
}
