/*
 * Provides static launchers for APicSelect. Each one registers the target ImageView with
 * PicSelectStub and then starts the activity with a single shared Intent, whose extras each
 * overload sets or removes. getBitmap and getPath read the results back from the same stub.
 */
package com.torroria.ylgj.widget.picselect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PicSelect {


	public final  String ACTION_PICSELECT = "mintent.action.picselect";

	/**
	 * The Intent is created once, with the first Context passed in, and reused afterwards. Extras
	 * stay in place until an overload removes them.
	 */
	private static Intent mIntent;

	private static PicSelect mPicSelect;

	private PicSelect(Context c) {

		mIntent = new Intent(c, APicSelect.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	}

	/**
	 * This overload changes no extras, so any flag, reqId or "strnun" left by an earlier call
	 * still reaches the activity.
	 */
	public static void execute(Context c, ImageView imageview) {
		if (mPicSelect == null) {
			mPicSelect = new PicSelect(c);
		}
		PicSelectStub.stub().inject(imageview);
		c.startActivity(mIntent);
	}

	public static void execute(Context c, ImageView imageview,String flag) {
		if (mPicSelect == null) {
			mPicSelect = new PicSelect(c);
		}
		PicSelectStub.stub().inject(imageview);
		mIntent.putExtra("flag",flag);
		mIntent.removeExtra("reqId");
		mIntent.removeExtra("strnun");
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(mIntent);
	}

	public static void execute(Context c, ImageView imageview,String reqId,String flag) {
		if (mPicSelect == null) {
			mPicSelect = new PicSelect(c);
		}
		PicSelectStub.stub().inject(imageview);
		mIntent.putExtra("flag",flag);
		mIntent.putExtra("reqId",reqId);
		mIntent.removeExtra("strnun");
		c.startActivity(mIntent);
	}

	public static void backexecute(Context c, ImageView imageview,String flag,String str) {
		if (mPicSelect == null) {
			mPicSelect = new PicSelect(c);
		}
		PicSelectStub.stub().inject(imageview);
		mIntent.putExtra("flag",flag);
		mIntent.putExtra("strnun",str);
		mIntent.removeExtra("reqId");
		c.startActivity(mIntent);
	}

	public static Bitmap getBitmap(ImageView iv) {
		return PicSelectStub.stub().getBitmap(iv);
	}


	public static String getPath(ImageView iv) {
		return PicSelectStub.stub().getPath(iv);
	}

}
