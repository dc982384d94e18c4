package com.weldelio.common.ui.sliding;

import android.view.View;

import com.weldelio.common.logic.base.GridOptionDialogLogic;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;

/**
 * A title-bar screen with the city picker: showCitySelectPopWindow opens the picker of its own
 * GridOptionDialogLogic, whose picks come back to the screen as AreaSelectedEvent carrying the
 * screen itself as token (or the token set through getOptionLogic().setOptionsToken).
 */
public abstract class AutoOptionsSlidingActivity extends AutoTitleBarActivity {
    private GridOptionDialogLogic optionLogic;

    /** The screen's picker logic, made on first use. */
    public GridOptionDialogLogic getOptionLogic() {
        if (optionLogic == null) {
            optionLogic = new GridOptionDialogLogic(this, true, this);
        }
        return optionLogic;
    }

    /** See GridOptionDialogLogic.showCitySelectPopWindow. */
    public void showCitySelectPopWindow(View anchor, boolean withNationwide, boolean withDistricts,
                                        boolean wholeAreaSelectable) {
        getOptionLogic().showCitySelectPopWindow(anchor, withNationwide, withDistricts, wholeAreaSelectable);
    }

    @Override
    protected void onDestroy() {
        if (optionLogic != null) {
            optionLogic.hidePpwSelectCityOptions();
        }
        super.onDestroy();
    }
}
