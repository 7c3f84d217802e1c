package com.selvavo.pikaplay.viewholder;

import com.selvavo.pikaplay.data.Response;

/**
 * EventBus event carrying the game that was opened, posted sticky by the adapters.
 */
public class ResponseEvent {

    private final Response response;

    public ResponseEvent(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
