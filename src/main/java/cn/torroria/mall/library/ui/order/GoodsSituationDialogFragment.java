package cn.torroria.mall.library.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.torroria.mall.library.R;
import cn.torroria.widget.photopicker.BottomSheetDialogFragment;

import com.lorsalix.apollo.core.Apollo;

public class GoodsSituationDialogFragment extends BottomSheetDialogFragment {

    /**
     * The default matches the first radio button, which is checked on open.
     */
    private String mSelectGoodsSituation = "未收到货";

    @Override
    protected int getLayoutId() {
        return R.layout.goods_situation_dialog_fragment;
    }
    public static GoodsSituationDialogFragment newInstance() {
        Bundle args = new Bundle();
        GoodsSituationDialogFragment fragment = new GoodsSituationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        bindView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final RadioGroup rgGoodsSelect = (RadioGroup) bindView(R.id.radio_group_goods_select);
        RadioButton radioButton1 = (RadioButton) rgGoodsSelect.getChildAt(0);
        radioButton1.setChecked(true);
        rgGoodsSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label comes from the first button's state, not checkedId, so any other
                // checked button maps to "已收到货".
                RadioButton radioButton1 = (RadioButton) rgGoodsSelect.getChildAt(0);
                mSelectGoodsSituation = radioButton1.isChecked() ? "未收到货" : "已收到货";
            }
        });
        bindView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm emits the choice; closing through iv_close sends nothing.
                Apollo.emit("tag_goods_situation", mSelectGoodsSituation);
                dismiss();
            }
        });
    }
}
