/*
 * Declares a utility class with no fields or methods.
 */
package com.torroria.common.utils;

public class PickerViewUtil {
}
