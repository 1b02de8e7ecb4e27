/*
 * Maps each expression type's ordinal to a fixed case number from 1 to 13, so a switch over
 * ExpressionType keeps its cases if the enum's constants are reordered. The array is sized to the
 * enum at class load. Ordinals left unset stay 0, which matches no case.
 */
package unnamed;

public abstract class OpcodeSwitchMap {
    /**
     * Indexed by ordinal; a value of 0 means no case number was assigned.
     */
    public static final int[] $SwitchMap$unnamed$ExpressionType = new int[ExpressionType.values().length];

    static {
        // Each assignment is guarded on its own: if a constant no longer exists, NoSuchFieldError
        // is caught, only that case number goes unused, and the remaining entries are still
        // filled.
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.ASSIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.CREATE_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.CREATE_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.EXPRESSION_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.GET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.GET_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.GET_PROPERTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.SET_PROPERTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.TYPEOF.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.UNDEFINED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.VAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
