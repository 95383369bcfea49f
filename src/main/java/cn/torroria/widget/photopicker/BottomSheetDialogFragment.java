package cn.torroria.widget.photopicker;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog that slides up from the bottom. The subclass gives its layout and sets itself up in
 * {@link #afterCreate(Bundle)}; {@link #bindView(int)} finds a view of it.
 */
public abstract class BottomSheetDialogFragment extends android.support.design.widget.BottomSheetDialogFragment {
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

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

    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V bindView(int id) {
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }
}
