package app.core.events;

/**
 * Posted when DataSyncService starts a sync.
 */
public class SyncStartEvent {
}
