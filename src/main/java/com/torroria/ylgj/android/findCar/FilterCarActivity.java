/*
 * Shows three grids of filter choices, for length, type and label, each backed by its own adapter
 * that tracks which items are checked, and returns the picks to the caller. onCreate must run the
 * toolbar, view and event setup in that order, because initEvents attaches listeners to the
 * buttons that initViews looks up. The reset button clears the selection in all three adapters.
 * The finish button reads each adapter's checked value, hands the values back both as a result
 * Intent and as an Apollo event, then closes the screen.
 */
package com.torroria.ylgj.android.findCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.filterCar.FilterCarLenAdapter;
import com.torroria.ylgj.adapter.filterCar.FilterCarTypeAdapter;
import com.torroria.ylgj.adapter.filterCar.FilterLabAdapter;

public class FilterCarActivity extends Activity implements View.OnClickListener {

    private GridView carLenGrid;
    private GridView carTypeGrid;
    private GridView labGrid;

    /**
     * Each adapter pairs with the grid of the same kind above; the adapters hold the selection
     * state that reset and over read.
     */
    private FilterCarLenAdapter carLenAdapter;
    private FilterCarTypeAdapter carTypeAdapter;
    private FilterLabAdapter labAdapter;

    private Button resetBtn;
    private Button overBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_car);
        initToolbar();
        initViews();
        initEvents();
    }

    private void initToolbar() {
        // The toolbar id comes from cn.torroria.wallet.R rather than this app's R class.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "筛选");
    }

    private void initViews() {
        carLenGrid = (GridView) findViewById(R.id.carLenGrid);
        carTypeGrid = (GridView) findViewById(R.id.carTypeGrid);
        labGrid = (GridView) findViewById(R.id.labGrid);

        carLenAdapter = new FilterCarLenAdapter(this);
        carTypeAdapter = new FilterCarTypeAdapter(this);
        labAdapter = new FilterLabAdapter(this);

        carLenGrid.setAdapter(carLenAdapter);
        carTypeGrid.setAdapter(carTypeAdapter);
        labGrid.setAdapter(labAdapter);

        resetBtn = (Button) findViewById(R.id.resetBtn);
        overBtn = (Button) findViewById(R.id.overBtn);
    }

    private void initEvents() {
        resetBtn.setOnClickListener(this);
        overBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener; any other id falls to default and is
        // ignored.
        switch (v.getId()) {
            case R.id.resetBtn:
                reset();
                break;
            case R.id.overBtn:
                over();
                break;
            default:
                break;
        }
    }

    private void reset() {
        carLenAdapter.resetCheckAry();
        carTypeAdapter.resetCheckAryAndRefresh();
        labAdapter.resetCheckAry();
    }

    private void over() {
        Bundle bundle = new Bundle();
        String carLen = carLenAdapter.getChecked();
        String carType = carTypeAdapter.getChecked();
        String carLab = labAdapter.getChecked();
        // Callers read the result extras by exactly these keys: carType, carLength and carLabel.
        bundle.putString("carType", carType);
        bundle.putString("carLength", carLen);
        bundle.putString("carLabel", carLab);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Result code 100 is a custom value, not RESULT_OK, so the caller's onActivityResult has
        // to test for 100.
        setResult(100, intent);
        // The same selection is also emitted as an event, so listeners that did not start this
        // screen for a result still receive it; this runs before finish().
        packageFilterCondition();
        finish();
    }

    private void packageFilterCondition() {
        // Reads the adapters again rather than reusing over()'s locals; the values match because
        // nothing changes the checks in between.
        String carLen = carLenAdapter.getChecked();
        String carType = carTypeAdapter.getChecked();
        String carLab = labAdapter.getChecked();
        // Subscribers to "filter_condition_picked" receive the three selections in one
        // FilterCondition.
        Apollo.emit("filter_condition_picked", new FilterCondition(carLen, carType, carLab));
    }

    /**
     * Event payload with public fields that subscribers read directly; the package-private
     * constructor means only this package can build one.
     */
    public static class FilterCondition {
        public String carLength;
        public String carType;
        public String carLabel;
        FilterCondition(String carLength, String carType, String carLabel) {
            this.carLength = carLength;
            this.carType = carType;
            this.carLabel = carLabel;
        }
    }
}
