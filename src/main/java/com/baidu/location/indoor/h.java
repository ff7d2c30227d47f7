package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

class h implements q.a {
    final g a;

    h(g outer) {
        a = outer;
    }

    @Override
    public void a(BDLocation location) {
        if (a.f()) {
            // After more than 20 s since ad.c while ad.e is under 10 s old, the reported fix is
            // downgraded to type 61 and its indoor floor and building are cleared.
            if (a.ad != null && System.currentTimeMillis() - a.ad.c > 20000L && System.currentTimeMillis() - a.ad.e < 10000L) {
                location.setLocType(61);
                location.setFloor(null);
                location.setBuildingID(null);
                location.setBuildingName(null);
            }
            // The copy carries GPS satellite, speed, altitude and direction when a GPS string is
            // available; the original location goes on to ae unchanged by them.
            BDLocation fused = new BDLocation(location);
            if (com.baidu.location.f.f.a().j()) {
                String gpsInfo = com.baidu.location.f.f.a().g();
                if (gpsInfo != null) {
                    BDLocation gpsLocation = new BDLocation(gpsInfo);
                    fused.setLocType(61);
                    fused.setSatelliteNumber(gpsLocation.getSatelliteNumber());
                    fused.setSpeed(gpsLocation.getSpeed());
                    fused.setAltitude(gpsLocation.getAltitude());
                    fused.setDirection(gpsLocation.getDirection());
                }
            }
            g.access$11800(a, fused, 29);
            a.ae.a(location);
        }
        long now = System.currentTimeMillis();
        // When both ad.c and ad.e are more than 30 s old, d() is called whether or not f() held.
        if (a.ad != null && now - a.ad.c > 30000L && now - a.ad.e > 30000L) {
            a.d();
        }
    }
}
