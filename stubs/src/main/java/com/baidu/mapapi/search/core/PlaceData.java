/*
 * Part of the stand-in for the Baidu map, location and search SDKs (com.baidu), which no registry
 * serves: the small set of places that reverse geocoding, place search and location read, and the
 * device's position. The position is the setting "baidu.location" (a system property: "lat,lng" in
 * bd09ll, or "off" for a device that cannot locate itself); without it, the first place below.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {

    public static final String POSITION_SETTING = "baidu.location";

    /** name | address | province | city | district | latitude | longitude (bd09ll). */
    private static final String PLACES = ""
            + "天安门广场|东城区东长安街|北京市|北京市|东城区|39.915119|116.403963\n"
            + "王府井步行街|东城区王府井大街|北京市|北京市|东城区|39.917723|116.418261\n"
            + "北京站|东城区毛家湾胡同甲13号|北京市|北京市|东城区|39.910343|116.434255\n"
            + "国家图书馆|海淀区中关村南大街33号|北京市|北京市|海淀区|39.949441|116.331889\n"
            + "北京大学|海淀区颐和园路5号|北京市|北京市|海淀区|39.998877|116.316833\n"
            + "首都图书馆|朝阳区东三环南路88号|北京市|北京市|朝阳区|39.873560|116.468985\n"
            + "外滩|黄浦区中山东一路|上海市|上海市|黄浦区|31.245105|121.496967\n"
            + "人民广场|黄浦区人民大道|上海市|上海市|黄浦区|31.237015|121.481598\n"
            + "上海图书馆|徐汇区淮海中路1555号|上海市|上海市|徐汇区|31.213122|121.451702\n"
            + "广州塔|海珠区阅江西路222号|广东省|广州市|海珠区|23.112530|113.330873\n"
            + "广州图书馆|天河区珠江东路4号|广东省|广州市|天河区|23.123354|113.332229\n"
            + "北京路步行街|越秀区北京路|广东省|广州市|越秀区|23.130209|113.275724\n";

    private static final List<PoiInfo> ALL = parse();

    private PlaceData() {
    }

    private static List<PoiInfo> parse() {
        List<PoiInfo> places = new ArrayList<>();
        for (String line : PLACES.split("\n")) {
            String[] f = line.split("\\|");
            places.add(new PoiInfo(f[0], f[1], f[2], f[3], f[4],
                    new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]))));
        }
        return Collections.unmodifiableList(places);
    }

    public static List<PoiInfo> all() {
        return ALL;
    }

    /** The device's position from the setting, or null when it is "off". */
    public static LatLng devicePosition() {
        String setting = System.getProperty(POSITION_SETTING, "").trim();
        if (setting.isEmpty()) {
            return ALL.get(0).getLocation();
        }
        if (setting.equalsIgnoreCase("off")) {
            return null;
        }
        String[] f = setting.split(",");
        return new LatLng(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()));
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double radius) {
        List<PoiInfo> places = new ArrayList<>();
        for (PoiInfo place : ALL) {
            if (distance(point, place.getLocation()) <= radius) {
                places.add(place);
            }
        }
        places.sort(Comparator.comparingDouble(place -> distance(point, place.getLocation())));
        return places;
    }

    /** A city name without its "市", so that "北京" and "北京市" match. */
    public static String cityKey(String city) {
        city = city == null ? "" : city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
