package cn.zenrevik.base.bean;

/**
 * A server answer: whether it succeeded, and its data.
 */
public class Response<T> {

    private final boolean success;
    private final T data;

    public Response(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
