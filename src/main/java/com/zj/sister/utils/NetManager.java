package com.zj.sister.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class NetManager {

    private Context context;

    public NetManager(Context context) {
        this.context = context;
    }


    public boolean isOpenNetwork() {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
        try {
            Socket socket = new Socket();
            InetAddress address = InetAddress.getByName("8.8.8.8");
            SocketAddress socketAddress = new InetSocketAddress(address, 53);
            socket.connect(socketAddress, 5000);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
