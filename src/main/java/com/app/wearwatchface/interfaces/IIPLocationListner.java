/*
 * A callback that receives the city found by the IP location lookup.
 */
package com.app.wearwatchface.interfaces;

import com.app.wearwatchface.model.CityInfoFromIP;

public interface IIPLocationListner {

    void onGetLocationListner(CityInfoFromIP cityInfoFromIP);
}
