package dataloader;

/**
 * Answer of a DataLoader request: the data, or null when the request failed.
 */
public interface DataCallback<T> {
    void onResult(RequestInfo requestInfo, T data);
}
