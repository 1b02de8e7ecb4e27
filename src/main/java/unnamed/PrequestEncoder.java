/*
 * Firebase ObjectEncoder, used through a shared singleton and descriptor, that writes a Prequest
 * as a single "prequest" field holding its wrapped data.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder instance = new PrequestEncoder();
    public static final FieldDescriptor prequestDescriptor = FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        Prequest prequest = (Prequest) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The cast to PrequestWrapper throws ClassCastException for any other Prequest
        // implementation.
        objectEncoderContext.add(prequestDescriptor, ((PrequestWrapper) prequest).prequestData);
    }
}
