/*
 * Activity base class that routes activity results to fragments, including nested ones.
 * onActivityResult takes the upper 16 bits of the request code as a 1-based position in the
 * support FragmentManager's list and looks up that fragment. handleResult delivers the lower 16
 * bits to that fragment and then walks its child fragments recursively. A request code whose upper
 * bits are zero is ignored here.
 */
package com.torroria.ylgj.android.util;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

public class MyBaseFragmentActivity extends FragmentActivity {

  private String TAG = "MyBaseFragmentActivity";

  //这个方法实现onActivityResult代理
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // For example, 0x00010003 gives index 1, which becomes position 0, and that fragment receives
    // request code 3.
    int index = requestCode >> 16;
    if (index != 0) {
      index--;
      //noinspection ConstantConditions
      if (fragmentManager.getFragments() == null || index < 0 || index >= fragmentManager
          .getFragments()
          .size()) {
        Log.w(TAG, "Activity result fragment index out of range: 0x"
            + Integer.toHexString(requestCode));
        // An out-of-range position is only logged, and no fragment is called.
        return;
      }
      final Fragment frag = fragmentManager.getFragments().get(index);
      if (frag == null) {
        Log.w(TAG, "Activity result no fragment exists for index: 0x"
            + Integer.toHexString(requestCode));
      } else {
        handleResult(frag, requestCode, resultCode, data);
      }
    }
  }

  //代理fragment的onActivityResult方法
  private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
    frag.onActivityResult(requestCode & 0xffff, resultCode, data);
    // Null entries in a child list are skipped, and each child receives the same masked code.
    List<Fragment> frags = frag.getChildFragmentManager().getFragments();
    if (frags != null) {
      for (Fragment f : frags) {
        if (f != null) {
          handleResult(f, requestCode, resultCode, data);
        }
      }
    }
  }

}
