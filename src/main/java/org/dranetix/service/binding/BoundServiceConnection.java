/*
 * Bridges an Android service binding to a ServiceHolder, storing the connected service on the
 * holder and waking a thread that waits on the holder's lock.
 */
package org.dranetix.service.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import remote.service.aidl.client.api.RemoteService;

public class BoundServiceConnection implements ServiceConnection {

    public final ServiceHolder owner;

    public BoundServiceConnection(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.service = RemoteService.Stub.asInterface(service);
        // The service is stored before notify, so a woken thread finds it set; notify wakes at
        // most one waiter, and a disconnect wakes none.
        synchronized (this.owner.lock) {
            this.owner.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.owner.service = null;
    }
}
