package com.torroria.ylgj.model.applybalance;

/**
 * Request body; no caller in the tree sets its fields yet.
 */
public class ApplyQuery {

}
