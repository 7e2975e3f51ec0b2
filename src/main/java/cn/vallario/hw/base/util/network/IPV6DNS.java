/*
 * Resolves host names for OkHttp through the system resolver and returns all resolved addresses,
 * with IPv4 entries placed ahead of IPv6 ones so IPv4 is tried first.
 */
package cn.vallario.hw.base.util.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class IPV6DNS implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> inetAddresses = new ArrayList<>();
            List<InetAddress> originAddresses = Arrays.asList(InetAddress.getAllByName(hostname));
            // IPv4 addresses are put in front of IPv6 ones
            for (InetAddress inet : originAddresses) {
                if (inet instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 entries among themselves, so
                    // [v6a, v4a, v4b] becomes [v4b, v4a, v6a], while IPv6 entries keep their
                    // order.
                    inetAddresses.add(0, inet);
                } else {
                    inetAddresses.add(inet);
                }
            }
            return inetAddresses;
        } catch (NullPointerException e) {
            // A NullPointerException from resolution is rethrown as the UnknownHostException this
            // method declares, with the original kept as the cause.
            UnknownHostException unknownHostException = new UnknownHostException("");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
