// Stand-in for the colour picker view of top.defaults.colorpicker, which no registry here serves: only the members this app calls.
package top.defaults.colorpicker;

/** Told each colour the picker reports. */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
