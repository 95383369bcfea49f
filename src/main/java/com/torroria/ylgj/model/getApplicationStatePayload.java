/*
 * Declares an empty class whose instances carry no data.
 */
package com.torroria.ylgj.model;

public class getApplicationStatePayload {
}
