/*
 * Pairs the share screen's presenter type with a view that exposes the share mode, the allowed
 * share ways and the goods details.
 */
package com.torroria.new_ylgj.share;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

import java.util.ArrayList;

public interface ShareMainContract {

  interface P extends SP {
  }

  interface V extends SV {

    String getShareMode();

    ArrayList<String> getShareWayList();

    String getReqId();

    String getGoodsName();

    String getStartAddress();

    String getArriveAddress();

    String getGoodsWeight();

  }
}
