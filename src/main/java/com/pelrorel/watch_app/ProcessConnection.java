/*
 * Binder interface identified only by DESCRIPTOR, declaring no remote calls of its own. Stub is
 * the service-side Binder: its constructor registers itself under DESCRIPTOR, so asInterface
 * returns that object directly when given a binder from the same process, while a binder from
 * another process is wrapped in Proxy. The only transaction handled here is the interface query,
 * which replies with DESCRIPTOR; every other code goes to the Binder base class.
 */
package com.pelrorel.watch_app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessConnection extends IInterface {
    String DESCRIPTOR = "com.pelrorel.watch_app.ProcessConnection";

    /**
     * Default implementation for ProcessConnection.
     */
    public static class Default implements ProcessConnection {
        @Override
        public android.os.IBinder asBinder() {
            // Default has no underlying Binder, so asBinder gives null.
            return null;
        }
    }
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements ProcessConnection {
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Without this registration queryLocalInterface would return null, and even in-process
            // callers would be handed a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into a ProcessConnection interface,
         * generating a proxy if needed.
         */
        public static ProcessConnection asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object that is not a ProcessConnection is not cast; it falls through to the
            // Proxy path.
            if (((iin != null) && (iin instanceof ProcessConnection))) {
                return ((ProcessConnection) iin);
            }
            return new ProcessConnection.Stub.Proxy(obj);
        }
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements ProcessConnection {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

        }
    }


}
