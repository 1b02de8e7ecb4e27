/*
 * Maps each field-value kind's ordinal to a small case number, 1 to 3, leaving other slots 0. Each
 * store is guarded separately so that a missing constant at runtime does not stop the rest.
 */
package unnamed;

public abstract class FieldValueKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldValueKind = new int[FieldValueKind.values().length];

    static {
        try {
            $SwitchMap$unnamed$FieldValueKind[FieldValueKind.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldValueKind[FieldValueKind.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldValueKind kind = FieldValueKind.VOID;
            $SwitchMap$unnamed$FieldValueKind[6] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
