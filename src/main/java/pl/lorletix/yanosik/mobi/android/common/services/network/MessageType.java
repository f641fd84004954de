/*
 * Maps each message kind exchanged with the server to a one-byte code and to the message classes
 * used for it. Request constants hold the class sent and, for some, the class expected back;
 * response constants hold the received class in the first slot and leave the second null. fromCode
 * resolves a numeric code and fromRequestClass a message class, each by scanning values() in
 * declaration order and falling back to UNKNOWN. Codes above 127 are written as 0x100 minus an
 * offset and cast to byte, so they are stored negative, e.g. 0x100 - 0x6A becomes -106.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardWidgetsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RecommendationWidgetResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RecommendationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DistanceStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TextResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FacebookActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FacebookActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ExtendedActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FlotisActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FlotisServiceStatusResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LocationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SuggestionsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionIntResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.NavigationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.NicknameChangeRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.NicknameChangeResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayRegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUnRegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUnRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.VitayUserStatisticsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUserStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileRequestMessage2;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ObjectListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PortalActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PortalActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PushDistanceStatisticsMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CardResultResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileListRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.EmptyResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportEventRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiActionRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiActionResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ServiceInfoRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteTypeResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.GetUserRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SectionPoisResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PoiIdsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SegmentDetailsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteSearchRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConfirmationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UserPositionRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LogoutRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.StatisticsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UpdateUserRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PoiListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UserDataRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AdListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UnregisteredRegisterFacebookRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UnregisteredRegisterFacebookResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UnregisteredRegisterRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UnregisteredRegisterResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.HeaderRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UserRatingResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.EmptyRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UserStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CarRegistrationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CreatePortalProfileResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardCustomizeRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardCustomizeResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferAckResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferConfirmRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditAckResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSaveYanosikPhoneRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSaveYanosikPhoneResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopGetMessagesRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopGetMessagesResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AdResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AdvertisingResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.BatchRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CarDetailsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CarDetailsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;

/**
 * Deklaracje typow wiadomosci przesylanych p/p telefonem i serverem.
 */
public enum MessageType {

    /**
     * Aktywacja usługi
     */
    ACTIVATION_REQUEST((byte) 1, ActivationRequestMessage.class, null),
    /**
     * Code 2 follows the request's 1; as in every constant named ..._RESPONSE, the second class
     * slot is null.
     */
    ACTIVATION_RESPONSE((byte) 2, ActivationResponseMessage.class, null),

    /**
     * The request names EmptyResponseMessage as its reply class, the class
     * RECORD_POSITION_RESPONSE stores, so fromRequestClass on exactly that class resolves to that
     * response constant.
     */
    RECORD_POSITION_REQUEST((byte) 3, ProfileListRequestMessage.class, EmptyResponseMessage.class),
    /**
     * Code 32 is far from the request's 3; the pair is tied together by the shared class, not by
     * adjacent codes.
     */
    RECORD_POSITION_RESPONSE((byte) 32, EmptyResponseMessage.class, null),

    /**
     * Request 4 leaves its reply slot null even though a response constant with code 33 follows.
     */
    REPORT_POI_ACTION_REQUEST((byte) 4, ReportPoiActionRequestMessage.class, null),
    REPORT_POI_ACTION_RESPONSE((byte) 33, ReportPoiActionResponseMessage.class, null),

    /**
     * Statystyki
     */
    STATISTICS_REQUEST((byte) 5, LogoutRequestMessage.class, null),
    /**
     * Code 6, one above its request's 5; the request records no reply class.
     */
    STATISTICS_RESPONSE((byte) 6, StatisticsResponse.class, null),

    /**
     * Alerty POI
     */
    POI_ALERTS_REQUEST((byte) 7, ProfileRequestMessage2.class, null), POIALERTS_RESPONSE((byte) 8, ObjectListResponseMessage.class, null),

