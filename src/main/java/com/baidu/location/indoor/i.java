package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class i implements n.a {
    final g a_4;

    i(g outer) {
        a_4 = outer;
    }

    @Override
    public synchronized void a(double x, double y, double direction, long timestamp) {
        if (!a_4.n)
            return;
        // J is set to 0.4 before the n check can fail only in that the early return skips it.
        a_4.J = 0.4D;
        a_4.ad.a(x, y, direction, timestamp);
        double[] result = com.baidu.location.indoor.mapversion.a.a.a(a_4.w_2, x, y, direction);
        // Only a result whose first element is exactly 0 is used; -1 and every other value are
        // dropped.
        if (result != null && result[0] != -1.0D && result[0] == 0.0D) {
            a_4.I = result[2];
            a_4.H = result[1];
            // M is cleared once it holds more than 50 entries, so it never grows past 51.
            if (a_4.M.size() > 50)
                a_4.M.clear();
            a_4.M.add(a_4.new h(a_4.j.d(), x, direction, y));
            a_4.u++;
            try {
                BDLocation location = new BDLocation();
                location.setLocType(161);
                location.setLatitude(result[2]);
                location.setLongitude(result[1]);
                location.setDirection((float) direction);
                Date date = new Date();
                location.setTime(a_4.b_3.format(date));
                location.setFloor(a_4.w_2);
                location.setBuildingID(a_4.x);
                location.setBuildingName(a_4.z);
                location.setParkAvailable(a_4.C);
                location.setIndoorLocMode(true);
                // This radius is always replaced by result[5] a few lines below.
                if (a_4.T)
                    location.setRadius(8.0F);
                else
                    location.setRadius(15.0F);
                location.setFusionLocInfo("res", result);
                location.setRadius((float) result[5]);
                location.setDirection((float) result[6]);
                location.setSpeed((float) result[8]);
                location.setNetworkLocationType("dr");
                // The "dr2" copy goes to U when U reports c(), otherwise straight through
                // access$11800 with 21.
                BDLocation copy = new BDLocation(location);
                copy.setNetworkLocationType("dr2");
                if (a_4.U == null || !a_4.U.c())
                    g.access$11800(a_4, copy, 21);
                else
                    a_4.U.a(copy);
                // If ad rejects the "dr" location, d() is called; exceptions in this block are
                // swallowed.
                boolean accepted = g.e.access$10900(a_4.ad, location, result[5], "dr");
                if (!accepted)
                    a_4.d();
            } catch (Exception e) {
            }
        }
    }
}
