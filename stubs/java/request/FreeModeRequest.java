// Stand-in for the free-mode service (no server here). It keeps the account's free-time grant,
// config interval and token status, which start as none (no free time, status 0) unless a caller
// (a test) sets them, and answers each request from them on the main thread, as a network reply
// would arrive.
package request;

import android.os.Handler;
import android.os.Looper;

import admodel.FreeModeInfo;
import admodel.TokenStatus;
import cn.zenrevik.base.bean.Response;
import cn.zenrevik.open.ResultCallback;

/**
 * Free-mode info, config and token status requests.
 */
public class FreeModeRequest {

    private static long endTime;
    private static long maxSeconds;
    private static int interval;
    private static int tokenStatus;

    /**
     * Grants free time ending seconds from now (0 takes it away); max is the grant limit reported.
     */
    public static void grantFreeTime(long seconds, long max) {
        maxSeconds = max;
        endTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : 0;
    }

    public static void setInterval(int seconds) {
        interval = seconds;
    }

    public static void setTokenStatus(int status) {
        tokenStatus = status;
    }

    public static void requestFreeModeInfo(ResultCallback<FreeModeInfo> callback) {
        FreeModeInfo info = new FreeModeInfo();
        info.endTime = endTime;
        info.maxSeconds = maxSeconds;
        reply(callback, info);
    }

    public static void requestFreeModeConfig(ResultCallback<FreeModeInfo> callback) {
        FreeModeInfo info = new FreeModeInfo();
        info.interval = interval;
        reply(callback, info);
    }

    public static void requestTokenStatus(ResultCallback<TokenStatus> callback) {
        TokenStatus status = new TokenStatus();
        status.status = tokenStatus;
        reply(callback, status);
    }

    private static <T> void reply(ResultCallback<T> callback, T data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new Response<>(true, data)));
    }
}
