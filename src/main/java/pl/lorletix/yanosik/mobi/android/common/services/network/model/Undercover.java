/*
 * Pairs a CarModel with Coordinates, read from a ProtoUndercover or defaulted to INNY and empty
 * coordinates.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.ProtoUndercover;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;

public class Undercover {
    private CarModel type;
    private Coordinates coordinates;

    public Undercover() {
        this.type = CarModel.INNY;
        this.coordinates = new Coordinates();
    }

    public Undercover(ProtoUndercover protoUndercover) {
        this.type = CarModel.fromCode(protoUndercover.getType());
        this.coordinates = new Coordinates(protoUndercover.getCoordinates());
        // CarModel.fromCode can give null here, as this check allows. Falling back to INNY keeps
        // type non-null, which toString needs because it calls type.toString().
        if(type == null){
            type = CarModel.INNY;
        }
        System.out.println(this.toString());

    }

    @Override
    public String toString() {
        return String.format("Undercover: type=%s, coords=%s", type.toString(), coordinates.toString());
    }

    public CarModel getType() {
        return type;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
