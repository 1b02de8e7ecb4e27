/*
 * Holds fixed log tag strings as public static constants, giving each kind of log message one
 * shared value to refer to; the class keeps no state and has no methods.
 */
package com.galvevo.sdk;

public class LoggerTags {
    /**
     * General tags for errors, warnings, network messages and banner console output.
     */
    public static final String IAS_ERROR_TAG = "IAS_SDK_Error";
    public static final String IAS_WARN_TAG = "IAS_SDK_Warn";
    public static final String IAS_NETWORK = "IAS_SDK_Network";
    public static final String IAS_BANNER_CONSOLE = "IAS_SDK_Console_Banner";

    /**
     * Each content kind gets GetJS, CallJS and Console tag variants, and every value starts with
     * the IAS_SDK_ prefix.
     */
    public static final String IAS_STORY_JS = "IAS_SDK_GetJS_Story";
    public static final String IAS_STORY_JS_CALL = "IAS_SDK_CallJS_Story";
    public static final String IAS_STORY_CONSOLE = "IAS_SDK_Console_Story";
    public static final String IAS_BANNER_JS = "IAS_SDK_GetJS_Banner";
    public static final String IAS_BANNER_JS_CALL = "IAS_SDK_CallJS_Banner";
    public static final String IAS_GAME_JS = "IAS_SDK_GetJS_Game";
    public static final String IAS_GAME_JS_CALL = "IAS_SDK_CallJS_Game";
    public static final String IAS_GAME_CONSOLE = "IAS_SDK_Console_Game";
    public static final String IAS_IAM_JS = "IAS_SDK_GetJS_IAM";
    public static final String IAS_IAM_JS_CALL = "IAS_SDK_CallJS_IAM";
    public static final String IAS_IAM_CONSOLE = "IAS_SDK_Console_IAM";
    public static final String IAS_GAME_LOADING = "IAS_SDK_Game_Loading";
}
