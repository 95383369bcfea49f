package cn.torroria.mall.library.util;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;

/**
 * The host app's {@link AuthProvider}: the one given to {@link MallConfig#init} (MallWrapperFragment sets it).
 */
public final class AuthUtil {

    private AuthUtil() {
    }

    public static AuthProvider getAuthProvider() {
        return MallConfig.get().getAuth();
    }
}
