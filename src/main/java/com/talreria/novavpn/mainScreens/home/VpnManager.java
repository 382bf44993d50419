/*
 * Connects the app to an OpenVPN API service by binding to it, keeping the service proxy in
 * mService while connected and telling an optional listener once it is ready. Each status change
 * the service reports is posted to the handler set by setHandler, with MSG_UPDATE_STATE as what
 * and the state string as obj. startVpn and stopVpn return "" on success, "some" when no service
 * is bound, or the text of a RemoteException. A start asks the service whether VPN permission is
 * still needed and either starts the profile at once or launches the permission activity with
 * request code START.
 */
package com.talreria.novavpn.mainScreens.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;

public class VpnManager {

    private static final int VPN_PERMISSION = 7;
    private static final int START = 2;
    protected IOpenVPNAPIService mService = null;
    public static final int MSG_UPDATE_STATE = 0;
    private ServiceConnectedListener listener;
    private Context context;
    private Handler mHandler;

    public VpnManager(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Runs on a binder thread, so each status is handed to mHandler's thread as a Message.
     * setHandler should be called before binding, because a message obtained with a null handler
     * has no target to be sent to.
     */
    private IOpenVPNStatusCallback mCallback = new IOpenVPNStatusCallback.Stub() {
        @Override
        public void newStatus(String uuid, String state, String message, String level) throws RemoteException {
            Message msg = Message.obtain(mHandler, MSG_UPDATE_STATE, state);
            msg.sendToTarget();
        }


    };

    /**
     * The listener is read when the service connects, so setting it after that moment misses the
     * current connection.
     */
    public void setListener(ServiceConnectedListener listener) {
        this.listener = listener;
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {


            // mService is assigned before the listener is called, so a listener that calls
            // startVpn at once finds the service ready.
            mService = IOpenVPNAPIService.Stub.asInterface(service);
            try {
                mService.registerStatusCallback(mCallback);
            } catch (RemoteException e) {
                // A failed registration only prints the error: the listener is still notified, but
                // no status messages will arrive.
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the proxy makes startVpn and stopVpn return "some" instead of calling a
            // service that is gone.
            mService = null;
        }
    };

    /**
     * Every occurrence of "auth-user-pass" in config becomes an inline block, e.g.
     * "<auth-user-pass>\nname\npassword\n</auth-user-pass>\n". A config without that text is
     * started unchanged. A failed start is thrown to the caller.
     */
    void notifyActivityResult(int requestcode, int resultcode, String config, String name, String password) throws RemoteException {
        // Any other request or result code does nothing. mService must be connected here, because
        // it is used without a null check.
        if (resultcode == Activity.RESULT_OK && requestcode == START) {
            String authUserPass = "<auth-user-pass>\n" + name + "\n" + password + "\n" + "</auth-user-pass>\n";
            mService.startVPN(config.replace("auth-user-pass", authUserPass));
        }
    }

    public void prepareStartProfile(String name, String password, String config, Activity activity) throws RemoteException {
        // A null intent means permission is already granted, so the profile starts at once with
        // the same arguments. Otherwise the system permission screen is shown under request code
        // START.
        Intent requestpermission = mService.prepareVPNService();
        if (requestpermission == null) {
            notifyActivityResult(START, Activity.RESULT_OK, config, name, password);
        } else {
            activity.startActivityForResult(requestpermission, START);
        }
    }

    public void bindService() {
        // The action is the API interface's class name, limited to the package set on the next
        // line. BIND_AUTO_CREATE creates the service if it is not running, and the result arrives
        // later through mConnection.
        Intent icsopenvpnService = new Intent(IOpenVPNAPIService.class.getName());
        icsopenvpnService.setPackage("com.talreria.novavpn");
        context.bindService(icsopenvpnService, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        // Also unbinds a service that has not connected yet or has dropped the connection.
        // Unbinding a connection that is not bound throws IllegalArgumentException, which is
        // caught here.
        try {
            context.unbindService(mConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public String stopVpn(){
        String result;
        if (mService == null){
           result = "some";
        } else {
            try {
                mService.disconnect();
                result = "";
            } catch (RemoteException e) {
                result = e.toString();
            }
        }
        return result;
    }

    public String startVpn(Activity activity, String name, String password, String config) {
        String result;
        if (mService == null) {
            result = "some";
        } else {
            try {
                prepareStartProfile(name, password, config, activity);
                result = "";
            } catch (RemoteException e) {
                result = e.toString();
            }
        }
        return result;
    }


    /**
     * Called after each connection, once the status callback registration has been attempted.
     */
    interface ServiceConnectedListener {
        void onServiceConnected();
    }
}
