package com.torroria.ylgj.model.restruct.source;

/**
 * Request body; no caller in the tree sets its fields yet.
 */
public class SourceListReq {

}