    /**
     * Request 30, response 9: within a pair the request code can be the larger one.
     */
    UNDERCOVER_ALERTS_REQUEST((byte) 30, UserDataRequestMessage.class, null),
    UNDERCOVER_ALERTS_RESPONSE((byte) 9, AdListResponseMessage.class, null),

    /**
     * Same split as above: request 31, response 10.
     */
    SECTION_POIS_REQUEST((byte) 31, GetUserRequestMessage.class, null),
    SECTION_POIS_RESPONSE((byte) 10, SectionPoisResponseMessage.class, null),

    /**
     * Reklama
     */
    AD_CAMPAIGN_REQUEST((byte) 11, UserPositionRequestMessage.class, null),
    /**
     * Code 12 pairs with request 11; neither constant records a reply class.
     */
    AD_CAMPAIGN_RESPONSE((byte) 12, AdResponseMessage.class, null),

    /**
     * Wiadomości tekstowe
     */
    TEXT_MESSAGE_REQUEST((byte) 13, UpdateUserRequestMessage.class, null), TEXT_MESSAGE_RESPONSE((byte) 14, PoiListResponseMessage.class, null),


    /**
     * Statystyki użytkownika
     */
    USER_STATISTICS_REQUEST((byte) 15, EmptyRequestMessage.class, null), USER_STATISTICS_RESPONSE((byte) 16, UserStatisticsResponseMessage.class, null),

    /**
     * Zgłaszanie zdarzeń
     */
    REPORT_EVENT_REQUEST((byte) 17, ReportEventRequestMessage.class, ReportPoiResponseMessage.class),
    /**
     * REPORT_EVENT_REQUEST names this constant's class as its reply, so ReportPoiResponseMessage
     * passed to fromRequestClass returns this constant with code 34.
     */
    REPORT_EVENT_RESPONSE((byte) 34, ReportPoiResponseMessage.class, null),

    /**
     * Obsługa nawigacji - nawigacja
     */
    NAVIGATION_REQUEST((byte) 18, NavigationRequestMessage.class, RouteResponseMessage.class),
    /**
     * Reply target for both NAVIGATION_REQUEST (18) and ROUTE_UPDATE_REQUEST (20), which name
     * RouteResponseMessage; code 20 has no response constant of its own.
     */
    ROUTE_RESPONSE((byte) 19, RouteResponseMessage.class, null),

    /**
     * Obsługa nawigacji - nawigacja
     */
    ROUTE_UPDATE_REQUEST((byte) 20, RouteRequestMessage.class, RouteResponseMessage.class),

    /**
     * Obsługa nawigacji - nawigacja
     */
    GEOCODE_REQUEST((byte) 21, LocationRequestMessage.class, null),
    /**
     * Code 22 answers request 21; no reply class is recorded on that request.
     */
    GEOCODE_RESPONSE((byte) 22, ItemsResponseMessage.class, null),

    /**
     * Pobieranie szczegółów odcinka
     */
    SEGMENT_DETAILS_REQUEST((byte) 23, PoiIdsRequestMessage.class, SegmentDetailsResponseMessage.class),
    /**
     * Code 24, whose class SEGMENT_DETAILS_REQUEST also records as its reply.
     */
    SEGMENT_DETAILS_RESPONSE((byte) 24, SegmentDetailsResponseMessage.class, null),

    /**
     * Tworzenie profilu portalowego
     */
    CREATE_PORTAL_PROFILE_REQUEST((byte) 25, CarRegistrationRequestMessage.class, null),
    /**
     * Code 26 follows request 25; the next pair skips 27.
     */
    CREATE_PORTAL_PROFILE_RESPONSE((byte) 26, CreatePortalProfileResponseMessage.class, null),

    /**
     * Codes 28 and 29; since no constant uses 27, fromCode(27) returns UNKNOWN.
     */
    NICKNAME_CHANGE_REQUEST((byte) 28, NicknameChangeRequestMessage.class, null),
    NICKNAME_CHANGE_RESPONSE((byte) 29, NicknameChangeResponseMessage.class, null),

