/*
 * Stand-in for the app's server (no registry serves it): points the app's API settings at a
 * running StubServer. Call before App starts (before Koin builds the Retrofit of APP_DOMAIN).
 */
package server;

import com.pelvavex.live.im.api.OIMAPIConstants;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.postgrad.student.model.remote.ApiKt;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class ApiSettings {
    /** Host of MainRepo's protocol-relative update-file URL "//upgrade.example/postgrad/student/android/…". */
    public static final String UPGRADE_HOST = "upgrade.example";
    /** The live service's object store: its buckets are hosts "<bucket>.oss.example" (log uploads). */
    public static final String OSS_HOST = "oss.example";
    /** Host of the message module's avatar URLs "http://static.example/student_service/…" (MessageUserInfoContorl). */
    public static final String STATIC_HOST = "static.example";

    private ApiSettings() {
    }

    /**
     * Sets BASE_URL (SELECT_SCHOOL_BASE_URL follows it), APP_DOMAIN and the live API's
     * ZGLAPIConstants.HOST (the live Retrofit is built anew) to the server, and routes
     * the update-file host to it: the JVM's default ProxySelector sends requests for
     * UPGRADE_HOST, STATIC_HOST (and the object store's buckets, *.OSS_HOST) through the server (an HTTP
     * proxy request "GET http://upgrade.example/… ",
     * which the server answers by path), every other host as before. OkHttp clients built after
     * this call pick that selector up, so MainRepo's URL stays as written. The IM SDK's host
     * (OIMAPIConstants.HOST) becomes the server's "im/"; its Retrofit is built anew with it. The
     * mall's erp and shop API hosts of the live room's sale part (ZGLSaleUrl) become the server's
     * "mall/erp/" and "mall/shop/".
     */
    public static void useServer(StubServer server) {
        ApiKt.setBASE_URL(server.baseUrl());
        ApiKt.setAPP_DOMAIN(server.appDomain());
        com.pelvavex.live.api.ZGLAPIConstants.HOST = server.baseUrl() + LiveModule.LIVE;
        com.pelvavex.live.api.ZGLRetrofitManager.reset();
        HostRoute.install().port = server.port();
        OIMAPIConstants.HOST = server.baseUrl() + ImModule.PREFIX;
        OIMRetrofitManager.reset();
        com.pelvavex.live.util.ZGLSaleUrl.sErpHost = server.baseUrl() + LiveRoomModule.ERP;
        com.pelvavex.live.util.ZGLSaleUrl.sShopHost = server.baseUrl() + LiveRoomModule.SHOP;
    }

    /** Sends UPGRADE_HOST and STATIC_HOST to the stand-in, everything else to the selector that was the default. */
    static final class HostRoute extends ProxySelector {
        private final ProxySelector previous;
        volatile int port;

        private HostRoute(ProxySelector previous) {
            this.previous = previous;
        }

        static synchronized HostRoute install() {
            ProxySelector current = ProxySelector.getDefault();
            if (current instanceof HostRoute) return (HostRoute) current;
            HostRoute route = new HostRoute(current);
            ProxySelector.setDefault(route);
            return route;
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
            if ((UPGRADE_HOST.equals(host) || STATIC_HOST.equals(host) || host.endsWith("." + OSS_HOST)) && port > 0) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }
            return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            if (previous != null) previous.connectFailed(uri, sa, e);
        }
    }
}
