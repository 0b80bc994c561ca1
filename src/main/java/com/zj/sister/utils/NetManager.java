/*
 * Checks connectivity two ways: isOpenNetwork asks ConnectivityManager whether an active network
 * is available, and isAvailable tries a real TCP connection to the app's server host.
 */
package com.zj.sister.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zj.sister.network.Const;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;

public class NetManager {

    private Context context;

    public NetManager(Context context) {
        this.context = context;
    }


    public boolean isOpenNetwork() {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network, as in airplane mode, gives false.
        if (conManager == null) {
            return false;
        }
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isAvailable();
    }

    public boolean isAvailable() {
        Socket socket = new Socket();
        try {
            // The probe is the app's server (host.properties, or the system property sister.host).
            URL host = new URL(Const.host());
            InetAddress address = InetAddress.getByName(host.getHost());
            // Uses the URL's explicit port, or else the scheme default, e.g. 443 for https.
            SocketAddress socketAddress = new InetSocketAddress(address, host.getPort() != -1 ? host.getPort() : host.getDefaultPort());
            // Blocks up to 5000 ms for the connect only, not for the DNS lookup above. Android
            // throws NetworkOnMainThreadException on the main thread, so call this from a worker
            // thread. Any IOException, an unknown host included, gives false.
            socket.connect(socketAddress, 5000);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