    /**
     * Codes 35 and 36 come right after 34, taken by REPORT_EVENT_RESPONSE.
     */
    USER_RATING_REQUEST((byte) 35, HeaderRequestMessage.class, null),
    USER_RATING_RESPONSE((byte) 36, UserRatingResponseMessage.class, null),

    /**
     * Aktywacja usługi portalowej
     */
    PORTAL_ACTIVATION_REQUEST((byte) 37, PortalActivationRequestMessage.class, null),
    /**
     * Codes 37 and 38; no reply class is recorded on the request.
     */
    PORTAL_ACTIVATION_RESPONSE((byte) 38, PortalActivationResponseMessage.class, null),

    /**
     * Aktywacja połączenia do FB
     */
    FACEBOOK_ACTIVATION_REQUEST((byte) 39, FacebookActivationRequestMessage.class, null),
    /**
     * Codes 39 and 40; neither side records a reply class.
     */
    FACEBOOK_ACTIVATION_RESPONSE((byte) 40, FacebookActivationResponseMessage.class, null),

    /**
     * Zapis trasy
     */
    SAVE_TRACK_REQUEST((byte) 43, ServiceInfoRequestMessage.class, null),
    /**
     * Codes 43 and 44, skipping 41 and 42, which no constant uses.
     */
    SAVE_TRACK_RESPONSE((byte) 44, RouteTypeResponseMessage.class, null),


    /**
     * Protokol FLOTISA
     */
    FLOTIS_ACTIVATION_REQUEST((byte) 101, ExtendedActivationRequestMessage.class, FlotisActivationResponseMessage.class),
    /**
     * Code 102; the numbering jumps from 44 to 101, and of 45 to 100 only 69 (UNKNOWN) and 99
     * (EXCEPTION_RESPONSE) are taken.
     */
    FLOTIS_ACTIVATION_RESPONSE((byte) 102, FlotisActivationResponseMessage.class, null),

    /**
     * Request 103 records the next constant's class as its reply, unlike most requests above,
     * which leave the reply slot null.
     */
    FLOTIS_SERVICE_STATUS_REQUEST((byte) 103, ProfileRequestMessage.class, FlotisServiceStatusResponseMessage.class),
    FLOTIS_SERVICE_STATUS_RESPONSE((byte) 104, FlotisServiceStatusResponseMessage.class, null),


    /**
     * Wysyłanie notatki
     */
    SEND_NOTE_REQUEST(((byte) (0x100 - 0x6A)), RouteSearchRequestMessage.class, ConfirmationResponseMessage.class),
    /**
     * (byte)(0x100 - 0x6A) is (byte)150, i.e. -106, for the request above, and (byte)(0x100 -
     * 0x69) gives -105 here; every code written as 0x100 minus an offset lies in 128..255 before
     * the cast, so it is stored negative.
     */
    SEND_NOTE_RESPONSE(((byte) (0x100 - 0x69)), ConfirmationResponseMessage.class, null),

    /**
     * Request -104, response -103, continuing the descending offsets.
     */
    GET_CUSTOMERS_REQUEST(((byte) (0x100 - 0x68)), ItemsRequestMessage.class, SuggestionsResponseMessage.class),
    GET_CUSTOMERS_RESPONSE(((byte) (0x100 - 0x67)), SuggestionsResponseMessage.class, null),

    /**
     * Code -102, with no response constant and a null reply slot.
     */
    PUSH_DISTANCE_REQUEST(((byte) (0x100 - 0x66)), PushDistanceStatisticsMessage.class, null),

    /**
     * Code -101, storing only a message class.
     */
    GET_TICKET_RESPONSES(((byte) (0x100 - 0x65)), TicketRequestMessage.class, null),

    /**
     * Request -100, response -99; the request records the response's class as its reply.
     */
    DISTANCE_STATISTICS_REQUEST(((byte) (0x100 - 0x64)), RecommendationRequestMessage.class, DistanceStatisticsResponseMessage.class),
    DISTANCE_STATISTICS_RESPONSE(((byte) (0x100 - 0x63)), DistanceStatisticsResponseMessage.class, null),

