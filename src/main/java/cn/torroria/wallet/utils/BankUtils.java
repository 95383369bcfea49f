/*
 * Maps a bank name to its logo by testing the name for fixed substrings in one order and taking
 * the first branch that matches. getBankIcon loads the Drawable through ContextCompat, while
 * getBankIconResId returns only the resource id. The two hold the same chain of checks and the
 * same default, so a bank added to one must be added to the other, in the same position, for both
 * to agree. A name that matches no keyword gets a generic bank icon.
 */
package cn.torroria.wallet.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.torroria.wallet.R;

public class BankUtils {


  /**
   * The first matching branch wins, so a name holding two keywords gets the icon of the earlier
   * check; the name must be non-null because contains is called on it directly.
   */
  public static Drawable getBankIcon(Context context, String bankname) {
    if (bankname.contains("建设银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_js);

    } else if (bankname.contains("渤海银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_bh);

    } else if (bankname.contains("工商银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_gs);

    } else if (bankname.contains("光大银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_gd);

    } else if (bankname.contains("广发银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_gf);

    } else if (bankname.contains("广州银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_gz);

    } else if (bankname.contains("交通银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_jt);

    } else if (bankname.contains("农业银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_ny);

    } else if (bankname.contains("平安银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_pa);

    } else if (bankname.contains("浦发银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_pf);

    } else if (bankname.contains("三峡银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_sx);

    } else if (bankname.contains("厦门银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_xm);

    } else if (bankname.contains("兴业银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_xy);

    } else if (bankname.contains("邮储银行") || bankname.contains("邮政")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_yz);

    } else if (bankname.contains("招商银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_zs);

    } else if (bankname.contains("浙商银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_zsyh);
    } else if (bankname.contains("中国银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_zg);
    } else if (bankname.contains("中信银行")) {
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_zx);
    }else{
      // Fallback drawable for any name none of the checks above recognise.
      return ContextCompat.getDrawable(context,R.drawable.ic_bank_ssd);
    }
  }

  /**
   * Returns the id without loading it, so no Context is needed; the checks mirror getBankIcon in
   * the same order, including the two-keyword branch and the same fallback id.
   */
  public static int getBankIconResId(String bankname) {

    if (bankname.contains("建设银行")) {
      return R.drawable.ic_bank_js;

    } else if (bankname.contains("渤海银行")) {
      return R.drawable.ic_bank_bh;

    } else if (bankname.contains("工商银行")) {
      return R.drawable.ic_bank_gs;

    } else if (bankname.contains("光大银行")) {
      return R.drawable.ic_bank_gd;

    } else if (bankname.contains("广发银行")) {
      return R.drawable.ic_bank_gf;

    } else if (bankname.contains("广州银行")) {
      return R.drawable.ic_bank_gz;

    } else if (bankname.contains("交通银行")) {
      return R.drawable.ic_bank_jt;

    } else if (bankname.contains("农业银行")) {
      return R.drawable.ic_bank_ny;

    } else if (bankname.contains("平安银行")) {
      return R.drawable.ic_bank_pa;

    } else if (bankname.contains("浦发银行")) {
      return R.drawable.ic_bank_pf;

    } else if (bankname.contains("三峡银行")) {
      return R.drawable.ic_bank_sx;

    } else if (bankname.contains("厦门银行")) {
      return R.drawable.ic_bank_xm;

    } else if (bankname.contains("兴业银行")) {
      return R.drawable.ic_bank_xy;

    } else if (bankname.contains("邮储银行") || bankname.contains("邮政")) {
      return R.drawable.ic_bank_yz;

    } else if (bankname.contains("招商银行")) {
      return R.drawable.ic_bank_zs;

    } else if (bankname.contains("浙商银行")) {
      return R.drawable.ic_bank_zsyh;
    } else if (bankname.contains("中国银行")) {
      return R.drawable.ic_bank_zg;
    } else if (bankname.contains("中信银行")) {
      return R.drawable.ic_bank_zx;
    }else{
      // Same fallback as getBankIcon, so an unknown name yields the generic icon from either
      // method.
      return R.drawable.ic_bank_ssd;
    }
  }
}
