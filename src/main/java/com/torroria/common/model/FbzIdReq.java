/*
 * Request body holding the current user's id, read when each instance is created.
 */
package com.torroria.common.model;

import com.torroria.common.config.ConfigModuleCommon;

public class FbzIdReq {
    private String fbzId = ConfigModuleCommon.getSUser().getUserId();

}
