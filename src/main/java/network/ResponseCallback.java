package network;

import com.android.volley.VolleyError;

/**
 * Result of a request, called on the main thread with the tag the request was made under.
 */
public interface ResponseCallback<T> {

    void onSuccess(String tag, T response);

    void onError(String tag, VolleyError error);
}
