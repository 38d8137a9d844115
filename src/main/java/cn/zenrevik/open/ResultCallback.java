/*
 * Receives a catalogue call's Response, whose success flag marks failed calls.
 */
package cn.zenrevik.open;

import cn.zenrevik.base.bean.Response;

public interface ResultCallback<T> {
    void onResult(Response<T> response);
}
