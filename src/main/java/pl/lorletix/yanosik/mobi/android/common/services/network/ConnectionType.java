/*
 * Lists four transport labels, SOCKET through TICKET, with no data or behaviour attached.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

public enum ConnectionType {
    SOCKET,
    SOCKET_KAFKA,
    HTTP,
    TICKET,
}
