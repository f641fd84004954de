/*
 * Abstract analyzer that decides, on each location fix, which POIs of the inherited pois list to
 * announce and which to drop. onLocation runs three locked passes in order: it refreshes each
 * POI's stored distance and bearing, tests non-active POIs with shouldAnnounce and hands them to
 * the subclass's announce, then prunes far POIs from activeIds and from the list. findCandidate
 * separately reports the nearest miniature POI into one reused InformStatus. An optional PoiFilter
 * set through configure changes the announce rules.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.filter.PoiFilter;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

public abstract class PoiAnalyzer2 extends PoiAnalyzer implements FilterablePoiAnalyzer {
    protected PoiFilter filter2;
    /**
     * IDs of POIs already announced; checkCandidates skips them and removeFarPois drops them
     * beyond 2 km.
     */
    protected List<Long> activeIds = new ArrayList<>();
    /**
     * Ignored IDs are never pruned by distance and never chosen by findCandidate.
     */
    protected List<Long> ignoredIds = new ArrayList<>();
    /**
     * A single instance that every findCandidate call fills and returns.
     */
    protected InformStatus result = new InformStatus();
    private List<PoiUpdateListener> listeners = new ArrayList<>();

    public PoiAnalyzer2(PoiInfoListener callback) {
        super(callback);
    }

    @Override
    public void onLocation(Location location) {
        // The order matters because shouldAnnounce and findCandidate read the distance and course
        // stored by the first pass.
        updateDistances(location);
        checkCandidates(location);
        removeFarPois(location);
    }

    private void updateDistances(Location location) {
        synchronized (pois) {
            for (AbstractPoi tpoi : pois) {
                Poi poi = (Poi) tpoi;
                poi.setDistance(GeoUtils.distanceMetersTo(location, poi.getCoordinates()));
                poi.setCourse(GeoUtils.relativeBearing(location, poi.getCoordinates()));
            }
        }
    }

    private void checkCandidates(Location location) {
        synchronized (pois) {
            for (AbstractPoi tpoi : pois) {
                Poi poi = (Poi) tpoi;
                // Aktywne POI ogłaszamy ponownie tylko dla końca odcinka
                if (activeIds.contains(poi.getPoiId2())
                        && (!activeIds.contains(poi.getPoiId2()) || poi.isOmit() || !poi.getPoiType2().equals(PoiType.SECTION_POI_END))) {
                    continue;
                }
                if (shouldAnnounce(location, poi)) {
                    announce(location, poi);
                }
            }
        }
    }

    /**
     * Autostop bez filtra aktywuje sie do 500m.
     */
    protected boolean shouldAnnounce(Location location, Poi poi) {
        boolean result = false;
        if (poi != null && poi.isInform2()) {
            final float speed = location.getSpeed();
            final float course = poi.getCourse2();

            // With a filter, an autostop uses the stored distance up to 7 km; without one, it uses
            // a fresh measurement up to 500 m.
            if (poi.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
                if (filter2 != null) {
                    //dopoki zwraca true, uznaj poi za aktualny
                    Logger.logInfo("PoiAnalyzer: AUTOSTOP: " + poi.getDistance2());
                    if (filter2.filter(poi, false)) {
                        //odleglosc dla autostopa to maksimum 7km.
                        if (poi.getDistance2() <= 7_000) {
                            result = true;
                        }
                    }
                } else {
                    if (GeoUtils.distanceMetersTo(location, poi.getCoordinates()) <= 500) {
                        result = true;
                    }
                }
            } else {
                int distance = 2_000;

                //sprawdz odleglosc badz poligon.
                if (poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
                    distance = 20_000;
                }

                //idziemy wystarczajaco szybko? Wlasciwy kierunek? Wystarczajaco blisko?
                if (speed >= SpeedUnits.kmhToMs(10) && (course >= 0 && course <= 60 || course >= 300 && course <= 360) && poi.getDistance2() < distance) {
                    // A non-empty polygon alone decides, skipping both the speed-based distance
                    // and the filter.
                    if (poi.getPolygon().count() > 0) {
                        if (Polygon.isCoordinatesInPolygon(poi.getPolygon(), new Coordinates(location))) {
                            result = true;
                        }
                    } else {
                        // Speed is truncated to whole m/s first, e.g. 20.7 m/s becomes 20, giving
                        // 800 m.
                        int dynamicDistance = distanceForSpeed((int) location.getSpeed());
                        if (poi.getDistance2() <= dynamicDistance) {
                            if (filter2 == null) {
                                result = true;
                            } else {
                                result = filter2.filter(poi, true);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    public int distanceForSpeed(int ms) {
        // Multiplying m/s by 3.6 gives km/h, dividing by 3600 gives km per second, and times 40
        // gives the km covered in 40 s; e.g. 25 m/s gives 90 km/h, 0.025 km/s, 1 km and so 1000 m,
        // which makes the result 40 × ms.
        double speed = (ms * 3.6) / 3600.0;
        double distance = speed * 40;
        return (int) Math.round(distance * 1000.0);
    }

    protected abstract void announce(Location location, Poi poi);

    private void removeFarPois(Location location) {
        synchronized (pois) {
            List<Poi> toRemove = new ArrayList<>();

            for (AbstractPoi tpoi : pois) {
                Poi poi = (Poi) tpoi;
                // Ignored POIs stay in the list at any distance.
                if (!ignoredIds.contains(poi.getPoiId2())) {
                    final int distance = GeoUtils.distanceMetersTo(location, poi.getCoordinates());

                    // Autostops within 7 km skip both pruning steps.
                    if (poi.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
                        if (distance <= 7_000) {
                            continue;
                        }
                    }

                    // Beyond 2 km the POI leaves activeIds but stays in the list, so it can be
                    // announced again if the driver comes back.
                    if (distance > 2_000) {
                        // Zostaw nastepny POI, chyba, że oddaliles sie zbyt daleko
                        if (activeIds.contains(poi.getPoiId2())) {
                            Logger.logError("removeUnusedPois (2 km): " + poi.toString());
                            activeIds.remove(poi.getPoiId2());
                        }
                    }

                    if (distance >= 10_000) {
                        toRemove.add(poi);
                    }
                }
            }

            // Usunąć POI obecnie oddalone powyżej 10 km
            for (Poi poi : toRemove) {
                pois.remove(poi);

                activeIds.remove(poi.getPoiId2());
            }
        }
    }

    @Override
    public void onPoisUpdated(PoiAnalyzerType type, List<AbstractPoi> pois) {
        // Forwards to each registered PoiUpdateListener in order.
        for (PoiUpdateListener listener : listeners) {
            listener.onPoisUpdated(type, pois);
        }
    }

    @Override
    public InformStatus findCandidate(Location location) {
        synchronized (pois) {
            int minDistance = Integer.MAX_VALUE;
            Poi candidate = null;

            // Picks the nearest miniature POI that is not ignored and lies within the filter's
            // maximum distance, in meters. A section start behind the driver is skipped.
            for (AbstractPoi tpoi : pois) {
                Poi poi = (Poi) tpoi;

                if (poi.getPoiType2().equals(PoiType.SECTION_POI_START)) {
                    // A section start whose bearing lies strictly between 90 and 270 degrees is
                    // behind the driver.
                    if (poi.getCourse2() > 90 && poi.getCourse2() < 270) {
                        continue;
                    }
                }

                int maxDistance = getFilter().getMaxDistance();

                if (poi.getDistance2() <= maxDistance && !ignoredIds.contains(poi.getPoiId2()) && poi.isMiniature2()) {
                    // The strict comparison keeps the first POI found when two have equal
                    // distances.
                    if (poi.getDistance2() < minDistance) {
                        minDistance = poi.getDistance2();
                        candidate = poi;
                    }
                }
            }

            // Selection uses the distances stored by the last updateDistances, but fillResult
            // measures again from this location.
            return fillResult(location, candidate);
        }
    }

    private InformStatus fillResult(Location location, Poi poin) {
        // NO_POI zeroes the course, distance and id but does not touch the POI type.
        if (poin == null) {
            result.setState(InformState.NO_POI);
            result.setCourse(0);
            result.setDistance(0);
            result.setPoiId(0L);
        } else {
            int bearing = GeoUtils.relativeBearing(location, poin.getCoordinates());
            int distance = GeoUtils.distanceMetersTo(location, poin.getCoordinates());

            result.setState(InformState.INFORMING);
            result.setPoiType(poin.getPoiType2());
            result.setCourse(bearing);
            result.setDistance(distance);
            result.setPoiId(poin.getPoiId2());
        }

        return result;
    }

    public void setFilter(PoiFilter filter) {
        this.filter2 = filter;
    }

    @Override
    public void configure(PoiFilter filter) {
        // Passing null switches shouldAnnounce to its unfiltered rules.
        setFilter(filter);
    }
}
