/*
 * Declares an empty public class with no fields or methods.
 */
package com.torroria.common.db;

public class DbConstants {

}
