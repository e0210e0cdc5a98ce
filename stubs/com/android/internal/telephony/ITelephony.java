// Stand-in for the hidden platform interface com.android.internal.telephony.ITelephony: android-all 15 no
// longer declares endCall(). Only the member this app calls; the object itself comes from the system by reflection.
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {
    boolean endCall() throws RemoteException;
}
