package dataloader;

/**
 * A catalogue request; it is handed back with its answer.
 */
public abstract class RequestInfo {
}
