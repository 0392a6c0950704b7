package sp.eaN.loader;

import app.net.packet.Packet;
import app.network.http.Response;

// Turns the HTTP response of a packet into the client's result.
public abstract class Loader<T> {
    public Packet packet;

    public void bind(Packet packet) {
        this.packet = packet;
    }

    public abstract Response<T> load(okhttp3.Response response);
}