    /**
     * Obsługa błędnej odpowiedzi ticketu
     */
    TICKET_RESPONSE_ERROR_MESSAGE(((byte) (0x100 - 0x62)), TicketResponseErrorMessage.class, null),

    /**
     * Wysłanie nowego użytkownika <b>niezarejestrowanego</b> ze strony Androida do serwera.
     */
    UNREGISTERED_REGISTER_REQUEST_MESSAGE(((byte) (0x100 - 0x5F)), UnregisteredRegisterRequestMessage.class,
            UnregisteredRegisterResponseMessage.class),
    /**
     * Request -95, response -94; -97 and -96 (offsets 0x61 and 0x60) are used by no constant.
     */
    UNREGISTERED_REGISTER_RESPONSE_MESSAGE(((byte) (0x100 - 0x5E)), UnregisteredRegisterResponseMessage.class, null),

    // Request and response of facebook activation user data //
    UNREGISTERED_REGISTER_FACEBOOK_REQUEST_MESSAGE((byte) (0x100 - 0x5D), UnregisteredRegisterFacebookRequestMessage.class,
            UnregisteredRegisterFacebookResponseMessage.class),
    /**
     * Request -93, response -92, again linked through the reply class.
     */
    UNREGISTERED_REGISTER_FACEBOOK_RESPONSE_MESSAGE((byte) (0x100 - 0x5C), UnregisteredRegisterFacebookResponseMessage.class, null),
    /**
     * Autostop
     */
    // user searching for trips
    AUTOSTOP_SEARCH_USER_TRACKS_REQUEST(((byte) (0x100 - 0x2C)), AutostopSearchUserTracksRequestMessage.class,
            AutostopSearchUserTracksResponseMessage.class),
    /**
     * The trip pairs from here on take codes -44 to -31 out of declaration order: search uses -44
     * and -43.
     */
    AUTOSTOP_SEARCH_USER_TRACKS_RESPONSE(((byte) (0x100 - 0x2B)), AutostopSearchUserTracksResponseMessage.class, null),

    //user editing a trip
    AUTOSTOP_TRACK_EDIT_REQUEST(((byte) (0x100 - 0x28)), AutostopTrackEditRequestMessage.class,
            AutostopTrackEditResponseMessage.class),
    /**
     * Edit uses -40 and -39; -42 and -41 go to the MYTRACKS pair declared further down.
     */
    AUTOSTOP_TRACK_EDIT_RESPONSE(((byte) (0x100 - 0x27)), AutostopTrackEditResponseMessage.class, null),
    //user offering a trip
    AUTOSTOP_TRACK_OFFER_REQUEST(((byte) (0x100 - 0x26)), AutostopTrackOfferRequestMessage.class, AutostopTrackOfferAckResponseMessage.class),
    /**
     * Offer uses -38 and -37, the request's reply class matching this response constant.
     */
    AUTOSTOP_TRACK_OFFER_RESPONSE(((byte) (0x100 - 0x25)), AutostopTrackOfferAckResponseMessage.class, null),
    // user confirming an offer
    AUTOSTOP_TRACK_OFFER_CONFIRM_REQUEST(((byte) (0x100 - 0x24)), AutostopTrackOfferConfirmRequestMessage.class,
            AutostopTrackEditAckResponseMessage.class),
    /**
     * Confirm uses -36 and -35; its reply class is the edit acknowledgement class stored here.
     */
    AUTOSTOP_TRACK_OFFER_CONFIRM_RESPONSE(((byte) (0x100 - 0x23)), AutostopTrackEditAckResponseMessage.class, null),

    //user receiving his/her trips
    AUTOSTOP_MYTRACKS_REQUEST(((byte) (0x100 - 0x2A)), AutostopMyTracksRequestMessage.class,
            AutostopMyTracksResponseMessage.class),
    /**
     * MYTRACKS fills the gap with -42 and -41.
     */
    AUTOSTOP_MYTRACKS_RESPONSE(((byte) (0x100 - 0x29)), AutostopMyTracksResponseMessage.class, null),

