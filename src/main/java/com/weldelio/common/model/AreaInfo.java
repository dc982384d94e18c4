package com.weldelio.common.model;

import java.io.Serializable;

/**
 * A place picked in the area dictionary, as up to three levels: province, city, district (for a
 * municipality: the municipality, then its district as the second level). The deepest level that
 * is set is the "last" one, whose id the requests send. Travels in intents.
 */
public class AreaInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private CityItem firstLevel; // province, or a municipality
    private CityItem secondLevel; // city, or a municipality's district
    private CityItem thirdLevel; // district

    /** Sets the province (or municipality); the deeper levels are left as they are. */
    public void setFirstLevel(CityItem firstLevel) {
        this.firstLevel = firstLevel;
    }

    /** Sets the city (or a municipality's district); the other levels are left as they are. */
    public void setSecondLevel(CityItem secondLevel) {
        this.secondLevel = secondLevel;
    }

    /** Sets the district of a province's city; the other levels are left as they are. */
    public void setThirdLevel(CityItem thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    public CityItem getFirstLevel() {
        return firstLevel;
    }

    public CityItem getSecondLevel() {
        return secondLevel;
    }

    public CityItem getThirdLevel() {
        return thirdLevel;
    }

    /** Id of the deepest level set, or null when no level is set. */
    public String getLastCityId() {
        CityItem last = getLastLevel();
        return last == null ? null : last.getCityId();
    }

    /** Same as {@code getLastCityName(true)}. */
    public String getLastCityName() {
        return getLastCityName(true);
    }

    /**
     * Name of the deepest level set, e.g. "鼓楼区"; with withParent, the level above comes first,
     * separated by a blank: "南京 鼓楼区". "" when no level is set.
     */
    public String getLastCityName(boolean withParent) {
        CityItem last = getLastLevel();
        if (last == null) {
            return "";
        }
        CityItem parent = last == thirdLevel ? secondLevel : last == secondLevel ? firstLevel : null;
        if (withParent && parent != null) {
            return name(parent) + " " + name(last);
        }
        return name(last);
    }

    /** All levels set, separated by blanks: "江苏 南京 鼓楼区". */
    public String getFullCityName3() {
        return join(" ", firstLevel, secondLevel, thirdLevel);
    }

    /** The deepest level set with the one above it, run together: "南京鼓楼区", or "上海" alone. */
    public String getFullCityName4() {
        CityItem last = getLastLevel();
        if (last == thirdLevel && last != null) {
            return join("", secondLevel, thirdLevel);
        }
        if (last == secondLevel && last != null) {
            return join("", firstLevel, secondLevel);
        }
        return join("", firstLevel);
    }

    /** All levels set, run together: "江苏南京鼓楼区". */
    public String getFullCityName5() {
        return join("", firstLevel, secondLevel, thirdLevel);
    }

    private CityItem getLastLevel() {
        if (thirdLevel != null) {
            return thirdLevel;
        }
        return secondLevel != null ? secondLevel : firstLevel;
    }

    private static String name(CityItem item) {
        return item == null || item.getCityName() == null ? "" : item.getCityName();
    }

    private static String join(String separator, CityItem... levels) {
        StringBuilder sb = new StringBuilder();
        for (CityItem level : levels) {
            String name = name(level);
            if (name.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "AreaInfo{"
                + "firstLevel=" + firstLevel
                + ", secondLevel=" + secondLevel
                + ", thirdLevel=" + thirdLevel
                + "}";
    }
}
