/*
 * Lets a user view and edit up to eight usual cities. They are held as an ordered list of
 * UsualCityBean id/name pairs in usualCityBeen, which is rendered into eight fixed rows. initData
 * creates UsualCityLogic and requests the saved cities; the GetUsualCityEvent handler fills the
 * list from the non-blank slots and renders it. Tapping a row or the add button records the
 * 1-based slot in pType and opens the city picker, whose AreaSelectedEvent writes that slot, while
 * clear icons remove entries and re-render. isChanged gates submit, which sends eight id strings
 * and closes the screen when the tagged UpdataUsualCityEvent reports success.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.UsualCityBean;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.UsualCityLogic;
import com.weldelio.crediblenumber.model.UsualCity;
import com.weldelio.crediblenumber.model.event.GetUsualCityEvent;
import com.weldelio.crediblenumber.model.event.UpdataUsualCityEvent;

import java.util.ArrayList;

public class V3_UsualCityActivity extends AutoOptionsSlidingActivity {

    /**
     * Row containers for slots 1 to 8. The list renderer shows the first N of them for N list
     * entries and hides the rest.
     */
    @InjectView(R.id.rl_usual_city1)//常跑城市一
    RelativeLayout rlUsualCity1;
    @InjectView(R.id.rl_usual_city2)//常跑城市二
    RelativeLayout rlUsualCity2;
    @InjectView(R.id.rl_usual_city3)//常跑城市三
    RelativeLayout rlUsualCity3;
    @InjectView(R.id.rl_usual_city4)//常跑城市四
    RelativeLayout rlUsualCity4;
    @InjectView(R.id.rl_usual_city5)//常跑城市五
    RelativeLayout rlUsualCity5;
    @InjectView(R.id.rl_usual_city6)//常跑城市六
    RelativeLayout rlUsualCity6;
    @InjectView(R.id.rl_usual_city7)//常跑城市七
    RelativeLayout rlUsualCity7;
    @InjectView(R.id.rl_usual_city8)//常跑城市八
    RelativeLayout rlUsualCity8;

    /**
     * Text views of rows 1 to 8, each filled with the city name of the list entry at the same
     * position.
     */
    @InjectView(R.id.tv_first_usual_city)//常跑城市 文本
    TextView tvFirstUsualCity;
    @InjectView(R.id.tv_second_usual_city)
    TextView tvSecondUsualCity;
    @InjectView(R.id.tv_third_usual_city)
    TextView tvThirdUsualCity;
    @InjectView(R.id.tv_fouth_usual_city)
    TextView tvFouthUsualCity;
    @InjectView(R.id.tv_five_usual_city)
    TextView tvFiveUsualCity;
    @InjectView(R.id.tv_six_usual_city)
    TextView tvSixUsualCity;
    @InjectView(R.id.tv_seven_usual_city)
    TextView tvSevenUsualCity;
    @InjectView(R.id.tv_eight_usual_city)
    TextView tvEightUsualCity;

    /**
     * Clear icons exist only for rows 2 to 8, so the first city can be replaced through the picker
     * but not removed.
     */
    @InjectView(R.id.iv_clear2)//清除
    ImageView ivClear2;
    @InjectView(R.id.iv_clear3)
    ImageView ivClear3;
    @InjectView(R.id.iv_clear4)
    ImageView ivClear4;
    @InjectView(R.id.iv_clear5)
    ImageView ivClear5;
    @InjectView(R.id.iv_clear6)
    ImageView ivClear6;
    @InjectView(R.id.iv_clear7)
    ImageView ivClear7;
    @InjectView(R.id.iv_clear8)
    ImageView ivClear8;


    /**
     * The 1-based slot (1 to 8) that the next AreaSelectedEvent will write; its list index is
     * pType - 1. It holds 0 until data loads, and a picker result arriving while it matches no
     * slot only sets isChanged.
     */
    private int pType;// 选择的位置
    private UsualCityLogic mLogic;
    /**
     * Ordered list with no gaps: position i is shown in row i + 1 and submitted as the (i + 1)th
     * id. Removing an entry therefore shifts every later city up one slot.
     */
    private ArrayList<UsualCityBean> usualCityBeen = new ArrayList<>();//常跑线路

    /**
     * Set by each clear and by each picker result. It is never reset in this class, so after one
     * edit every later submit sends a request.
     */
    private boolean isChanged = false;//是否发生改变

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitle("常跑城市")
                .setRightText("提交修改")
                .setRightTextColor(R.color.v3_common_blue);

    }

    /**
     * The right title text is the submit action, so submit runs after the base handling.
     */
    @Override
    public void onDefaultRightClicked() {
        super.onDefaultRightClicked();
        submit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_usual_city;
    }


    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        // mLogic must exist before the request starts, because the event handlers and
        // onReloadClicked all call through it.
        mLogic = new UsualCityLogic(mActivity, this);
        mLogic.requestGetUsualCity();
    }

    /**
     * 请求结果
     */
    public void onEventMainThread(GetUsualCityEvent event) {

        // 销毁加载框: 类型一
        mLogic.dismissOriginalProgress();
        // A successful event with a null result changes nothing: the list stays empty and the rows
        // keep their layout state.
        if (event.isSuccess()) {
            if (event.getResult() != null) {
                showDetails(event.getResult());
            }
        } else {
            // A non-null message id means the event carries its own text, which is shown as is.
            // Otherwise a generic load-error string is shown.
            String msgId = event.getMsgId();
            if (msgId != null) {
                //自定义错误信息
                Toaster.showShortToast(event.getMsg());
            } else {
                Toaster.showShortToast(R.string.toast_load_detail_error_pls_try_again);
            }
        }
    }

    private void showDetails(UsualCity usualCity) {

        // A fresh list replaces any earlier one, so loading again discards unsubmitted edits.
        usualCityBeen = new ArrayList<>();
        // Only slots with a non-blank city id are kept, and they are packed to the front. For
        // example, if slot 1 is empty and slots 2 and 5 are set, the list holds two entries and
        // rows 1 and 2 show them.
        if (!StringUtils.isBlank(usualCity.getBusinessLineFirstCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineFirstCityId(), usualCity.getBusinessLineFisrt()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineSecondCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineSecondCityId(), usualCity.getBusinessLineSecond()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineThirdCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineThirdCityId(), usualCity.getBusinessLineThird()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineForthCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineForthCityId(), usualCity.getBusinessLineForth()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineFifthCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineFifthCityId(), usualCity.getBusinessLineFifth()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineSixthCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineSixthCityId(), usualCity.getBusinessLineSixth()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineSeventhCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineSeventhCityId(), usualCity.getBusinessLineSeventh()));
        }
        if (!StringUtils.isBlank(usualCity.getBusinessLineEighthCityId())) {
            usualCityBeen.add(new UsualCityBean(usualCity.getBusinessLineEighthCityId(), usualCity.getBusinessLineEighth()));
        }
        // pType becomes the entry count, for example 3 for three cities. Each row tap and the add
        // button set it again before the picker opens.
        pType = usualCityBeen.size();
        diaplayText(usualCityBeen);
    }


    /**
     * Fills one row. A blank or null name leaves tv with whatever text it already had and leaves
     * iv untouched. Otherwise the name is written and the clear icon, when one is given, is made
     * visible. This method never hides iv.
     */
    private void diaplayText(String lineAddress, TextView tv, ImageView iv) {
        if (!StringUtils.isBlank(lineAddress) && lineAddress != null) {

            tv.setText(lineAddress);
            if (iv != null)
                iv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Re-renders every row from the list. All eight rows are hidden first, then row i + 1 is shown
     * for each index i below 8; a list of three shows rows 1 to 3. Entries past the eighth are not
     * displayed, and hidden rows keep their old text until they are reused.
     */
    private void diaplayText(ArrayList<UsualCityBean> usualCityBeen) {
        if (usualCityBeen != null) {
            rlUsualCity1.setVisibility(View.GONE);
            rlUsualCity2.setVisibility(View.GONE);
            rlUsualCity3.setVisibility(View.GONE);
            rlUsualCity4.setVisibility(View.GONE);
            rlUsualCity5.setVisibility(View.GONE);
            rlUsualCity6.setVisibility(View.GONE);
            rlUsualCity7.setVisibility(View.GONE);
            rlUsualCity8.setVisibility(View.GONE);

            for (int i = 0; i < usualCityBeen.size(); i++) {

                if (i == 0) {
                    // Row 1 is passed no clear icon, matching the missing ivClear1.
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvFirstUsualCity, null);
                    rlUsualCity1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvSecondUsualCity, ivClear2);
                    rlUsualCity2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvThirdUsualCity, ivClear3);
                    rlUsualCity3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvFouthUsualCity, ivClear4);
                    rlUsualCity4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvFiveUsualCity, ivClear5);
                    rlUsualCity5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvSixUsualCity, ivClear6);
                    rlUsualCity6.setVisibility(View.VISIBLE);
                } else if (i == 6) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvSevenUsualCity, ivClear7);
                    rlUsualCity7.setVisibility(View.VISIBLE);
                } else if (i == 7) {
                    diaplayText(usualCityBeen.get(i).getBusinessLine(), tvEightUsualCity, ivClear8);
                    rlUsualCity8.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 提交修改
     */
    public void submit() {
        // With no edit since loading, nothing is sent and the user is told so.
        if (isChanged) {

            // Slots with no list entry are sent as empty strings. For example, a list [A, B] sends
            // A's id, B's id and six empty strings.
            String businessLineFirstCityId = "";
            String businessLineSecondCityId = "";
            String businessLineThirdCityId = "";
            String businessLineForthCityId = "";
            String businessLineFifthCityId = "";
            String businessLineSixthCityId = "";
            String businessLineSeventhCityId = "";
            String businessLineEighthCityId = "";
            if (usualCityBeen != null) {
                for (int i = 0; i < usualCityBeen.size(); i++) {

                    if (i == 0) {

                        businessLineFirstCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 1) {

                        businessLineSecondCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 2) {

                        businessLineThirdCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 3) {

                        businessLineForthCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 4) {

                        businessLineFifthCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 5) {

                        businessLineSixthCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 6) {

                        businessLineSeventhCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    } else if (i == 7) {

                        businessLineEighthCityId = usualCityBeen.get(i).getBusinessLineCityId();
                    }
                }
            }
            // The last argument is the tag that the UpdataUsualCityEvent handler compares against,
            // so the two strings must match.
            mLogic.requestUpdateUserMessage(businessLineFirstCityId,
                    businessLineSecondCityId,
                    businessLineThirdCityId,
                    businessLineForthCityId,
                    businessLineFifthCityId,
                    businessLineSixthCityId,
                    businessLineSeventhCityId,
                    businessLineEighthCityId,
                    "V3_UsualCityActivity");

        } else {
            Toaster.showLongToast("您未修改信息，无需提交");
        }
    }

    /**
     * Removes list position k, and later entries shift down by one. An index past the end raises
     * IndexOutOfBoundsException, which is caught and printed, leaving the list unchanged.
     */
    private void clearusualCityBeenItem(int k) {
        if (usualCityBeen != null) {
            try {
                usualCityBeen.remove(k);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.iv_clear2)
    public void clear2() {
        clearusualCityBeenItem(1);
        // The flag is set even when the removal above failed, since the exception is swallowed
        // inside the helper.
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear3)
    public void clear3() {
        // Each clear handler removes the entry at its row number minus one, then re-renders. For
        // example, with A, B, C, D, clear3 removes C, so row 3 now shows D and row 4 is hidden.
        clearusualCityBeenItem(2);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear4)
    public void clear4() {
        clearusualCityBeenItem(3);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear5)
    public void clear5() {
        clearusualCityBeenItem(4);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear6)
    public void clear6() {
        clearusualCityBeenItem(5);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear7)
    public void clear7() {
        clearusualCityBeenItem(6);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick(R.id.iv_clear8)
    public void clear8() {
        clearusualCityBeenItem(7);
        isChanged = true;
        diaplayText(usualCityBeen);
    }

    @OnClick({R.id.btn_addCity})
    public void selectUsualCity_btn_addCity() {
        // pType becomes the row after the last used one (size + 1), so the pick is appended. With
        // eight cities, a toast is shown and no picker opens.
        if (usualCityBeen.size() == 0) {
            pType = 1;
        } else if (usualCityBeen.size() == 1) {
            pType = 2;
        } else if (usualCityBeen.size() == 2) {
            pType = 3;
        } else if (usualCityBeen.size() == 3) {
            pType = 4;
        } else if (usualCityBeen.size() == 4) {
            pType = 5;
        } else if (usualCityBeen.size() == 5) {
            pType = 6;
        } else if (usualCityBeen.size() == 6) {
            pType = 7;
        } else if (usualCityBeen.size() == 7) {
            pType = 8;
        } else if (usualCityBeen.size() == 8) {
            Toaster.showShortToast("最多允许添加8个城市！");
            return;
        }
        // The picker is anchored at row 1, whichever slot is being filled.
        showCitySelectPopWindow(rlUsualCity1, false, false, true);
    }

    @OnClick({R.id.rl_usual_city1})
    public void selectUsualCity1() {
        // Tapping a visible row targets that slot, so the pick replaces the city already there.
        pType = 1;
        showCitySelectPopWindow(rlUsualCity1, false, false, true);
    }

    @OnClick({R.id.rl_usual_city2})
    public void selectUsualCity2() {
        pType = 2;
        showCitySelectPopWindow(rlUsualCity2, false, false, true);
    }

    @OnClick({R.id.rl_usual_city3})
    public void selectUsualCity3() {
        pType = 3;
        showCitySelectPopWindow(rlUsualCity3, false, false, true);
    }

    @OnClick({R.id.rl_usual_city4})
    public void selectUsualCity4() {
        pType = 4;
        showCitySelectPopWindow(rlUsualCity4, false, false, true);
    }

    @OnClick({R.id.rl_usual_city5})
    public void selectUsualCity5() {
        pType = 5;
        showCitySelectPopWindow(rlUsualCity5, false, false, true);
    }

    @OnClick({R.id.rl_usual_city6})
    public void selectUsualCity6() {
        pType = 6;
        showCitySelectPopWindow(rlUsualCity6, false, false, true);
    }

    @OnClick({R.id.rl_usual_city7})
    public void selectUsualCity7() {
        pType = 7;
        showCitySelectPopWindow(rlUsualCity7, false, false, true);
    }

    @OnClick({R.id.rl_usual_city8})
    public void selectUsualCity8() {
        pType = 8;
        showCitySelectPopWindow(rlUsualCity8, false, false, true);
    }


    /**
     * Writes the pick into list position k when that position exists; otherwise it appends at the
     * end, not at k. Because the add button sets pType to size + 1, the append lands at k in that
     * flow: with two cities, pType 3 gives k = 2 and the new city becomes index 2. Any exception
     * is caught and printed, leaving the list unchanged.
     */
    private void initusualCityBeenItem(int k, AreaSelectedEvent e) {
        if (usualCityBeen != null) {
            try {

                if (usualCityBeen.size() >= k + 1) {
                    usualCityBeen.set(k, new UsualCityBean(e.getAreaInfo().getLastCityId(), e.getAreaInfo().getFullCityName3()));
                } else {
                    usualCityBeen.add(new UsualCityBean(e.getAreaInfo().getLastCityId(), e.getAreaInfo().getFullCityName3()));
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

    }


    //城市选择 回调  修改原集合数据  根据 位置修改界面 数据
    public void onEventMainThread(AreaSelectedEvent e) {

        // The row is updated directly rather than through the list renderer. Its text is set
        // before the list entry, so the text changes even if storing the entry fails.
        AreaInfo ai = e.getAreaInfo();
        if (pType == 1) {
            tvFirstUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(0, e);
            rlUsualCity1.setVisibility(View.VISIBLE);
        } else if (pType == 2) {
            tvSecondUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(1, e);
            ivClear2.setVisibility(View.VISIBLE);
            rlUsualCity2.setVisibility(View.VISIBLE);
        } else if (pType == 3) {
            tvThirdUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(2, e);
            ivClear3.setVisibility(View.VISIBLE);
            rlUsualCity3.setVisibility(View.VISIBLE);
        } else if (pType == 4) {
            tvFouthUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(3, e);
            ivClear4.setVisibility(View.VISIBLE);
            rlUsualCity4.setVisibility(View.VISIBLE);
        } else if (pType == 5) {
            tvFiveUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(4, e);
            ivClear5.setVisibility(View.VISIBLE);
            rlUsualCity5.setVisibility(View.VISIBLE);
        } else if (pType == 6) {
            tvSixUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(5, e);
            ivClear6.setVisibility(View.VISIBLE);
            rlUsualCity6.setVisibility(View.VISIBLE);
        } else if (pType == 7) {
            tvSevenUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(6, e);
            ivClear7.setVisibility(View.VISIBLE);
            rlUsualCity7.setVisibility(View.VISIBLE);
        } else if (pType == 8) {
            tvEightUsualCity.setText(ai.getFullCityName3());
            initusualCityBeenItem(7, e);
            ivClear8.setVisibility(View.VISIBLE);
            rlUsualCity8.setVisibility(View.VISIBLE);
        }

        // Marked changed even when pType matched none of the eight slots.
        isChanged = true;

    }

    /**
     * 提交结果
     */
    public void onEventMainThread(UpdataUsualCityEvent e) {
        // Only events carrying the tag passed in submit are handled here; events with other tags
        // are ignored.
        if (e.getTag().equals("V3_UsualCityActivity")) {
            mLogic.dismissProgress("");
            if (e.isSuccess()) {
                // On success the screen is asked to close, and the success toast is still shown
                // afterwards.
                finish();
                Toaster.showShortToast("提交成功");
            } else {
                // These two error codes produce no toast here. Every other failure message shows a
                // generic failure toast.
                if (e.getMsg().equals(CConstants.ErrorCode.E_SYS_9)) {

                } else if (e.getMsg().equals(CConstants.ErrorCode.E_GOODS_3)) {

                } else {
                    Toaster.showShortToast("提交失败");
                }
            }
        }
    }


    @Override
    public void onReloadClicked() {
        // mLogic is null until initData runs, so a reload before then only triggers the base
        // handling.
        if (mLogic != null) {
            mLogic.requestGetUsualCity();
        }
        super.onReloadClicked();
    }

}
