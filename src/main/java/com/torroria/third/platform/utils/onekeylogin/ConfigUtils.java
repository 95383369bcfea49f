/*
 * An empty class with no fields or methods.
 */
package com.torroria.third.platform.utils.onekeylogin;

public class ConfigUtils {

}
