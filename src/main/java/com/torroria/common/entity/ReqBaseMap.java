/*
 * Empty HashMap subtype with String keys, used as the parent of ReqPagingMap.
 */
package com.torroria.common.entity;

import java.util.HashMap;

public class ReqBaseMap extends HashMap<String, Object> {
}
