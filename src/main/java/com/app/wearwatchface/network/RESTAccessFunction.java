/*
 * Wraps four network calls behind send counters kept in preferences: credentials, weather, an ads
 * document and a city lookup by IP. getGCApiCredential fetches the endpoint URLs that the other
 * three need and stores them in preferences. Each of the other methods calls it when its URL is
 * missing or its request answers with file-not-found, then runs itself again from the credential
 * listener. A shared calling flag in preferences is set true as a request starts and cleared on
 * success, on caught exceptions and, in most methods, when a cap is reached. Counters rise before
 * each send and are set to -1 on success, so repeated failures use up the cap and stop further
 * sends.
 */
package com.app.wearwatchface.network;

import android.content.Context;

import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.config.ConfigAppHttp;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.interfaces.IGCApiCredentialListener;
import com.app.wearwatchface.interfaces.IIPLocationListner;
import com.app.wearwatchface.interfaces.IWeatherUpdateListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.keys.KeysString;
import com.app.wearwatchface.model.CityInfoFromIP;
import com.app.wearwatchface.model.WeatherJsonObjectInfo;
import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;
import com.module.utilityfunctionlib.other.UtilsRestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.net.ssl.HttpsURLConnection;

public class RESTAccessFunction {
    
    /**
     * Fetches the ads document and hands the raw text to the caller's onHttpResponceRecieve. Only
     * a success code reaches the caller; any code other than file-not-found ends with no callback.
     * The magazine feature status is cleared at the start of every call, and nothing in this
     * method sets it back.
     */
    public static void fetchWatchAdInfo(final Context context, final HttpRequestResponseListener _HttpRequestResponseListener) {
        try {
            AppPreferenceManagerHandler.setMagazineFeatureAvailableStatus(context, false);
            if (AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) != null) {
                // Once the count reaches MAX_HTTP_REQUEST_WATCHAPPS_ADS_API the method sends
                // nothing and leaves the calling flag as it was.
                if(AppPreferenceManagerHandler.getTotalAdsApiHTTPRequestSend(context)<ConfigAppHttp.MAX_HTTP_REQUEST_WATCHAPPS_ADS_API) {
                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, true);
                    // The count goes up before the send, so a request that never answers still
                    // uses one of the allowed sends.
                    AppPreferenceManagerHandler.setTotalAdsApiHTTPRequestSend(context,AppPreferenceManagerHandler.getTotalAdsApiHTTPRequestSend(context)+1);
                    // The stored ads URL only decides whether a request is made; the address
                    // actually fetched comes from ConfigAds.getAdsUrl.
                    String adsURL = ConfigAds.getAdsUrl(context);
                    
                    UtilsRestClient.fetchXMLFromURL(adsURL, new HttpRequestResponseListener() {
                        @Override
                        public void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json) {
                        
                        }
    
                        @Override
                        public void onHttpResponceRecieve(int response_code, String response) {
                            if (response_code == KeysInteger.RESPONSE_CODE_SUCCESS) {
                                AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                                // Setting -1 after a success restarts the budget, so later cycles
                                // are not blocked by sends counted in earlier ones.
                                AppPreferenceManagerHandler.setTotalAdsApiHTTPRequestSend(context, -1);
                                _HttpRequestResponseListener.onHttpResponceRecieve(response_code, response);
                            }
                        }
    
                        @Override
                        public void onHttpResponceCode(int response_code) {
                            // A file-not-found answer is treated as a sign that the stored
                            // endpoints are stale. Credentials are refreshed and the whole method
                            // runs again, counting another send, so the ads cap and the credential
                            // cap together bound this loop.
                            if (response_code == KeysInteger.RESPONSE_CODE_FILE_NOT_FOUND) {
                                getGCApiCredential(context, new IGCApiCredentialListener() {
                                    @Override
                                    public void onCredentialSuccesfullyRecieve() {
                                        fetchWatchAdInfo(context, _HttpRequestResponseListener);
                                    }
                                });
    
                            }
                        }
                    });
                }
                
            }
            else {
                // With no ads URL stored yet, credentials are fetched first and this method runs
                // again once they name one; else each success would ask for them again.
                getGCApiCredential(context, new IGCApiCredentialListener() {
                    @Override
                    public void onCredentialSuccesfullyRecieve() {
                        if (AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) != null) {
                            fetchWatchAdInfo(context, _HttpRequestResponseListener);
                        }
                    }
                });
            }
            
        } catch (Exception e) {
            // An exception while starting the request clears the flag, and the caller's listener
            // is not called.
            AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
        }
    }
    
    
    /**
     * Posts request_json to the stored weather URL. When the server reports status 1, it replaces
     * the cached weather data in the database, broadcasts the update and calls onWeatherUpdate.
     * Parse errors, other status values and other codes end without calling the listener.
     */
    public static void getWeatherData(final Context context, final JSONObject request_json, final IWeatherUpdateListener _IWeatherUpdateListener) {
        try {
    
            if (AppPreferenceManagerHandler.getWeatherApiRESTUrl(context) != null) {
                if(AppPreferenceManagerHandler.getTotalWeatherApiHTTPRequestSend(context)<ConfigAppHttp.MAX_HTTP_REQUEST_WEATHER_API) {
                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, true);
                    AppPreferenceManagerHandler.setTotalWeatherApiHTTPRequestSend(context,AppPreferenceManagerHandler.getTotalWeatherApiHTTPRequestSend(context)+1);
                    UtilsRestClient.sendHTTPRequestJsonPOST(request_json.toString(), KeysStringHandler.getInstance().HTTP_METHOD_GET_WEATHER_POST, AppPreferenceManagerHandler.getWeatherApiRESTUrl(context), new HttpRequestResponseListener() {
                        @Override
                        public void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json) {
                            if (response_code == KeysInteger.RESPONSE_CODE_SUCCESS) {
                                AppPreferenceManagerHandler.setTotalWeatherApiHTTPRequestSend(context,-1);
                                AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                                try {
                                    JSONObject jsonObject = response_in_json.getJSONObject(KeysStringHandler.getInstance().KEY_WEATHER_DATA_ROOT_RESULT);
                                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                                    if (jsonObject.getJSONObject(KeysStringHandler.getInstance().TAG_REQUEST_STATUS).getInt(KeysStringHandler.getInstance().KEY_REQUEST_STATUS) == 1) {
                                        
                                        // Both nested values arrive as JSON text inside strings,
                                        // so each is parsed again with new JSONObject. Because
                                        // this parsing comes before the delete, malformed text
                                        // throws before the old cached data is removed.
                                        JSONObject json_weather_info = new JSONObject(jsonObject.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO));
                                        JSONObject json_weather_forcast_info = new JSONObject(jsonObject.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY));
                                        
                                        // The cached result is cleared and replaced by this whole
                                        // result object, and the parsed weather and forecast
                                        // values are written next.
                                        DatabaseHandler.getDatabaseInstance(context).deleteAllWeatherJsonInfo();
                                        DatabaseHandler.getDatabaseInstance(context).insertWeatherJsonInfo(new WeatherJsonObjectInfo(jsonObject.toString()));
                                        
                                        DatabaseHandler.addWeatherDataToDB(context, json_weather_info, json_weather_forcast_info);
                                        // The broadcast and the listener come after every database
                                        // write, so receivers that read from the database see the
                                        // new data.
                                        BroadCastSender.broadCastWeatherUpdate(context);
                                        _IWeatherUpdateListener.onWeatherUpdate();
                                    }
                                    
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
    
                        @Override
                        public void onHttpResponceRecieve(int response_code, String response) {
                        
                        }
    
                        @Override
                        public void onHttpResponceCode(int response_code) {
                            // As with ads, a file-not-found answer refreshes credentials and
                            // reruns the method with the same request_json and listener. Each
                            // rerun counts another send against the weather cap.
                            if (response_code == KeysInteger.RESPONSE_CODE_FILE_NOT_FOUND) {
                                getGCApiCredential(context, new IGCApiCredentialListener() {
                                    @Override
                                    public void onCredentialSuccesfullyRecieve() {
                                        getWeatherData(context, request_json, _IWeatherUpdateListener);
                                    }
                                });
                            }
                        }
                    });
                }
                else{
                    // At the cap no request is sent, and the flag is cleared so nothing is left
                    // waiting on it.
                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                }
            } else {
                // With no weather URL stored, credentials are fetched first and the request is
                // repeated with the same request_json once they name one.
                getGCApiCredential(context, new IGCApiCredentialListener() {
                    @Override
                    public void onCredentialSuccesfullyRecieve() {
                        if (AppPreferenceManagerHandler.getWeatherApiRESTUrl(context) != null) {
                            getWeatherData(context, request_json, _IWeatherUpdateListener);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception while starting the request clears the flag, and onWeatherUpdate is not
            // called.
            AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
        }
    }
    
    
    /**
     * Asks the credential service for the URLs listed in ConfigAppHttp.getCredentialRequestList()
     * and stores those it recognises in preferences before calling the listener. The listener runs
     * only on a success response whose status is 1. Status 0, parse errors and other codes end
     * without it.
     */
    public static void getGCApiCredential(final Context context, final IGCApiCredentialListener _IGCApiCredentialListener) {
        // Each call counts one send, and the cap of three is what ends the 404 retries below; once
        // it is reached, no listener is ever called and the waiting caller stops.
        if(AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context)<ConfigAppHttp.MAX_HTTP_REQUEST_CREDENTIAL_API) {
            try {
                JSONObject request_json = new JSONObject();
                JSONArray require_credentialid_list = new JSONArray();
                // With two request entries whose IDs are a and b, the body becomes
                // {"MarketPlace":"<marketplace>","ListCredentialID":[{"CredentialID":a},{"CredentialID":b}]}.
                // An empty list sends an empty array.
                request_json.put("MarketPlace", ConfigMarket.MARKETPLACE + "");
                for (int k = 0; k < ConfigAppHttp.getCredentialRequestList().size(); k++) {
                    require_credentialid_list.put(new JSONObject().put("CredentialID", ConfigAppHttp.getCredentialRequestList().get(k).credentialID));
                }
                request_json.put("ListCredentialID", require_credentialid_list);
    
                AppPreferenceManagerHandler.setTotalCredentialApiHTTPRequestSend(context,AppPreferenceManagerHandler.getTotalCredentialApiHTTPRequestSend(context)+1);
                AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, true);
                UtilsRestClient.sendHTTPRequestJsonPOST(request_json.toString(), KeysStringHandler.getInstance().HTTP_METHOD_GET_API_CREDENTIAL_POST, AppPreferenceManagerHandler.getCredentialRESTUrl(context), new HttpRequestResponseListener() {
                    @Override
                    public void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json) {
                        if (response_code == KeysInteger.RESPONSE_CODE_SUCCESS) {
                            // Resetting to -1 rather than 0 gives the next round four sends before
                            // the cap: -1, 0, 1 and 2 each stay under the cap of 3, and 3 stops it.
                            AppPreferenceManagerHandler.setTotalCredentialApiHTTPRequestSend(context,-1);
                            try {
    
                                KeysString keysString = new KeysString();
    
                                JSONObject jsonObject = response_in_json.getJSONObject(KeysStringHandler.getInstance().KEY_CREDENTIAL_ROOT_RESULT);
    
                                JSONObject request_status = jsonObject.getJSONObject(keysString.TAG_REQUEST_STATUS);
                                JSONArray json_credential_array = new JSONArray();
    
                                // Only status values 0 and 1 are handled. Any other value skips
                                // the listener and leaves the flag as it was set before the
                                // request.
                                switch (request_status.getInt(keysString.KEY_REQUEST_STATUS)) {
                                    case 0:
    
                                        AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
    
                                        break;
                                    case 1:
    
                                        // The flag stays true on this path. The follow-up requests
                                        // that this class starts from the listener set and clear
                                        // it themselves.
                                        AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, true);
                                        json_credential_array = jsonObject.getJSONArray(KeysStringHandler.getInstance().TAG_CREDENTIAL_LIST);
    
                                        // Each entry is matched by its name value: 7 sets the
                                        // weather URL, 8 the IP location URL, 9 the weather
                                        // thumbnail URL and 12 the ads URL. Other values are
                                        // ignored, and a repeated value lets the last entry win.
                                        // An entry missing either key throws JSONException, which
                                        // stops the loop and skips the listener, but URLs stored
                                        // from earlier entries remain.
                                        for (int k = 0; k < json_credential_array.length(); k++) {
                                            if (json_credential_array.getJSONObject(k).getInt(KeysStringHandler.getInstance().TAG_CREDENTIAL_NAME) == 7) {
                                                AppPreferenceManagerHandler.setWeatheApiRestURL(context, json_credential_array.getJSONObject(k).getString(keysString.TAG_CREDENTIAL_INFO));
                                            }
                                            if (json_credential_array.getJSONObject(k).getInt(KeysStringHandler.getInstance().TAG_CREDENTIAL_NAME) == 8) {
                                                AppPreferenceManagerHandler.setIPLocationApiRESTUrl(context, json_credential_array.getJSONObject(k).getString(keysString.TAG_CREDENTIAL_INFO));
                                            }
                                            if (json_credential_array.getJSONObject(k).getInt(KeysStringHandler.getInstance().TAG_CREDENTIAL_NAME) == 9) {
                                                AppPreferenceManagerHandler.setWeatheThumbnailURL(context, json_credential_array.getJSONObject(k).getString(keysString.TAG_CREDENTIAL_INFO));
                                            }
                                            if (json_credential_array.getJSONObject(k).getInt(KeysStringHandler.getInstance().TAG_CREDENTIAL_NAME) == 12) {
                                                AppPreferenceManagerHandler.setWatchAppsAdsApiURL(context, json_credential_array.getJSONObject(k).getString(keysString.TAG_CREDENTIAL_INFO));
                                            }
                                        }
                                        // The listener runs even when none of the wanted URLs came
                                        // back. For that reason, the callers' first-time paths
                                        // check their URL again before rerunning.
                                        _IGCApiCredentialListener.onCredentialSuccesfullyRecieve();
                                        break;
                                }
                            } catch (JSONException e) {
                                AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                            }
                        }
                    }
    
                    @Override
                    public void onHttpResponceRecieve(int response_code, String response) {
    
                    }
    
                    @Override
                    public void onHttpResponceCode(int response_code) {
                        // This check uses the standard 404 constant. The retry passes the same
                        // listener, so the listener still fires if a later attempt succeeds.
                        if (response_code == HttpsURLConnection.HTTP_NOT_FOUND) {
                            getGCApiCredential(context, _IGCApiCredentialListener);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while building or sending the request clears the flag, and the
                // listener does not run.
                AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
            }
        }
        else {
            // At the cap nothing is sent and the listener is never called, so the caller's pending
            // retry stops here.
            AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
        }
        
    }
    
    
    /**
     * Sends a GET with an empty body to the stored IP location URL. It passes the listener a
     * CityInfoFromIP with only the city set, taken from the response field named by
     * KeysStringHandler.CITY.
     */
    public static void getCityFromIPLocationApi(final Context context, final IIPLocationListner locationListner) {
        try {
            
            // The request goes to the IP location URL stored from the credentials.
            if (AppPreferenceManagerHandler.getIPLocationApiRESTUrl(context) != null) {
                // When the IP location cap is reached, the else branch below clears the flag and
                // sends nothing.
                if(AppPreferenceManagerHandler.getTotalIpLocationApiHTTPRequestSend(context)<ConfigAppHttp.MAX_HTTP_REQUEST_IPLOCATION_API) {
                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, true);
                    AppPreferenceManagerHandler.setTotalIpLocationApiHTTPRequestSend(context,AppPreferenceManagerHandler.getTotalIpLocationApiHTTPRequestSend(context)+1);
                    UtilsRestClient.sendHTTPRequestJsonGET("",AppPreferenceManagerHandler.getIPLocationApiRESTUrl(context), new HttpRequestResponseListener() {
                        @Override
                        public void onHttpResponceCode(int response_code) {
                            // A file-not-found code refreshes credentials and runs this lookup
                            // again with the same listener, counting another send.
                            if (response_code == KeysInteger.RESPONSE_CODE_FILE_NOT_FOUND) {
                                getGCApiCredential(context, new IGCApiCredentialListener() {
                                    @Override
                                    public void onCredentialSuccesfullyRecieve() {
                                        getCityFromIPLocationApi(context, locationListner);
                                    }
                                });
                            }
                        }
    
                        @Override
                        public void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json) {
                            // Unlike the weather handler, this one does not check response_code.
                            // Any JSON response resets the counter and the flag and is read for
                            // the city field.
                            AppPreferenceManagerHandler.setTotalIpLocationApiHTTPRequestSend(context,-1);
                            AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                            try {
                                CityInfoFromIP cityInfoFromIP = new CityInfoFromIP();
                                cityInfoFromIP.setCity(response_in_json.getString(KeysStringHandler.getInstance().CITY));
                            
                                locationListner.onGetLocationListner(cityInfoFromIP);
                            } catch (JSONException e) {
                                // A response without the city field ends here, and the listener is
                                // not called.
                                e.printStackTrace();
                            }
                        }
                    
                        @Override
                        public void onHttpResponceRecieve(int response_code, String response) {
                        
                        }
                    });
                }
                else{
                    AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
                }
                
            } else {
                // With no stored URL, credentials are fetched first. The URL is checked again
                // after they arrive, so a credential list that lacks it does not start this method
                // again.
                getGCApiCredential(context, new IGCApiCredentialListener() {
                    @Override
                    public void onCredentialSuccesfullyRecieve() {
                        if (AppPreferenceManagerHandler.getIPLocationApiRESTUrl(context) != null) {
                            getCityFromIPLocationApi(context, locationListner);
                        }
                    }
                });
            }
            
        } catch (Exception e) {
            // An exception while starting the request clears the flag so it is not left true after
            // a failed start.
            AppPreferenceManagerHandler.setRESTServiceCallingStatus(context, false);
        }
    }
    
    
}
