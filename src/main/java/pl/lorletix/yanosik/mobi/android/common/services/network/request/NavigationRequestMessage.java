package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.NavigationRequestProto;
import pl.lorletix.protocol.messages.NavigationRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Zapytanie o trase.
 *
 */
public class NavigationRequestMessage extends RequestMessage {

    /**
     * Współrzędne startowe.
     */
    private Coordinates start;

    /**
     * Współrzędne końcowe.
     */
    private Coordinates end;

    /**
     * Informacja czy należy pominąć trasy płatne.
     */
    private boolean noToll;

    /**
     * Informacja czy należy pominąc odcinki autostradowe
     */
    private boolean noHighway;

    /**
     * Typ trasy.
     */
    private RouteType routeType;

    /**
     * Aktualny kurs użytkownika
     */
    private int course;

    /**
     * Aktualna predkosc
     */
    private int speed;

    /**
     * Dlugosc przesylanych danych segmentów.
     */
    private int segmentDetailsLength;

    /**
     * true, jezeli stwierdzono, ze uzytkownik zboczyl z trasy
     */
    private boolean outOfTheRoute;

    /**
     * Every navigation request is sent over the SOCKET_KAFKA connection type, set once at
     * construction.
     */
    public NavigationRequestMessage() {
        setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    /**
     * Builds the wire message. start, end and routeType must be set first: each is dereferenced
     * here, so a null one throws NullPointerException.
     */
    @Override
    public dz createProtobufObject() {
        final NavigationRequestProtoBuilder protoMessage = NavigationRequestProto.newBuilder();
        // A new ClientInfoRequest is built on every call instead of being kept in the message.
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        protoMessage.setStart((CoordinatesProto) this.start.createProtobufObject());
        protoMessage.setEnd((CoordinatesProto) this.end.createProtobufObject());
        protoMessage.setNoToll(this.noToll);
        protoMessage.setNoHighway(this.noHighway);
        // The route type goes out as its numeric code, not as the enum.
        protoMessage.setRouteType(routeType.getCode());
        // course, speed and segmentDetailsLength are sent as they stand; if their setters were
        // never called, they go out as 0.
        protoMessage.setCourse(course);
        protoMessage.setSpeed(speed);
        protoMessage.setSegmentDetailsLength(segmentDetailsLength);
        // outOfTheRoute defaults to false, so a request that never calls setOutOfTheRoute reports
        // the user as still on the route.
        protoMessage.setOutOfTheRoute(outOfTheRoute);
        return protoMessage.build();
    }

    /**
     * Ustawia współrzędne startowe.
     *
     * @param startCoordinates
     *            Miejsce startowe.
     */
    public void setStart(final Coordinates startCoordinates) {
        this.start = startCoordinates;
    }

    /**
     * Ustawia współrzędne końcowe.
     *
     * @param endCoordinates
     *            Miejsce docelowe.
     */
    public void setEnd(final Coordinates endCoordinates) {
        this.end = endCoordinates;
    }

    /**
     * Ustawia czy należy pominąc trasy płatne.
     *
     * @param noToll
     *            Czy pominąć trasy płatne.
     */
    public void setNoToll(final boolean noToll) {
        this.noToll = noToll;
    }

    /**
     * Ustawia czy należy pominąć autostrady.
     *
     * @param noHighway
     *            Czy na trasie mają być pomijane autostrady.
     */
    public void setNoHighway(final boolean noHighway) {
        this.noHighway = noHighway;
    }

    /**
     * Ustawia typ trasy.
     *
     * @param routeType
     *            Typ trasy.
     */
    public void setRouteType(final RouteType routeType) {
        this.routeType = routeType;
    }

    /**
     * Ustawia aktualny kurs użytkownika
     */
    public void setCourse(int course) {
        this.course = course;
    }

    /**
     * Ustawia aktualna predkosc użytkownika
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

        /**
     * Ustawia dlugosc przesylanych danych segmentów.
     */
    public void setSegmentDetailsLength(int segmentDetailsLength) {
        this.segmentDetailsLength = segmentDetailsLength;
    }

    /**
     * Ustawia informacje, czy uzytkownik zboczyl z trasy.
     *
     * true, jezeli stwierdzono, ze uzytkownik zboczyl z trasy
     */
    public void setOutOfTheRoute(boolean outOfTheRoute) {
        this.outOfTheRoute = outOfTheRoute;
    }

    @Override
    public String toString() {
        return "NavigationRequestMessage [start=" + start + ", end=" + end + ", noToll=" + noToll + ", routeType=" + routeType + ", course=" + course + ", speed=" + speed + ", segmentDetailsLength=" + segmentDetailsLength + ", outOfTheRoute=" + outOfTheRoute + "]";
    }
}
