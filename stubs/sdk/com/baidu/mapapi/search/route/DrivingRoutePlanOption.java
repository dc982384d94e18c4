// Stand-in for the Baidu SDK (com.baidu.mapapi.search.route.DrivingRoutePlanOption) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.route;

/**
 * What a driving search asks: from where to where.
 */
public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
