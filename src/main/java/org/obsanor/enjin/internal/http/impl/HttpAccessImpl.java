/*
 * Handles the HTTP exchange with OkHttp. The post data is converted to JSON with the project's
 * Gson setup, sent as an application/json POST, and the whole response body is read back as a
 * string.
 */
package org.obsanor.enjin.internal.http.impl;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.obsanor.enjin.internal.gson.GsonFactory;
import org.obsanor.enjin.internal.http.IHttpAccess;

public class HttpAccessImpl implements IHttpAccess {
    
    private OkHttpClient client;
    private Gson gson;
    
    public HttpAccessImpl() {
        client = new OkHttpClient();
        gson = GsonFactory.create();
    }
    
    @Override
    public String getString(String url, Object postData) throws IOException {
        String postString = gson.toJson(postData);
        Request request = new Request.Builder()//
                .url(url)//
                .post(RequestBody.create(MediaType.parse("application/json"), postString))//
                .build();
        
        // Try-with-resources closes the body after reading. The body text is returned whatever the
        // HTTP status, and only I/O failures reach the caller, as IOException.
        try (ResponseBody response = client.newCall(request).execute().body()) {
            return response.string();
        }
    }
}
