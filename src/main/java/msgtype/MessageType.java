/*
 * The message kinds that MessageManager observers attach to.
 */
package msgtype;

public enum MessageType {
    APP_STATE,
    FREE_MODE
}
