/*
 * Checks connectivity by running one system ping to a fixed address and treating exit code 0 as
 * online. Any IO error or interruption counts as offline.
 */
package com.torroria.ylgj.android.util;

import java.io.IOException;

/**
 * 功能：网络判断<br>
 */
public class NetUtils {

    public static boolean isNetworkOnline() {
        Runtime runtime = Runtime.getRuntime();
        Process ipProcess = null;
        try {
            ipProcess = runtime.exec("ping -c 1 114.114.114.114");
            // waitFor blocks the calling thread until ping exits.
            int exitValue = ipProcess.waitFor();
            // ping 退出码为 0 时视为已联网
            return exitValue == 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ipProcess != null) {
                // This runs on every path, including after the return value has been computed.
                ipProcess.destroy();
            }
        }
    }
}
