/*
 * Holds a single V3_DealProtocalInfo reference, which the constructor sets and setInfo may
 * replace; getInfo returns that same object.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.crediblenumber.model.V3_DealProtocalInfo;

public class V3_DealProtocalExtra extends BaseExtra {
  private V3_DealProtocalInfo Info;

  public V3_DealProtocalExtra(V3_DealProtocalInfo Info) {
    this.Info = Info;
  }

  public V3_DealProtocalInfo getInfo() {
    return Info;
  }

  public void setInfo(V3_DealProtocalInfo Info) {
    this.Info = Info;
  }
}
