/*
 * Holds the JSON-RPC envelope shared by requests and responses: the protocol version, a request id
 * and the method name.
 */
package org.obsanor.enjin.internal;

import java.util.Random;

public class EnjinWrapper {
    
    protected static final Random random = new Random();
    
    private int id;
    private String jsonrpc;
    private String method;
    
    protected EnjinWrapper() {
    }
    
    protected EnjinWrapper(String method) {
        jsonrpc = "2.0";
        // The id is a random int. A response is later matched to its request only by comparing
        // these ids for equality.
        id = random.nextInt();
        this.method = method;
    }
    
    public int getId() {
        return id;
    }
    
    public String getJsonRpc() {
        return jsonrpc;
    }
    
    public String getMethod() {
        return method;
    }
}
