package app.core.events;

/**
 * Posted sticky when a sync ends. code is the server's status code (202 asks for a full update).
 */
public class SyncResultEvent {

    public boolean success;
    public int code;
    public String message;

    public SyncResultEvent(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
