package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Handler;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Server stand-in, the white list of scanning devices: login and the token exchange tell a device
 * whether it is on the list ({@code whiteSnStatus} 1, else 0), which the app's hardware scanning
 * requires. The real list is kept by the maker for the handhelds it sells and can't be had, so the
 * list starts empty and only a test's {@link #whiteList} puts a device on it, by the name the
 * server knows it by (its serial number, else its IMEI, else the app's device id: a seat's
 * {@code lastBindDeviceUuid}). It also keeps the position trace each device uploads for its staff
 * (records "StaffTrace": one per position, with the device and the staff) and the usage events it
 * reports (records "UsageEvent", the event JSON as sent, Base64 in "data").
 */
public final class Devices {
    private final Set<String> whiteListed = new HashSet<>();

    /** Adds the white-list status to the answers of login and the token exchange; takes the trace uploads. */
    void register(OperatorServer server, Map<String, Handler> routes) {
        routes.put("crm/crm_staff/trace/report", c -> {
            for (JsonObject p : J.objects(J.arr(c.body, "positionList"))) {
                JsonObject point = p.deepCopy();
                point.addProperty("deviceNo", J.str(c.body, "deviceNo"));
                point.addProperty("staffId", c.staff());
                point.addProperty("staffName", J.str(c.body, "staffName"));
                server.records.add(c.corp(), "StaffTrace", point);
            }
            return new Reply(null);
        });
        routes.put("kp-server-et/et/upload_et_data_post", c -> {
            server.records.add(c.corp(), "UsageEvent", J.obj("data", J.str(c.body, "data")));
            return new Reply(null);
        });
        for (String path : new String[] {"auth/pai_fa/app/login", "auth/pai_fa/app/exchange"}) {
            Handler answer = routes.get(path);
            routes.put(path, c -> {
                Reply r = answer.handle(c);
                if (r.data instanceof JsonObject) {
                    ((JsonObject) r.data).addProperty("whiteSnStatus", whiteListed(Auth.device(c)) ? 1 : 0);
                }
                return r;
            });
        }
    }

    private synchronized boolean whiteListed(String device) {
        return device != null && whiteListed.contains(device);
    }

    /** For tests only: puts a device on the white list from its next login or token exchange. */
    public synchronized void whiteList(String device) {
        whiteListed.add(device);
    }
}