    // saving user phone number
    AUTOSTOP_SAVE_PHONE_REQUEST(((byte) (0x100 - 0x20)), AutostopSaveYanosikPhoneRequestMessage.class,
            AutostopSaveYanosikPhoneResponseMessage.class),
    /**
     * Save phone uses -32 and -31, while the messages pair declared after it uses -34 and -33.
     */
    AUTOSTOP_SAVE_PHONE_RESPONSE(((byte) (0x100 - 0x1F)), AutostopSaveYanosikPhoneResponseMessage.class, null),

    //asking for user messages regarding trips
    AUTOSTOP_GET_MESSAGES_REQUEST(((byte) (0x100 - 0x22)), AutostopGetMessagesRequestMessage.class,
            AutostopGetMessagesResponseMessage.class),
    /**
     * Codes -34 and -33 complete the range; fromCode(-33) returns this constant.
     */
    AUTOSTOP_GET_MESSAGES_RESPONSE(((byte) (0x100 - 0x21)), AutostopGetMessagesResponseMessage.class, null),

    /**
     * Dashboard
     */
    DASHBOARD_REQUEST_MESSAGE(((byte) (0x100 - 0x5b)), DashboardRequestMessage.class, DashboardResponseMessage.class),
    /**
     * Request -91, response -90, directly below -92 used by the previous block.
     */
    DASHBOARD_RESPONSE_MESSAGE(((byte) (0x100 - 0x5a)), DashboardResponseMessage.class, null),


    /**
     * Request -89, response -88; the reply slot names the class this response constant stores.
     */
    DASHBOARD_WIDGETS_REQUEST_MESSAGE(((byte) (0x100 - 0x59)), DashboardWidgetsRequestMessage.class, RecommendationWidgetResponseMessage.class),
    DASHBOARD_WIDGETS_RESPONSE_MESSAGE(((byte) (0x100 - 0x58)), RecommendationWidgetResponseMessage.class, null),

    /**
     * Request -81, response -80; the values -87 to -82 between are taken by the three pairs
     * declared below it.
     */
    DASHBOARD_CUSTOMIZE_REQUEST_MESSAGE(((byte) (0x100 - 0x51)), DashboardCustomizeRequestMessage.class, DashboardCustomizeResponseMessage.class),
    DASHBOARD_CUSTOMIZE_RESPONSE_MESSAGE(((byte) (0x100 - 0x50)), DashboardCustomizeResponseMessage.class, null),

    /**
     * Polecaj znajomego
     */
    RECOMMEND_REQUEST_MESSAGE(((byte) (0x100 - 0x57)), RegisterCardRequestMessage.class, CardResultResponseMessage.class),
    /**
     * Recommend uses -87 and -86.
     */
    RECOMMEND_RESPONSE_MESSAGE(((byte) (0x100 - 0x56)), CardResultResponseMessage.class, null),

    /**
     * Vitay - karta
     */
    ORLEN_VITAY_REGISTER_CARD_REQUEST_MESSAGE(((byte) (0x100 - 0x55)), OrlenVitayRegisterCardRequestMessage.class,
            OrlenVitayRegisterCardResponseMessage.class),
    /**
     * Register card uses -85 and -84.
     */
    ORLEN_VITAY_REGISTER_CARD_RESPONSE_MESSAGE(((byte) (0x100 - 0x54)), OrlenVitayRegisterCardResponseMessage.class, null),

    ORLEN_VITAY_USER_STATISTICS_REQUEST_MESSAGE(((byte) (0x100 - 0x53)), VitayUserStatisticsRequestMessage.class,
            OrlenVitayUserStatisticsResponseMessage.class),
    /**
     * User statistics uses -83 and -82.
     */
    ORLEN_VITAY_USER_STATISTICS_RESPONSE_MESSAGE(((byte) (0x100 - 0x52)), OrlenVitayUserStatisticsResponseMessage.class, null),

