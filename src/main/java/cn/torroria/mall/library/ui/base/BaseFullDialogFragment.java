/*
 * Gives subclasses a full-screen, transparent dialog with no title, showing their layout. Calls
 * run in this order: onCreateDialog builds the window and its back-key handling, onCreateView
 * inflates the layout into mRootView, onViewCreated then calls afterCreate, and onStart stretches
 * the window to fill the screen. bindView reads mRootView, so it returns null until onCreateView
 * has run.
 */
package cn.torroria.mall.library.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment that fills the screen. The subclass gives its layout and sets itself up in
 * {@link #afterCreate(Bundle)}; {@link #bindView(int)} finds a view of it. Back is first offered
 * to {@link #onBackPressed()}; returning false dismisses the dialog.
 */
public abstract class BaseFullDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and null before that.
     */
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    /**
     * @return true when the back key was handled (the dialog stays)
     */
    protected boolean onBackPressed() {
        return false;
    }

    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V bindView(int id) {
        // The unchecked cast lets a caller assign the result to any View subtype. Asking for the
        // wrong type fails with a ClassCastException at the caller's assignment.
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Acts only on key-up, so one press is handled once. The matching key-down falls
                // through to the last line and is consumed there.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!onBackPressed()) dismissAllowingStateLoss();
                    return true;
                }
                // Every back event is consumed, so the Dialog's own back handling never cancels it
                // and bypasses onBackPressed.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // super.onStart shows the dialog. Setting a transparent background and match_parent
            // size afterwards overrides the window background and size that the theme gave it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
