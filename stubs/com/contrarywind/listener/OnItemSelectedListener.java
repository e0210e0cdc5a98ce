// Stand-in for the wheel view of Android-PickerView (com.contrarywind), which no registry here serves: only the members this app calls.
package com.contrarywind.listener;

/** Told the index under the centre line each time the wheel comes to rest after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
