// Stand-in for the LianLian pay SDK (com.lianlian.base.OnResultListener): hears the pay result as JSON.
package com.lianlian.base;

import org.json.JSONObject;

public interface OnResultListener {
    void onResult(JSONObject result);
}
