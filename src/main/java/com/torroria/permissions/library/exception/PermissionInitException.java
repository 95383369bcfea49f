/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package com.torroria.permissions.library.exception;

public class PermissionInitException extends Exception {
    public PermissionInitException(String msg) {
        super(msg);

    }

    public PermissionInitException() {
        super();
    }
}
