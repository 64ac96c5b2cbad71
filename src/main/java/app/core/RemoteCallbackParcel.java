/*
 * Carries a callback across processes as a Binder inside a Parcel. On the first writeToParcel, the
 * object creates a CallbackStub under its own lock and writes that stub's binder. An instance read
 * back through CREATOR wraps the received binder as an IRemoteCallback proxy. When the stub
 * receives send, it posts the call to callbackHandler if one is set; otherwise it calls onCallback
 * on the thread that delivered it. onCallback does nothing unless a subclass overrides it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage") public class RemoteCallbackParcel implements Parcelable {
    final Handler callbackHandler;
    final boolean isAsync;
    public static final Parcelable.Creator<RemoteCallbackParcel> CREATOR = new Parcelable.Creator<RemoteCallbackParcel>() {
        @Override
        public RemoteCallbackParcel createFromParcel(Parcel parcel) {
            return new RemoteCallbackParcel(parcel);
        }

        @Override
        public RemoteCallbackParcel[] newArray(int i) {
            return new RemoteCallbackParcel[i];
        }
    };
    IRemoteCallback remoteCallback;

    /**
     * On the read side the handler is null and isAsync is false. The received binder becomes
     * remoteCallback, and writeToParcel later writes that same binder out again.
     */
    RemoteCallbackParcel(Parcel parcel) {
        this.isAsync = false;
        this.callbackHandler = null;
        this.remoteCallback = IRemoteCallback.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    class CallbackStub extends IRemoteCallback.Stub {
        CallbackStub() {
        }

        @Override
        public void send(int i, Bundle bundle) {
            if (RemoteCallbackParcel.this.callbackHandler != null) {
                // Posting moves the onCallback call onto the handler's thread.
                RemoteCallbackParcel.this.callbackHandler.post(RemoteCallbackParcel.this.new DispatchCallbackRunnable(i, bundle));
            } else {
                RemoteCallbackParcel.this.onCallback(i, bundle);
            }
        }
    }

    class DispatchCallbackRunnable implements Runnable {
        final int eventCode;
        final Bundle eventData;

        DispatchCallbackRunnable(int i, Bundle bundle) {
            this.eventCode = i;
            this.eventData = bundle;
        }

        @Override
        public void run() {
            RemoteCallbackParcel.this.onCallback(this.eventCode, this.eventData);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lock ensures that concurrent writes create at most one stub.
        synchronized (this) {
            if (this.remoteCallback == null) {
                this.remoteCallback = new CallbackStub();
            }
            parcel.writeStrongBinder(this.remoteCallback.asBinder());
        }
    }

    protected void onCallback(int i, Bundle bundle) {
    }
}
