package com.weldelio.common.model.event;

import com.weldelio.common.model.TruckLengthInfo;
import com.weldelio.common.model.TruckTypeInfo;
import com.weldelio.common.model.event.base.BaseEvent;

/**
 * The truck type and length picked in V4_TruckTypeSelectPopWindowManeger (success), or the picker
 * closed without a pick (no success, no selection). tokenObj is the very String the screen gave
 * the picker, so screens may compare it with ==. The selections are copies a screen may relabel.
 */
public class V4_SelectTruckTypeAndLengthEvent extends BaseEvent {
    private final String tokenObj;
    private final TruckTypeInfo selectedTruckType;
    private final TruckLengthInfo selectedTruckLength;
    private final boolean selectWholeTruck;

    public V4_SelectTruckTypeAndLengthEvent(boolean success, String tokenObj, TruckTypeInfo selectedTruckType,
                                            TruckLengthInfo selectedTruckLength, boolean selectWholeTruck) {
        super(success);
        this.tokenObj = tokenObj;
        this.selectedTruckType = selectedTruckType;
        this.selectedTruckLength = selectedTruckLength;
        this.selectWholeTruck = selectWholeTruck;
    }

    public String getTokenObj() {
        return tokenObj;
    }

    public TruckTypeInfo getSelectedTruckType() {
        return selectedTruckType;
    }

    public TruckLengthInfo getSelectedTruckLength() {
        return selectedTruckLength;
    }

    /** Whether the picked length is a whole-truck (整车) length. */
    public boolean isSelectWholeTruck() {
        return selectWholeTruck;
    }

    @Override
    public String toString() {
        return "V4_SelectTruckTypeAndLengthEvent{"
                + "tokenObj='" + tokenObj + '\''
                + ", selectedTruckType=" + selectedTruckType
                + ", selectedTruckLength=" + selectedTruckLength
                + ", selectWholeTruck=" + selectWholeTruck
                + "} " + super.toString();
    }
}
