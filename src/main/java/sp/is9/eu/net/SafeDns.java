package sp.is9.eu.net;

import app.config.BytesHelper;

import ei2tseest.ei2tseest_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class SafeDns implements ei2tseest_2 {
    static {
        String t = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return ei2tseest_2.eu_4.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
