/*
 * Empty serializable base type for request entities; ReqPagingEntity extends it.
 */
package com.torroria.common.entity;

import java.io.Serializable;

public class ReqBaseEntity implements Serializable {
}
