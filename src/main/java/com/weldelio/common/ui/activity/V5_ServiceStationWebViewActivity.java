package com.weldelio.common.ui.activity;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.Config;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.LocDetail;
import com.weldelio.common.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Service stations around the driver: the environment's station page (Config.getWebStationUrl)
 * for the city in the extra "mCurrentArea" (an AreaInfo; the home tab gives the located city, or
 * Shanghai) and the driver's position.
 */
public class V5_ServiceStationWebViewActivity extends V3_WebViewActivity {

    @Override
    protected String getPageUrl() {
        AreaInfo area = (AreaInfo) getIntent().getSerializableExtra("mCurrentArea");
        CityItem city = area == null ? null : area.getFirstLevel();
        if (city == null || StringUtils.isBlank(city.getCityId())) {
            return null;
        }
        LocDetail loc = CMemoryData.getLocDetail();
        return Config.getWebStationUrl() + "?cityId=" + encode(city.getCityId())
                + "&cityName=" + encode(StringUtils.nullToEmpty(city.getCityName()))
                + "&lat=" + loc.getLat() + "&lng=" + loc.getLng();
    }

    @Override
    protected String getPageTitle() {
        return "周边服务站";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
