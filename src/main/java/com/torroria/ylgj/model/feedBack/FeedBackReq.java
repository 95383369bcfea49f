package com.torroria.ylgj.model.feedBack;

/**
 * Request body; no caller in the tree sets its fields yet.
 */
public class FeedBackReq {

}
