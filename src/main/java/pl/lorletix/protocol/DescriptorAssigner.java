/*
 * Takes one com.google.b.cn value through a() and stores it in ProtoDescriptors.fileDescriptor. It
 * then reads positions 0 to 170 of what ProtoDescriptors.getFileDescriptor().d() returns, storing
 * each item in a named static descriptor field. After each item it builds a com.google.b.dl from
 * that field, a fixed array of name strings, a message class and that class's OrBuilder interface,
 * and stores the result in a second static field. Everything produced lives in ProtoDescriptors
 * statics, so other code can reach it only through those fields once a() has run. Each step relies
 * on two things: the descriptor field is written just before the dl that reads it, and every
 * hard-coded index lines up with the classes named beside it.
 */
package pl.lorletix.protocol;

// Stores the built file descriptor and wires every message descriptor to its field accessor table, by message index.
class DescriptorAssigner implements com.google.b.co {
    /**
     * The constructor is empty and the class declares no fields of its own. Every write in a()
     * goes to static fields of ProtoDescriptors: one file field, 171 descriptor fields and 171 dl
     * fields, 343 in all. Any number of instances therefore share and overwrite the same state.
     */
    DescriptorAssigner() {
    }

    /**
     * a() is the class's only method. It runs straight through without branches or loops, making
     * 171 hard-coded get calls with indices 0 through 170, each followed by one dl construction,
     * and then returns. If a get or a dl constructor throws, the run stops there. Fields written
     * earlier in the run keep their new values, and later fields keep whatever they held before. A
     * second call rewrites every field with newly built objects.
     */
    @Override // com.google.b.co
    public com.google.b.cv a(com.google.b.cn cnVar) {
        // This is stored before any lookup. After this line cnVar itself is never read again: all
        // 171 lookups below go through ProtoDescriptors.getFileDescriptor() instead, one call per
        // entry, so this store has to stay ahead of them.
        ProtoDescriptors.fileDescriptor = cnVar;
        // Position 0 starts the fixed pairing of index to class. Each pair first stores the item
        // in a descriptor field and then passes that same field, not a second get, to the dl
        // constructor. The two lines must keep this order. If they were swapped, the dl would
        // receive the field's earlier contents, which for a static reference never assigned before
        // is null.
        ProtoDescriptors.appStartupRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(0);
        // Each call creates its own new String array, so no two dl objects share an array, even
        // where the contents match. The array here holds seven names, from ActivationId to
        // AppType. Its length and order are fixed in source, and changing either changes what the
        // constructor receives for this message alone.
        ProtoDescriptors.appStartupRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.appStartupRequestDescriptor, new String[]{"ActivationId", "AppVersionId", "AppStartupTime", "LanguageCode", "FlotisMobile", "Login", "AppType"}, AppStartupRequest.class, AppStartupRequestOrBuilder.class);
        ProtoDescriptors.locationPointDescriptor = ProtoDescriptors.getFileDescriptor().d().get(1);
        // Three names are passed here: Latitude, Longitude and Elevation. The descriptor field is
        // read back on the very next line, and the same write-then-read pattern repeats for every
        // entry below.
        ProtoDescriptors.locationPointAccessorTable = new com.google.b.dl(ProtoDescriptors.locationPointDescriptor, new String[]{"Latitude", "Longitude", "Elevation"}, LocationPoint.class, LocationPointOrBuilder.class);
        ProtoDescriptors.coordinatesMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(2);
        // This is a one-element array. A single name is still wrapped in an array here, unlike the
        // two entries at positions 57 and 58, which pass an empty array instead.
        ProtoDescriptors.coordinatesMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.coordinatesMessageDescriptor, new String[]{"Coordinates"}, CoordinatesMessage.class, CoordinatesMessageOrBuilder.class);
        ProtoDescriptors.gpsFixDescriptor = ProtoDescriptors.getFileDescriptor().d().get(3);
        // Five names, starting with Coordinates, which is also the only name passed for position 2
        // just above. Matching names across entries do not link them: each dl gets its own
        // descriptor, class and interface.
        ProtoDescriptors.gpsFixAccessorTable = new com.google.b.dl(ProtoDescriptors.gpsFixDescriptor, new String[]{"Coordinates", "Time", "Speed", "Course", "BtsInfo"}, GpsFix.class, GpsFixOrBuilder.class);
        ProtoDescriptors.cellInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(4);
        // The pattern holds at position 4: the descriptor is stored, then handed to dl together
        // with three names and the CellInfo class pair.
        ProtoDescriptors.cellInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.cellInfoDescriptor, new String[]{"CellId", "Lac", "SignalStrength"}, CellInfo.class, CellInfoOrBuilder.class);
        ProtoDescriptors.poiInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(5);
        // Fifteen names are passed for PoiInfo, the second-longest array after the seventeen used
        // at position 23. The strings are taken exactly as written, including their
        // capitalisation, for example Lastnotify.
        ProtoDescriptors.poiInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.poiInfoDescriptor, new String[]{"PoiId", "Type", "TrafficLightSpeedCamera", "Coordinates", "SpeedLimit", "Confirmed", "Stationary", "Polygon", "InformEnabled", "MiniatureEnabled", "PoiImageId", "Nick", "Rating", "Lastnotify", "AutostopUser"}, PoiInfo.class, PoiInfoOrBuilder.class);
        ProtoDescriptors.schemaInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(6);
        // Position 6 pairs SchemaInfo with two names. CityName also appears in the arrays for
        // positions 7, 18 and 21, so a name string alone does not identify an entry.
        ProtoDescriptors.schemaInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.schemaInfoDescriptor, new String[]{"Schema", "CityName"}, SchemaInfo.class, SchemaInfoOrBuilder.class);
        ProtoDescriptors.cityPlaceInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(7);
        // Eleven names are passed for CityPlaceInfo. Positions 21 and 155 also pass eleven-name
        // arrays, each with different contents.
        ProtoDescriptors.cityPlaceInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.cityPlaceInfoDescriptor, new String[]{"CityName", "PlaceId", "Type", "StreetName", "Quarter", "RegionName", "DistrictName", "CommunityName", "Label", "Country", "LocalCityName"}, CityPlaceInfo.class, CityPlaceInfoOrBuilder.class);
        ProtoDescriptors.poiDetailsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(8);
        // Ten names are passed for PoiDetails. The descriptor comes from position 8, one past the
        // CityPlaceInfo entry, and the positions keep rising by one per entry down to 170 with no
        // gaps or repeats.
        ProtoDescriptors.poiDetailsAccessorTable = new com.google.b.dl(ProtoDescriptors.poiDetailsDescriptor, new String[]{"Id", "PoiType", "Position", "Name", "Rating", "PoiPlace", "AdvertisedOnTheMap", "RestaurantDiscount", "NearestCheckpointId", "AdvertisedOnTheList"}, PoiDetails.class, PoiDetailsOrBuilder.class);
        ProtoDescriptors.typeCoordinatesDescriptor = ProtoDescriptors.getFileDescriptor().d().get(9);
        ProtoDescriptors.typeCoordinatesAccessorTable = new com.google.b.dl(ProtoDescriptors.typeCoordinatesDescriptor, new String[]{"Type", "Coordinates"}, TypeCoordinates.class, TypeCoordinatesOrBuilder.class);
        ProtoDescriptors.poiAreaDescriptor = ProtoDescriptors.getFileDescriptor().d().get(10);
        // Ten names are passed for PoiArea, and the first two, PoiId and Type, also open the
        // PoiInfo array at position 5. Only the descriptor and class arguments tell the two
        // entries apart.
        ProtoDescriptors.poiAreaAccessorTable = new com.google.b.dl(ProtoDescriptors.poiAreaDescriptor, new String[]{"PoiId", "Type", "PoiArea", "NotifyArea", "StartPoint", "EndPoint", "SpeedLimit", "Inform", "Miniature", "AdsCampaignId"}, PoiArea.class, PoiAreaOrBuilder.class);
        ProtoDescriptors.messageTextDescriptor = ProtoDescriptors.getFileDescriptor().d().get(11);
        // Four names are passed here, including MessageType, a string that also appears in the
        // TrackOfferMessage array at position 156.
        ProtoDescriptors.messageTextAccessorTable = new com.google.b.dl(ProtoDescriptors.messageTextDescriptor, new String[]{"Text", "Url", "Title", "MessageType"}, MessageText.class, MessageTextOrBuilder.class);
        ProtoDescriptors.poiNotifyDescriptor = ProtoDescriptors.getFileDescriptor().d().get(12);
        ProtoDescriptors.poiNotifyAccessorTable = new com.google.b.dl(ProtoDescriptors.poiNotifyDescriptor, new String[]{"PoiId", "Type", "Stationary", "FirstNotifyGpsposition", "NotifyGpsposition"}, PoiNotify.class, PoiNotifyOrBuilder.class);
        ProtoDescriptors.languageCodeMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(13);
        // This is a one-name array, like those at positions 2, 19 and others. The dl still
        // receives the full set of four arguments: descriptor, array, class and interface.
        ProtoDescriptors.languageCodeMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.languageCodeMessageDescriptor, new String[]{"LanguageCode"}, LanguageCodeMessage.class, LanguageCodeMessageOrBuilder.class);
        ProtoDescriptors.clickCountDescriptor = ProtoDescriptors.getFileDescriptor().d().get(14);
        ProtoDescriptors.clickCountAccessorTable = new com.google.b.dl(ProtoDescriptors.clickCountDescriptor, new String[]{"TypeClick", "CountClick"}, ClickCount.class, ClickCountOrBuilder.class);
        ProtoDescriptors.workTimeStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(15);
        // Seven names are passed. Strings such as ResterMapViewWorkTime and UserClickStatistics
        // are used exactly as they stand, and nothing in this method checks their spelling or
        // content.
        ProtoDescriptors.workTimeStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.workTimeStatsDescriptor, new String[]{"MainViewWorkTime", "VectorMapViewWorkTime", "ResterMapViewWorkTime", "BackgroundWorkTime", "MainViewWithNaviWorkTime", "VectorMapViewWithNaviWorkTime", "UserClickStatistics"}, WorkTimeStats.class, WorkTimeStatsOrBuilder.class);
        ProtoDescriptors.typeDescriptionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(16);
        ProtoDescriptors.typeDescriptionAccessorTable = new com.google.b.dl(ProtoDescriptors.typeDescriptionDescriptor, new String[]{"Type", "Description"}, TypeDescription.class, TypeDescriptionOrBuilder.class);
        ProtoDescriptors.typeDataDescriptor = ProtoDescriptors.getFileDescriptor().d().get(17);
        // Two names are passed, Type and Data. TypeDescription at position 16 passes Type as well,
        // paired with Description.
        ProtoDescriptors.typeDataAccessorTable = new com.google.b.dl(ProtoDescriptors.typeDataDescriptor, new String[]{"Type", "Data"}, TypeData.class, TypeDataOrBuilder.class);
        ProtoDescriptors.naviInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(18);
        ProtoDescriptors.naviInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.naviInfoDescriptor, new String[]{"CityName", "ExitNumber", "Label", "RoadClass", "TurnDegree", "NaviInfoType"}, NaviInfo.class, NaviInfoOrBuilder.class);
        ProtoDescriptors.possibleTurnsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(19);
        ProtoDescriptors.possibleTurnsAccessorTable = new com.google.b.dl(ProtoDescriptors.possibleTurnsDescriptor, new String[]{"PossibleTurns"}, PossibleTurns.class, PossibleTurnsOrBuilder.class);
        ProtoDescriptors.routeSegmentDescriptor = ProtoDescriptors.getFileDescriptor().d().get(20);
        // Nine names are passed for RouteSegment, including NaviInfo. That string matches the name
        // of the NaviInfo class used at position 18, but here it is only an entry in this array.
        ProtoDescriptors.routeSegmentAccessorTable = new com.google.b.dl(ProtoDescriptors.routeSegmentDescriptor, new String[]{"Coordinates", "Time", "Distance", "CheckpointId", "City", "TrafficInfo", "NaviInfo", "TurnLanes", "HighestAdjacentSegmentRoadclass"}, RouteSegment.class, RouteSegmentOrBuilder.class);
        ProtoDescriptors.poiSearchResultDescriptor = ProtoDescriptors.getFileDescriptor().d().get(21);
        // Eleven names are passed for PoiSearchResult, in the order shown. Distance also appears
        // in the arrays for positions 20 and 95.
        ProtoDescriptors.poiSearchResultAccessorTable = new com.google.b.dl(ProtoDescriptors.poiSearchResultDescriptor, new String[]{"Coordinates", "CityName", "Community", "District", "PlaceName", "Region", "Type", "Distance", "PoiName", "Mistakes", "Quarter"}, PoiSearchResult.class, PoiSearchResultOrBuilder.class);
        ProtoDescriptors.segmentRouteDescriptor = ProtoDescriptors.getFileDescriptor().d().get(22);
        ProtoDescriptors.segmentRouteAccessorTable = new com.google.b.dl(ProtoDescriptors.segmentRouteDescriptor, new String[]{"StartSegmentId", "EndSegmentId", "Coordinates"}, SegmentRoute.class, SegmentRouteOrBuilder.class);
        ProtoDescriptors.userProfileDescriptor = ProtoDescriptors.getFileDescriptor().d().get(23);
        // Seventeen names are passed for UserProfile, the longest array in the method. For
        // comparison, the two entries at positions 57 and 58 pass none and most entries pass one
        // to five.
        ProtoDescriptors.userProfileAccessorTable = new com.google.b.dl(ProtoDescriptors.userProfileDescriptor, new String[]{"Name", "Nick", "FacebookId", "Age", "Sex", "Email", "Destination", "PhoneNumber", "AmountOfMoney", "PeopleCount", "DestinationText", "Password", "IdCreandi", "Picture", "Description", "RatingAutostop", "CountComment"}, UserProfile.class, UserProfileOrBuilder.class);
        ProtoDescriptors.companyDescriptor = ProtoDescriptors.getFileDescriptor().d().get(24);
        ProtoDescriptors.companyAccessorTable = new com.google.b.dl(ProtoDescriptors.companyDescriptor, new String[]{"Name", "Coordinates", "CustomerId", "City", "ZipCode", "Address", "Tags", "Nip", "Description"}, Company.class, CompanyOrBuilder.class);
        ProtoDescriptors.loginRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(25);
        // Positions 25 and 26 sit next to each other, as LoginRequest with nine names and
        // LoginResponse with six. Both include Login and Password.
        ProtoDescriptors.loginRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.loginRequestDescriptor, new String[]{"AppVersionId", "UserAgent", "LanguageCode", "Login", "Password", "ReferenceCode", "PortalLogin", "PortalPassword", "Nick"}, LoginRequest.class, LoginRequestOrBuilder.class);
        ProtoDescriptors.loginResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(26);
        ProtoDescriptors.loginResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.loginResponseDescriptor, new String[]{"Success", "Reason", "ActivationId", "Login", "Password", "Nick"}, LoginResponse.class, LoginResponseOrBuilder.class);
        ProtoDescriptors.simulatorPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(27);
        // From about this point on, many arrays begin with Header. The exact array {"Header"} is
        // used at positions 29, 39, 59, 72, 76, 105 and 106, seven entries in all, each with a
        // different class.
        ProtoDescriptors.simulatorPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.simulatorPositionDescriptor, new String[]{"Header", "Position", "Simulator"}, SimulatorPosition.class, SimulatorPositionOrBuilder.class);
        ProtoDescriptors.userActionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(28);
        ProtoDescriptors.userActionAccessorTable = new com.google.b.dl(ProtoDescriptors.userActionDescriptor, new String[]{"Header", "Position", "ActionType", "Type", "UndercoverModel", "PoiId", "Stationary", "OrlenUser", "Nick"}, UserAction.class, UserActionOrBuilder.class);
        ProtoDescriptors.headerRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(29);
        // This is the first of those seven {"Header"} entries. Because their arrays match, only
        // the index and the class arguments keep them distinct, so a mistake in either would go
        // unnoticed by anything done here.
        ProtoDescriptors.headerRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.headerRequestDescriptor, new String[]{"Header"}, HeaderRequest.class, HeaderRequestOrBuilder.class);
        ProtoDescriptors.policeStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(30);
        ProtoDescriptors.policeStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.policeStatsDescriptor, new String[]{"MobileSpeedCameraCount", "InspectionCount", "AccidentCount", "StationarySpeedCameraCount", "FrequentlyNotifiedPoliceCount", "YanosikCount"}, PoliceStats.class, PoliceStatsOrBuilder.class);
        ProtoDescriptors.positionHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(31);
        // The exact pair {"Header", "Position"} is used at positions 31, 35, 37, 54 and 55, five
        // entries in all. SimulatorPosition at position 27 adds a third name, Simulator, after the
        // same two.
        ProtoDescriptors.positionHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.positionHeaderDescriptor, new String[]{"Header", "Position"}, PositionHeader.class, PositionHeaderOrBuilder.class);
        ProtoDescriptors.poisListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(32);
        ProtoDescriptors.poisListAccessorTable = new com.google.b.dl(ProtoDescriptors.poisListDescriptor, new String[]{"Pois"}, PoisList.class, PoisListOrBuilder.class);
        ProtoDescriptors.undercoversListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(33);
        ProtoDescriptors.undercoversListAccessorTable = new com.google.b.dl(ProtoDescriptors.undercoversListDescriptor, new String[]{"Undercovers"}, UndercoversList.class, UndercoversListOrBuilder.class);
        ProtoDescriptors.sectionPoisDescriptor = ProtoDescriptors.getFileDescriptor().d().get(34);
        ProtoDescriptors.sectionPoisAccessorTable = new com.google.b.dl(ProtoDescriptors.sectionPoisDescriptor, new String[]{"SectionPois"}, SectionPois.class, SectionPoisOrBuilder.class);
        ProtoDescriptors.appPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(35);
        // The second of the five {"Header", "Position"} entries. It has the same contents as
        // PositionHeader at position 31, but a separate array object, descriptor and dl.
        ProtoDescriptors.appPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.appPositionDescriptor, new String[]{"Header", "Position"}, AppPosition.class, AppPositionOrBuilder.class);
        ProtoDescriptors.advertisingCampaignDescriptor = ProtoDescriptors.getFileDescriptor().d().get(36);
        // Eight names are passed for AdvertisingCampaign, among them three URL-like names:
        // BannerUrl, CampaignUrl and CampaignLandscapeUrl.
        ProtoDescriptors.advertisingCampaignAccessorTable = new com.google.b.dl(ProtoDescriptors.advertisingCampaignDescriptor, new String[]{"CampaignId", "BannerId", "SkinId", "BannerMessage", "BannerUrl", "CampaignUrl", "AdmobMode", "CampaignLandscapeUrl"}, AdvertisingCampaign.class, AdvertisingCampaignOrBuilder.class);
        ProtoDescriptors.searchPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(37);
        ProtoDescriptors.searchPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.searchPositionDescriptor, new String[]{"Header", "Position"}, SearchPosition.class, SearchPositionOrBuilder.class);
        ProtoDescriptors.textMessagesDescriptor = ProtoDescriptors.getFileDescriptor().d().get(38);
        ProtoDescriptors.textMessagesAccessorTable = new com.google.b.dl(ProtoDescriptors.textMessagesDescriptor, new String[]{"TextMessages"}, TextMessages.class, TextMessagesOrBuilder.class);
        ProtoDescriptors.headerResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(39);
        ProtoDescriptors.headerResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.headerResponseDescriptor, new String[]{"Header"}, HeaderResponse.class, HeaderResponseOrBuilder.class);
        ProtoDescriptors.referenceStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(40);
        ProtoDescriptors.referenceStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.referenceStatsDescriptor, new String[]{"ReferenceCode", "TotalReferenceCount", "LastMonthReferenceCount", "ReferenceMessageTitle", "ReferenceMessage"}, ReferenceStats.class, ReferenceStatsOrBuilder.class);
        ProtoDescriptors.notificationEventsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(41);
        // Seven names are passed for NotificationEvents, starting with Header and then
        // NestedMessageType. The last five names end in Event, in the order written.
        ProtoDescriptors.notificationEventsAccessorTable = new com.google.b.dl(ProtoDescriptors.notificationEventsDescriptor, new String[]{"Header", "NestedMessageType", "PoiNotifyEvent", "LanguageChangeEvent", "CheckWorkTimeEvent", "UserActionEvent", "FeatureClickEvent"}, NotificationEvents.class, NotificationEventsOrBuilder.class);
        ProtoDescriptors.routeRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(42);
        // Ten names are passed for RouteRequest. NoToll, RouteType and NoFerryboat also appear at
        // position 44, and NoToll and RouteType at position 43, so the three routing entries share
        // several strings while keeping separate dl objects.
        ProtoDescriptors.routeRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.routeRequestDescriptor, new String[]{"Header", "Start", "End", "NoToll", "RouteType", "Course", "Speed", "SegmentDetailsLength", "OutOfTheRoute", "NoFerryboat"}, RouteRequest.class, RouteRequestOrBuilder.class);
        ProtoDescriptors.routeResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(43);
        ProtoDescriptors.routeResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.routeResponseDescriptor, new String[]{"RouteId", "Checkpoints", "NoToll", "RouteType", "SegmentDetails", "RoutePois"}, RouteResponse.class, RouteResponseOrBuilder.class);
        ProtoDescriptors.routeSegmentRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(44);
        // Eight names are passed for RouteSegmentRequest. Its array holds the same NoFerryboat and
        // SegmentDetailsLength strings as position 42, in a different order and alongside
        // different neighbours.
        ProtoDescriptors.routeSegmentRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.routeSegmentRequestDescriptor, new String[]{"Header", "RouteId", "StartCheckpoint", "Endpoint", "NoToll", "RouteType", "NoFerryboat", "SegmentDetailsLength"}, RouteSegmentRequest.class, RouteSegmentRequestOrBuilder.class);
        ProtoDescriptors.cityLabelDescriptor = ProtoDescriptors.getFileDescriptor().d().get(45);
        ProtoDescriptors.cityLabelAccessorTable = new com.google.b.dl(ProtoDescriptors.cityLabelDescriptor, new String[]{"Header", "City", "Label", "Coordinates"}, CityLabel.class, CityLabelOrBuilder.class);
        ProtoDescriptors.descriptionsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(46);
        ProtoDescriptors.descriptionsAccessorTable = new com.google.b.dl(ProtoDescriptors.descriptionsDescriptor, new String[]{"Descriptions"}, Descriptions.class, DescriptionsOrBuilder.class);
        ProtoDescriptors.segmentIdsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(47);
        ProtoDescriptors.segmentIdsAccessorTable = new com.google.b.dl(ProtoDescriptors.segmentIdsDescriptor, new String[]{"Header", "SegmentIds", "EndPointCoordinate"}, SegmentIds.class, SegmentIdsOrBuilder.class);
        ProtoDescriptors.segmentDetailsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(48);
        ProtoDescriptors.segmentDetailsAccessorTable = new com.google.b.dl(ProtoDescriptors.segmentDetailsDescriptor, new String[]{"SegmentDetails"}, SegmentDetails.class, SegmentDetailsOrBuilder.class);
        ProtoDescriptors.registerRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(49);
        // Four names are passed for RegisterRequest, and two for RegisterResponse at position 50
        // just below. The response array lists Message before Success.
        ProtoDescriptors.registerRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.registerRequestDescriptor, new String[]{"Header", "Login", "Password", "Email"}, RegisterRequest.class, RegisterRequestOrBuilder.class);
        ProtoDescriptors.registerResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(50);
        ProtoDescriptors.registerResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.registerResponseDescriptor, new String[]{"Message", "Success"}, RegisterResponse.class, RegisterResponseOrBuilder.class);
        ProtoDescriptors.poiPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(51);
        ProtoDescriptors.poiPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.poiPositionDescriptor, new String[]{"Header", "PoiId", "PoiType", "Position"}, PoiPosition.class, PoiPositionOrBuilder.class);
        ProtoDescriptors.nickRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(52);
        ProtoDescriptors.nickRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.nickRequestDescriptor, new String[]{"Header", "Nick"}, NickRequest.class, NickRequestOrBuilder.class);
        ProtoDescriptors.nickResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(53);
        ProtoDescriptors.nickResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.nickResponseDescriptor, new String[]{"Success", "InfoText", "Nick"}, NickResponse.class, NickResponseOrBuilder.class);
        ProtoDescriptors.reportPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(54);
        // The fourth {"Header", "Position"} entry, at position 54. Position 55 directly below
        // repeats the same two names for CheckPosition.
        ProtoDescriptors.reportPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.reportPositionDescriptor, new String[]{"Header", "Position"}, ReportPosition.class, ReportPositionOrBuilder.class);
        ProtoDescriptors.checkPositionDescriptor = ProtoDescriptors.getFileDescriptor().d().get(55);
        ProtoDescriptors.checkPositionAccessorTable = new com.google.b.dl(ProtoDescriptors.checkPositionDescriptor, new String[]{"Header", "Position"}, CheckPosition.class, CheckPositionOrBuilder.class);
        ProtoDescriptors.providersListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(56);
        ProtoDescriptors.providersListAccessorTable = new com.google.b.dl(ProtoDescriptors.providersListDescriptor, new String[]{"Providers"}, ProvidersList.class, ProvidersListOrBuilder.class);
        ProtoDescriptors.emptyRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(57);
        // The first of only two entries whose array is empty, new String[0]. Position 58 directly
        // below does the same. These are the only places where the dl receives no names.
        ProtoDescriptors.emptyRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.emptyRequestDescriptor, new String[0], EmptyRequest.class, EmptyRequestOrBuilder.class);
        ProtoDescriptors.emptyResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(58);
        // The second empty array. Like every other entry, it is still built from its own
        // descriptor, read back from the field just written, together with the EmptyResponse class
        // pair.
        ProtoDescriptors.emptyResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.emptyResponseDescriptor, new String[0], EmptyResponse.class, EmptyResponseOrBuilder.class);
        ProtoDescriptors.headerStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(59);
        // The third {"Header"} entry, at position 59. Its array matches those at positions 29 and
        // 39 exactly.
        ProtoDescriptors.headerStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.headerStatusDescriptor, new String[]{"Header"}, HeaderStatus.class, HeaderStatusOrBuilder.class);
        ProtoDescriptors.userRatingDescriptor = ProtoDescriptors.getFileDescriptor().d().get(60);
        ProtoDescriptors.userRatingAccessorTable = new com.google.b.dl(ProtoDescriptors.userRatingDescriptor, new String[]{"Rating", "Nickname", "CreandiId", "IsRegistered"}, UserRating.class, UserRatingOrBuilder.class);
        ProtoDescriptors.signUpRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(61);
        // Nine names are passed for SignUpRequest. The FacebookSignUpRequest array at position 63
        // has eight names and swaps Login, Password and SignIn for FacebookId and UserEmail.
        ProtoDescriptors.signUpRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.signUpRequestDescriptor, new String[]{"AppVersionId", "UserAgent", "Login", "Password", "SignIn", "Nickname", "LanguageCode", "Manufacturer", "Newsletter"}, SignUpRequest.class, SignUpRequestOrBuilder.class);
        ProtoDescriptors.signUpResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(62);
        // Five names, Success, Reason, ActivationId, Nickname and Nicknames, exactly matching the
        // array used at position 64 for FacebookSignUpResponse.
        ProtoDescriptors.signUpResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.signUpResponseDescriptor, new String[]{"Success", "Reason", "ActivationId", "Nickname", "Nicknames"}, SignUpResponse.class, SignUpResponseOrBuilder.class);
        ProtoDescriptors.facebookSignUpRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(63);
        ProtoDescriptors.facebookSignUpRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.facebookSignUpRequestDescriptor, new String[]{"AppVersionId", "UserAgent", "FacebookId", "UserEmail", "Nickname", "LanguageCode", "Manufacturer", "Newsletter"}, FacebookSignUpRequest.class, FacebookSignUpRequestOrBuilder.class);
        ProtoDescriptors.facebookSignUpResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(64);
        // The second use of the five-name array from position 62. The two dl objects differ only
        // in descriptor index and in the class and interface passed.
        ProtoDescriptors.facebookSignUpResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.facebookSignUpResponseDescriptor, new String[]{"Success", "Reason", "ActivationId", "Nickname", "Nicknames"}, FacebookSignUpResponse.class, FacebookSignUpResponseOrBuilder.class);
        ProtoDescriptors.emailRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(65);
        ProtoDescriptors.emailRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.emailRequestDescriptor, new String[]{"Email"}, EmailRequest.class, EmailRequestOrBuilder.class);
        ProtoDescriptors.responseMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(66);
        // A one-name array, Response. Another single-name array, ResponseResult, appears later at
        // positions 91 and 94.
        ProtoDescriptors.responseMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.responseMessageDescriptor, new String[]{"Response"}, ResponseMessage.class, ResponseMessageOrBuilder.class);
        ProtoDescriptors.slotTrackDescriptor = ProtoDescriptors.getFileDescriptor().d().get(67);
        ProtoDescriptors.slotTrackAccessorTable = new com.google.b.dl(ProtoDescriptors.slotTrackDescriptor, new String[]{"Header", "IdCreandi", "IdSlot", "Name", "TodayTrack"}, SlotTrack.class, SlotTrackOrBuilder.class);
        ProtoDescriptors.saveTrackResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(68);
        ProtoDescriptors.saveTrackResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.saveTrackResponseDescriptor, new String[]{"SaveTrackStatus"}, SaveTrackResponse.class, SaveTrackResponseOrBuilder.class);
        ProtoDescriptors.messageErrorDescriptor = ProtoDescriptors.getFileDescriptor().d().get(69);
        ProtoDescriptors.messageErrorAccessorTable = new com.google.b.dl(ProtoDescriptors.messageErrorDescriptor, new String[]{"Message", "ErrorCode"}, MessageError.class, MessageErrorOrBuilder.class);
        ProtoDescriptors.activationRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(70);
        ProtoDescriptors.activationRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.activationRequestDescriptor, new String[]{"AppVersionId", "UserAgent", "LanguageCode", "ActivationCode", "ActivationId", "Manufacturer"}, ActivationRequest.class, ActivationRequestOrBuilder.class);
        ProtoDescriptors.activationResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(71);
        ProtoDescriptors.activationResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.activationResponseDescriptor, new String[]{"Success", "Reason", "ActivationId"}, ActivationResponse.class, ActivationResponseOrBuilder.class);
        ProtoDescriptors.headerMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(72);
        ProtoDescriptors.headerMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.headerMessageDescriptor, new String[]{"Header"}, HeaderMessage.class, HeaderMessageOrBuilder.class);
        ProtoDescriptors.serviceStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(73);
        ProtoDescriptors.serviceStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.serviceStatusDescriptor, new String[]{"ServiceStatus", "CompanyName", "LastCustomersUpdateTime"}, ServiceStatus.class, ServiceStatusOrBuilder.class);
        ProtoDescriptors.customerMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(74);
        // Nine names are passed for CustomerMessage, including both CustomerId and Customer as
        // separate strings.
        ProtoDescriptors.customerMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.customerMessageDescriptor, new String[]{"Header", "Title", "Coordinates", "Accuracy", "Message", "CustomerId", "CreateTime", "Photos", "Customer"}, CustomerMessage.class, CustomerMessageOrBuilder.class);
        ProtoDescriptors.statusMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(75);
        // {"Status"} is used here for the first time, at position 75. The same one-name array is
        // used again at positions 137, 138, 145, 147, 149, 153, 164, 166 and 170, ten entries in
        // all.
        ProtoDescriptors.statusMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.statusMessageDescriptor, new String[]{"Status"}, StatusMessage.class, StatusMessageOrBuilder.class);
        ProtoDescriptors.companyHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(76);
        ProtoDescriptors.companyHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.companyHeaderDescriptor, new String[]{"Header"}, CompanyHeader.class, CompanyHeaderOrBuilder.class);
        ProtoDescriptors.customerTagsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(77);
        ProtoDescriptors.customerTagsAccessorTable = new com.google.b.dl(ProtoDescriptors.customerTagsDescriptor, new String[]{"Customer", "Tags"}, CustomerTags.class, CustomerTagsOrBuilder.class);
        ProtoDescriptors.userHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(78);
        // Two names are passed for UserHeader. User also appears in the arrays for positions 79
        // and 87, each paired with a status-style name.
        ProtoDescriptors.userHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.userHeaderDescriptor, new String[]{"Header", "User"}, UserHeader.class, UserHeaderOrBuilder.class);
        ProtoDescriptors.registerStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(79);
        ProtoDescriptors.registerStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.registerStatusDescriptor, new String[]{"RegisterStatus", "User", "NickNames"}, RegisterStatus.class, RegisterStatusOrBuilder.class);
        ProtoDescriptors.trackOfferDescriptor = ProtoDescriptors.getFileDescriptor().d().get(80);
        ProtoDescriptors.trackOfferAccessorTable = new com.google.b.dl(ProtoDescriptors.trackOfferDescriptor, new String[]{"Header", "FacebookId", "Source", "Destination", "AmountOfMoney", "PeopleCount", "AlternativeDestination", "IdCreandi"}, TrackOffer.class, TrackOfferOrBuilder.class);
        ProtoDescriptors.poiStatusAddDescriptor = ProtoDescriptors.getFileDescriptor().d().get(81);
        ProtoDescriptors.poiStatusAddAccessorTable = new com.google.b.dl(ProtoDescriptors.poiStatusAddDescriptor, new String[]{"PoiId", "AddPoiASStatus"}, PoiStatusAdd.class, PoiStatusAddOrBuilder.class);
        ProtoDescriptors.poiGpsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(82);
        ProtoDescriptors.poiGpsAccessorTable = new com.google.b.dl(ProtoDescriptors.poiGpsDescriptor, new String[]{"Header", "PoiId", "Gpsposition"}, PoiGps.class, PoiGpsOrBuilder.class);
        ProtoDescriptors.poiStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(83);
        ProtoDescriptors.poiStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.poiStatusDescriptor, new String[]{"PoiStatus"}, PoiStatus.class, PoiStatusOrBuilder.class);
        ProtoDescriptors.poiIdRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(84);
        ProtoDescriptors.poiIdRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.poiIdRequestDescriptor, new String[]{"Header", "PoiId"}, PoiIdRequest.class, PoiIdRequestOrBuilder.class);
        ProtoDescriptors.deleteStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(85);
        ProtoDescriptors.deleteStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.deleteStatusDescriptor, new String[]{"DeleteStatus"}, DeleteStatus.class, DeleteStatusOrBuilder.class);
        ProtoDescriptors.loginCredentialsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(86);
        ProtoDescriptors.loginCredentialsAccessorTable = new com.google.b.dl(ProtoDescriptors.loginCredentialsDescriptor, new String[]{"Header", "Login", "Password"}, LoginCredentials.class, LoginCredentialsOrBuilder.class);
        ProtoDescriptors.loginStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(87);
        ProtoDescriptors.loginStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.loginStatusDescriptor, new String[]{"LoginStatus", "User"}, LoginStatus.class, LoginStatusOrBuilder.class);
        ProtoDescriptors.pictureProfileDescriptor = ProtoDescriptors.getFileDescriptor().d().get(88);
        ProtoDescriptors.pictureProfileAccessorTable = new com.google.b.dl(ProtoDescriptors.pictureProfileDescriptor, new String[]{"Header", "IdCreandi", "Picture", "Description", "PhoneNumber"}, PictureProfile.class, PictureProfileOrBuilder.class);
        ProtoDescriptors.editStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(89);
        ProtoDescriptors.editStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.editStatusDescriptor, new String[]{"EditStatus"}, EditStatus.class, EditStatusOrBuilder.class);
        ProtoDescriptors.nicknameRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(90);
        // The two names here, Header and Nickname, also form the array for NickHeader at position
        // 93. The shorter Nick spelling is used in the separate pairs at positions 52 and 117.
        ProtoDescriptors.nicknameRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.nicknameRequestDescriptor, new String[]{"Header", "Nickname"}, NicknameRequest.class, NicknameRequestOrBuilder.class);
        ProtoDescriptors.responseResultDescriptor = ProtoDescriptors.getFileDescriptor().d().get(91);
        // ResponseResult is the only name here, and position 94 uses the same one-element array
        // with the NickResponseResult classes.
        ProtoDescriptors.responseResultAccessorTable = new com.google.b.dl(ProtoDescriptors.responseResultDescriptor, new String[]{"ResponseResult"}, ResponseResult.class, ResponseResultOrBuilder.class);
        ProtoDescriptors.positionNickDescriptor = ProtoDescriptors.getFileDescriptor().d().get(92);
        ProtoDescriptors.positionNickAccessorTable = new com.google.b.dl(ProtoDescriptors.positionNickDescriptor, new String[]{"Position", "Nickname"}, PositionNick.class, PositionNickOrBuilder.class);
        ProtoDescriptors.nickHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(93);
        ProtoDescriptors.nickHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.nickHeaderDescriptor, new String[]{"Header", "Nickname"}, NickHeader.class, NickHeaderOrBuilder.class);
        ProtoDescriptors.nickResponseResultDescriptor = ProtoDescriptors.getFileDescriptor().d().get(94);
        ProtoDescriptors.nickResponseResultAccessorTable = new com.google.b.dl(ProtoDescriptors.nickResponseResultDescriptor, new String[]{"ResponseResult"}, NickResponseResult.class, NickResponseResultOrBuilder.class);
        ProtoDescriptors.timeDistanceDescriptor = ProtoDescriptors.getFileDescriptor().d().get(95);
        ProtoDescriptors.timeDistanceAccessorTable = new com.google.b.dl(ProtoDescriptors.timeDistanceDescriptor, new String[]{"Time", "Distance"}, TimeDistance.class, TimeDistanceOrBuilder.class);
        ProtoDescriptors.componentIdentityDescriptor = ProtoDescriptors.getFileDescriptor().d().get(96);
        ProtoDescriptors.componentIdentityAccessorTable = new com.google.b.dl(ProtoDescriptors.componentIdentityDescriptor, new String[]{"Type", "Id", "Movable", "Closable", "Enabled"}, ComponentIdentity.class, ComponentIdentityOrBuilder.class);
        ProtoDescriptors.componentDataDescriptor = ProtoDescriptors.getFileDescriptor().d().get(97);
        ProtoDescriptors.componentDataAccessorTable = new com.google.b.dl(ProtoDescriptors.componentDataDescriptor, new String[]{"Type", "Id", "Data"}, ComponentData.class, ComponentDataOrBuilder.class);
        ProtoDescriptors.recommendationStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(98);
        // Ten names are passed for RecommendationStats. Six of them end in Rank, in the order
        // written.
        ProtoDescriptors.recommendationStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.recommendationStatsDescriptor, new String[]{"IsSent", "RecommendedNick", "Nicks", "TodayRank", "ThisWeekRank", "ThisMonthRank", "RecommendCount", "YesterdayRank", "LastWeekRank", "LastMonthRank"}, RecommendationStats.class, RecommendationStatsOrBuilder.class);
        ProtoDescriptors.advertisingLinkDescriptor = ProtoDescriptors.getFileDescriptor().d().get(99);
        ProtoDescriptors.advertisingLinkAccessorTable = new com.google.b.dl(ProtoDescriptors.advertisingLinkDescriptor, new String[]{"Url", "Link"}, AdvertisingLink.class, AdvertisingLinkOrBuilder.class);
        ProtoDescriptors.cardInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(100);
        ProtoDescriptors.cardInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.cardInfoDescriptor, new String[]{"BeneficentValue", "IsCardSent", "UserPoints", "CouponUrl", "BeneficentValueDate"}, CardInfo.class, CardInfoOrBuilder.class);
        ProtoDescriptors.insuranceDatesDescriptor = ProtoDescriptors.getFileDescriptor().d().get(101);
        // Two names are passed, including ThirdPartyInsuraneDate. The same string, spelled
        // identically, appears again in the InsuranceRequest array at position 125.
        ProtoDescriptors.insuranceDatesAccessorTable = new com.google.b.dl(ProtoDescriptors.insuranceDatesDescriptor, new String[]{"ThirdPartyInsuraneDate", "ServicingDate"}, InsuranceDates.class, InsuranceDatesOrBuilder.class);
        ProtoDescriptors.thanksStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(102);
        ProtoDescriptors.thanksStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.thanksStatsDescriptor, new String[]{"MonthlyThanks", "AllThanks"}, ThanksStats.class, ThanksStatsOrBuilder.class);
        ProtoDescriptors.advertisingItemDescriptor = ProtoDescriptors.getFileDescriptor().d().get(103);
        ProtoDescriptors.advertisingItemAccessorTable = new com.google.b.dl(ProtoDescriptors.advertisingItemDescriptor, new String[]{"AdvertisingType", "Url", "Link", "Idx"}, AdvertisingItem.class, AdvertisingItemOrBuilder.class);
        ProtoDescriptors.dailyTotalsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(104);
        // Six names are passed for DailyTotals. Total alone also appears at position 107, where it
        // is paired with CurrentDayTotal and DayTotal.
        ProtoDescriptors.dailyTotalsAccessorTable = new com.google.b.dl(ProtoDescriptors.dailyTotalsDescriptor, new String[]{"Header", "Total", "Total10", "Total30", "CurrentDay", "LastDay"}, DailyTotals.class, DailyTotalsOrBuilder.class);
        ProtoDescriptors.listHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(105);
        ProtoDescriptors.listHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.listHeaderDescriptor, new String[]{"Header"}, ListHeader.class, ListHeaderOrBuilder.class);
        ProtoDescriptors.headerReplyDescriptor = ProtoDescriptors.getFileDescriptor().d().get(106);
        // The seventh and last {"Header"} entry, at position 106. It sits directly after
        // ListHeader at position 105, which passes the same array.
        ProtoDescriptors.headerReplyAccessorTable = new com.google.b.dl(ProtoDescriptors.headerReplyDescriptor, new String[]{"Header"}, HeaderReply.class, HeaderReplyOrBuilder.class);
        ProtoDescriptors.totalStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(107);
        ProtoDescriptors.totalStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.totalStatsDescriptor, new String[]{"Total", "CurrentDayTotal", "DayTotal"}, TotalStats.class, TotalStatsOrBuilder.class);
        ProtoDescriptors.errorMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(108);
        ProtoDescriptors.errorMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.errorMessageDescriptor, new String[]{"MessageCode", "ErrorType", "ErrorMessage"}, ErrorMessage.class, ErrorMessageOrBuilder.class);
        ProtoDescriptors.nickLoggedInDescriptor = ProtoDescriptors.getFileDescriptor().d().get(109);
        ProtoDescriptors.nickLoggedInAccessorTable = new com.google.b.dl(ProtoDescriptors.nickLoggedInDescriptor, new String[]{"Header", "Nick", "LoggedIn"}, NickLoggedIn.class, NickLoggedInOrBuilder.class);
        ProtoDescriptors.widgetListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(110);
        // Widgets is the only name here. The identical one-name array is used at position 112 for
        // WidgetsOnly, while PhoneWidgets at position 111 between them adds Header, Nick and
        // PhoneId first.
        ProtoDescriptors.widgetListAccessorTable = new com.google.b.dl(ProtoDescriptors.widgetListDescriptor, new String[]{"Widgets"}, WidgetList.class, WidgetListOrBuilder.class);
        ProtoDescriptors.phoneWidgetsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(111);
        ProtoDescriptors.phoneWidgetsAccessorTable = new com.google.b.dl(ProtoDescriptors.phoneWidgetsDescriptor, new String[]{"Header", "Nick", "PhoneId", "Widgets"}, PhoneWidgets.class, PhoneWidgetsOrBuilder.class);
        ProtoDescriptors.widgetsOnlyDescriptor = ProtoDescriptors.getFileDescriptor().d().get(112);
        ProtoDescriptors.widgetsOnlyAccessorTable = new com.google.b.dl(ProtoDescriptors.widgetsOnlyDescriptor, new String[]{"Widgets"}, WidgetsOnly.class, WidgetsOnlyOrBuilder.class);
        ProtoDescriptors.messageSenderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(113);
        ProtoDescriptors.messageSenderAccessorTable = new com.google.b.dl(ProtoDescriptors.messageSenderDescriptor, new String[]{"Header", "ReceiverNick", "ReceiverId", "SenderNick"}, MessageSender.class, MessageSenderOrBuilder.class);
        ProtoDescriptors.statusReasonDescriptor = ProtoDescriptors.getFileDescriptor().d().get(114);
        // The pair {"Status", "Reason"} starts here at position 114 and recurs at positions 116,
        // 120, 124 and 126, five entries that differ only in descriptor and class.
        ProtoDescriptors.statusReasonAccessorTable = new com.google.b.dl(ProtoDescriptors.statusReasonDescriptor, new String[]{"Status", "Reason"}, StatusReason.class, StatusReasonOrBuilder.class);
        ProtoDescriptors.cardNumberRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(115);
        // Three names are passed for CardNumberRequest. CardNumberNick at position 123 passes the
        // same three, Header, Nick and CardNumber, in the same order.
        ProtoDescriptors.cardNumberRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.cardNumberRequestDescriptor, new String[]{"Header", "Nick", "CardNumber"}, CardNumberRequest.class, CardNumberRequestOrBuilder.class);
        ProtoDescriptors.cardStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(116);
        ProtoDescriptors.cardStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.cardStatusDescriptor, new String[]{"Status", "Reason"}, CardStatus.class, CardStatusOrBuilder.class);
        ProtoDescriptors.nickHeaderMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(117);
        ProtoDescriptors.nickHeaderMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.nickHeaderMessageDescriptor, new String[]{"Header", "Nick"}, NickHeaderMessage.class, NickHeaderMessageOrBuilder.class);
        ProtoDescriptors.pointsStatsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(118);
        // Ten names are passed for PointsStats. CardNumber and CouponUrl also appear elsewhere, at
        // positions 115 and 123 and at position 100.
        ProtoDescriptors.pointsStatsAccessorTable = new com.google.b.dl(ProtoDescriptors.pointsStatsDescriptor, new String[]{"ThisMonthPoints", "LastMonthPoints", "TotalPoints", "UsedPointsPercent", "AvailableUsersPoints", "UsedBeneficentPointsPercent", "TotalBeneficentValue", "CardNumber", "CouponUrl", "TotalBeneficentPointsDate"}, PointsStats.class, PointsStatsOrBuilder.class);
        ProtoDescriptors.dashboardWidgetsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(119);
        ProtoDescriptors.dashboardWidgetsAccessorTable = new com.google.b.dl(ProtoDescriptors.dashboardWidgetsDescriptor, new String[]{"Header", "Nick", "DashboardWidgets"}, DashboardWidgets.class, DashboardWidgetsOrBuilder.class);
        ProtoDescriptors.dashboardStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(120);
        ProtoDescriptors.dashboardStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.dashboardStatusDescriptor, new String[]{"Status", "Reason"}, DashboardStatus.class, DashboardStatusOrBuilder.class);
        ProtoDescriptors.advertisingHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(121);
        ProtoDescriptors.advertisingHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.advertisingHeaderDescriptor, new String[]{"Header", "AdvertisingType"}, AdvertisingHeader.class, AdvertisingHeaderOrBuilder.class);
        ProtoDescriptors.advertisingListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(122);
        ProtoDescriptors.advertisingListAccessorTable = new com.google.b.dl(ProtoDescriptors.advertisingListDescriptor, new String[]{"Advertising"}, AdvertisingList.class, AdvertisingListOrBuilder.class);
        ProtoDescriptors.cardNumberNickDescriptor = ProtoDescriptors.getFileDescriptor().d().get(123);
        ProtoDescriptors.cardNumberNickAccessorTable = new com.google.b.dl(ProtoDescriptors.cardNumberNickDescriptor, new String[]{"Header", "Nick", "CardNumber"}, CardNumberNick.class, CardNumberNickOrBuilder.class);
        ProtoDescriptors.cardOperationStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(124);
        // The fourth {"Status", "Reason"} entry, at position 124. Its array is built fresh, with
        // the same contents as positions 114, 116 and 120.
        ProtoDescriptors.cardOperationStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.cardOperationStatusDescriptor, new String[]{"Status", "Reason"}, CardOperationStatus.class, CardOperationStatusOrBuilder.class);
        ProtoDescriptors.insuranceRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(125);
        // Four names are passed for InsuranceRequest. The last two repeat the InsuranceDates array
        // at position 101 exactly, after Header and Nick.
        ProtoDescriptors.insuranceRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.insuranceRequestDescriptor, new String[]{"Header", "Nick", "ThirdPartyInsuraneDate", "ServicingDate"}, InsuranceRequest.class, InsuranceRequestOrBuilder.class);
        ProtoDescriptors.insuranceStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(126);
        ProtoDescriptors.insuranceStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.insuranceStatusDescriptor, new String[]{"Status", "Reason"}, InsuranceStatus.class, InsuranceStatusOrBuilder.class);
        ProtoDescriptors.deviceSerialDescriptor = ProtoDescriptors.getFileDescriptor().d().get(127);
        ProtoDescriptors.deviceSerialAccessorTable = new com.google.b.dl(ProtoDescriptors.deviceSerialDescriptor, new String[]{"Header", "DeviceSerial"}, DeviceSerial.class, DeviceSerialOrBuilder.class);
        ProtoDescriptors.firmwareStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(128);
        // Four names are passed for FirmwareStatus, the only entry among these that uses
        // SubscriptionOff and TargetFirmware.
        ProtoDescriptors.firmwareStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.firmwareStatusDescriptor, new String[]{"Status", "Activation", "SubscriptionOff", "TargetFirmware"}, FirmwareStatus.class, FirmwareStatusOrBuilder.class);
        ProtoDescriptors.emailPasswordDescriptor = ProtoDescriptors.getFileDescriptor().d().get(129);
        ProtoDescriptors.emailPasswordAccessorTable = new com.google.b.dl(ProtoDescriptors.emailPasswordDescriptor, new String[]{"Header", "Email", "Password", "Newsletter"}, EmailPassword.class, EmailPasswordOrBuilder.class);
        ProtoDescriptors.statusWithIdDescriptor = ProtoDescriptors.getFileDescriptor().d().get(130);
        // Three names: Status, StatusText and IdCreandi. StatusWithIdResponse at position 132
        // passes the identical array.
        ProtoDescriptors.statusWithIdAccessorTable = new com.google.b.dl(ProtoDescriptors.statusWithIdDescriptor, new String[]{"Status", "StatusText", "IdCreandi"}, StatusWithId.class, StatusWithIdOrBuilder.class);
        ProtoDescriptors.facebookEmailDescriptor = ProtoDescriptors.getFileDescriptor().d().get(131);
        ProtoDescriptors.facebookEmailAccessorTable = new com.google.b.dl(ProtoDescriptors.facebookEmailDescriptor, new String[]{"Header", "FacebookId", "Email", "Newsletter"}, FacebookEmail.class, FacebookEmailOrBuilder.class);
        ProtoDescriptors.statusWithIdResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(132);
        // This matches position 130 name for name. The two dl objects differ only in index, class
        // and interface.
        ProtoDescriptors.statusWithIdResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.statusWithIdResponseDescriptor, new String[]{"Status", "StatusText", "IdCreandi"}, StatusWithIdResponse.class, StatusWithIdResponseOrBuilder.class);
        ProtoDescriptors.categoryMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(133);
        ProtoDescriptors.categoryMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.categoryMessageDescriptor, new String[]{"CategoryMessage", "Message"}, CategoryMessage.class, CategoryMessageOrBuilder.class);
        ProtoDescriptors.signboardIdDescriptor = ProtoDescriptors.getFileDescriptor().d().get(134);
        ProtoDescriptors.signboardIdAccessorTable = new com.google.b.dl(ProtoDescriptors.signboardIdDescriptor, new String[]{"Header", "SignboardId"}, SignboardId.class, SignboardIdOrBuilder.class);
        ProtoDescriptors.messagesStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(135);
        ProtoDescriptors.messagesStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.messagesStatusDescriptor, new String[]{"Status", "Messages"}, MessagesStatus.class, MessagesStatusOrBuilder.class);
        ProtoDescriptors.deviceCodeDescriptor = ProtoDescriptors.getFileDescriptor().d().get(136);
        ProtoDescriptors.deviceCodeAccessorTable = new com.google.b.dl(ProtoDescriptors.deviceCodeDescriptor, new String[]{"Header", "DeviceNumber", "Code"}, DeviceCode.class, DeviceCodeOrBuilder.class);
        ProtoDescriptors.statusOnlyDescriptor = ProtoDescriptors.getFileDescriptor().d().get(137);
        // StatusOnly at position 137 and StatusOnlyResponse at position 138 both pass {"Status"},
        // continuing the ten-entry run of that array that began at position 75.
        ProtoDescriptors.statusOnlyAccessorTable = new com.google.b.dl(ProtoDescriptors.statusOnlyDescriptor, new String[]{"Status"}, StatusOnly.class, StatusOnlyOrBuilder.class);
        ProtoDescriptors.statusOnlyResponseDescriptor = ProtoDescriptors.getFileDescriptor().d().get(138);
        ProtoDescriptors.statusOnlyResponseAccessorTable = new com.google.b.dl(ProtoDescriptors.statusOnlyResponseDescriptor, new String[]{"Status"}, StatusOnlyResponse.class, StatusOnlyResponseOrBuilder.class);
        ProtoDescriptors.actionRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(139);
        ProtoDescriptors.actionRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.actionRequestDescriptor, new String[]{"Action"}, ActionRequest.class, ActionRequestOrBuilder.class);
        ProtoDescriptors.driverInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(140);
        // Six names are passed for DriverInfo, including LorletixId. The same string appears again
        // in the TrackActionRequest array at position 146.
        ProtoDescriptors.driverInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.driverInfoDescriptor, new String[]{"LorletixId", "Nick", "RatingAutostop", "DriverStatus", "CountComment", "Phone"}, DriverInfo.class, DriverInfoOrBuilder.class);
        ProtoDescriptors.trackDetailsDescriptor = ProtoDescriptors.getFileDescriptor().d().get(141);
        // Nine names are passed for TrackDetails. Four of them start with Track and run in
        // sequence: TrackId, TrackFrom, TrackTo and TrackDate.
        ProtoDescriptors.trackDetailsAccessorTable = new com.google.b.dl(ProtoDescriptors.trackDetailsDescriptor, new String[]{"TrackId", "TrackFrom", "TrackTo", "TrackDate", "TrackStatus", "AmountOfMoney", "PeopleCount", "UserAs", "UserY"}, TrackDetails.class, TrackDetailsOrBuilder.class);
        ProtoDescriptors.accountIdRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(142);
        // {"Header", "CreandiId"} is used here and again at positions 152 and 159, three entries
        // in all. CreandiId is a different string from IdCreandi, used at positions 130 and 132.
        ProtoDescriptors.accountIdRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.accountIdRequestDescriptor, new String[]{"Header", "CreandiId"}, AccountIdRequest.class, AccountIdRequestOrBuilder.class);
        ProtoDescriptors.autoStopTrackDescriptor = ProtoDescriptors.getFileDescriptor().d().get(143);
        ProtoDescriptors.autoStopTrackAccessorTable = new com.google.b.dl(ProtoDescriptors.autoStopTrackDescriptor, new String[]{"Status", "AutoStopTrack"}, AutoStopTrack.class, AutoStopTrackOrBuilder.class);
        ProtoDescriptors.trackTypeInfoDescriptor = ProtoDescriptors.getFileDescriptor().d().get(144);
        ProtoDescriptors.trackTypeInfoAccessorTable = new com.google.b.dl(ProtoDescriptors.trackTypeInfoDescriptor, new String[]{"Header", "Type", "Track"}, TrackTypeInfo.class, TrackTypeInfoOrBuilder.class);
        ProtoDescriptors.trackStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(145);
        ProtoDescriptors.trackStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.trackStatusDescriptor, new String[]{"Status"}, TrackStatus.class, TrackStatusOrBuilder.class);
        ProtoDescriptors.trackActionRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(146);
        ProtoDescriptors.trackActionRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.trackActionRequestDescriptor, new String[]{"Header", "TrackId", "CreandiId", "LorletixId", "Action"}, TrackActionRequest.class, TrackActionRequestOrBuilder.class);
        ProtoDescriptors.actionStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(147);
        ProtoDescriptors.actionStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.actionStatusDescriptor, new String[]{"Status"}, ActionStatus.class, ActionStatusOrBuilder.class);
        ProtoDescriptors.gcmRegistrationDescriptor = ProtoDescriptors.getFileDescriptor().d().get(148);
        ProtoDescriptors.gcmRegistrationAccessorTable = new com.google.b.dl(ProtoDescriptors.gcmRegistrationDescriptor, new String[]{"Header", "CreandiId", "GcmId"}, GcmRegistration.class, GcmRegistrationOrBuilder.class);
        ProtoDescriptors.gcmStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(149);
        ProtoDescriptors.gcmStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.gcmStatusDescriptor, new String[]{"Status"}, GcmStatus.class, GcmStatusOrBuilder.class);
        ProtoDescriptors.trackSearchRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(150);
        // Four names are passed for TrackSearchRequest. TrackFrom, TrackTo and TrackDate match the
        // names used at position 141.
        ProtoDescriptors.trackSearchRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.trackSearchRequestDescriptor, new String[]{"Header", "TrackFrom", "TrackTo", "TrackDate"}, TrackSearchRequest.class, TrackSearchRequestOrBuilder.class);
        ProtoDescriptors.trackSearchResultDescriptor = ProtoDescriptors.getFileDescriptor().d().get(151);
        // Four names are passed. Status comes first, followed by three list-like names.
        ProtoDescriptors.trackSearchResultAccessorTable = new com.google.b.dl(ProtoDescriptors.trackSearchResultDescriptor, new String[]{"Status", "TracksInTheDay", "TracksInOtherDays", "TracksExamples"}, TrackSearchResult.class, TrackSearchResultOrBuilder.class);
        ProtoDescriptors.accountIdHeaderDescriptor = ProtoDescriptors.getFileDescriptor().d().get(152);
        ProtoDescriptors.accountIdHeaderAccessorTable = new com.google.b.dl(ProtoDescriptors.accountIdHeaderDescriptor, new String[]{"Header", "CreandiId"}, AccountIdHeader.class, AccountIdHeaderOrBuilder.class);
        ProtoDescriptors.accountIdStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(153);
        ProtoDescriptors.accountIdStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.accountIdStatusDescriptor, new String[]{"Status"}, AccountIdStatus.class, AccountIdStatusOrBuilder.class);
        ProtoDescriptors.idNickPhoneDescriptor = ProtoDescriptors.getFileDescriptor().d().get(154);
        ProtoDescriptors.idNickPhoneAccessorTable = new com.google.b.dl(ProtoDescriptors.idNickPhoneDescriptor, new String[]{"Id", "Nick", "Phone"}, IdNickPhone.class, IdNickPhoneOrBuilder.class);
        ProtoDescriptors.trackSummaryDescriptor = ProtoDescriptors.getFileDescriptor().d().get(155);
        // Eleven names are passed for TrackSummary. TrackOfferMessage at position 156 passes ten,
        // and the two arrays share StartCity, EndCity, TrackDate, AmountOfMoney, PeopleCount,
        // AutostopUser and YanosikUser.
        ProtoDescriptors.trackSummaryAccessorTable = new com.google.b.dl(ProtoDescriptors.trackSummaryDescriptor, new String[]{"TrackId", "StartTrack", "StartCity", "EndTrack", "EndCity", "TrackDate", "AmountOfMoney", "PeopleCount", "AutostopUser", "YanosikUser", "Owner"}, TrackSummary.class, TrackSummaryOrBuilder.class);
        ProtoDescriptors.trackOfferMessageDescriptor = ProtoDescriptors.getFileDescriptor().d().get(156);
        ProtoDescriptors.trackOfferMessageAccessorTable = new com.google.b.dl(ProtoDescriptors.trackOfferMessageDescriptor, new String[]{"TrackOfferId", "MessageType", "StartCity", "EndCity", "TrackDate", "AmountOfMoney", "PeopleCount", "AutostopUser", "YanosikUser", "MessageDate"}, TrackOfferMessage.class, TrackOfferMessageOrBuilder.class);
        ProtoDescriptors.trackSearchDescriptor = ProtoDescriptors.getFileDescriptor().d().get(157);
        ProtoDescriptors.trackSearchAccessorTable = new com.google.b.dl(ProtoDescriptors.trackSearchDescriptor, new String[]{"Header", "CreandiId", "SearchTrack"}, TrackSearch.class, TrackSearchOrBuilder.class);
        ProtoDescriptors.tracksResultDescriptor = ProtoDescriptors.getFileDescriptor().d().get(158);
        // {"Status", "Tracks"} is used here and again at position 160 for TracksList, so these two
        // entries also differ only in descriptor and class.
        ProtoDescriptors.tracksResultAccessorTable = new com.google.b.dl(ProtoDescriptors.tracksResultDescriptor, new String[]{"Status", "Tracks"}, TracksResult.class, TracksResultOrBuilder.class);
        ProtoDescriptors.accountTracksRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(159);
        ProtoDescriptors.accountTracksRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.accountTracksRequestDescriptor, new String[]{"Header", "CreandiId"}, AccountTracksRequest.class, AccountTracksRequestOrBuilder.class);
        ProtoDescriptors.tracksListDescriptor = ProtoDescriptors.getFileDescriptor().d().get(160);
        // The second {"Status", "Tracks"} entry. TrackEdit at position 161 follows with four names
        // of its own.
        ProtoDescriptors.tracksListAccessorTable = new com.google.b.dl(ProtoDescriptors.tracksListDescriptor, new String[]{"Status", "Tracks"}, TracksList.class, TracksListOrBuilder.class);
        ProtoDescriptors.trackEditDescriptor = ProtoDescriptors.getFileDescriptor().d().get(161);
        ProtoDescriptors.trackEditAccessorTable = new com.google.b.dl(ProtoDescriptors.trackEditDescriptor, new String[]{"Header", "CreandiId", "EditType", "Track"}, TrackEdit.class, TrackEditOrBuilder.class);
        ProtoDescriptors.trackEditStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(162);
        // Two names are passed, Status and EditType. EditType also appears in the TrackEdit array
        // at position 161 directly above.
        ProtoDescriptors.trackEditStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.trackEditStatusDescriptor, new String[]{"Status", "EditType"}, TrackEditStatus.class, TrackEditStatusOrBuilder.class);
        ProtoDescriptors.trackIdRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(163);
        ProtoDescriptors.trackIdRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.trackIdRequestDescriptor, new String[]{"Header", "CreandiId", "TrackId"}, TrackIdRequest.class, TrackIdRequestOrBuilder.class);
        ProtoDescriptors.trackIdStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(164);
        ProtoDescriptors.trackIdStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.trackIdStatusDescriptor, new String[]{"Status"}, TrackIdStatus.class, TrackIdStatusOrBuilder.class);
        ProtoDescriptors.trackConfirmDescriptor = ProtoDescriptors.getFileDescriptor().d().get(165);
        // Four names are passed for TrackConfirm. TrackOfferId also appears first in the
        // TrackOfferMessage array at position 156.
        ProtoDescriptors.trackConfirmAccessorTable = new com.google.b.dl(ProtoDescriptors.trackConfirmDescriptor, new String[]{"Header", "CreandiId", "TrackOfferId", "Confirm"}, TrackConfirm.class, TrackConfirmOrBuilder.class);
        ProtoDescriptors.confirmStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(166);
        ProtoDescriptors.confirmStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.confirmStatusDescriptor, new String[]{"Status"}, ConfirmStatus.class, ConfirmStatusOrBuilder.class);
        ProtoDescriptors.messageDateDescriptor = ProtoDescriptors.getFileDescriptor().d().get(167);
        ProtoDescriptors.messageDateAccessorTable = new com.google.b.dl(ProtoDescriptors.messageDateDescriptor, new String[]{"Header", "CreandiId", "MessageDate"}, MessageDate.class, MessageDateOrBuilder.class);
        ProtoDescriptors.statusMessagesOffersDescriptor = ProtoDescriptors.getFileDescriptor().d().get(168);
        // Three names are passed, Status, Messages and TrackOffers. Position 135 passes the first
        // two alone for MessagesStatus.
        ProtoDescriptors.statusMessagesOffersAccessorTable = new com.google.b.dl(ProtoDescriptors.statusMessagesOffersDescriptor, new String[]{"Status", "Messages", "TrackOffers"}, StatusMessagesOffers.class, StatusMessagesOffersOrBuilder.class);
        ProtoDescriptors.phoneRequestDescriptor = ProtoDescriptors.getFileDescriptor().d().get(169);
        // Two names, Header and Phone, at position 169, the second-to-last position read.
        ProtoDescriptors.phoneRequestAccessorTable = new com.google.b.dl(ProtoDescriptors.phoneRequestDescriptor, new String[]{"Header", "Phone"}, PhoneRequest.class, PhoneRequestOrBuilder.class);
        ProtoDescriptors.phoneStatusDescriptor = ProtoDescriptors.getFileDescriptor().d().get(170);
        // Position 170 is the last index read. Any further entry would need index 171 and two new
        // static fields, written in the same order as the pairs above.
        ProtoDescriptors.phoneStatusAccessorTable = new com.google.b.dl(ProtoDescriptors.phoneStatusDescriptor, new String[]{"Status"}, PhoneStatus.class, PhoneStatusOrBuilder.class);
        // Always returns null. What a() achieves therefore lies in the static fields written
        // above, not in its return value.
        return null;
    }
}
