/*
 * Builds a SectionPoisResponseProto by adding one SectionPoiProto per call to repeated field 1.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class SectionPoisResponseProtoBuilder extends TableBuilder<SectionPoisResponseProto, SectionPoisResponseProtoBuilder> {

	SectionPoisResponseProtoBuilder(SectionPoisResponseProto start) {
		super(start);
	}

	public SectionPoisResponseProtoBuilder addPois(SectionPoiProto value) {
		return add(1, value);
	}
}
