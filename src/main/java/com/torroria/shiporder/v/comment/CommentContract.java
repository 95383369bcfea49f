/*
 * Contract between the comment screen and its presenter. P submits a rating with text and ticked
 * labels, and loads the label choices. V learns of a successful submit and receives the loaded
 * labels.
 */
package com.torroria.shiporder.v.comment;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.shiporder.model.EvaluteItemBean;

import java.util.List;

public class CommentContract {
    interface V extends SV {
        void commentResult(ApiModel result);

        void getEvaluteResurl(EvaluteItemBean evaluteResurl);
    }

    interface P extends SP {
        void startComment(String reqId,String cyzId,String
                et_comment,String star,List<String> itemListString,String noName);

        void getEvaluteItem();

    }
}
