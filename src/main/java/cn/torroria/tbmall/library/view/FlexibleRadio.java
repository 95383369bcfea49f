/*
 * Lets a radio group drive a FragmentRadioAdapter: attaching the adapter shows item 0 at once, and
 * each later check maps the checked button to its child index and shows that fragment.
 */
package cn.torroria.tbmall.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class FlexibleRadio extends RadioGroup {
    public FlexibleRadio(Context context) {
        super(context);
    }

    public FlexibleRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentRadioAdapter adapter) {
        adapter.setCurrentItem(0);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matching is by child position, so the Nth child selects adapter item N, and a
                // checked id that matches no child changes nothing.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        adapter.setCurrentItem(i);
                    }
                }
            }
        });
    }
}
