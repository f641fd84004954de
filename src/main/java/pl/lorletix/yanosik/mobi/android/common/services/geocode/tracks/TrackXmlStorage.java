/*
 * Saves favourite and history location entries to one XML file on external storage and reads them
 * back. save builds a new DOM document, writes each entry as a track element through appendTracks,
 * and serializes the document to the file. load parses that file and sorts each track into the
 * favourite or history list, which the getters expose. Feedback to the user goes through Android
 * toasts on the given context, and most failures are printed instead of thrown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode.tracks;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class TrackXmlStorage {

	/**
	 * Fixed path at the root of external storage; save overwrites this file and load reads it.
	 */
	private String filePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/drivemate-tracks.xml";
	private List<GeocodeDescription> favouriteTracks = new ArrayList<>();
	private List<GeocodeDescription> historyTracks = new ArrayList<>();
	/**
	 * document and root are shared state: save creates them before calling appendTracks, which
	 * writes into them, so appendTracks must not run before save has set them.
	 */
	private Document document;
	private Element root;
	private Context context;

	public TrackXmlStorage(Context context) {
		this.context = context;
	}

	public void save(List<GeocodeDescription> favouriteTracks,
			List<GeocodeDescription> historyTracks) {
		try {
			document = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().newDocument();
			root = document.createElement("tracks");
			document.appendChild(root);

			// Type code 0 marks favourites; any other value, here 1, marks history.
			appendTracks(favouriteTracks, 0);
			appendTracks(historyTracks, 1);

			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StreamResult result = new StreamResult(new File(filePath));
			// Writing replaces the whole file, so both lists must be passed on every save.
			transformer.transform(new DOMSource(document), result);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null fields are replaced with defaults on the caller's own track objects before writing:
	 * empty strings, fallback coordinates and the UNKNOWN place kind. This gives every track
	 * element every child, so load can read each one with item(0).
	 */
	private void appendTracks(List<GeocodeDescription> tracks, int typeTrack) {
		try {
			for (GeocodeDescription track : tracks) {
				Element trackTag = document.createElement("track");
				root.appendChild(trackTag);
				Element typeTrackTag = document.createElement("type_track");
				// The two branches differ only in the type_track text; both then add the name
				// element.
				if (typeTrack == 0) {
					typeTrackTag.appendChild(document
							.createTextNode("favourite"));
					trackTag.appendChild(typeTrackTag);

					if (track.getName() == null)
						track.setName("");
					Element nameTrackTag = document.createElement("name");
					nameTrackTag.appendChild(document.createTextNode(track
							.getName()));
					trackTag.appendChild(nameTrackTag);
				} else {
					typeTrackTag.appendChild(document.createTextNode("history"));
					trackTag.appendChild(typeTrackTag);

					if (track.getName() == null)
						track.setName("");
					Element nameTrackTag = document.createElement("name");
					nameTrackTag.appendChild(document.createTextNode(track
							.getName()));
					trackTag.appendChild(nameTrackTag);
				}

				if (track.getCoordinates() == null)
					// domyslna pozycja Centrum Warszawy
					track.setCoordinates(new Coordinates(52.231750488281250,
							21.005519866943360));
				// Longitude is written before latitude, and the order does not matter because load
				// finds each child by tag name.
				Element longitudeTag = document.createElement("longitude");
				longitudeTag.appendChild(document.createTextNode(String
						.valueOf(track.getCoordinates().getLongitude())));
				trackTag.appendChild(longitudeTag);

				Element latitudeTag = document.createElement("latitude");
				latitudeTag.appendChild(document.createTextNode(String
						.valueOf(track.getCoordinates().getLatitude())));
				trackTag.appendChild(latitudeTag);

				if (track.getPlaceType() == null)
					track.setPlaceType(PlaceKind.UNKNOWN);
				// The place kind is written in its string form and read back with
				// PlaceKind.valueOf, so the text must match a constant name for load to succeed.
				Element typeTag = document.createElement("type");
				typeTag.appendChild(document.createTextNode(String.valueOf(track
						.getPlaceType())));
				trackTag.appendChild(typeTag);

				if (track.getCityName() == null)
					track.setCityName("");
				Element cityTag = document.createElement("city");
				cityTag.appendChild(document.createTextNode(track.getCityName()));
				trackTag.appendChild(cityTag);

				if (track.getPlaceName() == null)
					track.setPlaceName("");
				Element placeTag = document.createElement("place");
				placeTag.appendChild(document.createTextNode(track
						.getPlaceName()));
				trackTag.appendChild(placeTag);

				if (track.getRegion() == null)
					track.setRegion("");
				Element regionTag = document.createElement("region");
				regionTag.appendChild(document.createTextNode(track.getRegion()));
				trackTag.appendChild(regionTag);

				if (track.getCommunity() == null)
					track.setCommunity("");
				Element commuTag = document.createElement("community");
				commuTag.appendChild(document.createTextNode(track
						.getCommunity()));
				trackTag.appendChild(commuTag);

				if (track.getDistrict() == null)
					track.setDistrict("");
				Element districtTag = document.createElement("district");
				districtTag.appendChild(document.createTextNode(track
						.getDistrict()));
				trackTag.appendChild(districtTag);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			Toast.makeText(context,
					StringResources.geocode_tracks_import_error_xml,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Parsed tracks are appended to the existing lists, which are never cleared, so a second call
	 * adds duplicates. The method returns true once at least one track has been processed, even if
	 * a later track fails. For example, if the second of three tracks lacks a city element,
	 * item(0) returns null and the error toast shows, but the first track stays loaded and true is
	 * returned.
	 */
	public boolean load() {
		boolean loaded = false;
		try {
			if (new File(filePath).exists()) {
				File file = new File(filePath);
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				// the file lies on shared storage, so no DTD or external entity is processed
				try {
					builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException e) {
					// If the parser does not support that feature, entity references are at least
					// not expanded.
					builderFactory.setExpandEntityReferences(false);
				}
				Document doc = builderFactory.newDocumentBuilder().parse(file);

				// Merges adjacent text nodes, so each getTextContent call returns one whole value.
				doc.getDocumentElement().normalize();

				NodeList nList = doc.getElementsByTagName("track");
				for (int i = 0; i < nList.getLength(); i++) {
					GeocodeDescription track = new GeocodeDescription();
					Node nNode = nList.item(i);
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {
						Element eElement = (Element) nNode;
						track.setName(eElement.getElementsByTagName("name")
								.item(0).getTextContent());
						// Latitude is passed first here. A malformed number throws
						// NumberFormatException, which only the general catch prints, and no toast
						// is shown.
						track.setCoordinates(new Coordinates(Double.valueOf(eElement
								.getElementsByTagName("latitude").item(0)
								.getTextContent()),
								Double.valueOf(eElement
										.getElementsByTagName("longitude")
										.item(0).getTextContent())));
						track.setPlaceType(PlaceKind.valueOf(eElement
								.getElementsByTagName("type").item(0)
								.getTextContent()));
						track.setCityName(eElement.getElementsByTagName("city")
								.item(0).getTextContent());
						track.setPlaceName(eElement.getElementsByTagName("place")
								.item(0).getTextContent());
						track.setRegion(eElement.getElementsByTagName("region")
								.item(0).getTextContent());
						track.setCommunity(eElement
								.getElementsByTagName("community").item(0)
								.getTextContent());
						track.setDistrict(eElement
								.getElementsByTagName("district").item(0)
								.getTextContent());

						// Any type_track text other than history, including favourite, puts the
						// track in the favourite list.
						if (eElement.getElementsByTagName("type_track").item(0)
								.getTextContent().equals("history")) {
							historyTracks.add(track);
						} else {
							favouriteTracks.add(track);
						}
						// The success toast is shown once for each track, not once per load.
						Toast.makeText(context,
								StringResources.geocode_tracks_import_dialog,
								Toast.LENGTH_LONG).show();
					}
					loaded = true;
				}
			} else {
				Toast.makeText(context,
						StringResources.geocode_tracks_import_error_file,
						Toast.LENGTH_LONG).show();
			}

		} catch (SAXParseException e) {
			e.printStackTrace();
			Toast.makeText(context,
					StringResources.geocode_tracks_import_error_xml,
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
			Toast.makeText(context,
					StringResources.geocode_tracks_import_error_xml,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loaded;
	}

	public List<GeocodeDescription> getFavouriteTracks() {
		return favouriteTracks;
	}

	public List<GeocodeDescription> getHistoryTracks() {
		return historyTracks;
	}
}
