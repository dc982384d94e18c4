package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One destination city of the goods filter: the app's city id, its name, whether it is ticked,
 * and whether the user picked it himself (rather than it coming from his business lines).
 */
public class DestinationData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String destinationName;
    private boolean selected;
    private boolean selectBySelf;

    public DestinationData(String id, String destinationName, boolean selected, boolean selectBySelf) {
        this.id = id;
        this.destinationName = destinationName;
        this.selected = selected;
        this.selectBySelf = selectBySelf;
    }

    public String getId() {
        return id;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectBySelf() {
        return selectBySelf;
    }

    @Override
    public String toString() {
        return "DestinationData{"
                + "id='" + id + '\''
                + ", destinationName='" + destinationName + '\''
                + ", selected=" + selected
                + ", selectBySelf=" + selectBySelf
                + "}";
    }
}
