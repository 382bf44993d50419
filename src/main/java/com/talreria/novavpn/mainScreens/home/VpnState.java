package com.talreria.novavpn.mainScreens.home;

/**
 * State names as plain strings. NO_PROCESS holds "NOPROCESS", so compare by value, not by the
 * field's spelling.
 */
public class VpnState {
    public static final String CONNECTED = "CONNECTED";
    public static final String EXITING = "EXITING";
    public static final String RECONNECTING = "RECONNECTING";
    public static final String WAIT = "WAIT";
    public static final String AUTH = "AUTH";
    public static final String GET_CONFIG = "GET_CONFIG";
    public static final String ASSIGN_IP = "ASSIGN_IP";
    public static final String AUTH_FAILED = "AUTH_FAILED";
    public static final String NONETWORK = "NONETWORK";
    public static final String CONNECTRETRY = "CONNECTRETRY";
    public static final String TCP_CONNECT = "TCP_CONNECT";
    public static final String NO_PROCESS = "NOPROCESS";
}
