package api;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelnelio.watafakecall.WatAFakeApp;

import model.CelebsResponse;
import network.ApiConfig;
import network.ResponseCallback;

/**
 * Gets the celebrity list from ApiConfig.BASE_URL. The raw JSON is kept in the prefs under the tag
 * before the callback runs.
 */
public class CelebsFetcher {

    public void fetch(String tag, ResponseCallback<CelebsResponse> callback) {
        RequestQueue queue = Volley.newRequestQueue(WatAFakeApp.getAppContext());
        CelebsRequestListener listener = new CelebsRequestListener(queue, tag, callback);
        queue.add(new StringRequest(ApiConfig.BASE_URL + "celebs.json", listener, listener));
    }
}
