// Stand-in for the wheel view of Android-PickerView (com.contrarywind), which no registry here serves: only the members this app calls.
package com.contrarywind.adapter;

/** The items a {@link com.contrarywind.view.WheelView} shows; each is drawn with String.valueOf. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
