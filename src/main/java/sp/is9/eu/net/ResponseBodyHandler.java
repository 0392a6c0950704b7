package sp.is9.eu.net;

import okhttp3.Response;
import okhttp3.Request;
import okio.Buffer;
import okio.BufferedSource;
import app.config.BytesHelper;
import sp.is9.eu.request.core.Transformer;

import java.nio.charset.Charset;

/**
 * A transformer that reads the body of a HTTP response and hands its content
 * to {@link #handleBody(String)}, leaving the response itself unchanged.
 */
public abstract class ResponseBodyHandler implements Transformer<Request, Response> {

    @Override
    public Response transformResponse(Response response) {
        Buffer buffer = null;
        if (response == null) {
            handleBody(null);
            return null;
        }

        BufferedSource s = response.body().source();
        try {
            s.request(Long.MAX_VALUE);
            buffer = s.buffer();
            handleBody(buffer.clone().readString(Charset.forName(BytesHelper.concat(new byte[]{}, new byte[]{}))));
        } catch (java.io.IOException e) {
            handleBody(null);
        } finally {
            if (buffer != null) buffer.close();
        }

        return response;
    }

    /**
     * Handles the body content
     *
     * @param bodyContent the body content of the response
     */
    public abstract String handleBody(String bodyContent);
}
