/*
 * Final, empty subclass of NaviInfoProto; only this package can construct it.
 */
package pl.lorletix.protocol.messages;

/**
 * The NaviInfoProto message under another name the app gives it; every NaviInfoProto is one.
 */
public final class ProtoNaviInfo extends NaviInfoProto {

	ProtoNaviInfo() {
	}
}
