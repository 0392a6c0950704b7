package sp.is9.eu.net;

import ei2tseest.a5a2sN;
import ei2tseest.ip;
import eaN.o5_2;
import eaN.oio_2;
import app.config.BytesHelper;
import sp.is9.eu.request.core.Transformer;

import java.nio.charset.Charset;

/**
 * A transformer that reads the body of a HTTP response and hands its content
 * to {@link #handleBody(String)}, leaving the response itself unchanged.
 */
public abstract class ResponseBodyHandler implements Transformer<ip, a5a2sN> {

    @Override
    public a5a2sN transformResponse(a5a2sN response) {
        o5_2 buffer = null;
        if (response == null) {
            handleBody(null);
            return null;
        }

        oio_2 s = response.i6oN().i69();
        try {
            s.request(Long.MAX_VALUE);
            buffer = s.eu();
            handleBody(buffer.clone().poeNN(Charset.forName(BytesHelper.concat(new byte[]{}, new byte[]{}))));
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
