/*
 * Stand-in for the OpenVPN engine (another program, not rebuilt here): no tunnel is opened. It
 * walks a profile through the engine's states and reports each to the registered callbacks:
 * CONNECTED for a config with a remote line and a user name and password, AUTH_FAILED when these
 * are missing, NOPROCESS for a config without a remote line and on disconnect.
 */
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenVPNEngineService extends Service {

    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+\\S+");
    private static final Pattern CREDENTIALS =
            Pattern.compile("<auth-user-pass>\\n(.*)\\n(.*)\\n</auth-user-pass>");

    private final List<IOpenVPNStatusCallback> callbacks = new ArrayList<>();
    private final String uuid = java.util.UUID.randomUUID().toString();

    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public Intent prepareVPNService() {
            return null;
        }

        @Override
        public void startVPN(String config) throws RemoteException {
            if (!REMOTE.matcher(config).find()) {
                report("NOPROCESS");
                return;
            }
            report("WAIT");
            report("AUTH");
            Matcher credentials = CREDENTIALS.matcher(config);
            if (config.contains("auth-user-pass") && (!credentials.find()
                    || credentials.group(1).isEmpty() || credentials.group(2).isEmpty())) {
                report("AUTH_FAILED");
                report("NOPROCESS");
                return;
            }
            report("GET_CONFIG");
            report("ASSIGN_IP");
            report("CONNECTED");
        }

        @Override
        public void disconnect() throws RemoteException {
            report("NOPROCESS");
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    };

    private void report(String state) throws RemoteException {
        for (IOpenVPNStatusCallback callback : callbacks) {
            callback.newStatus(uuid, state, state, "LEVEL_" + state);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
