package api;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelnelio.watafakecall.WatAFakeApp;

import app.util.PrefsHelper;
import model.CelebsResponse;
import network.ResponseCallback;

/**
 * Hands the answer of one request to the callback, then stops that request's queue.
 */
class CelebsRequestListener implements Response.Listener<String>, Response.ErrorListener {
    final RequestQueue queue;
    final String tag;
    final ResponseCallback<CelebsResponse> callback;

    CelebsRequestListener(RequestQueue queue, String tag, ResponseCallback<CelebsResponse> callback) {
        this.queue = queue;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onResponse(String json) {
        queue.stop();
        PrefsHelper.writeString(WatAFakeApp.getAppContext(), tag, json);
        callback.onSuccess(tag, new Gson().fromJson(json, CelebsResponse.class));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        queue.stop();
        callback.onError(tag, error);
    }
}
