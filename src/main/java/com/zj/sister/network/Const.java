package com.zj.sister.network;

import com.zj.sister.utils.StringUtil;

import java.io.InputStream;
import java.util.Properties;

/**
 * Server addresses. One host (host.properties, or the system property sister.host) serves the user
 * API under /api, the staff API under /work, resources under /res and the site pages at its root.
 */
public class Const {
    private static final String FILE_HOST;

    static {
        Properties properties = new Properties();
        try (InputStream in = Const.class.getResourceAsStream("host.properties")) {
            if (in != null) properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FILE_HOST = properties.getProperty("host");
    }

    /**
     * 服务器地址，不带结尾的 "/"
     */
    public static String host() {
        String host = System.getProperty("sister.host", FILE_HOST);
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /**
     * 资源地址：相对路径加上资源域名，http(s) 地址原样返回，空值返回 ""
     */
    public static String getUrl(String path) {
        if (StringUtil.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return host() + "/res" + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * 流程地址：isRoot 为站点根目录，否则为员工接口目录；path 不带开头的 "/"
     */
    public static String workApi(String path, boolean isRoot) {
        return host() + (isRoot ? "/" : "/work/") + path;
    }
}
