// Stand-in for the sign-in service (no account server here): not logged in and not VIP unless a
// caller (a test) sets otherwise.
package cn.zenrevik.mod.userinfo;

/**
 * The signed-in user's state.
 */
public class UserInfoHelper {

    private static boolean login;
    private static boolean vip;

    public static boolean isLogin() {
        return login;
    }

    public static boolean isVip() {
        return vip;
    }

    public static void setLogin(boolean isLogin) {
        login = isLogin;
    }

    public static void setVip(boolean isVip) {
        vip = isVip;
    }
}
