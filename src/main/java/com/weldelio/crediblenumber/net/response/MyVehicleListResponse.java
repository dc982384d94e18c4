/*
 * Returns the driver's trucks as TrucksListItemData entries. The single outer getter forwards the
 * nested list and yields null when no payload is present, and there is no total or paging data.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.TrucksListItemData;

import java.util.ArrayList;

public class MyVehicleListResponse extends BaseResponse
{

    private Result result;


    public ArrayList<TrucksListItemData> getDriverTrucksList()
    {
        // Null here can mean either a missing result or a missing list, and callers cannot tell
        // which.
        return result == null ? null : result.getDriverTrucksList();
    }
    public class Result
    {
        private ArrayList<TrucksListItemData> driverTrucksList;

        public ArrayList<TrucksListItemData> getDriverTrucksList()
        {
            return driverTrucksList;
        }


        @Override
        public String toString()
        {
            return "Result{" +
                    ", driverTrucksList =" + driverTrucksList +
                    '}';
        }
    }

    @Override
    public String toString()
    {
        return "MyVehicleListResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
