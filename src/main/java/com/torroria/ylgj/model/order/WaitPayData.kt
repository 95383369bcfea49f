/*
 * Data holder carrying a single string value for a pending payment.
 */
package com.torroria.ylgj.model.order

data class WaitPayData(val data: String) {
}
