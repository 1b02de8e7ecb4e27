/*
 * One class serving many callback interfaces, with the constructor's kind value choosing the
 * branch wherever a method has several. Its largest part converts HMAC keys and parameters between
 * object and Tink protobuf form: serializeParameters and serializeKey fill nested builders,
 * calling ensureMutable before each setter, while parseParameters and parseKey reverse that,
 * checking the type URL and requiring version 0. Other methods forward to Firebase and AppMetrica
 * calls, cast biometric and exit-info objects, log Volley results and handle a message channel.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Log;

import com.android.volley.Response;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.galvevo.sdk.GalveVoManager;

import io.flutter.plugin.common.BasicMessageChannel;

import java.security.GeneralSecurityException;

import org.json.JSONObject;

public final class ServiceAdapter implements LibraryVersionComponent.VersionExtractor, ValueConsumer, ValueFunction, KeystoreFactory, ParametersParser, Response.Listener, Response.ErrorListener, KeyParser, KeyFactory,
        KeySerializer, TagMatcher, ValueMapper, KeyTemplateProvider, SharedConstants, FailureHandler, io.appmetrica.analytics.impl.Rd, FiveIntCheck, BasicMessageChannel.MessageHandler {
    public final int kind;

    public ServiceAdapter(int kind) { this.kind = kind; }

    public static Class biometricManagerClass() { return BiometricManager.class; }

    /**
     * These cast helpers throw ClassCastException when the object is of another type.
     */
    public static BiometricManager asBiometricManager(Object o) { return (BiometricManager) o; }

    public static BiometricPrompt.AuthenticationResult asAuthenticationResult(Object o) { return (BiometricPrompt.AuthenticationResult) o; }

    public static ApplicationExitInfo asApplicationExitInfo(Object o) { return (ApplicationExitInfo) o; }

    @Override // io.appmetrica.analytics.impl.Rd
    public final io.appmetrica.analytics.impl.al a(io.appmetrica.analytics.impl.G0 g02) {
        // Kind 26 takes the Id.a path; every other kind takes Id.b.
        switch (kind) {
            case 26:
                return io.appmetrica.analytics.impl.Id.a(g02);
            default:
                return io.appmetrica.analytics.impl.Id.b(g02);
        }
    }

    @Override
    public final void accept(Object obj) {
        ByteSource byteSource = (ByteSource) obj;
        // Always throws; the %,d format groups digits, so in an English locale the message reads
        // 2,147,483,647.
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // A null reply fails here before anything is closed; otherwise the reply is wrapped in a
        // ReplyAction and then a CallbackAdapter, both with tag 2, and passed to closeStoryReader
        // with true.
        Checks.checkNotNull(reply, "reply");
        ReplyAction action = new ReplyAction(reply, 2);
        GalveVoManager.closeStoryReader(true, new CallbackAdapter(action, 2));
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 6 serializes a PerfMetric to bytes; any other kind treats the input as a
        // ProtoHolder, calls ensureLoaded before reading state.items, maps the items through
        // ConstInt(18) and returns an immutable copy.
        switch (kind) {
            case 6:
                return ((PerfMetric) obj).toByteArray();
            default: {
                ProtoHolder h = (ProtoHolder) obj;
                h.ensureLoaded();
                return ImmutableLists.copyOf(MapOps.transform(h.state.items, new ConstInt(18)));
            }
        }
    }

    @Override
    public final boolean check(int first, int second, int third, int fourth, int fifth) {
        // Returns false whatever the five values are.
        return false;
    }

    @Override
    public final AsyncResult then(Object obj) {
        // Kind 2 expects a ConfigContainer and goes to c; kind 3 goes to e and every other kind to
        // f, both expecting a FetchResponse.
        switch (kind) {
            case 2:
                return FirebaseRemoteConfig.c((ConfigContainer) obj);
            case 3:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final MultiHandler serializeParameters(KeyParameters keyParams) throws GeneralSecurityException {
        HmacParameters params = (HmacParameters) keyParams;
        // The inner hash params, holding tag size and hash type, are built first because the outer
        // params message embeds the built result; the key size then goes on the outer message,
        // whose bytes become the template value.
        KeyTemplateBuilder keyTemplate = KeyTemplate.newBuilder();
        keyTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        MessageBuilder2 paramsBuilder = HmacParamsProto.newBuilder();
        MessageBuilder2 hashBuilder = HmacHashParams.newBuilder();
        int tagSize = params.tagSize;
        // The builder's instance may already be frozen, so ensureMutable precedes each setter to
        // keep writes off any built message.
        hashBuilder.ensureMutable();
        HmacHashParams.setTagSize((HmacHashParams) hashBuilder.instance, tagSize);
        HashTypeProto hashProto = (HashTypeProto) HashTypes.hashTypeConverter.toProto(params.hashType);
        hashBuilder.ensureMutable();
        HmacHashParams.setHash((HmacHashParams) hashBuilder.instance, hashProto);
        HmacHashParams hashParams = (HmacHashParams) hashBuilder.build();
        paramsBuilder.ensureMutable();
        HmacParamsProto.setParams((HmacParamsProto) paramsBuilder.instance, hashParams);
        int keySize = params.keySize;
        paramsBuilder.ensureMutable();
        HmacParamsProto.setKeySize((HmacParamsProto) paramsBuilder.instance, keySize);
        HmacParamsProto hmacParams = (HmacParamsProto) paramsBuilder.build();
        keyTemplate.setValue(hmacParams.toByteString());
        // The prefix type comes from the parameters' variant, so parseParameters can restore that
        // variant from the template.
        keyTemplate.setOutputPrefixType((KeyEncoding) HashTypes.outputPrefixConverter.toProto(params.variant));
        return MultiHandler.wrap((KeyTemplate) keyTemplate.build());
    }

    @Override
    public final KeyParameters parseParameters(MultiHandler keyTemplate) throws GeneralSecurityException {
        // The secondary field must hold a KeyTemplate, or this cast throws ClassCastException.
        KeyTemplate template = (KeyTemplate) keyTemplate.secondary;
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException,
        // so a caller catching only the latter will not catch it.
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        HmacParamsProto paramsProto;
        try {
            paramsProto = HmacParamsProto.parseFrom(template.getValue(), ExtensionRegistry.getEmptyRegistry());
        } catch (InvalidProtocolBufferException exception) {
            // Malformed bytes are rethrown as GeneralSecurityException with the protobuf error
            // kept as cause.
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", exception);
        }
        // Only version 0 is accepted; a stored version of 1 fails with the message ending in
        // unknown Version 1.
        if (paramsProto.getVersion() != 0) {
            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + paramsProto.getVersion());
        }
        ParamsBuilder paramsBuilder = HmacParameters.builder();
        // Key size comes from the stored field here, whereas parseKey takes it from the length of
        // the key bytes.
        paramsBuilder.keySize = paramsProto.getKeySize();
        paramsBuilder.tagSize = paramsProto.getParams().getTagSize();
        paramsBuilder.hashType = (HashType) HashTypes.hashTypeConverter.fromProto(paramsProto.getParams().getHash());
        paramsBuilder.variant = (OutputPrefixType) HashTypes.outputPrefixConverter.fromProto(template.getOutputPrefixType());
        return paramsBuilder.build();
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public final KeyTemplateSpec[] createKeyTemplateSpecs() {
        switch (kind) {
            case 5:
                return new KeyTemplateSpec[]{new AesCmacKeyDef()};
            default:
                return new KeyTemplateSpec[]{new HmacKeyDefFactory()};
        }
    }

    @Override
    public final CoroutineUtils parseKey(KeyData keyData) throws GeneralSecurityException {
        KeyDataDescriptor keyDataProto = (KeyDataDescriptor) keyData;
        // This check sits outside the try, so its IllegalArgumentException reaches the caller
        // unwrapped, unlike the same exception type raised inside the try.
        if (!keyDataProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            HmacKeyProto protoKey = HmacKeyProto.parseFrom(keyDataProto.value, ExtensionRegistry.getEmptyRegistry());
            // This GeneralSecurityException is not among the caught types, so it leaves with its
            // own message.
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            ParamsBuilder paramsBuilder = HmacParameters.builder();
            // Key size is the byte length of the stored key value; 32 key bytes give a keySize of
            // 32.
            paramsBuilder.keySize = protoKey.getKeyValue().size();
            paramsBuilder.tagSize = protoKey.getParams().getTagSize();
            paramsBuilder.hashType = (HashType) HashTypes.hashTypeConverter.fromProto(protoKey.getParams().getHash());
            paramsBuilder.variant = (OutputPrefixType) HashTypes.outputPrefixConverter.fromProto(keyDataProto.outputPrefixType);
            HmacParameters params = paramsBuilder.build();

            // The key builder's fields are cleared, then set to the parameters, a copy of the key
            // bytes and the key data's id requirement before buildKey runs.
            AppSetIdClient keyBuilder = new AppSetIdClient(26);
            keyBuilder.keyBytes = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = params;
            byte[] keyValue = protoKey.getKeyValue().toByteArray();
            keyBuilder.keyBytes = new ValueHolder(ByteStringWrapper.copyFrom(keyValue), 23);
            keyBuilder.idRequirement = keyDataProto.idRequirement;
            return keyBuilder.buildKey();
        } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override
    public final Object createPrimitive(CoroutineUtils key) throws GeneralSecurityException {
        switch (kind) {
            case 18: {
                HmacKeyObject hmacKey = (HmacKeyObject) key;
                FipsHmacKeyManager service = new FipsHmacKeyManager(hmacKey);
                // Kind 18 only returns the MAC over the key when FIPS compatibility check 2 passes;
                // otherwise it throws.
                if (FipsMode.isCompatible(2)) {
                    return service;
                }
                throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            }
            default: {
                // Every kind other than 18 builds the HMAC primitive without the FIPS check.
                HmacKeyObject hmacKey = (HmacKeyObject) key;
                return new HmacPrimitive(hmacKey);
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        // A response that is not a JSONObject fails the cast; otherwise only a fixed debug line is
        // logged.
        Log.d("Success", "Sending logs success");
    }

    @Override
    public final void onErrorResponse(VolleyErrorInfo volleyError) {
        Log.e("Error", "Sending logs was failure with exception", volleyError);
    }

    @Override
    public final void onFailure(Exception e) {
        FirebaseCrashlytics.a(e);
    }

    @Override
    public final KeyDataDescriptor serializeKey(CoroutineUtils key) throws GeneralSecurityException {
        HmacKeyObject hmacKey = (HmacKeyObject) key;
        MessageBuilder2 keyProto = HmacKeyProto.newBuilder();

        HmacParameters params = hmacKey.parameters;
        // Builds the hash params first, then sets them and a copy of the raw key bytes on the key
        // message, with ensureMutable before each setter as in serializeParameters.
        MessageBuilder2 paramsProto = HmacHashParams.newBuilder();
        int tagSize = params.tagSize;
        paramsProto.ensureMutable();
        HmacHashParams.setTagSize((HmacHashParams) paramsProto.instance, tagSize);
        HashTypeProto hashProto = (HashTypeProto) HashTypes.hashTypeConverter.toProto(params.hashType);
        paramsProto.ensureMutable();
        HmacHashParams.setHash((HmacHashParams) paramsProto.instance, hashProto);
        HmacHashParams protoParams = (HmacHashParams) paramsProto.build();
        keyProto.ensureMutable();
        HmacKeyProto.setParams((HmacKeyProto) keyProto.instance, protoParams);
        byte[] bytes = ((ByteStringWrapper) hmacKey.keyBytes.value).toByteArray();
        ByteString2 byteString2 = ByteString3.copyFrom(bytes, 0, bytes.length);
        keyProto.ensureMutable();
        HmacKeyProto.setKeyValue((HmacKeyProto) keyProto.instance, byteString2);

        HmacKeyProto messageKey = (HmacKeyProto) keyProto.build();
        // The whole key message is serialized as the value and sent with SYMMETRIC material type,
        // the prefix type mapped from the variant, and the key's id requirement.
        ByteString2 keyValue = messageKey.toByteString();
        KeyEncoding encoding = (KeyEncoding) HashTypes.outputPrefixConverter.toProto(hmacKey.parameters.variant);
        Integer keyId = hmacKey.idRequirement;
        return KeyDataDescriptor.create("type.googleapis.com/google.crypto.tink.HmacKey", keyValue, KeyManagementType.SYMMETRIC, encoding, keyId);
    }

    /**
     * This constructor ignores the holder and fixes kind at 29, a value no switch here tests, so
     * every switch takes its default branch.
     */
    public ServiceAdapter(ContextHolder holder) {
        kind = 29;
    }

}
