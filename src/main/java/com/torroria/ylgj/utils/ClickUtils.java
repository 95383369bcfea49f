/*
 * A global click throttle. One static timestamp is shared by every caller, and both methods are
 * synchronized, so a fast click anywhere affects all checks.
 */
package com.torroria.ylgj.utils;

public class ClickUtils {

  private static long lastClickTime;

  /**
   * 是否是快速连续点击
   *
   * @param noFastTime 设定的快速点击时间区域
   */
  public synchronized static boolean isFastClick(long noFastTime) {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    // For example, if the last accepted click was at 1000 with a 500 window, a call at 1300
    // returns true and keeps the timestamp. A call at 1600 returns false and stores 1600. Rejected
    // clicks never extend the window.
    if (timeD < noFastTime) {
      return true;
    }
    lastClickTime = time;
    return false;
  }

  /**
   * 是否是快速点击 默认间隔
   */
  public synchronized static boolean isFastClick() {
    // Uses a 500 ms window.
    return isFastClick(500);
  }
}