    /**
     * Unregistering jumps to -75 and -74, around the advertising pair's -77 and -76 declared next.
     */
    ORLEN_VITAY_UNREGISTER_CARD_REQUEST_MESSAGE(((byte) (0x100 - 0x4B)), OrlenVitayUnRegisterCardRequestMessage.class,
            OrlenVitayUnRegisterCardResponseMessage.class),
    ORLEN_VITAY_UNREGISTER_CARD_RESPONSE_MESSAGE(((byte) (0x100 - 0x4A)), OrlenVitayUnRegisterCardResponseMessage.class, null),

    /**
     * Reklama
     */
    ADVERTISING_REQUEST_MESSAGE(((byte) (0x100 - 0x4D)), BatchRequestMessage.class, AdvertisingResponseMessage.class),
    /**
     * Advertising uses -77 and -76.
     */
    ADVERTISING_RESPONSE_MESSAGE(((byte) (0x100 - 0x4C)), AdvertisingResponseMessage.class, null),

    /**
     * Car Details
     */
    CAR_DETAILS_REQUEST_MESSAGE(((byte) (0x100 - 0x49)), CarDetailsRequestMessage.class, CarDetailsResponseMessage.class),
    /**
     * Codes -73 and -72; -79 and -78 (offsets 0x4F and 0x4E) are used by no constant.
     */
    CAR_DETAILS_RESPONSE_MESSAGE(((byte) (0x100 - 0x48)), CarDetailsResponseMessage.class, null),

    /**
     * Informacja o bledzie na serwerze
     */
    EXCEPTION_RESPONSE((byte) (0x63), TextResponseMessage.class, null),

    /**
     * Nieznany
     */
    UNKNOWN((byte) 0x45, null, null),

    /**
     * Kafka
     */
    KAFKA_OK((byte) 0x0, ConnectionIntResponseMessage.class, null),
    /**
     * (byte)0xFF is -1 and KAFKA_OK holds 0; fromCode(-1) returns this constant, while
     * fromCode(255) does not, because the stored byte widens to -1.
     */
    KAFKA_ERROR((byte) 0xFF, ConnectionResponseMessage.class, null);


    /**
     * Signed one-byte code; every value given as 0x100 minus an offset, and 0xFF, is negative.
     */
    private byte typeCode;

    /**
     * The class sent for request constants and the class received for response constants; null
     * only for UNKNOWN.
     */
    private Class<?> requestClass;

    /**
     * Class expected back for a request, or null; every constant named ..._RESPONSE leaves it
     * null.
     */
    private Class<?> responseClass;

    private MessageType(byte typeCode, Class<?> requestClass, Class<?> responseClass) {
        this.typeCode = typeCode;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    public Class<?> getRequestClass() {
        return requestClass;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public byte getTypeCode() {
        return typeCode;
    }

    /**
     * The byte is sign-extended to int before comparing, so codes above 127 must be passed in
     * signed form: fromCode(-106) returns SEND_NOTE_REQUEST, while fromCode(150) matches nothing
     * and returns UNKNOWN.
     */
    public static MessageType fromCode(int code) {
        for (MessageType type : values()) {
            if (type.getTypeCode() == code) {
                return type;
            }
        }

        // Unmatched codes fall back to UNKNOWN, which code 69 also reaches directly, so the result
        // alone does not tell them apart.
        return UNKNOWN;
    }

    /**
     * Matches by class identity, not instanceof, so a subclass of a listed class yields UNKNOWN.
     * Response constants keep their class in the request slot, so a response class finds its
     * response constant: RouteResponseMessage.class gives ROUTE_RESPONSE.
     */
    public static MessageType fromRequestClass(Class<?> klass) {
        for (MessageType type : values()) {
            if (type.getRequestClass() == klass) {
                return type;
            }
        }

        // A null argument also ends as UNKNOWN, the only constant whose request class is null.
        return UNKNOWN;
    }
}
