/*
 * Fragment base class that routes activity results to nested fragments. onActivityResult reads the
 * upper 16 bits of the request code as a 1-based position in this fragment's FragmentManager list.
 * handleResult then gives the lower 16 bits to that fragment and, recursively, to every child
 * fragment beneath it. Results whose upper bits are zero do nothing in this override.
 */
package com.torroria.ylgj.android.util;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

public class MyBaseFragment extends Fragment {

  private static final String TAG = "BaseActivity";

  //这个方法实现onActivityResult代理
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    final FragmentManager fragmentManager = getFragmentManager();
    // For example, 0x00020005 gives index 2, which becomes position 1, and the fragment there
    // receives request code 5.
    int index = requestCode >> 16;
    if (index != 0) {
      index--;
      //noinspection ConstantConditions
      if (fragmentManager.getFragments() == null || index < 0 || index >= fragmentManager
          .getFragments()
          .size()) {
        Log.w(TAG, "Activity result fragment index out of range: 0x"
            + Integer.toHexString(requestCode));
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
    // Masking happens at each level, so every fragment in the tree receives the same 16-bit code.
    frag.onActivityResult(requestCode & 0xffff, resultCode, data);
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
