/*
 * Holds the app's custom permission name as a constant string.
 */
package com.torroria.android.ylgj;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.torroria.android.ylgj.permission.JPUSH_MESSAGE";
  }
}
