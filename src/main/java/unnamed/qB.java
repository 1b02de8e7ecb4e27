/*
 * Serializer described as kotlin.Float: reading returns decoder.p(), writing converts the value
 * via Number.floatValue and passes it to encoder.x.
 */
package unnamed;

public final class qB implements xS {
    public static final qB a = new qB();
    public static final Mb0 b = new Mb0("kotlin.Float", Hb0.m);

    @Override
    public final Object deserialize(tq decoder) {
        QP.m(decoder, "decoder");
        return decoder.p();
    }

    @Override
    public final Fl0 getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(Cw encoder, Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        QP.m(encoder, "encoder");
        encoder.x(fFloatValue);
    }
}
